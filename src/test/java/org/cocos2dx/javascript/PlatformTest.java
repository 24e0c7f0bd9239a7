/*
 * Drives the app under Robolectric through Play.press and checks what results: log lines under the
 * SDK tags, dialogs and toasts. Each test gets an AppActivity that has already been created,
 * started and resumed, so Mapplication's start-up and the login dialog shown at start are in place
 * before the test body runs. Play.press idles the main looper after each word, so dialogs and
 * toasts produced by callbacks can be asserted on straight after.
 */
package org.cocos2dx.javascript;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {

    /**
     * JUnit makes a new instance for each test method, so each test builds its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(AppActivity.class).setup().get();

    private void play(String... words) {
        for (String word : words) Play.press(activity, word);
    }

    private static ShadowAlertDialog dialog() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void startInitsTheSdksAndShowsLogin() {
        assertTrue(activity.getApplication() instanceof Mapplication);
        // Expects the ad init success message as the first SDKInit entry.
        assertEquals("suceess", ShadowLog.getLogsForTag("SDKInit").get(0).msg);
        assertTrue(ShadowLog.getLogsForTag("UMConfigure").get(0).msg.contains("channel=vivo"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("vivo账号登录", dialog().getTitle());
    }

    @Test
    public void loginRunsTheRealNameCheck() {
        // Cancelling the real-name dialog that follows login must give the failure toast.
        play("登录", "取消");
        assertEquals("实名制失败", ShadowToast.getTextOfLatestToast());
        // After a vivo logout and confirming the prompt that follows, logging in again and
        // pressing 认证 passes the check; VivoUnionSDK keeps that in realNamePassed.
        play("logout", "确定", "登录", "认证");
        assertEquals("实名制成功", ShadowToast.getTextOfLatestToast());
        // With realNamePassed set, fillRealNameInfo answers status 0 without a dialog, so login
        // alone gives this toast.
        play("logout", "确定", "登录");
        assertEquals("用户已实名制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelledLoginAsksAgain() {
        // Cancelling login must bring up a non-cancelable prompt, whose 确定 reopens the vivo login
        // dialog.
        play("取消");
        assertEquals("请登录vivo账号，拒绝将退出游戏", dialog().getMessage());
        assertFalse(dialog().isCancelable());
        play("确定");
        assertEquals("vivo账号登录", dialog().getTitle());
    }

    @Test
    public void exitDialogDecides() {
        // Back goes through Platform.onExit to the exit dialog; only 退出 finishes the activity.
        play("back", "取消");
        assertFalse(activity.isFinishing());
        play("back", "退出");
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adInitRetriesUntilNetwork() {
        // The current network is saved so it can be restored once the no-network case has been
        // seen.
        var connectivity = activity.getSystemService(ConnectivityManager.class);
        var network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Start-up logs are cleared, so indexes 0 and 1 below are the first and second results of
        // this call.
        ShadowLog.clear();
        Platform.init_game_ad();
        // Runs only the init check that VivoAdManager posted; with no network it reports failed,
        // and the test expects a retry to be queued.
        shadowOf(getMainLooper()).runOneTask();
        assertTrue(ShadowLog.getLogsForTag("SDKInit").get(0).msg.startsWith("failed"));
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // The queued retry now sees the restored network and logs success.
        shadowOf(getMainLooper()).runOneTask();
        assertEquals("suceess", ShadowLog.getLogsForTag("SDKInit").get(1).msg);
        // An idle looper shows that no further retry was queued after the success.
        assertTrue(shadowOf(getMainLooper()).isIdle());
    }
}
