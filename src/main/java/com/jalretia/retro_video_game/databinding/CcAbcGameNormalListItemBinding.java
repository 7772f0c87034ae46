/*
 * Abstract base of the game row binding. It holds the row's views, found by the data-binding
 * runtime, and an item variable that a subclass binds in setItem. inflate goes through
 * DataBindingUtil, which picks the concrete class for the layout through the merged mapper.
 */
package com.jalretia.retro_video_game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.astro2.gba_sonicadvance3metro18.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import app.gamelist.core.data.local.model.GameEntry;

/**
 * Binding of the game list row (arg_dup_0x7f0b003f): tagGroup shows the cover, nameView the name.
 */
public abstract class CcAbcGameNormalListItemBinding extends ViewDataBinding {
    @NonNull
    public final ChipGroup tagChips;
    @NonNull
    public final ChipGroup genreGroup;
    @NonNull
    public final TextView infoText;
    @NonNull
    public final AppCompatImageView tagGroup;
    @NonNull
    public final AppCompatImageView helpButton;
    @NonNull
    public final MaterialButton playButton;
    @NonNull
    public final AppCompatTextView nameView;

    /**
     * Null until setItem is called; protected so the concrete binding can read it while executing
     * bindings.
     */
    @Nullable
    protected GameEntry item;

    protected CcAbcGameNormalListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ChipGroup tagChips, ChipGroup genreGroup, TextView infoText, AppCompatImageView tagGroup,
            AppCompatImageView helpButton, MaterialButton playButton, AppCompatTextView nameView) {
        // localFieldCount is the number of observable fields the subclass tracks; the base class
        // sizes its listener table with it.
        super(bindingComponent, root, localFieldCount);
        this.tagChips = tagChips;
        this.genreGroup = genreGroup;
        this.infoText = infoText;
        this.tagGroup = tagGroup;
        this.helpButton = helpButton;
        this.playButton = playButton;
        this.nameView = nameView;
    }

    public abstract void setItem(@Nullable GameEntry item);

    @NonNull
    public static CcAbcGameNormalListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false lets a list adapter inflate rows with the
        // parent's layout params without adding them.
        return DataBindingUtil.inflate(inflater, R.layout.arg_dup_0x7f0b003f, root, attachToRoot);
    }
}
