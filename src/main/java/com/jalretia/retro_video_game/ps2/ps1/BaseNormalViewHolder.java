/*
 * Holds one row of a game list and connects it to a GameEntry. create inflates the row binding.
 * bind passes the entry to the binding and installs three click handlers. applyState decides which
 * buttons and chip group are shown and how the play icon is tinted. A row click goes through
 * OpenItemListener to GameLauncher.ensureGameAndPlay. The help button builds a console hint and
 * shows it, together with the game's directory, in a tip dialog.
 */
package com.jalretia.retro_video_game.ps2.ps1;

import app.gamelist.core.data.local.model.GameEntry;
import app.gamelist.launch.GameLauncher;
import app.gamelist.launch.DialogUtils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.astro2.gba_sonicadvance3metro18.R;
import com.jalretia.retro_video_game.databinding.CcAbcGameNormalListItemBinding;

public class BaseNormalViewHolder extends RecyclerView.ViewHolder {
    public CcAbcGameNormalListItemBinding binding;

    public BaseNormalViewHolder(@NonNull CcAbcGameNormalListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public static BaseNormalViewHolder create(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        CcAbcGameNormalListItemBinding binding = CcAbcGameNormalListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BaseNormalViewHolder(binding);
    }

    public void bind(final Activity activity, GameEntry item) {
        // The listeners are replaced on every bind, so a recycled holder acts on the entry
        // captured here, not an earlier one.
        binding.setItem(item);
        binding.getRoot().setOnClickListener(new OpenItemListener(this, item, activity));
        binding.playButton.setOnClickListener((v) -> DialogUtils.showGameHelpIfNeeded(activity, item));
        binding.helpButton.setOnClickListener((v) -> {
            String console = item.getConsole();
            String suggestion;

            // The checks run in order and ignore case, and GameCube and Wii share a hint. A null
            // console fails every comparison and falls through to the list lookup, which matches
            // the string exactly.
            if ("NDS".equalsIgnoreCase(console)) {
                suggestion = v.getContext().getString(R.string.hint_nds);
            } else if ("PS".equalsIgnoreCase(console)) {
                suggestion = v.getContext().getString(R.string.hint_ps);
            } else if ("PSP".equalsIgnoreCase(console)) {
                suggestion = v.getContext().getString(R.string.hint_psp);
            } else if ("GameCube".equalsIgnoreCase(console) || "Wii".equalsIgnoreCase(console)) {
                suggestion = v.getContext().getString(R.string.hint_gamecube_wii);
            } else if ("N64".equalsIgnoreCase(console)){
                suggestion = v.getContext().getString(R.string.hint_n64);
            } else if ("DC".equalsIgnoreCase(console)){
                suggestion = v.getContext().getString(R.string.hint_dc);
            } else if (GameLauncher.unsupportedConsoleList.contains(console)){
                suggestion = v.getContext().getString(R.string.hint_unsupported_console);
            } else {
                // Other consoles get an empty hint, so the dialog shows only the directory part of
                // the message.
                suggestion = "";
            }

            // The message resource is formatted with two arguments: the game's directory first,
            // then the hint.
            DialogUtils.showTipDialog(v.getContext(), v.getContext().getString(R.string.game_location_message, GameLauncher.getGameDirectory(item), suggestion));
        });
    }

    public void applyState(GameEntry item, boolean isAction, boolean isGenre) {
        // INVISIBLE rather than GONE keeps the buttons' space in the row.
        binding.playButton.setVisibility(isAction ? View.VISIBLE : View.INVISIBLE);
        // The highlight tint needs a count above two: a count of 3 gets the highlight, while 2
        // stays normal.
        binding.playButton.setIconTintResource(item.getCount() > 2 ? R.color.icon_tint_highlight : R.color.icon_tint_normal);
        binding.helpButton.setVisibility(isAction ? View.VISIBLE : View.INVISIBLE);

        if (!isAction) {
            // Hidden for listed consoles unless forced or the entry's id is listed
            if (!isGenre && GameLauncher.folderlessConsoleList.contains(item.getConsole()) && !GameLauncher.uuidList.contains(item.getUuid())) {
                binding.genreGroup.setVisibility(View.GONE);
            } else {
                binding.genreGroup.setVisibility(View.VISIBLE);
            }

        } else {
            binding.genreGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Row click: plays the row's game.
     */
    static class OpenItemListener implements View.OnClickListener {
        /**
         * The entry is fixed when bind runs, and each bind installs a fresh listener.
         */
        private final GameEntry item;
        private final Activity activity;

        OpenItemListener(BaseNormalViewHolder holder, GameEntry item, Activity activity) {
            this.item = item;
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Passes the activity, not the clicked view's context, to the launcher.
            GameLauncher.ensureGameAndPlay(activity, item);
        }
    }
}
