/*
 * Loads a rewarded ad on each call and shows it as soon as it loads. Nothing is cached, so every
 * showRewardedAd call starts a fresh load request.
 */
package app.gamelist.core.launch.video;

import android.app.Activity;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;

import app.gamelist.core.launch.callback.DownloadCallback;

/**
 * Rewarded videos: the callback hears true once the reward is earned, false when no ad can be shown.
 */
public class VideoAdManager {
    private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/5224354917";
    private static final VideoAdManager INSTANCE = new VideoAdManager();

    public static VideoAdManager getInstance() {
        return INSTANCE;
    }

    public void showRewardedAd(Activity activity, DownloadCallback callback) {
        RewardedAd.load(activity, AD_UNIT_ID, new AdRequest.Builder().build(), new AdLoadCallback<RewardedAd>() {
            @Override
            public void onAdLoaded(RewardedAd ad) {
                // The callback fires only from the reward listener, so if the user closes the ad
                // before earning the reward, the callback is never called.
                ad.show(activity, reward -> callback.onResult(true));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                callback.onResult(false);
            }
        });
    }
}
