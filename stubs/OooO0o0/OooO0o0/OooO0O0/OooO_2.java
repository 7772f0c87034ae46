// Stand-in for the popup library's entry class (primary colour and popup builder).
package OooO0o0.OooO0o0.OooO0O0;

import android.content.Context;
import com.lxj.xpopup.impl.LoadingPopupView;

public class OooO_2 {
    public static int sPrimaryColor;

    public static void OooO0Oo(int color) {
        sPrimaryColor = color;
    }

    public static class OooO00o {
        private final Context mContext;
        private boolean mCancelable = true;

        public OooO00o(Context context) {
            mContext = context;
        }

        public OooO00o OooO0Oo(boolean dismissOnBackPressed) {
            mCancelable = dismissOnBackPressed;
            return this;
        }

        public OooO00o OooO0o0(boolean darkStatusBarFont) {
            return this; // no status-bar styling in this stand-in
        }

        public LoadingPopupView OooO0O0(String title) {
            return new LoadingPopupView(mContext, title, mCancelable);
        }
    }
}
