// Stand-in for the Fetch entry class that holds the default configuration.
package com.tonyodev.fetch2;

public class Fetch {
    public static class Impl {
        private static volatile FetchConfiguration sDefaultConfig;

        public static void setDefaultInstanceConfiguration(FetchConfiguration config) {
            sDefaultConfig = config;
        }
    }
}
