/*
 * Binding with no id-mapped views or variables, so LayoutBinding supplies all behaviour.
 */
package com.jalretia.retro_video_game.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the search screen (arg_dup_0x7f0b0033).
 */
public class CcAbcActivityGameSearchBindingImpl extends LayoutBinding {

    public CcAbcActivityGameSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
