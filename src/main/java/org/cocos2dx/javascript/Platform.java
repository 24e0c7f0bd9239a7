/*
 * Connects a Cocos2d-x game's Android activity to the vivo union SDK, the vivo ad SDK and Umeng
 * analytics. The static init methods set up each SDK against the application object from
 * Mapplication. onInit then initializes the union SDK, registers the account callbacks and starts
 * login. A login leads to the real-name check, while logout or cancel shows a dialog that either
 * retries login or ends the process. onExit hands the exit prompt to the SDK, and the instance
 * methods are reached through a lazily created singleton.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.hn.bztf.vivo.R;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class Platform {

    public static void init_game_core() {
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID",false);
    }

    //广告sdk初始化，失败时重新初始化
    public static void init_game_ad() {
        VivoAdManager.getInstance().init(Mapplication.getInstance(),
                "YOUR_VIVO_MEDIA_ID", new VInitCallback() {
                    @Override
                    public void suceess() {
                        VOpenLog.d("SDKInit", "suceess");
                    }
                    @Override
                    public void failed(@NonNull VivoAdError vivoAdError) {
                        VOpenLog.e("SDKInit", "failed: " + vivoAdError.toString());
                        // Failure calls init_game_ad again from inside its own callback, so
                        // retries go on with no count or delay until an init reports success.
                        init_game_ad();
                    }
                });
        // 是否打印Log
        VOpenLog.setEnableLog(true);
    }

    //友盟数据上报
    public static void init_um(){
        UMConfigure.init(Mapplication.getInstance(), "YOUR_UMENG_APP_KEY", "vivo", UMConfigure.DEVICE_TYPE_PHONE,null);
        // AUTO mode lets Umeng record page views by itself, without manual page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }



    public static void moreGame(Activity activity){

    }

    /**
     * Order matters: the SDK is initialized before the account callback is registered and login is
     * called, and login results only arrive through that callback.
     */
    public static void onInit(Activity activity) {
        getInstance().init_vivo(activity);
        getInstance().setLoginListion(activity);    //登录
    }

    public static void onExit(Activity activity) {
        // 关闭游戏
        getInstance().close_yindao(activity); // 弹出退出引导
    }

    private static Platform instance = null;

    /**
     * Creates the single instance on the first call and reuses it after that; the null check and
     * the assignment are not synchronized.
     */
    public static Platform getInstance() {
        if (instance == null)
            instance = new Platform();
        return instance;
    }

    // 初始化接口
    private void init_vivo(Activity activity) {
        VivoUnionSDK.initSdk(Mapplication.getInstance(), "YOUR_VIVO_APP_ID",false);
    }



    //登录接口
    private void setLoginListion(Activity mainActivity) {
        // 注册账号状态的监听器
        VivoUnionSDK.registerAccountCallback(mainActivity, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String name, String openId, String authToken) {
                //此处调用实名接口
                fillRealName(mainActivity);
                Log.d("test", "onVivoAccountLogin: "+name+openId+authToken);
            }

            @Override
            public void onVivoAccountLogout(int code) {

                // 退出登录后弹出登录提示
                Log.d("test", "onVivoAccountLogout: "+code);
                // Logout and login cancel both lead to the same dialog, so the player is sent back
                // to login until they accept it or quit.
                showLoginTips(mainActivity);
            }


            @Override
            public void onVivoAccountLoginCancel() {
                showLoginTips(mainActivity);
            }
        });

        // 调用vivo登录接口，结果通过上面的回调返回
        VivoUnionSDK.login(mainActivity);

    }
    /**
     * 提示玩家登录vivo账号：确定则重新拉起登录界面，拒绝则退出游戏
     */
    private void showLoginTips(Activity mainActivity) {

        new AlertDialog.Builder(mainActivity)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle("提示")
                .setMessage("请登录vivo账号，拒绝将退出游戏")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 重新拉起登录界面
                        VivoUnionSDK.login(mainActivity);
                    }
                })
                .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // finish closes only this activity, and System.exit(0) then ends the whole
                        // process.
                        dialog.dismiss();
                        mainActivity.finish();
                        System.exit(0);
                    }
                })
                .setCancelable(false)
                .create()
                .show();




    }

    //实名接口，在VivoAccountCallback中调用
    public void fillRealName(Activity acti) {
        VivoUnionSDK.fillRealNameInfo(acti, new FillRealNameCallback() {
            @Override
            public void onRealNameStatus(int status) {
                // Codes 0 to 5 each show one short toast, for example 1 shows that real-name
                // checking succeeded; any other value shows nothing.
                switch (status) {
                    /**
                     * 当用户已通过实名认证，弹框提示已通过实名。
                     * **/
                    case 0:
                        Toast.makeText(acti, "用户已实名制", Toast.LENGTH_SHORT).show();
                        break;
                    /**
                     * 当用户成功通过实名认证，弹框提示成功。
                     * **/
                    case 1:
                        Toast.makeText(acti, "实名制成功", Toast.LENGTH_SHORT).show();
                        break;
                    /**
                     * 用户未通过实名认证，弹框提示失败。
                     * **/
                    case 2:
                        Toast.makeText(acti, "实名制失败", Toast.LENGTH_SHORT).show();
                        break;
                    /**
                     * 用户实名状态未知，弹框提示未知状态。
                     * **/
                    case 3:
                        Toast.makeText(acti, "实名状态未知", Toast.LENGTH_SHORT).show();
                        break;
                    /**
                     * 当前vivo服务安全插件apk版本不支持实名认证，弹框提示安装更新。
                     * **/
                    case 4:
                        Toast.makeText(acti, "apk版本不支持，请去应用商店更新vivo服务安全插件", Toast.LENGTH_SHORT).show();
                        break;
                    /**
                     * 非vivo手机不支持实名认证，弹框提示不支持。
                     * **/
                    case 5:
                        Toast.makeText(acti, "非vivo手机不支持", Toast.LENGTH_SHORT).show();
                        break;

                    default:break;
                }
            }
        });
    }



    //关闭接口,需要关闭的是当前activity
    public void close_yindao(Activity acti) {
        // The activity is finished only in onExitConfirm; onExitCancel is empty, so cancelling
        // leaves the game running.
        VivoUnionSDK.exit(acti, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                // 确认退出时结束当前activity
                acti.finish();
            }
            @Override
            public void onExitCancel() {

            }
        });
    }


}
