/*
 * Robolectric tests walk the launcher activity through its agreement dialog and tabs, then the
 * per-console game list and the emulator settings screen. They assert on the fragment in the
 * container, adapter counts, texts and the intents that get started. setUp calls TestSupport.reset
 * before each test, and each test seeds its state through the same helpers before building an
 * activity. Work that lands later is flushed before asserting, by idling the main looper after a
 * tab change or by calling drain after a load.
 */
package com.jalretia.retro_video_game;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.astro2.gba_sonicadvance3metro18.R;
import com.google.android.material.tabs.TabLayout;
import com.jalretia.retro_video_game.ps2.ps1.BaseNormalViewHolder;
import com.jalretia.retro_video_game.ps2.ps5.ps1.ConsoleFragment;
import com.jalretia.retro_video_game.ps2.ps5.ps2.HomeFragment;
import com.jalretia.retro_video_game.ps2.ps6.CCSGameListActivity;
import com.jalretia.retro_video_game.ps2.ps9.CCSEmulatorSettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.gamelist.launch.GameLauncher;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static app.gamelist.launch.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() throws Exception {
        reset();
    }

    /**
     * Gives whatever fragment sits in the container view, or null while none has been added, which
     * is how the tests tell the screens apart.
     */
    private Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void appStartPreparesTheAppOpenAdAndRefusesAnUnsignedPlugin() throws Exception {
        assertTrue(app() instanceof MyApplication);
        assertNotNull(MyApplication.appOpenManager);
        // The binary name ending in $1 picks the first anonymous class compiled in MyApplication.
        // Its constructor takes the enclosing MyApplication, so the live application is passed to
        // newInstance. Adding or reordering anonymous classes there can make this lookup find a
        // different class.
        java.lang.reflect.Constructor<?> listener = Class.forName(MyApplication.class.getName() + "$1").getDeclaredConstructor(MyApplication.class);
        listener.setAccessible(true);
        java.io.File plugin = file(new java.io.File(app().getFilesDir(), "plugin.apk"));
        assertFalse(((org.whatx.corex.PluginRuntimeListener) listener.newInstance(app())).verifyPluginFile(plugin));
    }

    @Test
    public void launcherAsksForTheAgreementOnceThenShowsHomeAndConsoles() {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        // On a first start the agreement dialog is up and no fragment is in the container until
        // its positive button is clicked.
        assertNull(shown(first));
        click(BUTTON_POSITIVE);
        assertTrue(shown(first) instanceof HomeFragment);
        ((TabLayout) first.findViewById(R.id.tabs)).getTabAt(1).select();
        // Tab 1 is the consoles tab. The fragment swap it triggers is not seen until queued
        // main-looper work runs, hence the idle before the assertion.
        shadowOf(getMainLooper()).idle();
        assertTrue(shown(first) instanceof ConsoleFragment);

        MainActivity later = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(dialog());
        assertTrue(shown(later) instanceof HomeFragment);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app());
        assertEquals(3, prefs.getInt("com.jalretia.retro_video_gametrue3", 0));
        assertEquals(3, prefs.getInt("com.jalretia.retro_video_gameshare5", 0));
    }

    @Test
    public void homeListsTheGamesThePermissionAdmitsAndRefreshes() throws Exception {
        addGame("g1", "GBA", null);
        addGame("p1", "PSP", null);
        addGame(GameLauncher.uuids[0], "PSP", null);
        agreed();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        drain();
        RecyclerView list = activity.findViewById(R.id.arg_dup_0x7f080175);
        assertEquals(3, list.getAdapter().getItemCount());
        // Giving the RecyclerView a size makes it bind rows; without a layout pass
        // findViewHolderForAdapterPosition returns null.
        list.layout(0, 0, 1000, 2000);
        BaseNormalViewHolder row = (BaseNormalViewHolder) list.findViewHolderForAdapterPosition(1);
        row.itemView.performClick();
        // The row at adapter position 1 is checked against entry 0 of HomeFragment.items, so this
        // test assumes adapter positions run one ahead of that list.
        assertTrue(message().contains(app().getString(GameLauncher.getConsoleNameRes(HomeFragment.items.get(0).getConsole()))));

        grantStorage();
        SwipeRefreshLayout swipe = activity.findViewById(R.id.arg_dup_0x7f0801bd);
        swipe.setRefreshing(true);
        ((HomeFragment) shown(activity)).loadItems();
        ((java.util.concurrent.ExecutorService) app.gamelist.launch.AppExecutors.getInstance().getDiskIO()).submit(() -> { }).get();
        assertEquals(3, list.getAdapter().getItemCount());
        drain();
        assertEquals(4, list.getAdapter().getItemCount());
        assertFalse(swipe.isRefreshing());
        assertEquals(app().getString(R.string.arg_dup_0x7f0f0096), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eachConsoleButtonOpensItsConsolesList() throws Exception {
        agreed();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tabs)).getTabAt(1).select();
        shadowOf(getMainLooper()).idle();
        String[] codes = {"2600", "C64", "DC", "GameCube", "GB", "GBA", "GBC", "GG", "Genesis", "MAME", "MSX", "MSX 2", "N64",
                "NDS", "Neo Geo", "NES", "NGP", "PCE", "PS", "PS2", "PSP", "SMS", "SNES", "Wii", "WSC"};
        for (int i = 0; i < codes.length; i++) {
            // Button ids are read by reflection from consecutive R.id fields: i = 0 gives
            // arg_dup_0x7f080074 and i = 24 gives arg_dup_0x7f08008c, so codes must stay in the
            // same order as those ids.
            Button button = activity.findViewById(R.id.class.getField(String.format("arg_dup_0x7f08%04x", 0x74 + i)).getInt(null));
            assertEquals(app().getString(GameLauncher.getConsoleNameRes(codes[i])), button.getText().toString());
            button.performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the one
            // its own click started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(CCSGameListActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(codes[i], started.getStringExtra("extra_console"));
        }
    }

    /**
     * Opens the list screen for one console code given as extra_console, then drains so the loaded
     * games reach the adapter before the caller counts them.
     */
    private CCSGameListActivity gameList(String console) throws Exception {
        CCSGameListActivity activity = Robolectric.buildActivity(CCSGameListActivity.class,
                new Intent(app(), CCSGameListActivity.class).putExtra("extra_console", console)).setup().get();
        drain();
        return activity;
    }

    @Test
    public void gameListShowsTheConsolesGamesUnderItsTitle() throws Exception {
        addGame("g1", "GBA", null);
        addGame("n1", "NES", null);
        addGame("p1", "PSP", null);
        CCSGameListActivity gba = gameList("GBA");
        assertEquals("Game Boy Advance Games", gba.getSupportActionBar().getTitle().toString());
        assertEquals(1, ((RecyclerView) gba.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        CCSGameListActivity all = gameList("All");
        assertEquals("All Games", all.getSupportActionBar().getTitle().toString());
        assertEquals(2, ((RecyclerView) all.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertTrue(all.onSupportNavigateUp());
        assertTrue(all.isFinishing());
    }

    @Test
    public void emulatorSettingsOpenTheInstalledEmulatorOrOfferToInstallIt() {
        install("com.retroarch");
        CCSEmulatorSettingActivity activity = host();
        // The screen's ListView is the first direct child of android.R.id.content, so its content
        // view is the list itself.
        ListView list = (ListView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(25, list.getAdapter().getCount());
        assertEquals("Game Boy", list.getAdapter().getItem(0));

        // Position 0 is Game Boy, served by the installed package, so a launch for result aimed at
        // that package is expected, carrying this app's package name in est.game.
        list.performItemClick(null, 0, 0);
        Intent emulator = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("com.retroarch", emulator.getPackage());
        assertEquals(app().getPackageName(), emulator.getStringExtra("est.game"));

        list.performItemClick(null, 7, 0);
        // Position 7 maps to an emulator that is not installed. Nothing is launched; instead a
        // dialog naming PSP offers the install, and its positive button opens an intent whose data
        // ends with that emulator's package id.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(message().contains("PSP"));
        click(BUTTON_POSITIVE);
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("id=org.ppsspp.ppsspp"));
    }
}
