// Stand-in for the Fetch entry class that holds the default configuration.
package OooO0o0.OooO0o.OooO00o;

public class OooO0O0 {
    public static class OooO00o_4 {
        private static volatile OooO0OO_2 sDefaultConfig;

        public static void OooO0O0(OooO0OO_2 config) {
            sDefaultConfig = config;
        }
    }
}
