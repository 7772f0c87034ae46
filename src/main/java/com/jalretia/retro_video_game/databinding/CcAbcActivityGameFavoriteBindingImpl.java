/*
 * Binding with no id-mapped views or variables; every binding behaviour comes from the
 * LayoutBinding base.
 */
package com.jalretia.retro_video_game.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the favourites screen (arg_dup_0x7f0b0031).
 */
public class CcAbcActivityGameFavoriteBindingImpl extends LayoutBinding {

    public CcAbcActivityGameFavoriteBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
