package com.lanlevio.platfrom.core.plugin.pay;

public interface YZXPayOrderCallback {

    void order(YZXPayParams payParams);
}
