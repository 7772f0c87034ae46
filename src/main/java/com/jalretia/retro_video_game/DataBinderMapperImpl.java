/*
 * Data-binding mapper that turns an inflated root view into the generated binding class for each
 * of nine bound layouts. getDataBinder first maps the Android layout resource id to a small
 * internal code through INTERNAL_LAYOUT_ID_LOOKUP. It then reads the root view's tag to choose
 * between the portrait variant and the layout-land variant of that layout. LayoutIdMap works in
 * the reverse direction, from a tag string back to the resource id, and BrNames names the bindable
 * property ids. collectDependencies adds the base-adapters mapper so the data-binding runtime
 * consults it as well.
 */
package com.jalretia.retro_video_game;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.astro2.gba_sonicadvance3metro18.R;
import com.jalretia.retro_video_game.databinding.CcAbcActivityBillingBindingImpl;
import com.jalretia.retro_video_game.databinding.CcAbcActivityGameDetailBindingImpl;
import com.jalretia.retro_video_game.databinding.CcAbcActivityGameDetailBindingLandImpl;
import com.jalretia.retro_video_game.databinding.CcAbcActivityGameDownloadingListBindingImpl;
import com.jalretia.retro_video_game.databinding.CcAbcActivityGameFavoriteBindingImpl;
import com.jalretia.retro_video_game.databinding.CcAbcActivityGameListBindingImpl;
import com.jalretia.retro_video_game.databinding.CcAbcActivityGameSearchBindingImpl;
import com.jalretia.retro_video_game.databinding.CcAbcFragmentGameInitializedBindingImpl;
import com.jalretia.retro_video_game.databinding.CcAbcGameDownloadListItemBindingImpl;
import com.jalretia.retro_video_game.databinding.CcAbcGameDownloadListItemBindingLandImpl;
import com.jalretia.retro_video_game.databinding.CcAbcGameNormalListItemBindingImpl;
import com.jalretia.retro_video_game.databinding.CcAbcGameNormalListItemBindingLandImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The internal codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 is
   * left to mean an unknown layout.
   */
  private static final int LAYOUT_CCABCACTIVITYBILLING = 1;

  private static final int LAYOUT_CCABCACTIVITYGAMEDETAIL = 2;

  private static final int LAYOUT_CCABCACTIVITYGAMEDOWNLOADINGLIST = 3;

  private static final int LAYOUT_CCABCACTIVITYGAMEFAVORITE = 4;

  private static final int LAYOUT_CCABCACTIVITYGAMELIST = 5;

  private static final int LAYOUT_CCABCACTIVITYGAMESEARCH = 6;

  private static final int LAYOUT_CCABCFRAGMENTGAMEINITIALIZED = 7;

  private static final int LAYOUT_CCABCGAMEDOWNLOADLISTITEM = 8;

  private static final int LAYOUT_CCABCGAMENORMALLISTITEM = 9;

  /**
   * The capacity of 9 matches the nine layouts registered below; the keys are resource ids and the
   * values are the codes above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.arg_dup_0x7f0b002d, LAYOUT_CCABCACTIVITYBILLING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.arg_dup_0x7f0b002e, LAYOUT_CCABCACTIVITYGAMEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.arg_dup_0x7f0b002f, LAYOUT_CCABCACTIVITYGAMEDOWNLOADINGLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.arg_dup_0x7f0b0031, LAYOUT_CCABCACTIVITYGAMEFAVORITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.arg_dup_0x7f0b0032, LAYOUT_CCABCACTIVITYGAMELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.arg_dup_0x7f0b0033, LAYOUT_CCABCACTIVITYGAMESEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.arg_dup_0x7f0b0038, LAYOUT_CCABCFRAGMENTGAMEINITIALIZED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.arg_dup_0x7f0b003b, LAYOUT_CCABCGAMEDOWNLOADLISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.arg_dup_0x7f0b003f, LAYOUT_CCABCGAMENORMALLISTITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a view inflated from R.layout.arg_dup_0x7f0b002e yields 2 here. An id that was
    // not registered yields 0, skips the whole block, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Data binding tags each bound layout's root with its folder and file name. A null tag for a
      // known layout throws here instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts that have a landscape variant test both tag strings; the order does not matter
      // because the strings differ. A known layout with any other tag throws
      // IllegalArgumentException that names the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_CCABCACTIVITYBILLING: {
          if ("layout/cc_abc_activity_billing_0".equals(tag)) {
            return new CcAbcActivityBillingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cc_abc_activity_billing is invalid. Received: " + tag);
        }
        case  LAYOUT_CCABCACTIVITYGAMEDETAIL: {
          // For example, the tag layout-land/cc_abc_activity_game_detail_0 selects the Land
          // binding, and layout/cc_abc_activity_game_detail_0 selects the portrait one.
          if ("layout-land/cc_abc_activity_game_detail_0".equals(tag)) {
            return new CcAbcActivityGameDetailBindingLandImpl(component, view);
          }
          if ("layout/cc_abc_activity_game_detail_0".equals(tag)) {
            return new CcAbcActivityGameDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cc_abc_activity_game_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_CCABCACTIVITYGAMEDOWNLOADINGLIST: {
          if ("layout/cc_abc_activity_game_downloading_list_0".equals(tag)) {
            return new CcAbcActivityGameDownloadingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cc_abc_activity_game_downloading_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CCABCACTIVITYGAMEFAVORITE: {
          if ("layout/cc_abc_activity_game_favorite_0".equals(tag)) {
            return new CcAbcActivityGameFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cc_abc_activity_game_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_CCABCACTIVITYGAMELIST: {
          if ("layout/cc_abc_activity_game_list_0".equals(tag)) {
            return new CcAbcActivityGameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cc_abc_activity_game_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CCABCACTIVITYGAMESEARCH: {
          if ("layout/cc_abc_activity_game_search_0".equals(tag)) {
            return new CcAbcActivityGameSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cc_abc_activity_game_search is invalid. Received: " + tag);
        }
        case  LAYOUT_CCABCFRAGMENTGAMEINITIALIZED: {
          if ("layout/cc_abc_fragment_game_initialized_0".equals(tag)) {
            return new CcAbcFragmentGameInitializedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cc_abc_fragment_game_initialized is invalid. Received: " + tag);
        }
        case  LAYOUT_CCABCGAMEDOWNLOADLISTITEM: {
          if ("layout/cc_abc_game_download_list_item_0".equals(tag)) {
            return new CcAbcGameDownloadListItemBindingImpl(component, view);
          }
          if ("layout-land/cc_abc_game_download_list_item_0".equals(tag)) {
            return new CcAbcGameDownloadListItemBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cc_abc_game_download_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CCABCGAMENORMALLISTITEM: {
          if ("layout-land/cc_abc_game_normal_list_item_0".equals(tag)) {
            return new CcAbcGameNormalListItemBindingLandImpl(component, view);
          }
          if ("layout/cc_abc_game_normal_list_item_0".equals(tag)) {
            return new CcAbcGameNormalListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cc_abc_game_normal_list_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload covers roots made of several views. A null or empty array returns null;
    // otherwise it checks only the first view's tag, throws when that tag is null for a known
    // layout, and returns null on every other path.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0, the same value that means "not found" in the lookup
    // above.
    if (tag == null) {
      return 0;
    }
    // The unboxing below is reached only for a non-null value, so a missing key cannot cause a
    // NullPointerException.
    Integer tmpVal = LayoutIdMap.layoutIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0 or 1, because SparseArray.get gives null for a missing
    // key.
    return BrNames.brNames.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  public static class LayoutIdMap {

    /**
     * Twelve entries: the nine layouts plus three landscape tags. Each landscape tag maps to the
     * same resource id as its portrait tag, so both variants resolve to one layout.
     */
    public static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(12);

    static {
      layoutIdMap.put("layout/cc_abc_activity_billing_0", R.layout.arg_dup_0x7f0b002d);
      layoutIdMap.put("layout-land/cc_abc_activity_game_detail_0", R.layout.arg_dup_0x7f0b002e);
      layoutIdMap.put("layout/cc_abc_activity_game_detail_0", R.layout.arg_dup_0x7f0b002e);
      layoutIdMap.put("layout/cc_abc_activity_game_downloading_list_0", R.layout.arg_dup_0x7f0b002f);
      layoutIdMap.put("layout/cc_abc_activity_game_favorite_0", R.layout.arg_dup_0x7f0b0031);
      layoutIdMap.put("layout/cc_abc_activity_game_list_0", R.layout.arg_dup_0x7f0b0032);
      layoutIdMap.put("layout/cc_abc_activity_game_search_0", R.layout.arg_dup_0x7f0b0033);
      layoutIdMap.put("layout/cc_abc_fragment_game_initialized_0", R.layout.arg_dup_0x7f0b0038);
      layoutIdMap.put("layout/cc_abc_game_download_list_item_0", R.layout.arg_dup_0x7f0b003b);
      layoutIdMap.put("layout-land/cc_abc_game_download_list_item_0", R.layout.arg_dup_0x7f0b003b);
      layoutIdMap.put("layout-land/cc_abc_game_normal_list_item_0", R.layout.arg_dup_0x7f0b003f);
      layoutIdMap.put("layout/cc_abc_game_normal_list_item_0", R.layout.arg_dup_0x7f0b003f);
    }
  }

  public static class BrNames {

    /**
     * Id 0 is _all, which data binding uses to signal a change to every property; id 1 is the game
     * variable.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(2);

    static {
      brNames.put(0, "_all");
      brNames.put(1, "game");
    }
  }
}
