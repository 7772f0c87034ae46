package app.gamelist.launch;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.util.Arrays;

import app.gamelist.core.data.local.model.GameEntry;

/**
 * Lets the user pick the game file by browsing folders, starting in the game's directory.
 */
public class FileChooser {

    /**
     * May be called from any thread; the dialog shows on the main thread. ".." opens the parent.
     */
    public static void chooseFile(Activity activity, GameEntry game, String startDir) {
        File dir = new File(startDir != null ? startDir : GameLauncher.getGameDirectory(game));
        String[] children = dir.list();
        String[] names = new String[children == null ? 1 : children.length + 1];
        names[0] = "..";
        if (children != null) {
            Arrays.sort(children);
            System.arraycopy(children, 0, names, 1, children.length);
        }
        AppExecutors.getInstance().mainThread().execute(() -> new AlertDialog.Builder(activity)
                .setTitle(dir.getAbsolutePath())
                .setItems(names, (dialog, which) -> {
                    File chosen = which == 0 ? dir.getAbsoluteFile().getParentFile() : new File(dir, names[which]);
                    if (chosen.isDirectory())
                        AppExecutors.getInstance().getDiskIO().execute(() -> chooseFile(activity, game, chosen.getPath()));
                    else
                        GameLauncher.playGame(activity, game, chosen.getPath());
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show());
    }
}
