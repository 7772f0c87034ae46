/*
 * Shows its layout at once, but builds the tabs, the first fragment and the rate and share prompts
 * only inside the agreement callback. Switching tabs replaces the container with a fresh fragment
 * each time. Every resume registers the activity with MyApplication and asks it for an app-open
 * ad.
 */
package com.jalretia.retro_video_game;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.astro2.gba_sonicadvance3metro18.R;
import com.google.android.material.tabs.TabLayout;
import com.jalretia.retro_video_game.ps2.ps5.ps1.ConsoleFragment;
import com.jalretia.retro_video_game.ps2.ps5.ps2.HomeFragment;

import app.gamelist.launch.DialogUtils;
import app.gamelist.launch.RatePrompt;
import app.gamelist.launch.SharePrompt;

/**
 * The launcher: once the agreement is accepted, the Home list and the console buttons as two tabs.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        DialogUtils.showAgreementDialog(this, () -> {
            TabLayout tabs = findViewById(R.id.tabs);
            tabs.addTab(tabs.newTab().setText(R.string.tab_home));
            tabs.addTab(tabs.newTab().setText(R.string.tab_consoles));
            tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Position 0 is Home and any other is Consoles; a new fragment is made on each
                    // switch, so tab state is not kept.
                    show(tab.getPosition() == 0 ? HomeFragment.newInstance() : ConsoleFragment.newInstance());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            // The first added tab is selected before the listener exists, so onTabSelected never
            // fired for it and Home must be shown explicitly.
            show(HomeFragment.newInstance());
            RatePrompt.rateAfterCount(this, getString(R.string.app_name), 3);
            SharePrompt.shareAfterCount(this, 5);
        });
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.trackActivity(this);
        MyApplication.showAppOpenAd();
    }
}
