/*
 * Unpacks an archive game file next to itself, deletes the archive, and records the found game
 * file as the game's path in GameDatabase. It then posts the outcome to ExtractTaskCallback on the
 * main thread. Any Exception or Error along the way is swallowed and reported as false.
 */
package app.gamelist.launch;

import android.app.Activity;
import android.text.TextUtils;

import java.io.File;
import java.util.Arrays;

/**
 * Unpacks a game archive of an extractable console into the folder named like the archive, then
 * hands the result to ExtractTaskCallback on the main thread.
 */
public class ExtractTask implements Runnable {
    final Activity activity;
    final String uuid;
    final String console;
    String path;

    public ExtractTask(Activity activity, String uuid, String console, String path) {
        this.activity = activity;
        this.uuid = uuid;
        this.console = console;
        this.path = path;
    }

    @Override
    public void run() {
        boolean extracted = false;
        String name = path.toLowerCase();
        if (Arrays.asList(GameLauncher.extractableConsoles).contains(console)
                && (name.endsWith(".zip") || name.endsWith(".7z") || name.endsWith(".rar"))) {
            try {
                // The target folder is the archive path without its extension: /x/game.zip unpacks
                // into /x/game.
                String folder = StorageUtils.getExtractPath(path, path.substring(0, path.lastIndexOf('.')));
                String gameFile = StorageUtils.findGameFile(new File(folder), null);
                // The archive is deleted only when a game file was found, so a failed or empty
                // unpack keeps it.
                if (!TextUtils.isEmpty(gameFile)) {
                    GamePathUtils.deleteFile(path);
                    path = gameFile;
                    GameDatabase.getInstance(activity).updateGamePath(uuid, path);
                    extracted = true;
                }
            } catch (Exception | Error ignored) {
            }
        }
        // Copied into an effectively final local so the lambda can capture it.
        boolean result = extracted;
        AppExecutors.getInstance().mainThread().execute(() -> new ExtractTaskCallback(this).onResult(result));
    }
}
