// Stand-in for the Fetch HTTP downloader (holds its client and type).
package com.tonyodev.fetch2okhttp;

import com.tonyodev.fetch2core.Downloader;

import okhttp3.OkHttpClient;

public class OkHttpDownloader implements Downloader {
    public final OkHttpClient client;
    public final Downloader.FileDownloaderType type;

    public OkHttpDownloader(OkHttpClient client, Downloader.FileDownloaderType type) {
        this.client = client;
        this.type = type;
    }
}
