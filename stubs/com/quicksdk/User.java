// Stand-in for the QuickSDK channel SDK's User: its login screen signs a new account in at once.
package com.quicksdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {

    public static User getInstance() { return new User(); }

    public void login(Activity activity) {
        final UserInfo userInfo = new UserInfo("u" + UUID.randomUUID().hashCode(), UUID.randomUUID().toString());
        Log.d(Sdk.TAG, "login " + userInfo.getUID());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                QuickSDK.getInstance().getLoginNotifier().onSuccess(userInfo);
            }
        });
    }

    public void logout(Activity activity) {
        Log.d(Sdk.TAG, "logout");
        QuickSDK.getInstance().getLogoutNotifier().onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        Log.d(Sdk.TAG, "role " + isCreate + " " + new Gson().toJson(roleInfo));
    }
}
