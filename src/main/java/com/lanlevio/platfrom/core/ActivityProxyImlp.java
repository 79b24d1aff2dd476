/*
 * Base class whose lifecycle hooks are all empty. YZXSDK calls each hook on every registered
 * instance, so a subclass overrides only the hooks it uses.
 */
package com.lanlevio.platfrom.core;

import android.content.Intent;

public class ActivityProxyImlp {

    public void onCreate() {}
    public void onStart() {}
    public void onRestart() {}
    public void onPause() {}
    public void onResume() {}
    public void onStop() {}
    public void onDestroy() {}
    public void onNewIntent(Intent intent) {}
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
