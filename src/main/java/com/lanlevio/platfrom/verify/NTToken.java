/*
 * Passed to YZXSDKListener.onLoginResult; it holds only the SDK user id.
 */
package com.lanlevio.platfrom.verify;

public class NTToken {

    private String sdkUserID;

    public String getSdkUserID() { return sdkUserID; }
    public void setSdkUserID(String value) { sdkUserID = value; }
}
