/*
 * Receives the results that YZXSDK relays, on the calling thread.
 */
package com.lanlevio.platfrom.core.itf;

import com.lanlevio.platfrom.verify.NTToken;

public interface YZXSDKListener {

    void onResult(int code);
    void onLoginResult(NTToken token);
    void onLogout();
}
