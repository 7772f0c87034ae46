/*
 * Single-result hook; VideoAdManager passes true on reward and false when loading fails.
 */
package app.gamelist.core.launch.callback;

public interface DownloadCallback {
    void onResult(boolean result);
}
