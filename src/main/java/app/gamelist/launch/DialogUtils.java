/*
 * Static helpers that show dialogs, toasts and loading popups, convert dp to pixels, and set up
 * toolbars and chip groups. Most dialog helpers build an AndroidX AlertDialog inside a try block
 * and catch any Exception or Error, logging the message instead of letting it escape. Several of
 * them decide what the caller does next: showAgreementDialog runs its callback only once a stored
 * consent flag is set, showGameHelpIfNeeded sends the user either to a permission request or to
 * GameLauncher's help, and showWatchVideoDialog hands its DownloadCallback either to the
 * rewarded-ad manager or straight back with false.
 */
package app.gamelist.launch;

import util.log.Logger;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.PreferenceManager;

import app.gamelist.core.launch.permission.PermissionHelper;
import app.gamelist.core.launch.callback.DownloadCallback;
import app.gamelist.core.launch.video.VideoAdManager;

import com.astro2.gba_sonicadvance3metro18.R;
import com.jalretia.retro_video_game.ps3.CommonUtils;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

import app.gamelist.core.data.local.model.GameEntry;

public class DialogUtils {
    /**
     * The permission dialog appears only when all three hold: PermissionHelper reports no grant,
     * the game's console is in GameLauncher.folderlessConsoleList, and its uuid is not in
     * GameLauncher.uuidList. Any other combination goes straight to GameLauncher.showGameHelp. The
     * confirm button only calls PermissionHelper.request, and this method does not show the help
     * afterwards.
     */
    public static void showGameHelpIfNeeded(Activity activity, GameEntry game) {
        if (!PermissionHelper.isGranted(activity) && GameLauncher.folderlessConsoleList.contains(game.getConsole()) && !GameLauncher.uuidList.contains(game.getUuid())) {
            showConfirmDialog(activity, R.string.arg_dup_0x7f0f00a4, activity.getString(R.string.arg_dup_0x7f0f0008), (dialog, which) -> PermissionHelper.request(activity));
        } else {
            GameLauncher.showGameHelp(activity, game);
        }
    }

    /**
     * Converts density-independent pixels to raw pixels using the display's metrics. For example,
     * 16 dp on a screen with density 2.0 gives 32.0 px. The float result is not rounded.
     */
    public static float dpToPx(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static void showToastAsync(Context context, int resId) {
        // Posts the toast to the main thread through AppExecutors, so this may be called from a
        // worker thread. Any failure while making or showing the toast is swallowed.
        AppExecutors.getInstance().mainThread().execute(() -> {
            try {
                Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
            } catch (Exception | Error ignored) {
            }
        });
    }

    // chip
    public static void updateChipClickable(ChipGroup chipGroup) {
        // When no chip is checked, getCheckedChipId gives View.NO_ID and findViewById returns
        // null, so every chip is left as it was.
        Chip selectedChip = chipGroup.findViewById(chipGroup.getCheckedChipId());
        if (selectedChip != null) {
            // Every child is reset to clickable before the checked chip is locked. A chip locked
            // by an earlier call therefore becomes clickable again once a different chip is
            // checked.
            for (int i = 0; i < chipGroup.getChildCount(); i++) {
                View childView = chipGroup.getChildAt(i);
                childView.setClickable(true);
            }
            selectedChip.setClickable(false);
        }
    }

    /**
     * The suppression covers commit() below, which writes the flag synchronously so it is stored
     * before the callback runs.
     */
    @SuppressLint("ApplySharedPref")
    public static void showAgreementDialog(Context context, AgreementCallback callback) {
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
            // The dialog appears only while the flag is false; once it is stored, later calls skip
            // straight to onAgreed.
            if (!prefs.getBoolean("com.jalretia.retro_video_gameagreem", false)) {
                new AlertDialog.Builder(context)
                        .setTitle(R.string.arg_dup_0x7f0f00d3)
                        .setMessage(R.string.arg_dup_0x7f0f00d2)
                        .setPositiveButton(R.string.arg_dup_0x7f0f00d1, (dialog, which) -> {
                            prefs.edit().putBoolean("com.jalretia.retro_video_gameagreem", true).commit();
                            callback.onAgreed();
                        })
                        .setNegativeButton(R.string.arg_dup_0x7f0f00d0, null)
                        .create().show();
                // Returning here stops onAgreed from firing before the user answers. The negative
                // button has no listener, so declining closes the dialog without calling the
                // callback.
                return;
            }
        } catch (Exception | Error exception) {
            Logger.e("showAgreementDialog Error %s", exception.getMessage());
        }
        // This is reached when consent was already stored, or when reading the preferences or
        // showing the dialog threw. In the error case the caller still proceeds as if the user had
        // agreed.
        callback.onAgreed();
    }

    // toolbar
    public static void setupToolbar(AppCompatActivity activity, Toolbar toolbar, boolean showBackButton) {
        // This must run first, because getSupportActionBar only returns the toolbar-backed bar
        // after setSupportActionBar.
        activity.setSupportActionBar(toolbar);
        if (showBackButton && activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Shows the platform alert title and the given text. The positive button, labelled by
     * button_res, runs onOkClick; the cancel button only dismisses.
     */
    public static void showConfirmDialog(Context context, @StringRes int button_res, String msg, DialogInterface.OnClickListener onOkClick) {
        try {
            new AlertDialog.Builder(context)
                    .setTitle(android.R.string.dialog_alert_title)
                    .setMessage(msg)
                    .setPositiveButton(button_res, onOkClick)
                    .setNegativeButton(android.R.string.cancel, null)
                    .create().show();
        } catch (Exception | Error exception) {
            Logger.e("showAlertDialog Error %s", exception.getMessage());
        }
    }

    /**
     * Same as the String overload, but the message comes from a string resource.
     */
    public static void showConfirmDialog(Context context, @StringRes int button_res, @StringRes int msg_res, DialogInterface.OnClickListener onOkClick) {
        try {
            new AlertDialog.Builder(context)
                    .setTitle(android.R.string.dialog_alert_title)
                    .setMessage(msg_res)
                    .setPositiveButton(button_res, onOkClick)
                    .setNegativeButton(android.R.string.cancel, null)
                    .create().show();
        } catch (Exception | Error exception) {
            Logger.e("showAlertDialog Error %s", exception.getMessage());
        }
    }

    /**
     * Uses the platform OK label for the positive button; the cancel button from showConfirmDialog
     * is still shown.
     */
    public static void showOkDialog(Context context, @StringRes int msg_res, DialogInterface.OnClickListener onOkClick) {
        showConfirmDialog(context, android.R.string.ok, msg_res, onOkClick);
    }

    /**
     * newTipText picks between two message resources. Confirming opens the system Wi-Fi settings
     * screen, and any failure from startActivity, such as no activity handling the intent, is
     * ignored.
     */
    public static void showWifiDialog(Context context, boolean newTipText) {
        showOkDialog(context, newTipText ? R.string.arg_dup_0x7f0f00ad : R.string.arg_dup_0x7f0f00ac, (unused, whichButton) -> {
            try {
                context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            } catch (Exception | Error ignored) {
            }
        });
    }

    /**
     * Same as the three-argument overload, with a fixed default message resource.
     */
    public static BasePopupView showLoading(Context context, boolean isDarkStatusBarFont) {
        return showLoading(context, isDarkStatusBarFont, R.string.arg_dup_0x7f0f0077);
    }

    // show loading
    public static BasePopupView showLoading(Context context, boolean isDarkStatusBarFont, @StringRes int message) {
        // Returns the shown popup so the caller can dismiss it later. On any failure it returns
        // null, so callers need a null check before dismissing.
        try {
            XPopup.Builder popupBuilder = new XPopup.Builder(context);
            popupBuilder.dismissOnBackPressed(true);
            // The flag is passed to isLightStatusBar: a light status bar is the kind drawn with
            // dark icons and text.
            popupBuilder.isLightStatusBar(isDarkStatusBarFont);
            LoadingPopupView loadingPopupView = popupBuilder.asLoading(context.getString(message));
            // Replaces the popup's default layout with the app's own loading layout; this must
            // happen before show().
            loadingPopupView.bindLayout(R.layout.arg_dup_0x7f0b0041);
            loadingPopupView.show();
            return loadingPopupView;
        } catch (Exception | Error exception) {
            return null;
        }
    }

    // tip dialog
    public static void showTipDialog(Context context, String tip) {
        // An info-only dialog with a single OK button that has no listener; errors are logged, not
        // thrown.
        try {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.arg_dup_0x7f0f00c4)
                    .setMessage(tip)
                    .setPositiveButton(android.R.string.ok, null)
                    .create().show();
        } catch (Exception | Error exception) {
            Logger.e("showTipAlertDialog Error %s", exception.getMessage());
        }
    }

    public static void showTipDialog(Context context, @StringRes int tip_res) {
        try {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.arg_dup_0x7f0f00c4)
                    .setMessage(tip_res)
                    .setPositiveButton(android.R.string.ok, null)
                    .create().show();
        } catch (Exception | Error exception) {
            Logger.e("showTipAlertDialog Error %s", exception.getMessage());
        }
    }

    /**
     * Unlike showToastAsync, this uses LENGTH_LONG and runs on the calling thread. A failure, such
     * as calling from a thread without a Looper, is swallowed.
     */
    public static void showToast(Context context, @StringRes int tipStr) {
        try {
            Toast.makeText(context, tipStr, Toast.LENGTH_LONG).show();
        } catch (Exception | Error ignored) {

        }
    }

    /**
     * When ads are disabled, the callback gets false at once and no dialog is shown. Otherwise
     * triggerError picks the message. The positive button passes the callback on to
     * VideoAdManager.showRewardedAd, while the negative button calls PermissionHelper.request
     * without using the callback.
     */
    public static void showWatchVideoDialog(final Activity activity, final DownloadCallback callback, boolean triggerError) {
        if (CommonUtils.isAdDisabled(activity)) {
            callback.onResult(false);
            return;
        }
        try {
            new AlertDialog.Builder(activity)
                    .setMessage(triggerError ? R.string.arg_dup_0x7f0f008e : R.string.arg_dup_0x7f0f008d)
                    .setNegativeButton(R.string.arg_dup_0x7f0f0013, (dialog, which) -> PermissionHelper.request(activity))
                    .setPositiveButton(R.string.arg_dup_0x7f0f008b, (dialog, which) -> VideoAdManager.getInstance().showRewardedAd(activity, callback))
                    .create().show();
        } catch (Exception | Error exception) {
            // If the dialog cannot be shown, the caller still receives a result, false, rather
            // than no answer at all.
            callback.onResult(false);
            Logger.e("showWatchVideoDialog Error %s", exception.getMessage());
        }
    }
}
