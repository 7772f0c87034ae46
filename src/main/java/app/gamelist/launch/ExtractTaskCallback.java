/*
 * Reacts to the outcome of an ExtractTask. A toast appears only on success, but the emulator is
 * launched with the task's uuid, console and path whether extraction succeeded or not.
 */
package app.gamelist.launch;

import com.astro2.gba_sonicadvance3metro18.R;

import app.gamelist.core.launch.callback.DownloadCallback;

public class ExtractTaskCallback implements DownloadCallback {

    private final ExtractTask extractTask;

    public ExtractTaskCallback(ExtractTask extractTask) {
        this.extractTask = extractTask;
    }

    @Override
    public void onResult(boolean result) {
        if (result) {
            DialogUtils.showToast(extractTask.activity, R.string.common_toast_extract_game_completed_ce96bcec);
        }
        GameLauncher.playInEmulator(extractTask.activity, extractTask.uuid, extractTask.console, extractTask.path);
    }
}
