/*
 * Robolectric tests for the counted rate and share prompts, the watch-video dialog and its
 * ads-removed shortcut, the path from the home header button to the emulator list, and smaller
 * dialog helpers. Each test resets static state and shows dialogs over a fresh host activity.
 * dialog() returns only a dialog that is still showing, so null means nothing is on screen.
 */
package app.gamelist.launch;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.astro2.gba_sonicadvance3metro18.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.jalretia.retro_video_game.ps2.ps5.ps2.HomeRandomAdapter;
import com.jalretia.retro_video_game.ps2.ps9.CCSEmulatorSettingActivity;
import com.jalretia.retro_video_game.ps3.CommonUtils;
import com.lxj.xpopup.core.BasePopupView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static app.gamelist.launch.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PromptsTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        reset();
        activity = host();
    }

    @Test
    public void rateDialogShowsOnEveryThirdCallUntilAccepted() {
        // With a count of 3, the first two calls show nothing and the third shows the dialog,
        // titled "Rate " plus the given app name.
        RatePrompt.rateAfterCount(activity, "Retro Games", 3);
        RatePrompt.rateAfterCount(activity, "Retro Games", 3);
        assertNull(dialog());
        RatePrompt.rateAfterCount(activity, "Retro Games", 3);
        assertEquals("Rate Retro Games", ((TextView) dialog().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Declining does not stop the prompt; three more calls bring it back.
        click(BUTTON_NEGATIVE);
        RatePrompt.rateAfterCount(activity, "Retro Games", 3);
        RatePrompt.rateAfterCount(activity, "Retro Games", 3);
        assertNull(dialog());
        RatePrompt.rateAfterCount(activity, "Retro Games", 3);
        // Accepting stops the prompt: three more calls show nothing. Once setRated(false) clears
        // the flag, a count of 1 shows it on the very next call.
        click(BUTTON_POSITIVE);
        for (int i = 0; i < 3; i++) RatePrompt.rateAfterCount(activity, "Retro Games", 3);
        assertNull(dialog());

        RatePrompt.setRated(activity, false);
        RatePrompt.rateAfterCount(activity, "Retro Games", 1);
        assertNotNull(dialog());
    }

    @Test
    public void shareDialogShowsOnEveryFifthCallAndSharesTheApp() {
        // With a count of 5, four calls show nothing and the fifth shows the share dialog.
        for (int i = 0; i < 4; i++) SharePrompt.shareAfterCount(activity, 5);
        assertNull(dialog());
        SharePrompt.shareAfterCount(activity, 5);
        click(BUTTON_POSITIVE);
        // Accepting starts a chooser. Its wrapped ACTION_SEND intent carries text ending in this
        // app's package name.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + activity.getPackageName()));
        // After accepting, a further full round of five calls shows nothing.
        for (int i = 0; i < 5; i++) SharePrompt.shareAfterCount(activity, 5);
        assertNull(dialog());
    }

    @Test
    public void headerButtonOpensTheEmulatorListThroughTheWatchVideoDialog() {
        HomeRandomAdapter adapter = new HomeRandomAdapter(activity);
        // Builds a view holder for view type 0 and clicks its header button, which shows the
        // watch-video dialog.
        adapter.onCreateViewHolder(new FrameLayout(activity), 0).itemView.findViewById(R.id.arg_dup_0x7f080055).performClick();
        assertEquals(app().getString(R.string.arg_dup_0x7f0f008e), message());
        // Confirming that dialog starts CCSEmulatorSettingActivity.
        click(BUTTON_POSITIVE);
        assertEquals(CCSEmulatorSettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void watchVideoDialogCallsBackAtOnceWithoutAdsAndOtherwiseAsksForPermission() {
        List<Boolean> results = new ArrayList<>();
        // While ads are not removed, the dialog is shown. Its negative button requests a
        // permission and never calls the callback.
        DialogUtils.showWatchVideoDialog(activity, results::add, false);
        assertEquals(app().getString(R.string.arg_dup_0x7f0f008d), message());
        click(BUTTON_NEGATIVE);
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(results.isEmpty());

        // commit() writes at once, so the next call already sees ads as removed. It skips the
        // dialog and calls back exactly once.
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean(CommonUtils.KEY_ADS_REMOVED, true).commit();
        DialogUtils.showWatchVideoDialog(activity, results::add, false);
        assertNull(dialog());
        assertEquals(1, results.size());
    }

    @Test
    public void dialogHelpersShowAndDismiss() throws Exception {
        // showLoading returns a popup shown as a dialog. Its title is the second child of the
        // content view's first child.
        BasePopupView loading = DialogUtils.showLoading(activity, false);
        assertTrue(loading.isShow());
        ViewGroup content = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        TextView title = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(1);
        assertEquals(app().getString(R.string.arg_dup_0x7f0f0077), title.getText().toString());
        // Dismissing from a network executor thread closes the popup once the executors and main
        // looper have been drained.
        AppExecutors.getInstance().getNetworkIO().execute(loading::dismiss);
        drain();
        assertFalse(loading.isShow());
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());

        // The positive button of the Wi-Fi dialog opens the system Wi-Fi settings.
        DialogUtils.showWifiDialog(activity, true);
        assertEquals(app().getString(R.string.arg_dup_0x7f0f00ad), message());
        click(BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // showToastAsync posts the toast, so it appears only after the main looper runs.
        DialogUtils.showToastAsync(activity, R.string.help);
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(getMainLooper()).idle();
        assertEquals("Help", ShadowToast.getTextOfLatestToast());

        ChipGroup group = new ChipGroup(activity);
        group.setSingleSelection(true);
        Chip first = new Chip(activity);
        Chip second = new Chip(activity);
        first.setCheckable(true);
        second.setCheckable(true);
        group.addView(first);
        group.addView(second);
        // With single selection and the second chip checked, updateChipClickable makes the checked
        // chip unclickable and leaves the other clickable.
        group.check(second.getId());
        DialogUtils.updateChipClickable(group);
        assertTrue(first.isClickable());
        assertFalse(second.isClickable());
    }
}
