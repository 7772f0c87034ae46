// Stand-in for the Google Mobile Ads SDK app-open ad: no ad inventory.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
    private AppOpenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback<AppOpenAd> callback) {
        callback.onAdFailedToLoad(new LoadAdError("No ad inventory"));
    }

    public void show(Activity activity) {
    }
}
