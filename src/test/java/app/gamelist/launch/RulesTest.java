/*
 * Robolectric tests of GameLauncher's console tables and directory rules, of GameDatabase's path
 * and time updates and rule-based queries, of StorageUtils' file search filters, and of path
 * access with and without storage permission. Each test first clears the database singleton, so
 * rows do not carry over between tests.
 */
package app.gamelist.launch;

import com.astro2.gba_sonicadvance3metro18.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.gamelist.core.data.local.model.GameEntry;
import app.gamelist.launch.util.DownloadRules;

import static app.gamelist.launch.TestSupport.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    @Before
    public void setUp() throws Exception {
        reset();
    }

    @Test
    public void consoleNamesTitlesFoldersAndDirectories() {
        assertEquals("All Games", GameLauncher.getConsoleTitle(app(), "all"));
        assertEquals("Sega Genesis Games", GameLauncher.getConsoleTitle(app(), "genesis"));
        assertEquals(R.string.console_name_gameboy_c50516b6, GameLauncher.getConsoleNameRes("Saturn"));
        // Folder lookup gives "MSX" and "msx 2" the same folder, and returns null for a null
        // console.
        assertEquals(GameLauncher.getConsoleFolder("MSX"), GameLauncher.getConsoleFolder("msx 2"));
        assertNull(GameLauncher.getConsoleFolder(null));
        List<String> all = new ArrayList<>(Arrays.asList(GameLauncher.extractableConsoles));
        all.addAll(GameLauncher.unsupportedConsoleList);
        // allConsoles must equal the extractable consoles plus the unsupported ones. The lists are
        // compared as sets, so order and duplicates are ignored, and every console needs a folder.
        assertEquals(new java.util.HashSet<>(all), new java.util.HashSet<>(Arrays.asList(GameLauncher.allConsoles)));
        for (String console : GameLauncher.allConsoles) assertNotNull(GameLauncher.getConsoleFolder(console));

        GameEntry gba = new GameEntry("u1", "GBA", "", "", "", "", null, null, 0);
        GameEntry ps = new GameEntry("u2", "PS", "", "", "", "", null, null, 0);
        assertEquals(GamePathUtils.getGameFolder("GBA", "u1").getAbsolutePath() + "/", GameLauncher.getGameDirectory(gba));
        // A GBA game's directory is its game folder plus "/". A PS game's directory adds
        // "ClassicClash/". The uuid is part of the folder, so u1 and u3 get different directories.
        assertEquals(GamePathUtils.getGameFolder("PS", "u2").getAbsolutePath() + "/ClassicClash/", GameLauncher.getGameDirectory(ps));
        assertNotEquals(GameLauncher.getGameDirectory(gba), GameLauncher.getGameDirectory(new GameEntry("u3", "GBA", "", "", "", "", null, null, 0)));
    }

    @Test
    public void databaseStoresPathsAndTimesAndListsGamesByThePermissionRule() {
        addGame("g1", "GBA", null);
        addGame("p1", "PSP", null);
        addGame(GameLauncher.uuids[2], "PS", null);
        GameDatabase db = GameDatabase.getInstance(app());
        db.updateGamePath("g1", "/games/rom.gba");
        db.updateLastPlayed("g1", 42);
        assertEquals("/games/rom.gba", stored("g1", "game_path"));
        assertEquals("42", stored("g1", "last_played"));
        // GRANTED_RULE returns all three rows. DEFAULT_RULE leaves out the PSP row p1; the result
        // is sorted so the expected order is fixed.
        assertEquals(3, db.queryGames(DownloadRules.GRANTED_RULE).size());
        List<String> admitted = new ArrayList<>();
        for (GameEntry game : db.queryGames(DownloadRules.DEFAULT_RULE)) admitted.add(game.getUuid());
        admitted.sort(null);
        assertEquals(Arrays.asList(GameLauncher.uuids[2], "g1"), admitted);
        assertEquals("/games/rom.gba", db.queryGames(DownloadRules.GRANTED_RULE).stream()
                .filter(g -> g.getUuid().equals("g1")).findFirst().get().getGamePath());
    }

    @Test
    public void findGameFileFollowsItsThreeFilterForms() throws Exception {
        File dir = new File(app().getFilesDir(), "find");
        file(new File(dir, "a/readme.txt"));
        file(new File(dir, "b/top-100-nes-games/game.nes"));
        file(new File(dir, "c/game.ZIP"));
        // A null filter accepts any file, here a/readme.txt. A filter ending in "/" matches a
        // folder in the path. Space-separated patterns are matched case-sensitively, so "*.zip"
        // misses game.ZIP. A missing directory gives null.
        assertEquals(new File(dir, "a/readme.txt").getPath(), StorageUtils.findGameFile(dir, null));
        assertEquals(new File(dir, "b/top-100-nes-games/game.nes").getPath(), StorageUtils.findGameFile(dir, "top-100-nes-games/"));
        assertEquals(new File(dir, "c/game.ZIP").getPath(), StorageUtils.findGameFile(dir, "*.RAR *.ZIP"));
        assertNull(StorageUtils.findGameFile(dir, "*.zip"));
        assertNull(StorageUtils.findGameFile(new File(dir, "missing"), null));
    }

    @Test
    public void accessWithoutPermissionIsLimitedToTheAppsOwnStorage() {
        String shared = GamePathUtils.getGameFolder("PS", "u1").getPath();
        // Without storage permission, the shared game folder is refused while a path under the
        // app's files directory is allowed; granting storage admits the shared folder.
        assertFalse(StorageUtils.canAccessPath(host(), shared));
        assertTrue(StorageUtils.canAccessPath(host(), new File(app().getFilesDir(), "x").getPath()));
        grantStorage();
        assertTrue(StorageUtils.canAccessPath(host(), shared));
    }
}
