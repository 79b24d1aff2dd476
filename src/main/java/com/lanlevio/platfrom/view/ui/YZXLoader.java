/*
 * Keeps the current progress dialog in a static field. stopLoading dismisses only the most
 * recently shown dialog and does nothing when none is held.
 */
package com.lanlevio.platfrom.view.ui;

import android.app.Activity;
import android.app.ProgressDialog;

public class YZXLoader {

    private static ProgressDialog dialog;

    public static void showLoading(Activity activity) {
        dialog = ProgressDialog.show(activity, null, null);
    }

    public static void stopLoading() {
        if (dialog != null) dialog.dismiss();
        dialog = null;
    }
}
