// Stand-in for QuickSDK's Sdk: checks init's product code and key, logs each lifecycle call.
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

public class Sdk {

    public static final String TAG = "QuickSDK";

    public static Sdk getInstance() { return new Sdk(); }

    public void init(Activity activity, String productCode, String productKey) {
        Log.d(TAG, "init " + productCode + " " + productKey);
        if (TextUtils.isEmpty(productCode) || TextUtils.isEmpty(productKey)) QuickSDK.getInstance().initNotifier.onFailed("no product", "");
        else QuickSDK.getInstance().initNotifier.onSuccess();
    }

    public void onCreate(Activity activity) { Log.d(TAG, "onCreate"); }
    public void onStart(Activity activity) { Log.d(TAG, "onStart"); }
    public void onRestart(Activity activity) { Log.d(TAG, "onRestart"); }
    public void onPause(Activity activity) { Log.d(TAG, "onPause"); }
    public void onResume(Activity activity) { Log.d(TAG, "onResume"); }
    public void onStop(Activity activity) { Log.d(TAG, "onStop"); }
    public void onDestroy(Activity activity) { Log.d(TAG, "onDestroy"); }
    public void onNewIntent(Intent intent) { Log.d(TAG, "onNewIntent"); }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) { Log.d(TAG, "onActivityResult " + requestCode); }

    /**
     * Reports onSuccess at once with no dialog, whereas in QuickSDK a channel with its own exit
     * dialog shows it first.
     */
    public void exit(Activity activity) { QuickSDK.getInstance().exitNotifier.onSuccess(); }

    // Answers later, on the main thread.
    static void later(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }
}
