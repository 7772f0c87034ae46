/*
 * Holds at most one loaded app-open ad and shows it over the activity last passed to
 * setCurrentActivity. Loading starts in the constructor, and the callback stores the ad later. A
 * call to showAdIfAvailable that comes before the ad has loaded, or before an activity is set,
 * finds nothing to show and starts another load instead.
 */
package com.jalretia.retro_video_game.ps3.ps2;

import android.app.Activity;
import android.app.Application;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Loads an app-open ad and shows it over the current activity when one is ready.
 */
public class AppOpenManager {
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/9257395921";
    private final Application application;
    private Activity currentActivity;
    private AppOpenAd appOpenAd;

    public AppOpenManager(Application application) {
        this.application = application;
        loadAd();
    }

    private void loadAd() {
        AppOpenAd.load(application, AD_UNIT_ID, new AdRequest.Builder().build(), new AdLoadCallback<AppOpenAd>() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }
        });
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }

    public void showAdIfAvailable() {
        if (appOpenAd != null && currentActivity != null) {
            appOpenAd.show(currentActivity);
            // Clearing the field stops the same ad from being shown twice. The next call then
            // finds it null and loads a new one.
            appOpenAd = null;
        } else {
            loadAd();
        }
    }
}
