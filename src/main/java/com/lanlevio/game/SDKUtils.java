/*
 * Connects the YZXSDK platform layer to the QuickSDK channel SDK through one shared instance.
 * init() registers an init callback and an activity proxy. The proxy's onCreate runs initSDK,
 * which installs the QuickSDK notifiers and then starts Sdk, and its other methods forward Android
 * lifecycle events to Sdk. Game-facing calls (login, logout, submit, pay, exit) go to the channel
 * SDK, whose notifiers report back to YZXSDK through onResult codes, onLoginResult, onLogout or
 * toExit. The canLogin flag, shared by login() and the login notifier, keeps a second channel
 * login from starting while one is pending.
 */
package com.lanlevio.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;
import com.lanlevio.platfrom.core.ActivityProxyImlp;
import com.lanlevio.platfrom.core.YZXSDK;
import com.lanlevio.platfrom.core.itf.YZXSDKInitCallback;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayOrderCallback;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayParams;
import com.lanlevio.platfrom.model.AuModul;
import com.lanlevio.platfrom.net.http.callback.JosnCallback;
import com.lanlevio.platfrom.verify.NTToken;
import com.lanlevio.platfrom.view.ui.YZXLoader;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class SDKUtils {

    /**
     * The single instance is created lazily by getInstance(). The canLogin gate lives on it, so
     * login state is only consistent when every caller goes through getInstance.
     */
    public static SDKUtils instance;
    /**
     * True while a new channel login may start. login() clears it, and each login notifier branch
     * sets it again: at once on failure or cancel, or 1500 ms after the server check succeeds.
     */
    private boolean canLogin = true;

    /**
     * The lock is taken only while no instance exists. The second null check inside it stops two
     * threads that both saw null from each building an object.
     */
    public static SDKUtils getInstance(){
        if(instance == null){
            synchronized(SDKUtils.class){
                if(instance == null){
                    instance = new SDKUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Each channel call looks up the activity currently held by YZXSDK rather than caching one.
     */
    public Activity getActivity(){
        return YZXSDK.getInstance().getActivity();
    }

    /**
     * Nothing is initialized here. Channel setup happens only in initSDK, which runs when the
     * registered proxy receives onCreate.
     */
    public void init(){
        //设置OpenSDK对接平台SDK初始化回调
        YZXSDK.setInitCallback(new YZXSDKInitCallback() {
            // Sends code 1, the init-complete result, when YZXSDK calls initSuc. The QuickSDK init
            // success callback below is empty, so this is the only place success is reported.
            @Override
            public void initSuc() {
                YZXSDK.getInstance().onResult(1);//执行初始化完成操作
            }
        });
        //注册生命周期管理代理类。
        YZXSDK.getInstance().registerActivity(new ActivityProxyImlp(){
            @Override
            public void onCreate() {
                // initSDK runs before Sdk.onCreate, so the notifiers and Sdk.init are in place
                // before the channel SDK sees the activity's creation.
                initSDK();
                Sdk.getInstance().onCreate(getActivity());
            }

            // Each override calls super first and then forwards the same event to Sdk with the
            // current activity.
            @Override
            public void onStart() {
                super.onStart();
                Sdk.getInstance().onStart(getActivity());
            }

            @Override
            public void onRestart() {
                super.onRestart();
                Sdk.getInstance().onRestart(getActivity());
            }

            @Override
            public void onPause() {
                super.onPause();
                Sdk.getInstance().onPause(getActivity());
            }

            @Override
            public void onResume() {
                super.onResume();
                Sdk.getInstance().onResume(getActivity());
            }

            @Override
            public void onStop() {
                super.onStop();
                Sdk.getInstance().onStop(getActivity());
            }

            @Override
            public void onDestroy() {
                super.onDestroy();
                Sdk.getInstance().onDestroy(getActivity());
            }

            @Override
            public void onNewIntent(Intent intent) {
                super.onNewIntent(intent);
                Sdk.getInstance().onNewIntent(intent);
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode,
                                         Intent data) {
                super.onActivityResult(requestCode, resultCode, data);
                Sdk.getInstance().onActivityResult(getActivity(),
                        requestCode, resultCode, data);
            }
        });
    }

    /**
     * Sets the init, login, logout, account-switch, payment and exit notifiers first, and only
     * then calls Sdk.init, so each callback exists before the channel SDK can report through it.
     * Sdk.init receives the Product_Code and Product_Key metadata with the first character
     * removed; for example, a stored value "Xabc" is passed as "abc".
     */
    private void initSDK(){
        //设置初始化回调
        //三方初始化
        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(String message, String trace) {
                // Init failure is reported as code 2. The channel's message and trace are not
                // passed on.
                YZXSDK.getInstance().onResult(2);//执行初始化失败操作
            }
        });
        //设置登录回调
        QuickSDK.getInstance().setLoginNotifier(new LoginNotifier() {
            @Override
            public void onSuccess(final UserInfo userInfo) {
                // The channel token, UID and channel type are sent to getChannelUserInfo for a
                // server-side check. The loading view stays up until one of its two callbacks
                // stops it.
                Map<String, Object> data = new HashMap<String, Object>();
                data.put("ctoken",userInfo.getToken());
                data.put("cuid",userInfo.getUID());
                data.put("cid",Extend.getInstance().getChannelType());

                YZXLoader.showLoading(getActivity());
                YZXSDK.getInstance().getChannelUserInfo(data, new JosnCallback<AuModul>() {
                    @Override
                    public void onSuccess(AuModul auModul) {
                        YZXLoader.stopLoading();
                        // canLogin is restored 1500 ms after the check returns, not at once, so
                        // any login() call in that window is ignored.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                canLogin = true;
                            }
                        },1500);
                        // The decoded payload must equal "1" to complete login. Any other value,
                        // for example "0", logs the channel account out instead.
                        String result = URLDecoder.decode(auModul.getData().getData());
                        System.out.println("AuModul:" + result);
                        Log.d("AuModul", "onSuccess: "+ result);
                        if(result.equals("1")){
                            //认证成功
                            NTToken ntToken = new NTToken();
                            // Only the channel UID goes into the token passed to onLoginResult.
                            // The channel token was used only for the server check.
                            ntToken.setSdkUserID(userInfo.getUID());//用户的渠道唯一标示，用于角色充值
                            YZXSDK.getInstance().onLoginResult(ntToken);//正常登陆成功

                        }else {
                            //认证失败，登出账号
                            logout();//登出账号
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // A failed server check reopens login at once and reports code 5, the same
                        // path as a channel login failure or cancel below.
                        canLogin = true;
                        YZXLoader.stopLoading();
                        YZXSDK.getInstance().onResult(5);//执行登录失败操作
                    }
                });
            }

            @Override
            public void onFailed(String message, String trace) {
                canLogin = true;
                Log.d("AuModul", "onSuccess:onFailed "+ message);
                YZXSDK.getInstance().onResult(5);//执行登录失败操作
            }

            @Override
            public void onCancel() {
                canLogin = true;
                YZXSDK.getInstance().onResult(5);//执行登录失败操作
            }
        });

        // A logout success only calls YZXSDK.onLogout. Logout failure reaches the game as nothing.
        QuickSDK.getInstance().setLogoutNotifier(new LogoutNotifier() {
            @Override
            public void onSuccess() {
                //此处写登出回调
                YZXSDK.getInstance().onLogout();
            }

            @Override
            public void onFailed(String message, String trace) {
                //登出失败
            }
        });

        // A successful account switch is reported as a plain logout, and the new UserInfo is
        // ignored. Failure and cancel do nothing.
        QuickSDK.getInstance().setSwitchAccountNotifier(new SwitchAccountNotifier() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                //此处写切换账号回调
                YZXSDK.getInstance().onLogout();
            }

            @Override
            public void onFailed(String message, String trace) {
                //账号切换失败

            }

            @Override
            public void onCancel() {

            }
        });

        // Only payment success is passed on, as code 10. Failure and cancel are not reported to
        // YZXSDK.
        QuickSDK.getInstance().setPayNotifier(new PayNotifier() {
            @Override
            public void onSuccess(String channelPayTime, String orderID, String channelPayType) {
                //此处写支付成功回调
                YZXSDK.getInstance().onResult(10);
            }

            @Override
            public void onFailed(String message, String trace, String orderID) {
                //支付失败
            }

            @Override
            public void onCancel(String orderID) {
                //支付取消
            }
        });

        // Runs when the channel's exit flow started by exit() succeeds, and hands the exit to
        // YZXSDK.toExit.
        QuickSDK.getInstance().setExitNotifier(new ExitNotifier() {
            @Override
            public void onSuccess() {
                YZXSDK.getInstance().toExit();
            }

            @Override
            public void onFailed(String message, String trace) {
                //退出失败
            }
        });

        //元数据值的第一个字符为前缀，初始化时去掉
        Sdk.getInstance().init(getActivity(),
                YZXSDK.getInstance().getMetaData("Product_Code").substring(1),
                YZXSDK.getInstance().getMetaData("Product_Key").substring(1));
    }

    /**
     * Returns without action while a login is pending. The flag is cleared after User.login
     * returns, and only the login notifier sets it back.
     */
    public void login(){
        //通知渠道登录
        if(!canLogin) return;
        User.getInstance().login(getActivity());
        canLogin = false;
    }

    /**
     * Also called from the login notifier when the server check does not return "1".
     */
    public void logout(){
        //通知渠道登出
        User.getInstance().logout(getActivity());
    }

    /**
     * Left empty, so switch requests are not forwarded to the channel.
     */
    public void switchAccount(){
        //通知渠道切换帐号(多个渠道无需定义此方法)

    }

    /**
     * Every report goes to YZXSDK first. The channel then gets role data only for type "2" (flag
     * true) and for types "3" and "4" (flag false); type "1" and any other value reach the
     * platform only. Create time, party, gender, power and profession fields are fixed to "0" or
     * empty rather than read from info.
     */
    public void submit(YZXAnalyticsParams info){

        //上报角色信息到OpenSDK
        YZXSDK.getInstance().submitInfo(info);

        //关于Type 的提醒 1,选择服务器。 2,创建角色。 3,升级。 4,交易。
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        gameRoleInfo.setServerID(info.getServerid());
        gameRoleInfo.setServerName(info.getServername());
        gameRoleInfo.setGameRoleName(info.getRolename());
        gameRoleInfo.setGameRoleID(info.getRoleid());
        gameRoleInfo.setGameBalance(info.getMoneyNum());//角色人名币为：money、元宝为：gold
        gameRoleInfo.setVipLevel(info.getVip());
        gameRoleInfo.setGameUserLevel(info.getRolelevel());
        gameRoleInfo.setPartyName(info.getPartyName());//当无帮派时，填"无"
        gameRoleInfo.setRoleCreateTime("0"); //角色创建时间 (单位s) *号必填*
        gameRoleInfo.setPartyId("0"); //帮派id (无帮派填0)
        gameRoleInfo.setGameRoleGender(""); //角色性别
        gameRoleInfo.setGameRolePower("0"); //角色战力
        gameRoleInfo.setPartyRoleId("0"); //帮派角色id (无帮派填0)
        gameRoleInfo.setPartyRoleName("0"); //帮派角色名 (无帮派填0)
        gameRoleInfo.setProfessionId("0"); //角色职业id
        gameRoleInfo.setProfession("0"); //角色职业名称
        gameRoleInfo.setFriendlist("0");

        if(info.getType().equals("2")){
            User.getInstance().setGameRoleInfo(getActivity(), gameRoleInfo, true);
        }

        if(info.getType().equals("3") || info.getType().equals("4")){
            User.getInstance().setGameRoleInfo(getActivity(),gameRoleInfo,false);
        }
    }

    /**
     * If the channel shows its own exit dialog, Sdk.exit runs and the exit notifier calls toExit
     * on success. Otherwise YZXSDK shows its own exit UI through toExitWithUI.
     */
    public void exit(){

        if(QuickSDK.getInstance().isShowExitDialog()){
            Sdk.getInstance().exit(getActivity());
        }else{
            YZXSDK.getInstance().toExitWithUI();
        }
    }

    /**
     * YZXSDK creates the order first, with an empty extra map, and calls order() with the
     * resulting params. Only then is the channel payment started, so the channel sees the
     * platform's order id.
     */
    public void pay(YZXPayParams info){
        YZXSDK.getInstance().onPayOrder(info, new HashMap<String, Object>(), new YZXPayOrderCallback() {
            @Override
            public void order(YZXPayParams payParams) {
                GameRoleInfo gameRoleInfo = new GameRoleInfo();
                gameRoleInfo.setServerID(payParams.getServerId());
                gameRoleInfo.setServerName(payParams.getServerName());
                gameRoleInfo.setGameRoleName(payParams.getRoleName());
                gameRoleInfo.setGameRoleID(payParams.getRoleId());
                gameRoleInfo.setGameUserLevel("" + payParams.getRoleLevel());
                gameRoleInfo.setVipLevel(payParams.getVip());
                // Balance "0000" and create time "0" are fixed values, not read from payParams.
                gameRoleInfo.setGameBalance("0000");//角色拥有游戏币数量;
                gameRoleInfo.setRoleCreateTime("0"); //角色创建时间 (单位s) *号必填*
                gameRoleInfo.setPartyName(payParams.getPartyName());
                //这里的数据如果获取不到的，最好填入固定数，如上，不要填入空数值
                OrderInfo orderInfo = new OrderInfo();
                //订单号，开发者需保证此订单在自己的游戏服务器内部的唯一性
                orderInfo.setCpOrderID(payParams.getOrderID());
                //订单实例名称,即商品名称；
                orderInfo.setGoodsName(payParams.getProductName());
                //游戏道具的数量。无数量概念时，默认为1；
                orderInfo.setCount(1);
                //收款金额，单位：元；
                orderInfo.setAmount(payParams.getPrice() / 100);
                //商品ID，为空时使用订单号
                orderInfo.setGoodsID(TextUtils.isEmpty(payParams.getGoodsid()) ? payParams.getOrderID():payParams.getGoodsid());
                //透传参数，传入订单号
                orderInfo.setExtrasParams(payParams.getOrderID());

                // The platform order id is used three ways: as the CP order id, as the extras
                // passed through to the channel, and as the goods id when getGoodsid is empty.
                // Count is fixed at 1. The amount is the price divided by 100, so a price of 600
                // is sent as 6, in the yuan unit noted above.
                Payment.getInstance().pay(getActivity(), orderInfo, gameRoleInfo);
            }
        });
    }
}
