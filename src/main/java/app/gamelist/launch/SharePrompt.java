/*
 * Uses the same counting scheme as RatePrompt, but for sharing the app. Every count-th call to
 * shareAfterCount shows a share dialog until the user accepts, which sets a flag in the default
 * SharedPreferences and calls CommonUtils.shareApp.
 */
package app.gamelist.launch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.astro2.gba_sonicadvance3metro18.R;
import com.jalretia.retro_video_game.ps3.CommonUtils;

public class SharePrompt {
    /**
     * Passing false clears the flag, so shareAfterCount prompts again.
     */
    public static void setShared(Activity activity, boolean shared) {
        saveSharedPreference(activity, shared);
    }

    /**
     * commit() writes synchronously, hence the lint suppression.
     */
    @SuppressLint("ApplySharedPref")
    public static void saveSharedPreference(Activity activity, boolean shouldRememberShared) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putBoolean("sharecom.classic_game.retro_video_game", shouldRememberShared).commit();
    }

    /**
     * OK sets the flag only when shouldRememberShared is true, then shares; Close just dismisses.
     * Failures are printed.
     */
    public static void showShareDialog(Activity activity, boolean shouldRememberShared) {
        try {
            new AlertDialog.Builder(activity).setTitle(R.string.common_ui_dialog_title_share_app_cb774d8d)
                    .setMessage(R.string.ecommerceReferralPromo_button_share_4e4cd62d)
                    .setPositiveButton(android.R.string.ok, (dialog, id) -> {
                        if (shouldRememberShared)
                            setShared(activity, true);
                        CommonUtils.shareApp(activity);
                    }).setNegativeButton(R.string.common_ui_close_720f5025, null)
                    .setCancelable(false).create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // trigger starting from 1
    @SuppressLint("ApplySharedPref")
    public static void shareAfterCount(Activity activity, int count) {
        // With count 2 the counter goes 1, 2, and the second call prompts and resets it, so
        // prompts land on calls 2, 4, 6. The key differs from RatePrompt's, so the two cycles run
        // independently.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        if (prefs.getBoolean("sharecom.classic_game.retro_video_game", false)) return;

        String key = "com.jalretia.retro_video_gameshare" + count;
        int shareCount = prefs.getInt(key, 1);
        boolean shouldShareDialog = shareCount == count;
        if (shouldShareDialog) {
            showShareDialog(activity, true);
            shareCount = 1;
        } else
            shareCount++;
        prefs.edit().putInt(key, shareCount).commit();
    }
}
