/*
 * Binding for a layout with no views kept by id and no variables, so LayoutBinding supplies all
 * behaviour.
 */
package com.jalretia.retro_video_game.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the billing screen (arg_dup_0x7f0b002d).
 */
public class CcAbcActivityBillingBindingImpl extends LayoutBinding {

    public CcAbcActivityBillingBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
