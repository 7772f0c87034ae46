/*
 * Prints rather than asserts: starts MainActivity on Robolectric, accepts the agreement dialog,
 * and dumps the visible text of that dialog, the home screen and the consoles tab to standard
 * output.
 */
package com.jalretia.retro_video_game;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.astro2.gba_sonicadvance3metro18.R;
import com.google.android.material.tabs.TabLayout;

import app.gamelist.launch.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/**
 * Starts the launcher activity on Robolectric and prints what its first screen shows: run with
 * mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.reset();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // This needs the agreement dialog of a first start; if no dialog was shown,
        // getLatestDialog gives null and the printout fails at getWindow.
        AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
        System.out.println("== Agreement dialog ==");
        print(agreement.getWindow().getDecorView());
        agreement.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.drain();
        System.out.println("== Home tab ==");
        print(controller.get().getWindow().getDecorView());
        ((TabLayout) controller.get().findViewById(R.id.tabs)).getTabAt(1).select();
        shadowOf(getMainLooper()).idle();
        System.out.println("== Consoles tab ==");
        // Only the container is printed for the consoles tab, leaving out the tab bar and the rest
        // of the window.
        print(controller.get().findViewById(R.id.container));
    }

    /**
     * Walks the tree depth-first. A view that is not VISIBLE is skipped together with all its
     * children, and every TextView with text, buttons included, prints it on its own line.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
    }
}
