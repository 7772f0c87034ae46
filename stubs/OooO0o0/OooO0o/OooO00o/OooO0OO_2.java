// Stand-in for the Fetch configuration and its builder.
package OooO0o0.OooO0o.OooO00o;

import android.content.Context;

public class OooO0OO_2 {
    public final Context context;
    public final boolean loggingEnabled;
    public final int concurrentLimit;
    public final int progressInterval;
    public final OooO0o0.OooO0o.OooO0OO.OooO00o downloader;

    OooO0OO_2(OooO00o b) {
        context = b.context;
        loggingEnabled = b.loggingEnabled;
        concurrentLimit = b.concurrentLimit;
        progressInterval = b.progressInterval;
        downloader = b.downloader;
    }

    public static class OooO00o {
        private final Context context;
        private boolean loggingEnabled;
        private int concurrentLimit;
        private int progressInterval;
        private OooO0o0.OooO0o.OooO0OO.OooO00o downloader;

        public OooO00o(Context context) {
            this.context = context;
        }

        public OooO00o OooO0O0(boolean enabled) {
            loggingEnabled = enabled;
            return this;
        }

        public OooO00o OooO0Oo(int limit) {
            concurrentLimit = limit;
            return this;
        }

        public OooO00o OooO0OO(int interval) {
            progressInterval = interval;
            return this;
        }

        public OooO00o OooO0o0(OooO0o0.OooO0o.OooO0OO.OooO00o d) {
            downloader = d;
            return this;
        }

        public OooO0OO_2 OooO00o() {
            return new OooO0OO_2(this);
        }
    }
}
