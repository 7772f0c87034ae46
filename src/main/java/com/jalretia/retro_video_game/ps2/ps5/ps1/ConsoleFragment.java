/*
 * Shows a grid of console buttons and, when one is tapped, opens CCSGameListActivity with an
 * "extra_console" string naming the chosen console. onCreateView inflates the layout and calls
 * bindClickListeners, which attaches the one shared clickListener to each button. That listener
 * forwards through dispatchClick to openConsole, which maps the tapped view's id to a console
 * label. Because every button shares one listener, the view id is the only thing that tells the
 * taps apart.
 */
package com.jalretia.retro_video_game.ps2.ps5.ps1;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.astro2.gba_sonicadvance3metro18.R;
import com.jalretia.retro_video_game.ps2.ps6.CCSGameListActivity;

public class ConsoleFragment extends Fragment {
    /**
     * One listener instance serves every button; it reaches the fragment through
     * ConsoleFragment.this and passes the tapped view on unchanged.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dispatchClick(ConsoleFragment.this, view);
        }
    };

    /**
     * Takes no arguments and sets no Bundle, so every instance starts out the same.
     */
    public static ConsoleFragment newInstance() {
        return new ConsoleFragment();
    }

    /**
     * Chooses the label by comparing the view id against each button id in turn, and the first
     * match wins. For example, a tap on the view with id arg_dup_0x7f080086 sets console to "PS",
     * and the Intent then carries extra_console = "PS".
     */
    public final void openConsole(View view) {
        int id = view.getId();
        // Any id not matched below, the GB button included, keeps the "GB" default.
        String console = "GB";
        if (id == R.id.arg_dup_0x7f080074) {
            console = "2600";
        } else if (id == R.id.arg_dup_0x7f080076) {
            console = "DC";
        } else if (id == R.id.arg_dup_0x7f080077) {
            console = "GameCube";
        } else if (id == R.id.arg_dup_0x7f08007c) {
            console = "Genesis";
        } else if (id == R.id.arg_dup_0x7f08007a) {
            console = "GBC";
        } else if (id == R.id.arg_dup_0x7f080075) {
            console = "C64";
        } else if (id == R.id.arg_dup_0x7f080079) {
            console = "GBA";
        } else if (id == R.id.arg_dup_0x7f08007e) {
            console = "MSX";
        } else if (id == R.id.arg_dup_0x7f080081) {
            console = "NDS";
        } else if (id == R.id.arg_dup_0x7f080086) {
            console = "PS";
        } else if (id == R.id.arg_dup_0x7f080089) {
            console = "SMS";
        } else if (id == R.id.arg_dup_0x7f08007f) {
            console = "MSX 2";
        } else if (id == R.id.arg_dup_0x7f080080) {
            console = "N64";
        } else if (id == R.id.arg_dup_0x7f08007d) {
            console = "MAME";
        } else if (id == R.id.arg_dup_0x7f080084) {
            console = "NGP";
        } else if (id == R.id.arg_dup_0x7f080085) {
            console = "PCE";
        } else if (id == R.id.arg_dup_0x7f080082) {
            console = "Neo Geo";
        } else if (id == R.id.arg_dup_0x7f080083) {
            console = "NES";
        } else if (id == R.id.arg_dup_0x7f080088) {
            console = "PSP";
        } else if (id == R.id.arg_dup_0x7f08007b) {
            console = "GG";
        } else if (id == R.id.arg_dup_0x7f08008a) {
            console = "SNES";
        } else if (id == R.id.arg_dup_0x7f08008b) {
            console = "Wii";
        } else if (id == R.id.arg_dup_0x7f08008c) {
            console = "WSC";
        } else if (id == R.id.arg_dup_0x7f080087) {
            // This is the last branch; since no id appears twice in the chain, the order of the
            // checks does not change which label a button gets.
            console = "PS2";
        }

        // Builds the Intent from the clicked view's context but starts it through the fragment's
        // context, so the fragment must still be attached to its host when the click arrives,
        // because getContext() returns null once it is detached.
        getContext().startActivity(new Intent(view.getContext(), CCSGameListActivity.class).putExtra("extra_console", console));
    }

    /**
     * Must run on the inflated layout before any tap can be handled; findViewById returns null for
     * an id the layout lacks, and the setOnClickListener call on it would then throw. This list
     * and the chain in openConsole must stay in step: a new button needs a line here to receive
     * taps and a branch there, or its taps open the "GB" list.
     */
    public final void bindClickListeners(View view) {
        view.findViewById(R.id.arg_dup_0x7f080078).setOnClickListener(this.clickListener);
        view.findViewById(R.id.arg_dup_0x7f080074).setOnClickListener(this.clickListener);
        view.findViewById(R.id.arg_dup_0x7f08007e).setOnClickListener(this.clickListener);
        view.findViewById(R.id.arg_dup_0x7f08007f).setOnClickListener(this.clickListener);
        view.findViewById(R.id.arg_dup_0x7f080084).setOnClickListener(this.clickListener);
        view.findViewById(R.id.arg_dup_0x7f080085).setOnClickListener(this.clickListener);
        view.findViewById(R.id.arg_dup_0x7f080089).setOnClickListener(this.clickListener);
        view.findViewById(R.id.arg_dup_0x7f080075).setOnClickListener(this.clickListener);
        view.findViewById(R.id.arg_dup_0x7f080076).setOnClickListener(this.clickListener);
        view.findViewById(R.id.arg_dup_0x7f08007b).setOnClickListener(this.clickListener);
        view.findViewById(R.id.arg_dup_0x7f08007d).setOnClickListener(this.clickListener);
        view.findViewById(R.id.arg_dup_0x7f080082).setOnClickListener(this.clickListener);
        view.findViewById(R.id.arg_dup_0x7f080087).setOnClickListener(this.clickListener);
        view.findViewById(R.id.arg_dup_0x7f08008c).setOnClickListener(this.clickListener);
        view.findViewById(R.id.arg_dup_0x7f080083).setOnClickListener(this.clickListener);
        view.findViewById(R.id.arg_dup_0x7f08008a).setOnClickListener(this.clickListener);
        view.findViewById(R.id.arg_dup_0x7f08007a).setOnClickListener(this.clickListener);
        view.findViewById(R.id.arg_dup_0x7f080079).setOnClickListener(this.clickListener);
        view.findViewById(R.id.arg_dup_0x7f080080).setOnClickListener(this.clickListener);
        view.findViewById(R.id.arg_dup_0x7f080081).setOnClickListener(this.clickListener);
        view.findViewById(R.id.arg_dup_0x7f080086).setOnClickListener(this.clickListener);
        view.findViewById(R.id.arg_dup_0x7f080088).setOnClickListener(this.clickListener);
        view.findViewById(R.id.arg_dup_0x7f08007c).setOnClickListener(this.clickListener);
        view.findViewById(R.id.arg_dup_0x7f080077).setOnClickListener(this.clickListener);
        view.findViewById(R.id.arg_dup_0x7f08008b).setOnClickListener(this.clickListener);
    }

    /**
     * Inflates with attachToRoot false because the fragment manager adds the returned view to its
     * container itself, then wires up the buttons before returning the view.
     */
    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.arg_dup_0x7f0b0037, viewGroup, false);
        bindClickListeners(view);
        return view;
    }

    /**
     * Static bridge used by clickListener; it does nothing beyond calling openConsole on the given
     * fragment.
     */
    public static void dispatchClick(ConsoleFragment consoleFragment, View view) {
        consoleFragment.openConsole(view);
    }
}
