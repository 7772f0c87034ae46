/*
 * Asks the user to rate the app on every count-th call to rateAfterCount until they accept.
 * Accepting stores a flag in the default SharedPreferences, which stops further prompts, and
 * starts the Play in-app review flow; closing leaves the flag unset.
 */
package app.gamelist.launch;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.astro2.gba_sonicadvance3metro18.R;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

public class RatePrompt {

    /**
     * Passing false clears the flag, so rateAfterCount starts prompting again.
     */
    public static void setRated(Activity activity, boolean rated) {
        saveRatedPreference(activity, rated);
    }

    public static void openInAppReview(Activity activity) {
        requestReview(activity);
    }

    /**
     * shouldRememberRated decides whether OK also sets the flag; Close only dismisses. The dialog
     * can't be cancelled by back or outside touch, and failures while building or showing it are
     * printed.
     */
    public static void showRateDialog(Activity activity, String appName, boolean shouldRememberRated) {
        try {
            new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.common_ui_format_string_7e4149db, appName))
                    .setMessage(R.string.common_ui_rate_request_176c6ccd)
                    .setPositiveButton(android.R.string.ok, (dialog, id) -> {
                        if (shouldRememberRated)
                            setRated(activity, true);
                        openInAppReview(activity);
                    })
                    .setNegativeButton(R.string.common_ui_close_720f5025, null)
                    .setCancelable(false).create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * commit() writes synchronously, hence the lint suppression. The parameter value itself is
     * stored as the rated flag.
     */
    @SuppressLint("ApplySharedPref")
    public static void saveRatedPreference(Activity activity, boolean shouldRememberRated) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putBoolean("ratecom.classic_game.retro_video_game", shouldRememberRated).commit();
    }

    // trigger starting from 1
    @SuppressLint("ApplySharedPref")
    public static void rateAfterCount(Activity activity, String appName, int count) {
        // With count 3 the stored counter starts at 1 and calls see 1, 2, 3. The third call shows
        // the dialog and resets the counter to 1, so prompts come on calls 3, 6, 9. Count 1
        // prompts on every call, and counts below 1 never match. Each count keeps its own counter
        // because count is part of the key.
        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        if (prefs.getBoolean("ratecom.classic_game.retro_video_game", false)) return;

        String rateCountKey = "com.jalretia.retro_video_gametrue" + count;
        int rateCount = prefs.getInt(rateCountKey, 1);
        boolean shouldRateDialog = rateCount == count;
        if (shouldRateDialog) {
            showRateDialog(activity, appName, true);
            rateCount = 1;
        } else
            rateCount++;
        // The counter is saved once the dialog is shown, not when it is answered, so Close still
        // restarts the cycle.
        prefs.edit().putInt(rateCountKey, rateCount).commit();
    }

    /**
     * Every failure is swallowed and the launch's own completion is ignored, so callers get no
     * sign of whether a review was shown.
     */
    public static void requestReview(Activity activity) {
        try {
            // request the flow and launch it once the request has succeeded
            ReviewManager manager = ReviewManagerFactory.create(activity);
            manager.requestReviewFlow().addOnCompleteListener(task -> {
                try {
                    if (task.isSuccessful()) {
                        manager.launchReviewFlow(activity, task.getResult()).addOnCompleteListener(flow -> {
                        });
                    }
                } catch (Error | Exception tr) {
                }
            });
        } catch (Error | Exception e) {
        }
    }
}
