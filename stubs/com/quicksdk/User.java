// Stand-in for QuickSDK's User: its login screen signs a new account in.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {

    public static User getInstance() { return new User(); }

    public void login(Activity activity) {
        // Every call makes a new account, unlike QuickSDK, which returns the player's own account.
        final UserInfo userInfo = new UserInfo("u" + UUID.randomUUID().hashCode(), UUID.randomUUID().toString());
        Log.d(Sdk.TAG, "login " + userInfo.getUID());
        Sdk.later(new Runnable() {
            @Override
            public void run() {
                QuickSDK.getInstance().loginNotifier.onSuccess(userInfo);
            }
        });
    }

    public void logout(Activity activity) {
        Log.d(Sdk.TAG, "logout");
        QuickSDK.getInstance().logoutNotifier.onSuccess();
    }

    public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean isCreate) {
        Log.d(Sdk.TAG, "role " + isCreate + " " + new Gson().toJson(roleInfo));
    }
}
