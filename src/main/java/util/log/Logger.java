package util.log;

import android.util.Log;

public class Logger {
    private static final String TAG = "GameList";

    /**
     * Without arguments the text is logged as it is, so a '%' in it is not read as a format.
     */
    public static void log(String format, Object... args) {
        Log.d(TAG, args.length == 0 ? format : String.format(format, args));
    }

    public static void e(String format, Object... args) {
        Log.e(TAG, args.length == 0 ? format : String.format(format, args));
    }
}
