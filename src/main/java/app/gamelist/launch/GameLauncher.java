/*
 * Static helpers that take a game entry from a play request to an emulator launch.
 * ensureGameAndPlay first checks that the emulator is installed. It then extracts from a known
 * path, or searches for the game file on a background thread and falls back to a file chooser.
 * Found paths pass through handleArchivedGame and launchGame, which store the path on the entry
 * and in the database before starting an ExtractTask whose callback calls playInEmulator. The
 * class also holds console tables and maps console codes to name resources and search folder
 * names, matched case-insensitively except for list lookups.
 */
package app.gamelist.launch;

import app.gamelist.core.data.local.model.GameEntry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.astro2.gba_sonicadvance3metro18.R;
import com.jalretia.retro_video_game.ps3.CommonUtils;
import com.lxj.xpopup.core.BasePopupView;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import util.log.Logger;

public class GameLauncher {

    /**
     * Delegates to handleArchivedGame; ensureGameAndPlay routes consoles that
     * StorageUtils.isClassicClash reports here, and all others to playGame.
     */
    public static void openGameFile(Activity activity, GameEntry game, String gamePath) {
        GameLauncher.handleArchivedGame(activity, game, gamePath);
    }

    /**
     * Delegates to launchGame, which stores the path before extracting.
     */
    public static void playGame(Activity activity, GameEntry game, String gamePath) {
        GameLauncher.launchGame(activity, game, gamePath);
    }

    /**
     * Called by ExtractTaskCallback once extraction has finished or failed.
     */
    public static void playInEmulator(Activity activity, String uuid, String console, String gamePath) {
        GameLauncher.playGameIntent(activity, uuid, console, gamePath);
    }

    /**
     * The literal-first equalsIgnoreCase means a null console does not throw. Null falls to the
     * else branch, where getConsoleNameRes maps it and any unknown code to the Game Boy name, so
     * "xyz" is titled like "GB".
     */
    public static String getConsoleTitle(Context context, String console) {
        if ("All".equalsIgnoreCase(console))
            return context.getString(R.string.common_ui_value_added_86bbce2c);
        else
            return context.getString(R.string.common_ui_fallback_string_3a42c8e4, context.getString(getConsoleNameRes(console)));
    }

    /**
     * Checks run in order: a null game does nothing, a missing emulator gets an install prompt
     * with no path lookup, a valid stored path is extracted directly, and anything else is
     * searched for in the background behind a loading popup.
     */
    public static void ensureGameAndPlay(Activity activity, GameEntry game) {
        if (game == null) return;
        String console = game.getConsole();
        if (!IntentHelper.isEmulatorInstalled(activity, console)) {
            IntentHelper.promptInstallEmulator(activity, console);
            return;
        }

        if (GamePathUtils.isPathValid(game.getGamePath())) {
            extractInBackground(activity, game.getUuid(), game.getConsole(), game.getGamePath());
        } else {
            BasePopupView popup = DialogUtils.showLoading(activity, false, R.string.common_toast_checking_game_file_007adca2);

            AppExecutors.getInstance().getDiskIO().execute(new Runnable() {
                @Override
                public void run() {
                    // Re-checked on the background task; if the path became valid after the check
                    // above, nothing is launched here and only the popup is dismissed.
                    if (!GamePathUtils.isPathValid(game.getGamePath())) {
                        String gamePath = GamePathUtils.findGamePath(game); // check if can find game

                        // For ClassicClash consoles, found paths go through archive handling;
                        // other consoles are saved on the entry and extracted as they are.
                        if (GamePathUtils.isPathValid(gamePath)) {
                            if (StorageUtils.isClassicClash(console))
                                openGameFile(activity, game, gamePath);
                            else
                                playGame(activity, game, gamePath);
                        } else {
                            // No file could be found, so the user is asked to pick one.
                            FileChooser.chooseFile(activity, game, null);
                        }
                    }

                    // This runs after every branch above, so dismissal is always scheduled, even
                    // when the chooser was opened. The popup is dismissed on the main thread.
                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            // dismiss the loading popup if it is still showing
                            if (popup != null && popup.isShow()) {
                                popup.dismiss();
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Six fixed ID strings. uuidList below is a fixed-size list view backed by this array, so
     * writes through either one show in both, and add or remove throws.
     */
    public static final String[] uuids = new String[]{
            "edee63c8-a075-11e9-b2a8-3c15c2ba267c",
            "4510d574-a075-11e9-b2a8-3c15c2ba267c",
            "c67557f2-a075-11e9-b2a8-3c15c2ba267c",
            "f168929e-a075-11e9-b2a8-3c15c2ba267c",
            "ee09dcac-a075-11e9-b2a8-3c15c2ba267c",
            "7ff68486-a075-11e9-b2a8-3c15c2ba267c"
    };
    public static final List<String> uuidList = Arrays.asList(uuids);

    /**
     * Searches gamePath with rar, zip and 7z patterns in either case, logs the extract path
     * derived for a match and deletes that archive. Any Error or Exception inside the try is
     * swallowed. gamePath is returned unchanged in every case.
     */
    public static String checkIfNeedExtractAgain(String gamePath) {
        Logger.log("xxxxx checkIfNeedExtractAgain tempParent %s", gamePath);
        String gameFilepath = StorageUtils.findGameFile(new File(gamePath), "*.RAR *.rar *.ZIP *.zip *.7Z *.7z");
        Logger.log("xxxxx checkIfNeedExtractAgain realGamePath %s", gameFilepath);

        // With no archive found, nothing is deleted and the path is returned as is.
        if (!TextUtils.isEmpty(gameFilepath)) {
            try {
                String extractPath = StorageUtils.getExtractPath(gameFilepath, gamePath);
                Logger.log("xxxxx checkIfNeedExtractAgain extract %s", StorageUtils.toStoragePath(extractPath));
                GamePathUtils.deleteFile(gameFilepath);
            } catch (Error | Exception err) {
            }
        }

        return gamePath;
    }

    /**
     * Returns without showing anything when the game or activity is null.
     */
    public static void showGameHelp(Activity activity, GameEntry game) {
        if (game == null || activity == null) return;

        // contains uses equals, so unlike the equalsIgnoreCase checks elsewhere only exact case
        // such as "PS2" matches, and "ps2" goes to GameDatabase.showHelp. For a match, a confirm
        // dialog shows the directory from getGameDirectory, and confirming opens the help page.
        if (unsupportedConsoleList.contains(game.getConsole()))
            DialogUtils.showConfirmDialog(activity, R.string.common_toast_message_open_failed_help_64163dd3,
                    activity.getString(R.string.common_ui_fallback_string_4ad7d370, activity.getString(R.string.common_ui_value_added_ed33f7a4), getGameDirectory(game)),
                    (dialogInterface, which) -> CommonUtils.openUrl(activity, "https://www.emulator-help.example/emufaqs")
            );
        else
            GameDatabase.showHelp(activity, game);
    }

    /**
     * Maps a console code to its display-name string resource, ignoring case. Null and any unknown
     * code fall through to the Game Boy name, so callers get a resource id in every case.
     */
    public static int getConsoleNameRes(String console) {
        if ("GB".equalsIgnoreCase(console)) {
            return R.string.console_name_gameboy_c50516b6;
        } else if ("GBA".equalsIgnoreCase(console)) {
            return R.string.console_name_gameboy_advance_ea6eb78f;
        } else if ("GBC".equalsIgnoreCase(console)) {
            return R.string.console_name_gameboy_color_207221d7;
        } else if ("SNES".equalsIgnoreCase(console)) {
            return R.string.console_name_super_nintendo_585ac6e2;
        } else if ("N64".equalsIgnoreCase(console)) {
            return R.string.console_name_nintendo_64_7959462b;
        } else if ("NES".equalsIgnoreCase(console)) {
            return R.string.console_name_nes_db08aa7b;
        } else if ("Genesis".equalsIgnoreCase(console)) {
            return R.string.console_name_sega_genesis_917bb646;
        } else if ("PSP".equalsIgnoreCase(console)) {
            return R.string.console_name_psp_60378db6;
        } else if ("2600".equalsIgnoreCase(console)) {
            return R.string.console_name_atari_2600_82071f92;
        } else if ("NGP".equalsIgnoreCase(console)) {
            return R.string.console_name_neo_geo_pocket_808af28d;
        } else if ("PCE".equalsIgnoreCase(console)) {
            return R.string.console_name_turbografx_16_f38af377;
        } else if ("MSX".equalsIgnoreCase(console)) {
            return R.string.console_name_msx_8b1ac1ac;
        } else if ("MSX 2".equalsIgnoreCase(console)) {
            return R.string.console_name_msx_2_67fb5201;
        } else if ("SMS".equalsIgnoreCase(console)) {
            return R.string.console_name_sega_ms_dc86519f;
        } else if ("NDS".equalsIgnoreCase(console)) {
            return R.string.console_name_nintendo_ds_f2c0f2cf;
        } else if ("C64".equalsIgnoreCase(console)) {
            return R.string.console_name_commodore_64_1ecf1a8e;
        } else if ("DC".equalsIgnoreCase(console)) {
            return R.string.console_name_sega_dc_de6b8ace;
        } else if ("GameCube".equalsIgnoreCase(console)) {
            return R.string.console_name_gamecube_d94688f0;
        } else if ("GG".equalsIgnoreCase(console)) {
            return R.string.console_name_game_gear_8642eded;
        } else if ("MAME".equalsIgnoreCase(console)) {
            return R.string.console_name_mame_b0fc2d4e;
        } else if ("Neo Geo".equalsIgnoreCase(console)) {
            return R.string.console_name_neo_geo_c13d672b;
        } else if ("PS".equalsIgnoreCase(console)) {
            return R.string.console_name_playstation_67fabce9;
        } else if ("PS2".equalsIgnoreCase(console)) {
            return R.string.console_name_playstation_2_e655d3b3;
        } else if ("Wii".equalsIgnoreCase(console)) {
            return R.string.console_name_wii_e3b1daad;
        } else if ("WSC".equalsIgnoreCase(console)) {
            return R.string.console_name_wonderswan_cc_feee2ad4;
        } else return R.string.console_name_gameboy_c50516b6;
    }

    /**
     * These six are exactly the entries of extractableConsoles that are missing from
     * plainDataConsoles.
     */
    public static final String[] folderlessConsoles = new String[]{ "NDS", "PSP", "PS", "GameCube", "Wii", "DC" };
    public static final List<String> folderlessConsoleList = Arrays.asList(folderlessConsoles);

    /**
     * These six plus the 19 in extractableConsoles make up the 25 in allConsoles, with no overlap.
     * showGameHelp gives them the dialog with the help link.
     */
    public static final String[] unsupportedConsoles = new String[]{ "C64", "Neo Geo", "MAME", "PS2", "GG", "WSC" };
    public static final List<String> unsupportedConsoleList = Arrays.asList(unsupportedConsoles);

    /**
     * 19 consoles: each entry of allConsoles except the six in unsupportedConsoles.
     */
    public static final String[] extractableConsoles = new String[]{ "GB", "GBA", "NDS", "GBC", "Genesis", "N64", "NES", "PSP", "SNES", "PS", "DC", "GameCube", "Wii", "NGP", "PCE", "MSX", "MSX 2", "2600", "SMS" };

    /**
     * 13 consoles: extractableConsoles minus the six folderless ones. playGameIntent's data-only
     * list holds 12 of these; N64 is the one absent, so it gets the wildcard type there.
     */
    public static final String[] plainDataConsoles = new String[]{ "GB", "GBA", "PCE", "GBC", "Genesis", "N64", "NES", "SNES", "NGP", "MSX", "MSX 2", "2600", "SMS" };

    /**
     * Every console code used by the mappings, 25 in all, in an order that differs from the other
     * arrays.
     */
    public static final String[] allConsoles = new String[]{ "GB", "GBA", "NDS", "GBC", "Genesis", "N64", "NES", "PSP", "SNES", "MSX 2", "MSX", "PCE", "NGP", "2600", "SMS", "C64", "Neo Geo", "MAME", "PS", "DC", "GameCube", "Wii", "PS2", "GG", "WSC" };

    /**
     * Returns the game folder plus a trailing slash, with "ClassicClash/" appended when
     * StorageUtils.isClassicClash says so. For example, folder /g/abc gives "/g/abc/" or
     * "/g/abc/ClassicClash/".
     */
    public static String getGameDirectory(GameEntry game) {
        String root = GamePathUtils.getGameFolder(game.getConsole(), game.getUuid()).getAbsolutePath() + "/";
        return StorageUtils.isClassicClash(game.getConsole()) ? root + "ClassicClash/" : root;
    }

    /**
     * Gives the value passed to StorageUtils.findGameFile when searching an extracted folder,
     * matched case-insensitively; MSX and "MSX 2" share one folder. Unknown codes return null,
     * which handleArchivedGame treats as "launch the folder itself".
     */
    public static String getConsoleFolder(String console) {
        if ("GB".equalsIgnoreCase(console)) {
            return "top-100-gameboy-games/";
        } else if ("GBA".equalsIgnoreCase(console)) {
            return "top-100-gameboy-advance-games/";
        } else if ("GBC".equalsIgnoreCase(console)) {
            return "top-100-gameboy-color-games/";
        } else if ("SNES".equalsIgnoreCase(console)) {
            return "top-100-super-nintendo-games/";
        } else if ("N64".equalsIgnoreCase(console)) {
            return "top-100-nintendo-64-games/";
        } else if ("NES".equalsIgnoreCase(console)) {
            return "top-100-nes-games/";
        } else if ("Genesis".equalsIgnoreCase(console)) {
            return "top-100-sega-genesis-games/";
        } else if ("PSP".equalsIgnoreCase(console)) {
            return "top-100-psp-games/";
        } else if ("2600".equalsIgnoreCase(console)) {
            return "top-100-atari-2600-games/";
        } else if ("NGP".equalsIgnoreCase(console)) {
            return "top-100-neo-geo-pocket-color-games/";
        } else if ("PCE".equalsIgnoreCase(console)) {
            return "top-100-turbografx-16-games-pc-engine-games/";
        } else if ("MSX".equalsIgnoreCase(console) || "MSX 2".equalsIgnoreCase(console)) {
            return "top-100-msx-games-msx-2-games/";
        } else if ("SMS".equalsIgnoreCase(console)) {
            return "top-100-sms-sega-master-system-games/";
        } else if ("NDS".equalsIgnoreCase(console)) {
            return "top-100-nintendo-ds-games/";
        } else if ("C64".equalsIgnoreCase(console)) {
            return "top-100-commodore-64-games/";
        } else if ("DC".equalsIgnoreCase(console)) {
            return "top-100-sega-dreamcast-games/";
        } else if ("GameCube".equalsIgnoreCase(console)) {
            return "top-100-nintendo-gamecube-games/";
        } else if ("GG".equalsIgnoreCase(console)) {
            return "top-100-game-gear-games/";
        } else if ("MAME".equalsIgnoreCase(console)) {
            return "top-100-mame-arcade-games/";
        } else if ("Neo Geo".equalsIgnoreCase(console)) {
            return "top-100-neo-geo-games/";
        } else if ("PS".equalsIgnoreCase(console)) {
            return "top-100-playstation-games/";
        } else if ("PS2".equalsIgnoreCase(console)) {
            return "top-100-playstation-2-games/";
        } else if ("Wii".equalsIgnoreCase(console)) {
            return "top-100-nintendo-wii-games/";
        } else if ("WSC".equalsIgnoreCase(console)) {
            return "top-100-wonderswan-color-games/";
        }  else return null;
    }

    /**
     * tempPath must contain a dot, because the text before the last dot becomes the target folder:
     * "/d/game.zip" gives "/d/game". With no dot, lastIndexOf returns -1 and substring throws. The
     * method returns quietly when the extract location can't be accessed.
     */
    public static void handleArchivedGame(Activity activity, GameEntry game, String tempPath) {
        Logger.log("xxxxx needExtractGameFilePending tempPath %s", tempPath);
        String tempParent = tempPath.substring(0, tempPath.lastIndexOf("."));
        String extractPath = StorageUtils.getExtractPath(tempPath, tempParent);
        if (!StorageUtils.canAccessPath(activity, StorageUtils.toStoragePath(extractPath))) return;
        String consoleFolder = getConsoleFolder(game.getConsole());
        final String realGamePath = StorageUtils.findGameFile(new File(tempParent), consoleFolder);
        // With no match, the archive is kept and the not-found notice is shown, and nothing is
        // launched.
        if (TextUtils.isEmpty(realGamePath)) {
            StorageUtils.showFileNotFound(activity);
        }
        else {
            // The archive is removed only once a game file was found.
            GamePathUtils.deleteFile(tempPath);

            // For an unknown console, any archive nested in the folder is removed by
            // checkIfNeedExtractAgain and the folder itself becomes the game path; otherwise the
            // found file is used.
            if (consoleFolder == null) {
                checkIfNeedExtractAgain(tempParent);
                launchGame(activity, game, tempParent);
            }
            else
                launchGame(activity, game, realGamePath);
        }
    }

    /**
     * Opens the console's emulator without a game, passing this app's package name under
     * "est.game". It uses request code 6669, like playGameIntent. A null activity returns at once,
     * and any failure, including an Error, is only printed.
     */
    public static void openEmulatorPlugin(Activity activity, String console) {
        if (activity == null) return;

        try {
            Intent i = IntentHelper.createEmulatorIntent(activity, console);
            i.putExtra("est.game", activity.getApplication().getPackageName());
            Logger.log("openEmulatorPlugin console = " + console + " intent = " + i.toString());
            activity.startActivityForResult(i, 6669);
        } catch (Error | Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Starts the emulator, then records the current time as last played for uuid on the disk-I/O
     * executor. That update runs only if starting did not throw. Database failures there are
     * swallowed, and a failure while building or starting the intent is printed and skips the
     * update.
     */
    public static void playGameIntent(Activity activity, final String uuid, String console, String gamePath) {
        try {
            final Intent gameIntent = IntentHelper.createEmulatorIntent(activity, console);
            if ("GBA".equalsIgnoreCase(console) || "GBC".equalsIgnoreCase(console)
                    || "GB".equalsIgnoreCase(console) || "Genesis".equalsIgnoreCase(console)
                    || "NES".equalsIgnoreCase(console) || "SNES".equalsIgnoreCase(console) || "NGP".equalsIgnoreCase(console)
                    || "PCE".equalsIgnoreCase(console) || "SMS".equalsIgnoreCase(console) || "2600".equalsIgnoreCase(console)
                    || "MSX".equalsIgnoreCase(console) || "MSX 2".equalsIgnoreCase(console))
                gameIntent.setData(Uri.fromFile(new File(gamePath)));
            else
                gameIntent.setDataAndType(Uri.fromFile(new File(gamePath)), "*/*");
            gameIntent.putExtra("est.game", activity.getApplication().getPackageName());
            activity.startActivityForResult(gameIntent, 6669);
            // Logged after starting, so no log line appears when startActivityForResult throws.
            Logger.log("playGame console = " + console + " intent = " + gameIntent.toString());

            AppExecutors.getInstance().getDiskIO().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        GameDatabase.getInstance(activity).updateLastPlayed(uuid, System.currentTimeMillis());
                    } catch (Exception | Error e) {
                    }
                }
            });
        } catch (Error | Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Extraction runs on the network-I/O executor, not the disk-I/O one. ExtractTaskCallback,
     * given this task, later launches with the task's uuid, console and path.
     */
    public static void extractInBackground(Activity activity, String uuid, String console, String gamePath) {
        AppExecutors.getInstance().getNetworkIO().execute(new ExtractTask(activity, uuid, console, gamePath));
    }

    /**
     * The path is written to the database and set on the entry before extraction starts, so both
     * already hold gamePath at launch. The database call runs on the caller's thread, which from
     * ensureGameAndPlay is the disk-I/O task.
     */
    public static void launchGame(Activity activity, GameEntry game, String gamePath) {
        GameDatabase.getInstance(activity).updateGamePath(game.getUuid(), gamePath);
        game.setGamePath(gamePath);
        extractInBackground(activity, game.getUuid(), game.getConsole(), gamePath);
    }


}
