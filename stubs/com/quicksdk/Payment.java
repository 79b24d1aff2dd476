// Stand-in for the QuickSDK channel SDK's Payment, a billing service: every order stays unpaid.
package com.quicksdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {

    public static Payment getInstance() { return new Payment(); }

    public void pay(Activity activity, final OrderInfo orderInfo, GameRoleInfo roleInfo) {
        Log.d(Sdk.TAG, "pay " + new Gson().toJson(orderInfo));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                QuickSDK.getInstance().getPayNotifier().onFailed("unpaid", "", orderInfo.getCpOrderID());
            }
        });
    }
}
