/*
 * Lists every console in GameLauncher.allConsoles by its display name. Tapping a row opens that
 * console's emulator if it is installed, and otherwise asks the user to install it. The row
 * position is used directly as an index into allConsoles, so the list and the click handler depend
 * on that array keeping its order while the screen is open.
 */
package com.jalretia.retro_video_game.ps2.ps9;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.astro2.gba_sonicadvance3metro18.R;

import app.gamelist.launch.GameLauncher;
import app.gamelist.launch.IntentHelper;

/**
 * Every console; a tap opens its emulator, or offers to install it.
 */
public class CCSEmulatorSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.emulator_settings);
        // Names are filled in allConsoles order, so list row i always shows the name of
        // allConsoles[i].
        String[] names = new String[GameLauncher.allConsoles.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = getString(GameLauncher.getConsoleNameRes(GameLauncher.allConsoles[i]));
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            String console = GameLauncher.allConsoles[position];
            if (IntentHelper.isEmulatorInstalled(this, console))
                GameLauncher.openEmulatorPlugin(this, console);
            else
                IntentHelper.promptInstallEmulator(this, console);
        });
        setContentView(list);
    }
}
