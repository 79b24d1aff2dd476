// Stand-in for QuickSDK's PayNotifier.
package com.quicksdk.notifier;

public interface PayNotifier {
    void onSuccess(String channelPayTime, String orderID, String channelPayType);
    void onFailed(String message, String trace, String orderID);
    void onCancel(String orderID);
}
