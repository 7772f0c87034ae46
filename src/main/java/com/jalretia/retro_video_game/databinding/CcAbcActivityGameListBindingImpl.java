/*
 * Binds the game list layout and exposes its toolbar and list as fields, which CCSGameListActivity
 * uses.
 */
package com.jalretia.retro_video_game.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.astro2.gba_sonicadvance3metro18.R;

/**
 * Binding of the game list screen (arg_dup_0x7f0b0032): its toolbar and list.
 */
public class CcAbcActivityGameListBindingImpl extends LayoutBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The numbers are indexes into the array mapBindings returns; the constructors read slots
        // 1 and 2 of a 3-slot array.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public final Toolbar toolbar;
    public final RecyclerView recyclerView;

    public CcAbcActivityGameListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CcAbcActivityGameListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The casts expect the views with these ids to be a Toolbar and a RecyclerView; otherwise
        // construction throws ClassCastException.
        toolbar = (Toolbar) bindings[1];
        recyclerView = (RecyclerView) bindings[2];
    }
}
