/*
 * Binding with no id-mapped views or variables; every binding behaviour comes from the
 * LayoutBinding base.
 */
package com.jalretia.retro_video_game.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the game initialised fragment (arg_dup_0x7f0b0038).
 */
public class CcAbcFragmentGameInitializedBindingImpl extends LayoutBinding {

    public CcAbcFragmentGameInitializedBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
