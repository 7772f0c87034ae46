/*
 * Binds one GameEntry to the views of a list-item row. The constructor collects twelve views
 * through mapBindings, passes seven of them to the superclass and keeps five, then schedules a
 * first full pass. setItem and invalidateAll only raise bits in mDirtyFlags and ask for a rebind.
 * executeBindings later reads and clears those bits and copies the entry's strings into the views.
 * Every method here that reads or writes mDirtyFlags does so inside synchronized(this).
 */
package com.jalretia.retro_video_game.databinding;

import app.gamelist.core.data.local.model.GameEntry;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.astro2.gba_sonicadvance3metro18.R;

public class CcAbcGameNormalListItemBindingImpl extends CcAbcGameNormalListItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Only these five ids are mapped, to slots 7 through 11. Slot 0 and slots 3 to 6 are the
        // root and the four text views kept below, which mapBindings fills without an entry here.
        sViewsWithIds.put(R.id.tag_group, 7);
        sViewsWithIds.put(R.id.genre_group, 8);
        sViewsWithIds.put(R.id.info_text, 9);
        sViewsWithIds.put(R.id.play_button, 10);
        sViewsWithIds.put(R.id.help_button, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slots 3 to 6 are the text views this class fills in executeBindings, with the entry's
     * console, subtitle, notes and status in that order.
     */
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView detailView;
    @NonNull
    public final android.widget.TextView footerView;

    public CcAbcGameNormalListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 12 must cover the highest slot used, 11. The constructor below casts
        // fixed slots, so a view of another type fails the cast, and an empty slot fails at
        // setTag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public CcAbcGameNormalListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0
            , (com.google.android.material.chip.ChipGroup) bindings[7]
            , (com.google.android.material.chip.ChipGroup) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.tagGroup.setTag(null);
        this.nameView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (android.widget.TextView) bindings[3];
        this.titleView.setTag(null);
        this.subtitleView = (android.widget.TextView) bindings[4];
        this.subtitleView.setTag(null);
        this.detailView = (android.widget.TextView) bindings[5];
        this.detailView.setTag(null);
        this.footerView = (android.widget.TextView) bindings[6];
        this.footerView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // This must come last. The field initializer set every bit, and invalidateAll narrows the
        // flags to 0x2, so the first pass runs even if setItem never arrives, clearing the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This plain assignment drops a pending item bit. Nothing is lost, because the 0x3
                // mask in executeBindings treats this bit the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, whether from setItem or a full refresh, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; any other id returns false and changes nothing. A null
        // value reaches setItem, while a non-GameEntry value throws at the cast.
        if (1 == variableId) {
            setItem((GameEntry) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable GameEntry item) {
        // A null item is allowed; executeBindings then clears all five text views and passes a
        // null path to loadImage.
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property id 1, the same id setVariable accepts, before scheduling the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is observed, so only setItem or invalidateAll can trigger a
        // pass.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset together under the lock. A setItem arriving after this
        // point sets a fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemConsole = null;
        java.lang.String itemSubtitle = null;
        GameEntry item = this.item;
        java.lang.String itemNotes = null;
        java.lang.String itemSummary = null;
        java.lang.String itemStatus = null;
        java.lang.String itemPath = null;

        // Mask 0x3 covers both the item bit and the refresh bit, and either one rebinds every
        // view. For example, the flags are 0x2 after construction and 0x3 after setItem; both give
        // a nonzero result.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemConsole = item.getConsole();
                    itemSubtitle = item.getSubtitle();
                    itemNotes = item.getNotes();
                    itemSummary = item.getSummary();
                    itemStatus = item.getStatus();
                    itemPath = item.getPath();
                }
        }
        // The same test guards the view updates, so a pass with no dirty bits leaves every view
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            app.gamelist.core.ui.binding.ImageBindingAdapter.loadImage(this.tagGroup, itemPath);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, itemSummary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemConsole);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, itemSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detailView, itemNotes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, itemStatus);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
