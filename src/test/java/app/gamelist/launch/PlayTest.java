/*
 * Robolectric tests for starting a saved game through GameLauncher. They cover playing a file that
 * exists, unpacking archives, finding a game again in its directory, the file chooser, and the
 * help dialogs. Each test starts from reset state with storage granted and two emulator packages
 * installed. Launches run on a host activity, and each test drains the app's executors and main
 * looper before checking the started intent, the stored row and the toasts.
 */
package app.gamelist.launch;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListAdapter;

import com.astro2.gba_sonicadvance3metro18.R;

import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.gamelist.core.data.local.model.GameEntry;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static app.gamelist.launch.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlayTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        reset();
        grantStorage();
        install("com.retroarch");
        install("org.ppsspp.ppsspp");
        activity = host();
    }

    /**
     * Inserts the database row the launcher updates and returns a matching in-memory entry. They
     * are separate objects, so tests read stored values through stored().
     */
    private GameEntry game(String uuid, String console, String gamePath) {
        addGame(uuid, console, gamePath);
        return new GameEntry(uuid, console, "", "", "", "", null, gamePath, 0);
    }

    private File dir(GameEntry game) {
        return new File(GameLauncher.getGameDirectory(game));
    }

    /**
     * Checks what every played game shares: request code 6669, the file URI as the intent data,
     * and this app's package name in the est.game extra. Returns the intent so callers can check
     * its package or type.
     */
    private Intent played(File expected) {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(6669, started.requestCode);
        assertEquals(Uri.fromFile(expected), started.intent.getData());
        assertEquals(app().getPackageName(), started.intent.getStringExtra("est.game"));
        return started.intent;
    }

    @Test
    public void savedGameWithAValidPathIsPlayedAndItsTimeStored() throws Exception {
        File rom = file(new File(activity.getFilesDir(), "rom.gba"));
        GameLauncher.ensureGameAndPlay(activity, game("u1", "GBA", rom.getPath()));
        // The launch runs on background executors, so no activity is started until drain() runs
        // them.
        drain();
        assertEquals("com.retroarch", played(rom).getPackage());
        // Any value other than "0" shows that the play time was written.
        assertNotEquals("0", stored("u1", "last_played"));
    }

    @Test
    public void savedArchiveIsUnpackedAndItsGameFilePlayed() throws Exception {
        File archive = zip(new File(activity.getFilesDir(), "pack.zip"), "inner/rom.gba");
        GameLauncher.ensureGameAndPlay(activity, game("u1", "GBA", archive.getPath()));
        drain();
        // pack.zip is unpacked into a sibling folder named pack, and the entry keeps its
        // inner/rom.gba path.
        File rom = new File(activity.getFilesDir(), "pack/inner/rom.gba");
        played(rom);
        assertFalse(archive.exists());
        assertEquals(rom.getPath(), stored("u1", "game_path"));
        assertEquals(app().getString(R.string.common_toast_extract_game_completed_ce96bcec), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void brokenArchiveIsKeptAndHandedOnAsItIs() throws Exception {
        // An empty file named .zip cannot be unpacked. The launcher keeps the file, plays the path
        // unchanged and shows no completion toast.
        File archive = file(new File(activity.getFilesDir(), "broken.zip"));
        GameLauncher.ensureGameAndPlay(activity, game("u1", "GBA", archive.getPath()));
        drain();
        played(archive);
        assertTrue(archive.exists());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goneGameIsFoundAgainInItsDirectory() throws Exception {
        // The stored path /gone.gba does not exist, so the launcher searches the game's directory,
        // finds rom.gba there, and writes it to both the row and the entry.
        GameEntry game = game("u1", "GBA", "/gone.gba");
        File rom = file(new File(dir(game), "rom.gba"));
        GameLauncher.ensureGameAndPlay(activity, game);
        // A dialog is shown while the search runs; it is closed once the game is played.
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        drain();
        played(rom);
        assertEquals(rom.getPath(), stored("u1", "game_path"));
        assertEquals(rom.getPath(), game.getGamePath());
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void goneArchiveGameIsUnpackedIntoItsConsoleFolder() throws Exception {
        GameEntry game = game("u2", "PSP", null);
        // For PSP, the game directory ends in ClassicClash. The game has to sit under the
        // top-100-psp-games folder inside the archive; the next test uses another folder and gets
        // not-found.
        File archive = zip(new File(dir(game), "pack.zip"), "top-100-psp-games/game.iso");
        assertTrue(dir(game).getPath().endsWith("ClassicClash"));
        GameLauncher.ensureGameAndPlay(activity, game);
        drain();
        File iso = new File(dir(game), "pack/top-100-psp-games/game.iso");
        assertEquals("*/*", played(iso).getType());
        assertFalse(archive.exists());
    }

    @Test
    public void archiveWithoutTheConsoleFolderIsKeptWithANotFoundMessage() throws Exception {
        GameEntry game = game("u2", "PSP", null);
        File archive = zip(new File(dir(game), "pack.zip"), "other/game.iso");
        // The archive has no entry under the console's folder, so the not-found toast is shown,
        // nothing is started, and the archive is kept.
        GameLauncher.handleArchivedGame(activity, game, archive.getPath());
        drain();
        assertEquals(app().getString(R.string.game_file_not_found), ShadowToast.getTextOfLatestToast());
        assertTrue(archive.exists());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void nestedArchiveIsUnpackedAndRemoved() throws Exception {
        File folder = new File(activity.getFilesDir(), "game");
        File inner = zip(new File(folder, "inner.zip"), "rom.gba");
        // b.7z gets one entry named second.gba containing "rom"; inner.zip only supplies the file
        // whose attributes the entry is built from.
        try (SevenZOutputFile out = new SevenZOutputFile(new File(folder, "b.7z"))) {
            out.putArchiveEntry(out.createArchiveEntry(inner, "second.gba"));
            out.write("rom".getBytes());
            out.closeArchiveEntry();
        }
        // The call returns the folder path, unpacks b.7z into the folder and deletes it, while
        // inner.zip stays in place.
        assertEquals(folder.getPath(), GameLauncher.checkIfNeedExtractAgain(folder.getPath()));
        assertTrue(new File(folder, "second.gba").exists());
        assertFalse(new File(folder, "b.7z").exists());
        assertTrue(inner.exists());

        // An empty a.zip cannot be unpacked, so a second pass leaves it where it is.
        file(new File(folder, "a.zip"));
        GameLauncher.checkIfNeedExtractAgain(folder.getPath());
        assertTrue(new File(folder, "a.zip").exists());
    }

    /**
     * Drains pending work first, so the chooser dialog is showing before its list adapter is read.
     */
    private ListAdapter chooser() throws Exception {
        drain();
        return dialog().getListView().getAdapter();
    }

    @Test
    public void goneGameWithNoFileOpensTheChooserWhichPlaysThePickedFile() throws Exception {
        GameEntry game = game("u1", "GBA", null);
        GameLauncher.ensureGameAndPlay(activity, game);
        // With no stored path and no file in the directory, the chooser opens; row 0 is the ".."
        // entry.
        assertEquals("..", chooser().getItem(0));

        File rom = file(new File(dir(game), "sub/rom.gba"));
        FileChooser.chooseFile(activity, game, null);
        assertEquals("sub", chooser().getItem(1));
        // Row 1 is the first entry after "..". Clicking sub opens that folder, and clicking
        // rom.gba there plays it and stores its path.
        dialog().getListView().performItemClick(null, 1, 1);
        assertEquals("rom.gba", chooser().getItem(1));
        dialog().getListView().performItemClick(null, 1, 1);
        drain();
        played(rom);
        assertEquals(rom.getPath(), stored("u1", "game_path"));
    }

    @Test
    public void helpOfUnsupportedConsolesLinksTheHelpPageAndOthersShowTheStoredHelp() {
        // For C64, the help message names the game directory, and the positive button opens the
        // help web page.
        GameEntry c64 = game("c1", "C64", null);
        DialogUtils.showGameHelpIfNeeded(activity, c64);
        assertTrue(message().contains(GameLauncher.getGameDirectory(c64)));
        click(BUTTON_POSITIVE);
        assertEquals("https://www.emulator-help.example/emufaqs", shadowOf(activity).getNextStartedActivity().getDataString());

        // A GBA game's help shows the stored notes, which addGame sets to "Notes " plus the uuid.
        DialogUtils.showGameHelpIfNeeded(activity, game("g1", "GBA", null));
        assertEquals("Notes g1", message());
    }

    @Test
    public void helpOfAFolderlessGameWithoutPermissionAsksForIt() {
        // With read permission denied, a PSP game's help asks for permission, and its positive
        // button requests it.
        shadowOf(app()).denyPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        DialogUtils.showGameHelpIfNeeded(activity, game("p1", "PSP", null));
        assertEquals(app().getString(R.string.arg_dup_0x7f0f0008), message());
        click(BUTTON_POSITIVE);
        assertNotNull(shadowOf(activity).getLastRequestedPermission());
    }
}
