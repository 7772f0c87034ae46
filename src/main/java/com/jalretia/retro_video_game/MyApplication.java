/*
 * Application class that sets up process-wide services once at startup. In order, it sets up the
 * plugin runtime with a signature check, mobile ads and the app-open ad manager when ads are
 * enabled, the XPopup theme colour, and the default Fetch download configuration. The static
 * appOpenManager is shared state: showAppOpenAd and trackActivity forward to it and do nothing
 * while it is null. onCreate creates it only when ads are enabled.
 */
package com.jalretia.retro_video_game;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.StrictMode;

import androidx.multidex.MultiDexApplication;

import com.astro2.gba_sonicadvance3metro18.R;
import com.jalretia.retro_video_game.ps3.CommonUtils;
import com.jalretia.retro_video_game.ps3.ps2.AppOpenManager;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.lxj.xpopup.XPopup;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchConfiguration;
import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2okhttp.OkHttpDownloader;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

import okhttp3.OkHttpClient;

import org.whatx.corex.PluginRuntime;
import org.whatx.corex.PluginRuntimeListener;
import org.whatx.corex.ctx.Plugin;

public class MyApplication extends MultiDexApplication {

    /**
     * The suppression is for keeping the manager, which is constructed with this Application, in a
     * static field.
     */
    @SuppressLint("StaticFieldLeak")
    public static AppOpenManager appOpenManager;

    public static void showAppOpenAd() {
        if (MyApplication.appOpenManager != null) {
            MyApplication.appOpenManager.showAdIfAvailable();
        }
    }

    /**
     * Passes the current activity to the manager; does nothing while the manager is null.
     */
    public static void trackActivity(Activity activity) {
        if (MyApplication.appOpenManager != null) {
            MyApplication.appOpenManager.setCurrentActivity(activity);
        }
    }

    /**
     * Builds an OkHttp client with default settings and wraps it in Fetch's OkHttp downloader in
     * PARALLEL mode; onCreate calls this once when building the Fetch configuration.
     */
    public final OkHttpDownloader createHttpDownloader() {
        return new OkHttpDownloader(new OkHttpClient.Builder().build(), Downloader.FileDownloaderType.PARALLEL);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
        }
        // The listener's load, error and host callbacks are empty, so plugin results are not acted
        // on here.
        PluginRuntime.init(this, new PluginRuntimeListener() {
            @Override
            public boolean isDebug() {
                return true;
            }

            @Override
            public boolean verifyPluginFile(File f) {
                // A plugin file is loaded only when it is signed with the app's own certificate.
                try {
                    PackageInfo plugin = getPackageManager().getPackageArchiveInfo(f.getPath(), PackageManager.GET_SIGNATURES);
                    // Each of these gives false: a null archive, an unsigned file, or a signature
                    // array that differs from the app's in any element or in order. Lookup
                    // failures are caught and also give false.
                    return plugin != null && plugin.signatures != null && plugin.signatures.length > 0 && Arrays.equals(plugin.signatures,
                            getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures);
                } catch (Exception e) {
                    return false;
                }
            }

            @Override
            public String getRuntimePkg() {
                return "";
            }

            @Override
            public Class<?> getHostPluginEntry() {
                return null;
            }

            @Override
            public void onPluginsLoadError(Throwable e, boolean plugin_uninstalled) {
            }

            @Override
            public void onPluginsLoaded(Map<String, Plugin> plugins) {
            }

            @Override
            public void onHostInitialised(boolean resInjected) {
            }
        });
        // MobileAds starts with an empty completion listener, and the app-open manager is created
        // straight after without waiting for that to finish.
        if (!CommonUtils.isAdDisabled(this)) {
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            MyApplication.appOpenManager = new AppOpenManager(this);
        }
        try {
            // Wrapped so that a failure to resolve the colour cannot stop startup; XPopup then
            // keeps its own default colour.
            XPopup.setPrimaryColor(getResources().getColor(R.color.arg_dup_0x7f05004c));
        } catch (Exception | Error ignored) {
        }
        // Download defaults: logging on, at most 6 downloads at once, and progress reported every
        // 14 ms. Storing this as the default configuration makes later Fetch.getDefaultInstance
        // calls use it.
        FetchConfiguration.Builder builder = new FetchConfiguration.Builder(this);
        builder.enableLogging(true);
        builder.setDownloadConcurrentLimit(6);
        builder.setProgressReportingInterval(14);
        builder.setHttpDownloader(createHttpDownloader());
        Fetch.Impl.setDefaultInstanceConfiguration(builder.build());
    }
}
