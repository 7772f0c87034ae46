package com.jalretia.retro_video_game.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of the game detail screen, landscape (arg_dup_0x7f0b002e).
 */
public class CcAbcActivityGameDetailBindingLandImpl extends LayoutBinding {

    public CcAbcActivityGameDetailBindingLandImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
