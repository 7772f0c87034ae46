package app.gamelist.launch;

import android.content.ContentValues;
import android.content.Context;

import com.jalretia.retro_video_game.ps2.ps5.ps2.HomeFragment;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: fresh static state, game rows, and waiting for the app's background work.
 */
public class TestSupport {

    public static void reset() throws Exception {
        java.lang.reflect.Field field = GameDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        field.set(null, null);
        HomeFragment.items = new ArrayList<>();
    }

    public static void addGame(Context context, String uuid, String console, String gamePath) {
        ContentValues values = new ContentValues();
        values.put("uuid", uuid);
        values.put("console", console);
        values.put("summary", "Game " + uuid);
        values.put("notes", "Notes " + uuid);
        values.put("game_path", gamePath);
        GameDatabase.getInstance(context).getWritableDatabase().insert("games", null, values);
    }

    /** Runs the disk, network and main-thread work until none is left. */
    public static void drain() throws Exception {
        for (int i = 0; i < 4; i++) {
            ((ExecutorService) AppExecutors.getInstance().getDiskIO()).submit(() -> { }).get();
            ((ExecutorService) AppExecutors.getInstance().getNetworkIO()).submit(() -> { }).get();
            shadowOf(getMainLooper()).idle();
        }
    }
}
