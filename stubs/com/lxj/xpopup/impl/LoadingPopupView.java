// Stand-in for the popup library's LoadingPopupView: a Dialog showing a layout with a title.
package com.lxj.xpopup.impl;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

public class LoadingPopupView extends BasePopupView {
    private final Context mContext;
    private final String mTitle;
    private final boolean mCancelable;
    private int mLayoutId;

    public LoadingPopupView(Context context, String title, boolean cancelable) {
        mContext = context;
        mTitle = title;
        mCancelable = cancelable;
    }

    public LoadingPopupView bindLayout(int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    public void show() {
        mShowing = true;
        runOnMain(() -> {
            if (!mShowing) return;
            View content = LayoutInflater.from(mContext).inflate(mLayoutId, null);
            // The title goes into the first TextView found depth-first; the library looks up its
            // own title view by id.
            TextView title = find(content, TextView.class);
            if (title != null) title.setText(mTitle);
            ProgressBar bar = find(content, ProgressBar.class);
            if (bar != null && XPopup.sPrimaryColor != 0) bar.setIndeterminateTintList(ColorStateList.valueOf(XPopup.sPrimaryColor));
            Dialog d = new Dialog(mContext);
            d.setContentView(content);
            d.setCancelable(mCancelable);
            d.setOnDismissListener(x -> mShowing = false);
            mDialog = d;
            d.show();
        });
    }

    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T t = find(g.getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }
}
