/*
 * Turns a successful order reply into a call to order. onFailure does nothing unless a subclass
 * overrides it.
 */
package com.lanlevio.platfrom.core.plugin.pay;

import com.lanlevio.platfrom.net.http.callback.JosnCallback;

public abstract class YZXPayOrderCallback implements JosnCallback<YZXPayParams> {

    public abstract void order(YZXPayParams payParams);

    @Override
    public void onSuccess(YZXPayParams payParams) { order(payParams); }

    @Override
    public void onFailure(Exception e) {}
}
