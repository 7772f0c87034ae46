// Stand-in for the Fetch configuration and its builder.
package com.tonyodev.fetch2;

import android.content.Context;

import com.tonyodev.fetch2okhttp.OkHttpDownloader;

public class FetchConfiguration {
    public final Context context;
    public final boolean loggingEnabled;
    public final int concurrentLimit;
    public final int progressInterval;
    public final OkHttpDownloader downloader;

    FetchConfiguration(Builder b) {
        context = b.context;
        loggingEnabled = b.loggingEnabled;
        concurrentLimit = b.concurrentLimit;
        progressInterval = b.progressInterval;
        downloader = b.downloader;
    }

    public static class Builder {
        private final Context context;
        private boolean loggingEnabled;
        /**
         * Left unset, the limit and interval stay 0 and the downloader null, whereas Fetch's
         * builder starts from nonzero defaults and a default downloader.
         */
        private int concurrentLimit;
        private int progressInterval;
        private OkHttpDownloader downloader;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder enableLogging(boolean enabled) {
            loggingEnabled = enabled;
            return this;
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            concurrentLimit = limit;
            return this;
        }

        public Builder setProgressReportingInterval(int interval) {
            progressInterval = interval;
            return this;
        }

        public Builder setHttpDownloader(OkHttpDownloader d) {
            downloader = d;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(this);
        }
    }
}
