// Stand-in for the popup library's entry class (primary colour and popup builder).
package com.lxj.xpopup;

import android.content.Context;
import com.lxj.xpopup.impl.LoadingPopupView;

public class XPopup {
    public static int sPrimaryColor;

    public static void setPrimaryColor(int color) {
        sPrimaryColor = color;
    }

    public static class Builder {
        private final Context mContext;
        private boolean mCancelable = true;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder dismissOnBackPressed(boolean dismissOnBackPressed) {
            mCancelable = dismissOnBackPressed;
            return this;
        }

        public Builder isLightStatusBar(boolean darkStatusBarFont) {
            return this; // no status-bar styling in this stand-in
        }

        public LoadingPopupView asLoading(String title) {
            return new LoadingPopupView(mContext, title, mCancelable);
        }
    }
}
