/*
 * Robolectric tests that drive the game's SDKUtils against the QuickSDK stubs and a local HTTP
 * server that takes the OpenSDK server's place. Results are judged mostly from the log that the
 * activity, the stubs and the SDK write. Before each test, the singletons and the activity are
 * rebuilt, and the server is started on the port of the manifest's OpenSDK_Url. The waiting
 * helpers park the test thread and drain the main looper, because server calls answer from other
 * threads and the stubs answer through posted runnables.
 */
package com.lanlevio.game;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Intent;

import com.google.gson.Gson;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.net.URL;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

@RunWith(RobolectricTestRunner.class)
public class SDKUtilsTest {

    private final QuickSDK channel = QuickSDK.getInstance();
    private ActivityController<MainActivity> controller;
    private SDKUtils sdk;

    @Before
    public void setUp() throws Exception {
        // Clearing both fields makes the new activity build fresh SDK state. The QuickSDK instance
        // is final and kept, so only its exit flag is reset.
        SDKUtils.instance = null;
        YZXSDK.instance = null;
        channel.showExitDialog = false;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        sdk = SDKUtils.getInstance();
        // Runs after setup because getMetaData needs the activity stored by onCreate. start
        // returns early if an earlier test left a server running.
        OpenSdkServer.start(new URL(YZXSDK.getInstance().getMetaData("OpenSDK_Url")).getPort());
    }

    private static String log() {
        String log = "";
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) log += item.msg + "\n";
        return log;
    }

    private static int count(String part) {
        // Escapes every non-word character so that split matches part literally, and the -1 limit
        // keeps trailing empty pieces, so the piece count minus one gives the number of matches.
        // For example, a log of a\nb\na\n split on a\n gives three pieces, which counts as 2.
        return log().split(part.replaceAll("\\W", "\\\\$0"), -1).length - 1;
    }

    // Runs the main thread until the log holds part so many times.
    private static void await(String part, int times) {
        // Runs at most 500 rounds of 10 ms, about five seconds, each running the queued
        // main-thread work. The final assert also fails when there are more matches than expected.
        for (int i = 0; i < 500 && count(part) < times; i++) {
            LockSupport.parkNanos(10000000);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(times, count(part));
    }

    @Test
    public void init() {
        // Expects init to log the product code and key, then onCreate, then result 1, in that
        // order.
        assertEquals(1, count("init 61822790 47301558\nonCreate\nonResult 1\n"));
        channel.initNotifier.onFailed("failed", "");
        // A channel init failure is expected to report result 2.
        assertEquals(1, count("onResult 2\n"));
    }

    @Test
    public void lifecycle() {
        controller.pause().stop().restart().resume().newIntent(new Intent());
        controller.get().onActivityResult(7, 0, null);
        controller.pause().stop().destroy();
        // Drops every line not starting with on and joins the rest with commas, so only lifecycle
        // and result entries are compared, in order.
        assertEquals("onCreate,onResult 1,onStart,onResume,onPause,onStop,onRestart,onStart,onResume,onNewIntent,onActivityResult 7,onPause,onStop,onDestroy,",
                log().replaceAll("(?m)^(?!on).*\n", "").replace('\n', ','));
    }

    @Test
    public void verifiedLogin() {
        sdk.login();
        sdk.login();
        // The second login is expected to start no new channel login. The wait is for
        // onLoginResult followed by the text logged after the first channel login line, which
        // begins with the channel user id.
        await("onLoginResult " + log().split("login ")[1], 1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        sdk.login();
        // After 1.5 s of main-looper time, the fourth call is expected to add no channel login
        // either, leaving only the first and third.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        sdk.login();
        assertEquals(2, count("login "));
    }

    @Test
    public void failedLogin() {
        sdk.login();
        channel.loginNotifier.onFailed("failed", "");
        sdk.login();
        channel.loginNotifier.onCancel();
        OpenSdkServer.stop();
        // Expects result 5 four times: once each from the direct failure and the cancel, and twice
        // from the two posted channel logins, whose verification meets the stopped server.
        await("onResult 5", 4);
    }

    @Test
    public void logoutSwitchOrUnverifiedLogin() {
        sdk.logout();
        channel.switchAccountNotifier.onSuccess(null);
        channel.loginNotifier.onSuccess(new UserInfo("u1", ""));
        // The u1 login has an empty token, which the server refuses for /login. Three onLogout
        // entries are expected, two of them right after a channel logout line.
        await("onLogout", 3);
        assertEquals(2, count("logout\nonLogout\n"));
    }

    @Test
    public void roleReport() {
        // Gson's lenient parsing accepts these unquoted JSON strings.
        for (String type : new String[] {"2", "3", "1"}) sdk.submit(new Gson().fromJson("{type:" + type + ",roleid:r" + type + "}", YZXAnalyticsParams.class));
        // Only the test thread is parked here, because submitInfo has no callback that would need
        // the looper.
        for (int i = 0; i < 500 && OpenSdkServer.roles.size() < 3; i++) LockSupport.parkNanos(10000000);
        assertEquals(3, OpenSdkServer.roles.size());
        // Only types 2 and 3 are expected to reach the channel, first with the created flag true
        // and then false, each carrying just the role id.
        assertEquals(1, count("role true {\"gameRoleID\":\"r2\"}\nrole false {\"gameRoleID\":\"r3\"}\n"));
        assertEquals(2, count("role "));
    }

    @Test
    public void exitThroughOpenSdk() {
        // With the channel's exit dialog off, the SDK's own confirmation is expected, and its OK
        // button finishes the activity.
        sdk.exit();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void exitThroughTheChannel() {
        // With the channel's exit dialog on, the channel's exit is expected to finish the activity
        // without the confirmation.
        channel.showExitDialog = true;
        sdk.exit();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void pay() {
        sdk.pay(new Gson().fromJson("{price:600,goodsid:g1}", YZXPayParams.class));
        sdk.pay(new Gson().fromJson("{price:600,goodsid:''}", YZXPayParams.class));
        await("pay ", 2);
        // Requires a 36-character cpOrderID, extrasParams equal to it through the backreference, a
        // count of 1 and an amount of 6.0, which is one hundredth of the price 600.
        String order = "(?s).*\\{\"cpOrderID\":\"([-\\w]{36})\",\"goodsID\":\"%s\",\"extrasParams\":\"\\1\",\"count\":1,\"amount\":6.0}.*";
        assertTrue(log().matches(String.format(order, "g1")));
        // With an empty goodsid, the goods id is expected to equal the order id, because %s is
        // filled with the backreference.
        assertTrue(log().matches(String.format(order, "\\1")));
        ShadowLooper.idleMainLooper();
        // The stub's unpaid failures must not report result 10; only the channel's success is
        // expected to.
        assertEquals(0, count("onResult 10"));
        channel.payNotifier.onSuccess("0", "o1", "1");
        assertEquals(1, count("onResult 10"));
    }
}
