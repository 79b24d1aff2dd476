package com.lanlevio.game;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.lanlevio.platfrom.core.YZXSDK;
import com.lanlevio.platfrom.core.plugin.analytics.YZXAnalyticsParams;
import com.lanlevio.platfrom.core.plugin.pay.YZXPayParams;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;

import opensdk.OpenSdkServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.net.URL;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SDKUtilsTest {

    private ActivityController<MainActivity> controller;
    private SDKUtils sdk;

    @Before
    public void setUp() throws Exception {
        SDKUtils.instance = null;
        YZXSDK.instance = null;
        QuickSDK.getInstance().setShowExitDialog(false);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        sdk = SDKUtils.getInstance();
        OpenSdkServer.start(new URL(YZXSDK.getInstance().getMetaData("OpenSDK_Url")).getPort());
    }

    private static String log() {
        StringBuilder log = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) log.append(item.tag).append(": ").append(item.msg).append('\n');
        return log.toString();
    }

    private static int count(String part) {
        return log().split(part, -1).length - 1;
    }

    // Runs what reaches the main thread until the log holds part the given number of times.
    private static void await(String part, int times) throws InterruptedException {
        for (int i = 0; i < 500 && count(part) < times; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(times, count(part));
    }

    @Test
    public void initGivesResultOneAndTheChannelTheCodeAndKeyWithoutPrefix() {
        assertTrue(log().contains("QuickSDK: init 61822790 47301558\n"));
        assertEquals(1, count("Game: onResult 1\n"));
        QuickSDK.getInstance().getInitNotifier().onFailed("failed", "");
        assertEquals(1, count("Game: onResult 2\n"));
    }

    @Test
    public void lifecycleReachesTheChannel() {
        controller.pause().stop().restart().resume().newIntent(new Intent());
        controller.get().onActivityResult(7, 0, null);
        controller.pause().stop().destroy();
        assertEquals("onCreate onStart onResume onPause onStop onRestart onStart onResume onNewIntent onActivityResult 7 onPause onStop onDestroy ",
                log().replaceAll("(?m)^(?!QuickSDK: on).*\n", "").replace("QuickSDK: ", "").replace('\n', ' '));
    }

    @Test
    public void verifiedLoginGivesTheChannelUidAndLoginReopens1500msLater() throws Exception {
        sdk.login();
        sdk.login();
        shadowOf(getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        await("Game: onLoginResult", 1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        String uid = log().split("QuickSDK: login ")[1].split("\n")[0];
        assertTrue(log().contains("Game: onLoginResult " + uid + "\n"));
        sdk.login();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        sdk.login();
        assertEquals(2, count("QuickSDK: login "));
    }

    @Test
    public void unverifiedLoginLogsTheChannelAccountOut() throws Exception {
        QuickSDK.getInstance().getLoginNotifier().onSuccess(new UserInfo("u1", ""));
        await("Game: onLogout", 1);
        assertTrue(log().contains("QuickSDK: logout"));
        assertEquals(0, count("onLoginResult"));
    }

    @Test
    public void failedCancelledOrUnverifiableLoginGivesResultFiveAndReopensLogin() throws Exception {
        sdk.login();
        QuickSDK.getInstance().getLoginNotifier().onFailed("failed", "");
        sdk.login();
        QuickSDK.getInstance().getLoginNotifier().onCancel();
        assertEquals(2, count("QuickSDK: login "));
        assertEquals(2, count("Game: onResult 5"));
        OpenSdkServer.stop();
        await("Game: onResult 5", 4);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void logoutAndAccountSwitchLogTheGameOut() {
        sdk.logout();
        assertTrue(log().contains("QuickSDK: logout\nGame: onLogout\n"));
        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u2", "t2"));
        assertEquals(2, count("Game: onLogout"));
    }

    @Test
    public void roleReportReachesTheServerAndTheChannelByType() throws Exception {
        OpenSdkServer.roles.clear();
        for (String type : new String[] {"2", "3", "1"}) {
            YZXAnalyticsParams role = new YZXAnalyticsParams();
            role.setType(type);
            role.setRoleid("r" + type);
            sdk.submit(role);
        }
        for (int i = 0; i < 500 && OpenSdkServer.roles.size() < 3; i++) Thread.sleep(10);
        assertEquals(3, OpenSdkServer.roles.size());
        assertTrue(log().contains("QuickSDK: role true {\"gameRoleID\":\"r2\""));
        assertTrue(log().contains("QuickSDK: role false {\"gameRoleID\":\"r3\""));
        assertEquals(2, count("QuickSDK: role "));
    }

    @Test
    public void exitThroughOpenSdkDialogFinishesTheActivity() {
        sdk.exit();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void exitThroughTheChannelDialogFinishesTheActivity() {
        QuickSDK.getInstance().setShowExitDialog(true);
        sdk.exit();
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void payHandsTheServerOrderToTheChannel() throws Exception {
        OpenSdkServer.orders.clear();
        for (String goodsid : new String[] {"g1", ""}) {
            YZXPayParams order = new YZXPayParams();
            order.setPrice(600);
            order.setGoodsid(goodsid);
            sdk.pay(order);
            await("QuickSDK: pay ", goodsid.isEmpty() ? 2 : 1);
        }
        for (JsonObject order : OpenSdkServer.orders) {
            String id = order.get("orderID").getAsString();
            String goods = order.get("goodsid").getAsString().isEmpty() ? id : "g1";
            assertTrue(log().contains("pay {\"cpOrderID\":\"" + id + "\",\"goodsID\":\"" + goods + "\",\"extrasParams\":\"" + id + "\",\"count\":1,\"amount\":6.0}"));
        }
        shadowOf(getMainLooper()).idle();
        assertEquals(0, count("onResult 10"));
        QuickSDK.getInstance().getPayNotifier().onSuccess("0", "o1", "1");
        assertEquals(1, count("Game: onResult 10"));
    }
}
