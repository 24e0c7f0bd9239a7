// Stand-in for the vivo ad SDK's manager: vivo's ad service can't be had here, so init answers
// later on the main looper, success while a network is connected.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {

    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String mediaId, VInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            NetworkInfo network = application.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            if (network != null && network.isConnected()) callback.suceess();
            else callback.failed(new VivoAdError(402, "no network"));
        });
    }
}
