/*
 * Binding with no id-mapped views or variables; all binding behaviour is the do-nothing behaviour
 * of LayoutBinding.
 */
package com.jalretia.retro_video_game.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the downloading list screen (arg_dup_0x7f0b002f).
 */
public class CcAbcActivityGameDownloadingListBindingImpl extends LayoutBinding {

    public CcAbcActivityGameDownloadingListBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
