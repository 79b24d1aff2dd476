// Stand-in for QuickSDK's Payment, a billing service: every order stays unpaid.
package com.quicksdk;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {

    public static Payment getInstance() { return new Payment(); }

    public void pay(Activity activity, final OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Log.d(Sdk.TAG, "pay " + new Gson().toJson(orderInfo));
        Sdk.later(new Runnable() {
            @Override
            public void run() {
                QuickSDK.getInstance().payNotifier.onFailed("unpaid", "", orderInfo.getCpOrderID());
            }
        });
    }
}
