package app.gamelist.launch;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

import app.gamelist.core.data.local.model.GameEntry;

public class GamePathUtils {

    public static boolean isPathValid(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * The game's file in its directory, or null if there is none.
     */
    public static String findGamePath(GameEntry game) {
        return StorageUtils.findGameFile(new File(GameLauncher.getGameDirectory(game)), null);
    }

    /**
     * The game's own folder on shared storage.
     */
    public static File getGameFolder(String console, String uuid) {
        return new File(Environment.getExternalStorageDirectory(), "RetroGames/" + console + "/" + uuid);
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }
}
