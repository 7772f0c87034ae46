/*
 * Robolectric tests of the normal game list row and the generated data-binding classes. A row is
 * created inside a FrameLayout on a host activity and bound to an entry, and the main looper is
 * idled so the bound text is set. Tests then click its help and play buttons and its root view and
 * read the dialog each shows. Other tests check applyState's visibility and tint rules, and that
 * each layout inflates to its binding class, with landscape variants under the land qualifier.
 */
package com.jalretia.retro_video_game;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import com.astro2.gba_sonicadvance3metro18.R;
import com.jalretia.retro_video_game.databinding.*;
import com.jalretia.retro_video_game.ps2.ps1.BaseNormalViewHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.gamelist.core.data.local.model.GameEntry;
import app.gamelist.launch.GameLauncher;

import static android.os.Looper.getMainLooper;
import static app.gamelist.launch.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RowAndBindingTest {
    /**
     * Each display field has its own value, so each text view can be matched to the field it
     * shows.
     */
    private final GameEntry gba = new GameEntry("u1", "GBA", "Name", "Sub", "Entry notes", "Status", null, null, 3);

    @Before
    public void setUp() throws Exception {
        reset();
    }

    private BaseNormalViewHolder row(GameEntry item) {
        BaseNormalViewHolder holder = BaseNormalViewHolder.create(new FrameLayout(host()));
        holder.bind(host(), item);
        // Bound values are applied on the main looper, so it is idled before the holder is
        // returned.
        shadowOf(getMainLooper()).idle();
        return holder;
    }

    @Test
    public void rowShowsTheEntryAndItsThreeClicksWork() {
        // The database row is needed because the play button shows the stored notes, "Notes u1",
        // not the entry's own "Entry notes".
        addGame("u1", "GBA", null);
        BaseNormalViewHolder holder = row(gba);
        CcAbcGameNormalListItemBindingImpl binding = (CcAbcGameNormalListItemBindingImpl) holder.binding;
        assertEquals("Name", binding.nameView.getText().toString());
        assertEquals("GBA", binding.titleView.getText().toString());
        assertEquals("Sub", binding.subtitleView.getText().toString());
        assertEquals("Entry notes", binding.detailView.getText().toString());
        assertEquals("Status", binding.footerView.getText().toString());

        // Help shows the game folder line, play shows the stored notes, and a click on the row
        // shows a message containing the console's full name.
        binding.helpButton.performClick();
        assertEquals("Game folder: " + GameLauncher.getGameDirectory(gba) + "\n", message());
        binding.playButton.performClick();
        assertEquals("Notes u1", message());
        binding.getRoot().performClick();
        assertTrue(message().contains("Game Boy Advance"));
    }

    @Test
    public void locationHintFollowsTheConsole() {
        row(new GameEntry("u2", "wii", "", "", "", "", null, null, 0)).binding.helpButton.performClick();
        // The hint at the end of the help message depends on the console: wii gets its own hint,
        // and MAME gets the unsupported-console hint.
        assertTrue(message().endsWith(app().getString(R.string.hint_gamecube_wii)));
        row(new GameEntry("u3", "MAME", "", "", "", "", null, null, 0)).binding.helpButton.performClick();
        assertTrue(message().endsWith(app().getString(R.string.hint_unsupported_console)));
    }

    @Test
    public void applyStateShowsButtonsOnlyInActionModeAndGenresByTheRule() {
        BaseNormalViewHolder holder = row(gba);
        CcAbcGameNormalListItemBinding b = holder.binding;
        // In action mode, both buttons are visible with the highlight tint and genres are hidden,
        // even with the last argument true.
        holder.applyState(gba, true, true);
        assertEquals(View.VISIBLE, b.playButton.getVisibility());
        assertEquals(View.VISIBLE, b.helpButton.getVisibility());
        assertEquals(View.GONE, b.genreGroup.getVisibility());
        assertEquals(app().getColor(R.color.icon_tint_highlight), b.playButton.getIconTint().getDefaultColor());

        GameEntry psp = new GameEntry("p1", "PSP", "", "", "", "", null, null, 2);
        holder.applyState(psp, false, false);
        // Outside action mode, the buttons become INVISIBLE, so they keep their space, and take
        // the normal tint. Genres appear when the last argument is true, or for the entry whose
        // uuid is uuids[1] even when it is false.
        assertEquals(View.INVISIBLE, b.playButton.getVisibility());
        assertEquals(View.INVISIBLE, b.helpButton.getVisibility());
        assertEquals(View.GONE, b.genreGroup.getVisibility());
        assertEquals(app().getColor(R.color.icon_tint_normal), b.playButton.getIconTint().getDefaultColor());
        holder.applyState(psp, false, true);
        assertEquals(View.VISIBLE, b.genreGroup.getVisibility());
        holder.applyState(new GameEntry(GameLauncher.uuids[1], "PSP", "", "", "", "", null, null, 0), false, false);
        assertEquals(View.VISIBLE, b.genreGroup.getVisibility());
    }

    /**
     * Inflates through DataBindingUtil, so the generated mapper picks the binding class from the
     * root view's tag. For a layout it has no binding for, the result is null.
     */
    private Object bind(int layout) {
        return DataBindingUtil.inflate(LayoutInflater.from(host()), layout, new FrameLayout(app()), false);
    }

    @Test
    public void mapperBindsEachLayoutByItsTagAndRejectsAWrongTag() {
        assertTrue(bind(R.layout.arg_dup_0x7f0b002d) instanceof CcAbcActivityBillingBindingImpl);
        assertTrue(bind(R.layout.arg_dup_0x7f0b002e) instanceof CcAbcActivityGameDetailBindingImpl);
        assertTrue(bind(R.layout.arg_dup_0x7f0b002f) instanceof CcAbcActivityGameDownloadingListBindingImpl);
        assertTrue(bind(R.layout.arg_dup_0x7f0b0031) instanceof CcAbcActivityGameFavoriteBindingImpl);
        assertTrue(bind(R.layout.arg_dup_0x7f0b0032) instanceof CcAbcActivityGameListBindingImpl);
        assertTrue(bind(R.layout.arg_dup_0x7f0b0033) instanceof CcAbcActivityGameSearchBindingImpl);
        assertTrue(bind(R.layout.arg_dup_0x7f0b0038) instanceof CcAbcFragmentGameInitializedBindingImpl);
        assertTrue(bind(R.layout.arg_dup_0x7f0b003b) instanceof CcAbcGameDownloadListItemBindingImpl);
        assertTrue(bind(R.layout.arg_dup_0x7f0b003f) instanceof CcAbcGameNormalListItemBindingImpl);
        assertNull(bind(R.layout.arg_dup_0x7f0b0041));

        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        // A tag with the layout-land prefix resolves to the same layout id as the portrait layout.
        assertEquals(R.layout.arg_dup_0x7f0b003f, mapper.getLayoutId("layout-land/cc_abc_game_normal_list_item_0"));
        View view = new View(app());
        view.setTag("layout/cc_abc_activity_billing_0");
        // A view tagged for a different layout makes getDataBinder throw IllegalArgumentException
        // instead of binding the wrong class.
        try {
            mapper.getDataBinder(null, view, R.layout.arg_dup_0x7f0b003f);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeLayoutsBindTheirLandscapeImpls() {
        // Under the land qualifier, the same layout ids inflate the Land binding classes, and
        // setting the item fills their text views once the looper runs.
        assertTrue(bind(R.layout.arg_dup_0x7f0b002e) instanceof CcAbcActivityGameDetailBindingLandImpl);
        assertTrue(bind(R.layout.arg_dup_0x7f0b003b) instanceof CcAbcGameDownloadListItemBindingLandImpl);
        CcAbcGameNormalListItemBindingLandImpl row = (CcAbcGameNormalListItemBindingLandImpl) bind(R.layout.arg_dup_0x7f0b003f);
        row.setItem(gba);
        shadowOf(getMainLooper()).idle();
        assertEquals("Name", row.nameView.getText().toString());
        assertEquals("Status", row.footerView.getText().toString());
    }
}
