/*
 * Static helpers: reading the ads-removed flag from the default shared preferences, sharing this
 * app's store link through a chooser, and opening a URL in whatever app can view it.
 */
package com.jalretia.retro_video_game.ps3;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.preference.PreferenceManager;

import com.astro2.gba_sonicadvance3metro18.R;

public class CommonUtils {
    /**
     * Set when the remove-ads purchase is recorded. No billing exists here, so nothing in the app
     * records it.
     */
    public static final String KEY_ADS_REMOVED = "ads_removed";

    public static boolean isAdDisabled(Context context) {
        // The default is false, so ads count as enabled until the flag is stored as true.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_ADS_REMOVED, false);
    }

    public static void shareApp(Activity activity) {
        // The shared text is the store details link built from this app's package name.
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.common_ui_dialog_title_share_app_cb774d8d)));
    }

    public static void openUrl(Activity activity, String url) {
        try {
            // If no installed app can view the URI, the exception is swallowed and the call does
            // nothing.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
