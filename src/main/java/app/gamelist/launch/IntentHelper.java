/*
 * Maps a console code to the package of the emulator app that plays it. That package is then used
 * to check installation, to offer a store page, and to build a view intent aimed at the emulator.
 */
package app.gamelist.launch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.astro2.gba_sonicadvance3metro18.R;
import com.jalretia.retro_video_game.ps3.CommonUtils;

/**
 * The external emulator app of each console.
 */
public class IntentHelper {
    /**
     * Console code to emulator package; consoles not listed use the multi-system emulator.
     */
    private static final String[][] EMULATORS = {
            {"PSP", "org.ppsspp.ppsspp"},
            {"NDS", "com.dsemu.drastic"},
            {"GameCube", "org.dolphinemu.dolphinemu"},
            {"Wii", "org.dolphinemu.dolphinemu"},
            {"PS", "com.github.stenzek.duckstation"},
            {"PS2", "xyz.aethersx2.android"},
            {"N64", "org.mupen64plusae.v3.fzurita"},
            {"DC", "com.flycast.emulator"}
    };
    private static final String DEFAULT_EMULATOR = "com.retroarch";

    static String getEmulatorPackage(String console) {
        for (String[] emulator : EMULATORS) {
            // The match ignores case, so "psp" and "PSP" both hit the first row. The first
            // matching row wins, and a null console falls through to the default.
            if (emulator[0].equalsIgnoreCase(console)) return emulator[1];
        }
        return DEFAULT_EMULATOR;
    }

    public static boolean isEmulatorInstalled(Context context, String console) {
        try {
            // Flags 0 asks only for basic package info; the NameNotFoundException is how an absent
            // emulator is detected.
            context.getPackageManager().getPackageInfo(getEmulatorPackage(console), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void promptInstallEmulator(Activity activity, String console) {
        DialogUtils.showConfirmDialog(activity, R.string.emulator_install,
                activity.getString(R.string.emulator_install_message, activity.getString(GameLauncher.getConsoleNameRes(console))),
                (dialog, which) -> CommonUtils.openUrl(activity, "https://play.google.com/store/apps/details?id=" + getEmulatorPackage(console)));
    }

    public static Intent createEmulatorIntent(Context context, String console) {
        // No data is set on the intent here; setPackage limits resolution to the mapped emulator.
        return new Intent(Intent.ACTION_VIEW).setPackage(getEmulatorPackage(console));
    }
}
