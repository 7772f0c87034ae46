/*
 * Feeds a RecyclerView whose first row is a fixed console header and whose later rows each show
 * one GameEntry. Position 0 gets view type 0 and a HomeConsoleViewHolder; every later position
 * gets type 1 and a BaseNormalViewHolder. For those rows, toDataPosition shifts the position down
 * by one to index items. The header's button shows the watch-video dialog and then opens
 * CCSEmulatorSettingActivity.
 */
package com.jalretia.retro_video_game.ps2.ps5.ps2;

import app.gamelist.core.data.local.model.GameEntry;
import app.gamelist.launch.DialogUtils;
import app.gamelist.core.launch.callback.DownloadCallback;

import util.log.Logger;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.astro2.gba_sonicadvance3metro18.R;
import com.jalretia.retro_video_game.ps2.ps1.BaseNormalViewHolder;
import com.jalretia.retro_video_game.ps2.ps9.CCSEmulatorSettingActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeRandomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Activity activity;
    /**
     * Owned by the adapter: replaceItems copies entries into this list instead of keeping the
     * caller's list, so later changes to that list do not reach the adapter until the next
     * replaceItems.
     */
    public List<GameEntry> items = new ArrayList<>();

    public HomeRandomAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * A null argument leaves the current contents as they are, while an empty list clears them.
     * This method does not notify, so the caller must call notifyDataSetChanged afterwards.
     */
    public void replaceItems(List<GameEntry> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the console header at position 0.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Undoes the header offset added in getItemCount, so adapter position 3 maps to items index 2.
     * Position 0 would give -1, so this is only called for non-header rows.
     */
    public int toDataPosition(int position) {
        return position - 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The header row needs no binding. The cast below holds because onCreateViewHolder creates
        // a BaseNormalViewHolder for every non-zero view type. A null entry skips bind, leaving
        // the holder showing whatever it was last bound to.
        if (getItemViewType(position) != 0) {
            GameEntry item = items.get(toDataPosition(position));
            if (item != null) {
                ((BaseNormalViewHolder) holder).bind(activity, item);
            }

        }

        Logger.log("HomeRandomAdapter onBindViewHolder position = %s", holder.getAdapterPosition());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.arg_dup_0x7f0b003e, parent, false);
            return new HomeConsoleViewHolder(activity, view);
        }
        return BaseNormalViewHolder.create(parent);
    }

    /**
     * The click wiring is done in the constructor, so a recycled header keeps its listener without
     * being bound again.
     */
    public static class HomeConsoleViewHolder extends RecyclerView.ViewHolder {
        public Activity activity;

        public HomeConsoleViewHolder(Activity activity, @NonNull View itemView) {
            super(itemView);
            this.activity = activity;
            // Forced visible here whatever visibility the layout gives this view.
            itemView.findViewById(R.id.arg_dup_0x7f080055).setVisibility(View.VISIBLE);
            itemView.findViewById(R.id.arg_dup_0x7f080055).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The settings screen opens only after showWatchVideoDialog calls back, and it opens
                    // whatever the success flag is.
                    DialogUtils.showWatchVideoDialog(HomeConsoleViewHolder.this.activity, new DownloadCallback() {
                        @Override
                        public void onResult(boolean success) {
                            v.getContext().startActivity(new Intent(v
                                    .getContext(), CCSEmulatorSettingActivity.class));
                        }
                    }, true);
                }
            });
        }
    }
}
