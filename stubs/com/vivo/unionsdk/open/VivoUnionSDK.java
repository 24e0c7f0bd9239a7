// Stand-in for the vivo union SDK: vivo's account service can't be had here, so a plain
// AlertDialog plays each vivo screen; the account's real-name state lasts for the process.
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface.OnClickListener;
import android.util.Log;

public class VivoUnionSDK {

    private static VivoAccountCallback accountCallback;
    private static boolean realNamePassed;

    public static void initSdk(Context context, String appId, boolean debug) {
        Log.i("VivoUnionSDK", "initSdk appId=" + appId);
    }

    public static void registerAccountCallback(Activity activity, VivoAccountCallback callback) {
        accountCallback = callback;
    }

    public static void login(Activity activity) {
        show(activity, "vivo账号登录", "登录", (d, w) -> accountCallback.onVivoAccountLogin("vivo玩家", "openId", "authToken"),
                "取消", (d, w) -> accountCallback.onVivoAccountLoginCancel());
    }

    // The player logs out in vivo's account centre.
    public static void logout() {
        accountCallback.onVivoAccountLogout(0);
    }

    public static void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
        if (realNamePassed) {
            callback.onRealNameStatus(0);
            return;
        }
        show(activity, "实名认证", "认证", (d, w) -> {
                    realNamePassed = true;
                    callback.onRealNameStatus(1);
                },
                "取消", (d, w) -> callback.onRealNameStatus(2));
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        show(activity, "确定退出游戏？", "退出", (d, w) -> callback.onExitConfirm(), "取消", (d, w) -> callback.onExitCancel());
    }

    private static void show(Activity activity, String title, String yes, OnClickListener onYes, String no, OnClickListener onNo) {
        new AlertDialog.Builder(activity).setTitle(title).setPositiveButton(yes, onYes)
                .setNegativeButton(no, onNo).setCancelable(false).show();
    }
}
