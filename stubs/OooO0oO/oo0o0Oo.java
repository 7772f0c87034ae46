// Stand-in for the downloader's HTTP client and its builder.
package OooO0oO;

public class oo0o0Oo {
    public static class OooO00o {
        public oo0o0Oo OooO00o() {
            return new oo0o0Oo();
        }
    }
}
