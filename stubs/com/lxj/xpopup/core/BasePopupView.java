// Stand-in for the popup library's BasePopupView: a plain Dialog wrapper.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

/**
 * A plain class holding a Dialog, whereas the library's BasePopupView is itself a FrameLayout.
 */
public class BasePopupView {
    protected Dialog mDialog;
    protected volatile boolean mShowing;

    public boolean isShow() {
        return mShowing;
    }

    public void dismiss() {
        mShowing = false;
        runOnMain(() -> {
            if (mDialog != null) mDialog.dismiss();
        });
    }

    protected static void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
