// Stand-in for the Google Mobile Ads SDK rewarded ad: no ad inventory.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private RewardedAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback<RewardedAd> callback) {
        // Fails at once, inside load; the SDK loads asynchronously and can deliver an ad.
        callback.onAdFailedToLoad(new LoadAdError("No ad inventory"));
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
    }
}
