/*
 * Process-wide hub between the game's activity, the lifecycle proxies and an HTTP server. Each
 * lifecycle call from the activity goes out to the registered proxies in registration order.
 * onCreate stores the activity, which getMetaData, the exit methods and post need afterwards.
 * Results go back to the game through the listener from setListener. The three server calls go
 * through post, which works on a new thread and hands the parsed reply or the exception to a
 * callback on the main thread.
 */
package com.lanlevio.platfrom.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.lanlevio.platfrom.core.itf.YZXSDKInitCallback;
import com.lanlevio.platfrom.core.itf.YZXSDKListener;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayOrderCallback;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayParams;
import com.lanlevio.platfrom.model.AuModul;
import com.lanlevio.platfrom.net.http.callback.JosnCallback;
import com.lanlevio.platfrom.verify.NTToken;

import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class YZXSDK {

    /**
     * getInstance has no locking, so two threads calling it at the same first moment could each
     * create an instance. The field is public so that the tests can clear it.
     */
    public static YZXSDK instance;
    private final List<ActivityProxyImlp> proxies = new ArrayList<ActivityProxyImlp>();
    private YZXSDKInitCallback initCallback;
    private YZXSDKListener listener;
    private Activity activity;

    public static YZXSDK getInstance() {
        if (instance == null) instance = new YZXSDK();
        return instance;
    }

    /**
     * Static, unlike setListener, and it creates the instance if needed, so the callback can be
     * set before onCreate, which needs it.
     */
    public static void setInitCallback(YZXSDKInitCallback callback) { getInstance().initCallback = callback; }
    public void setListener(YZXSDKListener listener) { this.listener = listener; }
    public void registerActivity(ActivityProxyImlp proxy) { proxies.add(proxy); }
    public Activity getActivity() { return activity; }

    /**
     * Needs the activity stored by onCreate. A missing key gives null. If the manifest has no
     * meta-data at all, metaData is null and the NullPointerException is not caught here.
     */
    public String getMetaData(String key) {
        try {
            return activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public void onCreate(Activity activity) {
        this.activity = activity;
        for (ActivityProxyImlp proxy : proxies) proxy.onCreate();
        initCallback.initSuc();
    }

    public void onStart() { for (ActivityProxyImlp proxy : proxies) proxy.onStart(); }
    public void onRestart() { for (ActivityProxyImlp proxy : proxies) proxy.onRestart(); }
    public void onPause() { for (ActivityProxyImlp proxy : proxies) proxy.onPause(); }
    public void onResume() { for (ActivityProxyImlp proxy : proxies) proxy.onResume(); }
    public void onStop() { for (ActivityProxyImlp proxy : proxies) proxy.onStop(); }
    public void onDestroy() { for (ActivityProxyImlp proxy : proxies) proxy.onDestroy(); }
    public void onNewIntent(Intent intent) { for (ActivityProxyImlp proxy : proxies) proxy.onNewIntent(intent); }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ActivityProxyImlp proxy : proxies) proxy.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * These relays call the listener directly on the caller's thread, so setListener must already
     * have run.
     */
    public void onResult(int code) { listener.onResult(code); }
    public void onLoginResult(NTToken token) { listener.onLoginResult(token); }
    public void onLogout() { listener.onLogout(); }

    public void getChannelUserInfo(Map<String, Object> data, JosnCallback<AuModul> callback) {
        post("login", data, AuModul.class, callback);
    }

    public void submitInfo(YZXAnalyticsParams params) {
        // There is no callback, so both the reply and any failure are dropped.
        post("submit", params, AuModul.class, null);
    }

    public void onPayOrder(YZXPayParams params, Map<String, Object> extra, YZXPayOrderCallback callback) {
        // The server's reply is parsed back into a YZXPayParams, and YZXPayOrderCallback passes it
        // to order.
        post("order", params, YZXPayParams.class, callback);
    }

    public void toExit() { activity.finish(); }

    /**
     * Only the OK button finishes the activity; Cancel just closes the dialog.
     */
    public void toExitWithUI() {
        new AlertDialog.Builder(activity).setMessage("Exit the game?")
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        toExit();
                    }
                }).setNegativeButton(android.R.string.cancel, null).show();
    }

    // Posts to the OpenSDK server; the answer or failure reaches the callback on the main thread.
    private <T> void post(final String path, final Object body, final Class<T> type, final JosnCallback<T> callback) {
        // Each call gets its own thread, because Android throws on network access from the main
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Object answer;
                try {
                    // The path is appended to the OpenSDK_Url value with no separator, so that
                    // value must end in a slash to reach routes such as /login. A missing value
                    // makes the URL malformed, which is caught below.
                    URLConnection connection = new URL(getMetaData("OpenSDK_Url") + path).openConnection();
                    connection.setDoOutput(true);
                    // setDoOutput(true) turns the request into a POST whose body is the object's
                    // Gson JSON.
                    connection.getOutputStream().write(new Gson().toJson(body).getBytes("UTF-8"));
                    answer = new Gson().fromJson(new InputStreamReader(connection.getInputStream(), "UTF-8"), type);
                } catch (Exception e) {
                    // Any failure, whether a bad URL, a refused connection or unparsable JSON,
                    // becomes the answer and so reaches onFailure rather than ending the thread
                    // silently.
                    answer = e;
                }
                final Object result = answer;
                // Posted to the main looper so the callback can touch views.
                if (callback != null) new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (result instanceof Exception) callback.onFailure((Exception) result);
                        else callback.onSuccess(type.cast(result));
                    }
                });
            }
        }).start();
    }
}
