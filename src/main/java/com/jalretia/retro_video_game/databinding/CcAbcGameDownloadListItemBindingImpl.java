/*
 * Binding with no id-mapped views or variables; every binding behaviour comes from the
 * LayoutBinding base.
 */
package com.jalretia.retro_video_game.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the download list row (arg_dup_0x7f0b003b).
 */
public class CcAbcGameDownloadListItemBindingImpl extends LayoutBinding {

    public CcAbcGameDownloadListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
