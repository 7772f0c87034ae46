/*
 * Tests call reset first, so database state and the home list from earlier tests are cleared. They
 * then create fixtures as database rows and files, and drive dialogs through the latest one
 * Robolectric recorded. The dialog helpers expect a showing AlertDialog; message() and click()
 * throw if none is showing. Background work started by the app is waited for by drain, which
 * alternates the app's executors with the main looper.
 */
package app.gamelist.launch;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;

import com.jalretia.retro_video_game.ps2.ps5.ps2.HomeFragment;
import com.jalretia.retro_video_game.ps2.ps9.CCSEmulatorSettingActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: fresh static state, game rows and files, dialogs, and waiting for the app's
 * background work.
 */
public class TestSupport {

    public static void reset() throws Exception {
        // Sets the private static instance field to null through reflection, so getInstance cannot
        // hand back the previous test's object and its rows.
        java.lang.reflect.Field field = GameDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
        HomeFragment.items = new ArrayList<>();
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** A plain AppCompat activity of the app to show dialogs over. */
    public static CCSEmulatorSettingActivity host() {
        return Robolectric.buildActivity(CCSEmulatorSettingActivity.class).setup().get();
    }

    public static void agreed() {
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("com.jalretia.retro_video_gameagreem", true).commit();
    }

    public static void grantStorage() {
        // Grants read and write storage on the shadow application, which is what permission checks
        // in the app see.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void install(String packageName) {
        // Registers the package with the shadow package manager so that installed-app checks find
        // it.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    public static void addGame(String uuid, String console, String gamePath) {
        ContentValues values = new ContentValues();
        values.put("uuid", uuid);
        values.put("console", console);
        // summary and notes are derived from the uuid; for u1 the notes read "Notes u1", which the
        // help and play tests compare against.
        values.put("summary", "Game " + uuid);
        values.put("notes", "Notes " + uuid);
        values.put("game_path", gamePath);
        GameDatabase.getInstance(app()).getWritableDatabase().insert("games", null, values);
    }

    public static String stored(String uuid, String column) {
        // column is concatenated into the SQL, so it must be a real column name; uuid is bound as
        // a parameter. Returns null when no row matches.
        try (android.database.Cursor c = GameDatabase.getInstance(app()).getReadableDatabase()
                .rawQuery("SELECT " + column + " FROM games WHERE uuid = ?", new String[]{uuid})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    public static File zip(File zip, String entry) throws Exception {
        zip.getParentFile().mkdirs();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry(entry));
            // The single entry holds the bytes of "rom"; closing the stream writes the zip's
            // central directory.
            out.write("rom".getBytes());
        }
        return zip;
    }

    public static File file(File file) throws Exception {
        file.getParentFile().mkdirs();
        // New files are empty, which is why a .zip made here cannot be read as an archive. An
        // existing file is left untouched.
        file.createNewFile();
        return file;
    }

    public static AlertDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null if no dialog was shown or the latest one is dismissed; the cast assumes an
        // AlertDialog.
        return dialog != null && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    public static String message() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    public static void click(int button) {
        dialog().getButton(button).performClick();
        // Idles the main looper so work posted by the click runs before the caller checks its
        // effects.
        shadowOf(getMainLooper()).idle();
    }

    /** Runs the disk, network and main-thread work until none is left. */
    public static void drain() throws Exception {
        // Each round waits for an empty task on both executors and then idles the main looper.
        // Four rounds cover work that moves between background and main threads up to four times.
        // The casts require both executors to be ExecutorService instances.
        for (int i = 0; i < 4; i++) {
            ((ExecutorService) AppExecutors.getInstance().getDiskIO()).submit(() -> { }).get();
            ((ExecutorService) AppExecutors.getInstance().getNetworkIO()).submit(() -> { }).get();
            shadowOf(getMainLooper()).idle();
        }
    }
}
