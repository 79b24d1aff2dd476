// Stand-in for the QuickSDK channel SDK (sign-in and billing): keeps the notifiers that the game sets.
package com.quicksdk;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class QuickSDK {

    private static final QuickSDK instance = new QuickSDK();
    private InitNotifier init;
    private LoginNotifier login;
    private LogoutNotifier logout;
    private SwitchAccountNotifier switchAccount;
    private PayNotifier pay;
    private ExitNotifier exit;
    private boolean showExitDialog;

    public static QuickSDK getInstance() { return instance; }

    public InitNotifier getInitNotifier() { return init; }
    public void setInitNotifier(InitNotifier notifier) { init = notifier; }
    public LoginNotifier getLoginNotifier() { return login; }
    public void setLoginNotifier(LoginNotifier notifier) { login = notifier; }
    public LogoutNotifier getLogoutNotifier() { return logout; }
    public void setLogoutNotifier(LogoutNotifier notifier) { logout = notifier; }
    public SwitchAccountNotifier getSwitchAccountNotifier() { return switchAccount; }
    public void setSwitchAccountNotifier(SwitchAccountNotifier notifier) { switchAccount = notifier; }
    public PayNotifier getPayNotifier() { return pay; }
    public void setPayNotifier(PayNotifier notifier) { pay = notifier; }
    public ExitNotifier getExitNotifier() { return exit; }
    public void setExitNotifier(ExitNotifier notifier) { exit = notifier; }
    // The stand-in channel has no exit dialog of its own unless a test sets one.
    public boolean isShowExitDialog() { return showExitDialog; }
    public void setShowExitDialog(boolean show) { showExitDialog = show; }
}
