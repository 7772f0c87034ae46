// Stand-in for the Fetch downloader interface.
package com.tonyodev.fetch2core;

public interface Downloader {
    enum FileDownloaderType { SEQUENTIAL, PARALLEL }
}
