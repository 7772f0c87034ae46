package app.gamelist.launch.util;

import app.gamelist.core.data.local.model.GameEntry;
import app.gamelist.launch.GameLauncher;

/**
 * Which games a list may show. Without the storage permission the folderless consoles' games are
 * left out, except the listed uuids.
 */
public interface DownloadRules {
    DownloadRules GRANTED_RULE = game -> true;
    DownloadRules DEFAULT_RULE = game -> !GameLauncher.folderlessConsoleList.contains(game.getConsole())
            || GameLauncher.uuidList.contains(game.getUuid());

    boolean admits(GameEntry game);
}
