/*
 * Forwards each Android lifecycle callback of the game's activity, after calling super, to the
 * YZXSDK singleton, which passes it to every registered proxy. The SDK's results come back through
 * the three YZXSDKListener methods, which only write them to the log under the tag Game. onCreate
 * fixes the start-up order that the rest depends on.
 */
package com.lanlevio.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lanlevio.platfrom.core.YZXSDK;
import com.lanlevio.platfrom.core.itf.YZXSDKListener;
import com.lanlevio.platfrom.verify.NTToken;

// The start: stands for the game's activity and logs each result.
public class MainActivity extends Activity implements YZXSDKListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that results reported during start-up reach this activity; YZXSDK relays
        // them to the listener without a null check.
        YZXSDK.getInstance().setListener(this);
        SDKUtils.getInstance().init();
        // Comes last because YZXSDK.onCreate stores the activity and then calls the init
        // callback's initSuc without a null check, so that callback has to be set by this point.
        YZXSDK.getInstance().onCreate(this);
    }

    @Override protected void onStart() { super.onStart(); YZXSDK.getInstance().onStart(); }
    @Override protected void onRestart() { super.onRestart(); YZXSDK.getInstance().onRestart(); }
    @Override protected void onPause() { super.onPause(); YZXSDK.getInstance().onPause(); }
    @Override protected void onResume() { super.onResume(); YZXSDK.getInstance().onResume(); }
    @Override protected void onStop() { super.onStop(); YZXSDK.getInstance().onStop(); }
    @Override protected void onDestroy() { super.onDestroy(); YZXSDK.getInstance().onDestroy(); }
    @Override protected void onNewIntent(Intent intent) { super.onNewIntent(intent); YZXSDK.getInstance().onNewIntent(intent); }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        YZXSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override public void onResult(int code) { Log.d("Game", "onResult " + code); }
    /**
     * A null token throws here, because its user id is read for the log.
     */
    @Override public void onLoginResult(NTToken token) { Log.d("Game", "onLoginResult " + token.getSdkUserID()); }
    @Override public void onLogout() { Log.d("Game", "onLogout"); }
}
