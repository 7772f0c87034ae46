// Stand-in for the Fetch HTTP downloader (holds its client and type).
package OooO0o0.OooO0o.OooO0OO;

import OooO0oO.oo0o0Oo;
import com.tonyodev.fetch2core.Downloader;

public class OooO00o implements Downloader {
    public final oo0o0Oo client;
    public final Downloader.FileDownloaderType type;

    public OooO00o(oo0o0Oo client, Downloader.FileDownloaderType type) {
        this.client = client;
        this.type = type;
    }
}
