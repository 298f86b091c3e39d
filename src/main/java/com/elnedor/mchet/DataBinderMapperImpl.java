/*
 * Maps Android layout resource ids and view tags to data-binding classes, and small
 * binding-variable ids to names. A layout id is first turned into a dense number from 1 to 99
 * through INTERNAL_LAYOUT_ID_LOOKUP; getDataBinder splits that number into blocks of 50 and passes
 * it to one of two switch methods, which check the root view's tag string and construct the
 * matching binding. getLayoutId runs the other way, from a tag string back to the resource id,
 * through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. The number table, the
 * two switches and the tag table all list the same 99 layouts and must be edited together, while
 * collectDependencies names four further mappers from libraries.
 */
package com.elnedor.mchet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jiandan.ji.R;
import com.elnedor.mchet.databinding.ActionbarBackTopBindingImpl;
import com.elnedor.mchet.databinding.ActivityDownZBindingImpl;
import com.elnedor.mchet.databinding.ActivityMyConfigBindingImpl;
import com.elnedor.mchet.databinding.ActivityMyDetectBindingImpl;
import com.elnedor.mchet.databinding.ActivityMyDownZCompleteBindingImpl;
import com.elnedor.mchet.databinding.ActivityMyEnRollBindingImpl;
import com.elnedor.mchet.databinding.ActivityMyFamilyBindingImpl;
import com.elnedor.mchet.databinding.ActivityMyFamilyFreeAdBindingImpl;
import com.elnedor.mchet.databinding.ActivityMyFamilyMoreListBindingImpl;
import com.elnedor.mchet.databinding.ActivityMyFavoriteBindingImpl;
import com.elnedor.mchet.databinding.ActivityMyGLookDetailBindingImpl;
import com.elnedor.mchet.databinding.ActivityMyGLookSourceBindingImpl;
import com.elnedor.mchet.databinding.ActivityMyIsDownZCompleteSecondBindingImpl;
import com.elnedor.mchet.databinding.ActivityMySyvaRixBindingImpl;
import com.elnedor.mchet.databinding.ActivityMyPromotionPageBindingImpl;
import com.elnedor.mchet.databinding.ActivityMyPromotionRecordPageBindingImpl;
import com.elnedor.mchet.databinding.ActivityMyReGoBindingImpl;
import com.elnedor.mchet.databinding.ActivityMyReportBindingImpl;
import com.elnedor.mchet.databinding.ActivityMySFlashBindingImpl;
import com.elnedor.mchet.databinding.ActivityReactionBindingImpl;
import com.elnedor.mchet.databinding.ActivityReactionRecordBindingImpl;
import com.elnedor.mchet.databinding.ActivitySelectContentPageBindingImpl;
import com.elnedor.mchet.databinding.ActivitySplashLauchAnotherBindingImpl;
import com.elnedor.mchet.databinding.ActivitySplashLauchBindingImpl;
import com.elnedor.mchet.databinding.ActivitySplashLauchTdBindingImpl;
import com.elnedor.mchet.databinding.ActivityXyAgreementBindingImpl;
import com.elnedor.mchet.databinding.DialogGlookAderrorCodeBindingImpl;
import com.elnedor.mchet.databinding.DialogGlookClingOpenFloatBindingImpl;
import com.elnedor.mchet.databinding.DialogMyDetectHistoryClearBindingImpl;
import com.elnedor.mchet.databinding.DialogMyIsDownloadDeleteBindingImpl;
import com.elnedor.mchet.databinding.DialogMySetCacheClearBindingImpl;
import com.elnedor.mchet.databinding.DialogMySetCacheDeleteBindingImpl;
import com.elnedor.mchet.databinding.DialogMySettingLogoutBindingImpl;
import com.elnedor.mchet.databinding.DialogMySettingQsnBindingImpl;
import com.elnedor.mchet.databinding.ExoPlaybackTopMyNewBindingImpl;
import com.elnedor.mchet.databinding.FragmentArrangeListBindingImpl;
import com.elnedor.mchet.databinding.FragmentArrangePageBindingImpl;
import com.elnedor.mchet.databinding.FragmentMyDetectResultBindingImpl;
import com.elnedor.mchet.databinding.FragmentMyFamilyBindingImpl;
import com.elnedor.mchet.databinding.FragmentMyFamilyContentListBindingImpl;
import com.elnedor.mchet.databinding.FragmentMyFamilyRecommendListBindingImpl;
import com.elnedor.mchet.databinding.FragmentMyFavoriteBindingImpl;
import com.elnedor.mchet.databinding.FragmentMyIsDownZBindingImpl;
import com.elnedor.mchet.databinding.FragmentMyIsDownZCompleteBindingImpl;
import com.elnedor.mchet.databinding.FragmentMyPromotionBindingImpl;
import com.elnedor.mchet.databinding.FragmentSelectPageBindingImpl;
import com.elnedor.mchet.databinding.FragmentWuContentBindingImpl;
import com.elnedor.mchet.databinding.ItemArrangeListBindingImpl;
import com.elnedor.mchet.databinding.ItemGlookCollectionBindingImpl;
import com.elnedor.mchet.databinding.ItemGlookCommentBindingImpl;
import com.elnedor.mchet.databinding.ItemGlookCommentContentBindingImpl;
import com.elnedor.mchet.databinding.ItemGlookPopDetailTvSetNumCollectionBindingImpl;
import com.elnedor.mchet.databinding.ItemGlookVarietySetNumBindingImpl;
import com.elnedor.mchet.databinding.ItemGlookVideoSetNumBindingImpl;
import com.elnedor.mchet.databinding.ItemMyDetectExtendBindingImpl;
import com.elnedor.mchet.databinding.ItemMyDetectHotBindingImpl;
import com.elnedor.mchet.databinding.ItemMyDetectResultComicBindingImpl;
import com.elnedor.mchet.databinding.ItemMyDetectResultMoveBindingImpl;
import com.elnedor.mchet.databinding.ItemMyDetectResultTvBindingImpl;
import com.elnedor.mchet.databinding.ItemMyDetectResultVarietyBindingImpl;
import com.elnedor.mchet.databinding.ItemMyFamilyContentHotBindingImpl;
import com.elnedor.mchet.databinding.ItemMyFamilyContentListItemHotBindingImpl;
import com.elnedor.mchet.databinding.ItemMyFamilyContentListItemNewBindingImpl;
import com.elnedor.mchet.databinding.ItemMyFamilyContentListItemNoTitleBindingImpl;
import com.elnedor.mchet.databinding.ItemMyFamilyContentNewBindingImpl;
import com.elnedor.mchet.databinding.ItemMyFamilyContentNoTitleBindingImpl;
import com.elnedor.mchet.databinding.ItemMyFamilyContentSlideBindingImpl;
import com.elnedor.mchet.databinding.ItemMyFamilyFreeAdListBindingImpl;
import com.elnedor.mchet.databinding.ItemMyFamilyMoreListBindingImpl;
import com.elnedor.mchet.databinding.ItemMyFamilyRecommendHotBindingImpl;
import com.elnedor.mchet.databinding.ItemMyFamilyRecommendListItemHotBindingImpl;
import com.elnedor.mchet.databinding.ItemMyFamilyRecommendListItemMultipleBindingImpl;
import com.elnedor.mchet.databinding.ItemMyFamilyRecommendListItemNewBindingImpl;
import com.elnedor.mchet.databinding.ItemMyFamilyRecommendMultipleBindingImpl;
import com.elnedor.mchet.databinding.ItemMyFamilyRecommendMultipleGusslikeBindingImpl;
import com.elnedor.mchet.databinding.ItemMyFamilyRecommendMultipleGusslikeTitleBindingImpl;
import com.elnedor.mchet.databinding.ItemMyFamilyRecommendNewBindingImpl;
import com.elnedor.mchet.databinding.ItemMyFamilyRecommendSlideBindingImpl;
import com.elnedor.mchet.databinding.ItemMyFavoriteBindingImpl;
import com.elnedor.mchet.databinding.ItemMyGLookSourceBindingImpl;
import com.elnedor.mchet.databinding.ItemMyIsDownZBindingImpl;
import com.elnedor.mchet.databinding.ItemMyIsDownZCompleteBindingImpl;
import com.elnedor.mchet.databinding.ItemMyIsDownZCompleteSecondBindingImpl;
import com.elnedor.mchet.databinding.ItemMySyvaRixBindingImpl;
import com.elnedor.mchet.databinding.ItemMyPromotionRecordListBindingImpl;
import com.elnedor.mchet.databinding.ItemMyReactionBindingImpl;
import com.elnedor.mchet.databinding.ItemPopDjuTvListBindingImpl;
import com.elnedor.mchet.databinding.ItemPopVisualLandTvSetNumBindingImpl;
import com.elnedor.mchet.databinding.ItemReactionRecordBindingImpl;
import com.elnedor.mchet.databinding.ItemReactionRecordFirstBindingImpl;
import com.elnedor.mchet.databinding.ItemSelectChannelResultBindingImpl;
import com.elnedor.mchet.databinding.ItemSelectChannelTypeBindingImpl;
import com.elnedor.mchet.databinding.ItemSelectChannelTypeCommonBindingImpl;
import com.elnedor.mchet.databinding.ItemSelectContentResultBindingImpl;
import com.elnedor.mchet.databinding.ItemSelectContentTypeBindingImpl;
import com.elnedor.mchet.databinding.ItemSelectContentTypeCommonBindingImpl;
import com.elnedor.mchet.databinding.SimpleExoGlookPlayAdRewardMyBindingImpl;
import com.elnedor.mchet.databinding.SimpleExoGlookPlayErrorMyBindingImpl;
import com.elnedor.mchet.databinding.SimpleVideoFastForwardDialogMyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and is filled by a static initializer when the
 * class loads. Within this class the tables are only read after that, so every instance gives the
 * same answers and the methods can be called in any order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout resource ids and values are the dense numbers 1 to 99 that the switch
   * methods match on. SparseIntArray.get returns 0 for a missing key and 0 is never stored, so 0
   * means the layout is not one this mapper knows. The 99 passed to the constructor is an initial
   * capacity, not a limit.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(99);

  static {
    // Each number must be unique and belong to exactly one case in one switch method.
    // getDataBinder derives the block from the number, so a new layout given number 100 still
    // lands in block 1 ((100 - 1) / 50 = 1), while number 101 gives block 2, which getDataBinder
    // has no branch for and so returns null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actionbar_back_top, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_down_z, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_config, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_detect, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_down_z_complete, 5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_en_roll, 6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_family, 7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_family_free_ad, 8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_family_more_list, 9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_favorite, 10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_g_look_detail, 11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_g_look_source, 12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_is_down_z_complete_second, 13);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_pass_record, 14);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_promotion_page, 15);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_promotion_record_page, 16);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_re_go, 17);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_report, 18);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_s_flash, 19);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reaction, 20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reaction_record, 21);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_content_page, 22);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_lauch, 23);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_lauch_another, 24);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_lauch_td, 25);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_xy_agreement, 26);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_glook_aderror_code, 27);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_glook_cling_open_float, 28);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_detect_history_clear, 29);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_is_download_delete, 30);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_set_cache_clear, 31);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_set_cache_delete, 32);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_setting_logout, 33);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_my_setting_qsn, 34);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exo_playback_top_my_new, 35);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_arrange_list, 36);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_arrange_page, 37);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_detect_result, 38);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_family, 39);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_family_content_list, 40);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_family_recommend_list, 41);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_favorite, 42);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_is_down_z, 43);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_is_down_z_complete, 44);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_promotion, 45);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_page, 46);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wu_content, 47);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_arrange_list, 48);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_glook_collection, 49);
    // Number 50 is the last one served by getDataBinderForFirstBlock, since (50 - 1) / 50 = 0;
    // number 51 on the next line is the first served by getDataBinderForSecondBlock, since (51 -
    // 1) / 50 = 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_glook_comment, 50);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_glook_comment_content, 51);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_glook_pop_detail_tv_set_num_collection, 52);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_glook_variety_set_num, 53);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_glook_video_set_num, 54);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_detect_extend, 55);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_detect_hot, 56);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_detect_result_comic, 57);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_detect_result_move, 58);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_detect_result_tv, 59);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_detect_result_variety, 60);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_family_content_hot, 61);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_family_content_list_item_hot, 62);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_family_content_list_item_new, 63);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_family_content_list_item_no_title, 64);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_family_content_new, 65);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_family_content_no_title, 66);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_family_content_slide, 67);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_family_free_ad_list, 68);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_family_more_list, 69);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_family_recommend_hot, 70);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_family_recommend_list_item_hot, 71);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_family_recommend_list_item_multiple, 72);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_family_recommend_list_item_new, 73);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_family_recommend_multiple, 74);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_family_recommend_multiple_gusslike, 75);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_family_recommend_multiple_gusslike_title, 76);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_family_recommend_new, 77);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_family_recommend_slide, 78);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_favorite, 79);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_g_look_source, 80);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_is_down_z, 81);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_is_down_z_complete, 82);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_is_down_z_complete_second, 83);
    // Number 84 is matched by case 84 of getDataBinderForSecondBlock, which checks the tag
    // layout/item_my_pass_record_0 and builds ItemMySyvaRixBindingImpl; the layout name and the
    // class name share no stem, so trace this entry by its number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_pass_record, 84);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_promotion_record_list, 85);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_reaction, 86);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pop_dju_tv_list, 87);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pop_visual_land_tv_set_num, 88);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reaction_record, 89);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reaction_record_first, 90);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_channel_result, 91);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_channel_type, 92);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_channel_type_common, 93);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_content_result, 94);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_content_type, 95);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_content_type_common, 96);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_exo_glook_play_ad_reward_my, 97);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_exo_glook_play_error_my, 98);
    // 99 is the highest number; (99 - 1) / 50 = 1, so it goes to getDataBinderForSecondBlock,
    // whose switch ends at case 99 to match.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_video_fast_forward_dialog_my, 99);
  }

  /**
   * Returns a new list on every call holding one new instance of each of four other mappers. The
   * data binding library merges the mappers returned here with this one, so layouts and variable
   * ids declared in those libraries are answered there when this mapper returns null or 0 for
   * them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four add calls below; the list keeps them in the order they are
    // added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The first entry is the androidx data binding library's own base-adapters mapper, the next is
    // the mapper of the com.afoot.own package, and the last two belong to the
    // binding-collection-adapter library and its RecyclerView module.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.afoot.own.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one inflated root view. Steps: translate layoutId to a dense number,
   * reject a known layout whose view has no tag, choose the block, then let the block method check
   * the tag and construct the binding. Returns null when layoutId is not registered here; throws
   * RuntimeException for a missing tag and IllegalArgumentException for a tag that does not match
   * the layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layoutId absent from the table, for example a library layout, yields the SparseIntArray
    // default of 0 and skips straight to the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known, so an untagged view of an unregistered
      // layout returns null instead of throwing.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag throws RuntimeException here, before any block method runs, while a
        // present but wrong tag throws IllegalArgumentException inside the block method, so the
        // exception type tells the two failures apart.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in blocks of 50 ids per method
      int block = (localizedLayoutId - 1) / 50;
      if (block == 0) {
        // Block 0 covers numbers 1 to 50; the block method's result, a new binding, is returned as
        // is.
        return getDataBinderForFirstBlock(component, view, localizedLayoutId, tag);
      }
      if (block == 1) {
        // Block 1 covers numbers 51 to 99; no further branch exists, so any higher block would
        // fall through to return null.
        return getDataBinderForSecondBlock(component, view, localizedLayoutId, tag);
      }
    }
    // With the numbers 1 to 99 in the table, this line is reached only for layouts that are not
    // registered, since every registered number falls into block 0 or 1.
    return null;
  }

  /**
   * Reverse of the number table: turns a root-view tag string into its R.layout id. For example
   * "layout/item_my_favorite_0" gives R.layout.item_my_favorite. Returns 0 for a null tag and for
   * any string not in InnerLayoutIdLookup, including tags of other mappers' layouts.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check returns 0 before the map is touched, so a null tag never reaches the HashMap
    // lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check; unboxing a null result would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles numbers 1 to 50. Each case compares the tag with the string expected for its layout,
   * which is layout/ plus the layout name plus _0, and constructs that layout's binding. It is
   * public, so a caller can reach it without getDataBinder's checks; a null tag then simply
   * compares unequal and the case throws IllegalArgumentException naming the layout and showing
   * null as the received tag.
   */
  public final ViewDataBinding getDataBinderForFirstBlock(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Numbers outside 1 to 50 match no case and reach the null return at the end of the method.
    switch(localizedLayoutId) {
      // Every case either returns or throws, so no case falls through to the next even though none
      // ends with break.
      case 1: {
        // equals is called on the string literal rather than on tag, so a null tag or a tag that
        // is not a String compares false instead of throwing.
        if ("layout/actionbar_back_top_0".equals(tag)) {
          // component and view are handed to the constructor unchanged; this method keeps no
          // reference to the result, so each call builds a fresh binding.
          return new ActionbarBackTopBindingImpl(component, view);
        }
        // The message names the layout and shows the received tag, which points to a view inflated
        // from a different layout, or a different variant of it, than the id passed in.
        throw new IllegalArgumentException("The tag for actionbar_back_top is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_down_z_0".equals(tag)) {
          return new ActivityDownZBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_down_z is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_my_config_0".equals(tag)) {
          return new ActivityMyConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_config is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_my_detect_0".equals(tag)) {
          return new ActivityMyDetectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_detect is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_my_down_z_complete_0".equals(tag)) {
          return new ActivityMyDownZCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_down_z_complete is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_my_en_roll_0".equals(tag)) {
          return new ActivityMyEnRollBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_en_roll is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_my_family_0".equals(tag)) {
          return new ActivityMyFamilyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_family is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_my_family_free_ad_0".equals(tag)) {
          return new ActivityMyFamilyFreeAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_family_free_ad is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_my_family_more_list_0".equals(tag)) {
          return new ActivityMyFamilyMoreListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_family_more_list is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_my_favorite_0".equals(tag)) {
          return new ActivityMyFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_favorite is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_my_g_look_detail_0".equals(tag)) {
          return new ActivityMyGLookDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_g_look_detail is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_my_g_look_source_0".equals(tag)) {
          return new ActivityMyGLookSourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_g_look_source is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_my_is_down_z_complete_second_0".equals(tag)) {
          return new ActivityMyIsDownZCompleteSecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_is_down_z_complete_second is invalid. Received: " + tag);
      }
      // Case 14 checks the tag for the activity_my_pass_record layout but constructs
      // ActivityMySyvaRixBindingImpl; the layout name and the class name share no stem, so the
      // number is the link between them.
      case 14: {
        if ("layout/activity_my_pass_record_0".equals(tag)) {
          return new ActivityMySyvaRixBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_pass_record is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_my_promotion_page_0".equals(tag)) {
          return new ActivityMyPromotionPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_promotion_page is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_my_promotion_record_page_0".equals(tag)) {
          return new ActivityMyPromotionRecordPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_promotion_record_page is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_my_re_go_0".equals(tag)) {
          return new ActivityMyReGoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_re_go is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_my_report_0".equals(tag)) {
          return new ActivityMyReportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_report is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_my_s_flash_0".equals(tag)) {
          return new ActivityMySFlashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_s_flash is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_reaction_0".equals(tag)) {
          return new ActivityReactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reaction is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_reaction_record_0".equals(tag)) {
          return new ActivityReactionRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reaction_record is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_select_content_page_0".equals(tag)) {
          return new ActivitySelectContentPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_content_page is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_splash_lauch_0".equals(tag)) {
          return new ActivitySplashLauchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_lauch is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_splash_lauch_another_0".equals(tag)) {
          return new ActivitySplashLauchAnotherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_lauch_another is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_splash_lauch_td_0".equals(tag)) {
          return new ActivitySplashLauchTdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_lauch_td is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_xy_agreement_0".equals(tag)) {
          return new ActivityXyAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_xy_agreement is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/dialog_glook_aderror_code_0".equals(tag)) {
          return new DialogGlookAderrorCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_glook_aderror_code is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/dialog_glook_cling_open_float_0".equals(tag)) {
          return new DialogGlookClingOpenFloatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_glook_cling_open_float is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/dialog_my_detect_history_clear_0".equals(tag)) {
          return new DialogMyDetectHistoryClearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_my_detect_history_clear is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/dialog_my_is_download_delete_0".equals(tag)) {
          return new DialogMyIsDownloadDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_my_is_download_delete is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/dialog_my_set_cache_clear_0".equals(tag)) {
          return new DialogMySetCacheClearBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_my_set_cache_clear is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/dialog_my_set_cache_delete_0".equals(tag)) {
          return new DialogMySetCacheDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_my_set_cache_delete is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/dialog_my_setting_logout_0".equals(tag)) {
          return new DialogMySettingLogoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_my_setting_logout is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/dialog_my_setting_qsn_0".equals(tag)) {
          return new DialogMySettingQsnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_my_setting_qsn is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/exo_playback_top_my_new_0".equals(tag)) {
          return new ExoPlaybackTopMyNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exo_playback_top_my_new is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/fragment_arrange_list_0".equals(tag)) {
          return new FragmentArrangeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_arrange_list is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/fragment_arrange_page_0".equals(tag)) {
          return new FragmentArrangePageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_arrange_page is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/fragment_my_detect_result_0".equals(tag)) {
          return new FragmentMyDetectResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_detect_result is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/fragment_my_family_0".equals(tag)) {
          return new FragmentMyFamilyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_family is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/fragment_my_family_content_list_0".equals(tag)) {
          return new FragmentMyFamilyContentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_family_content_list is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/fragment_my_family_recommend_list_0".equals(tag)) {
          return new FragmentMyFamilyRecommendListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_family_recommend_list is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/fragment_my_favorite_0".equals(tag)) {
          return new FragmentMyFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_favorite is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/fragment_my_is_down_z_0".equals(tag)) {
          return new FragmentMyIsDownZBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_is_down_z is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/fragment_my_is_down_z_complete_0".equals(tag)) {
          return new FragmentMyIsDownZCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_is_down_z_complete is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/fragment_my_promotion_0".equals(tag)) {
          return new FragmentMyPromotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_promotion is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/fragment_select_page_0".equals(tag)) {
          return new FragmentSelectPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_page is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/fragment_wu_content_0".equals(tag)) {
          return new FragmentWuContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wu_content is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/item_arrange_list_0".equals(tag)) {
          return new ItemArrangeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_arrange_list is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/item_glook_collection_0".equals(tag)) {
          return new ItemGlookCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_glook_collection is invalid. Received: " + tag);
      }
      // Case 50 is the last in this method; a number from the second block passed here directly
      // matches nothing and returns null.
      case 50: {
        if ("layout/item_glook_comment_0".equals(tag)) {
          return new ItemGlookCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_glook_comment is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers with no case here; getDataBinder passes only numbers 1 to 50, so
    // through that path this line is hit only on a direct call.
    return null;
  }

  /**
   * Handles numbers 51 to 99 with the same pattern as the first block: compare the tag with the
   * layout's expected string, construct the binding on a match, throw IllegalArgumentException
   * otherwise.
   */
  public final ViewDataBinding getDataBinderForSecondBlock(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Numbers 1 to 50 or above 99 match no case here and return null at the end.
    switch(localizedLayoutId) {
      // Case 51 is the first number this method serves, matching the (51 - 1) / 50 = 1 split in
      // getDataBinder.
      case 51: {
        if ("layout/item_glook_comment_content_0".equals(tag)) {
          return new ItemGlookCommentContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_glook_comment_content is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/item_glook_pop_detail_tv_set_num_collection_0".equals(tag)) {
          return new ItemGlookPopDetailTvSetNumCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_glook_pop_detail_tv_set_num_collection is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/item_glook_variety_set_num_0".equals(tag)) {
          return new ItemGlookVarietySetNumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_glook_variety_set_num is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/item_glook_video_set_num_0".equals(tag)) {
          return new ItemGlookVideoSetNumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_glook_video_set_num is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/item_my_detect_extend_0".equals(tag)) {
          return new ItemMyDetectExtendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_detect_extend is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/item_my_detect_hot_0".equals(tag)) {
          return new ItemMyDetectHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_detect_hot is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/item_my_detect_result_comic_0".equals(tag)) {
          return new ItemMyDetectResultComicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_detect_result_comic is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/item_my_detect_result_move_0".equals(tag)) {
          return new ItemMyDetectResultMoveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_detect_result_move is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/item_my_detect_result_tv_0".equals(tag)) {
          return new ItemMyDetectResultTvBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_detect_result_tv is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/item_my_detect_result_variety_0".equals(tag)) {
          return new ItemMyDetectResultVarietyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_detect_result_variety is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/item_my_family_content_hot_0".equals(tag)) {
          return new ItemMyFamilyContentHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_family_content_hot is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/item_my_family_content_list_item_hot_0".equals(tag)) {
          return new ItemMyFamilyContentListItemHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_family_content_list_item_hot is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/item_my_family_content_list_item_new_0".equals(tag)) {
          return new ItemMyFamilyContentListItemNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_family_content_list_item_new is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/item_my_family_content_list_item_no_title_0".equals(tag)) {
          return new ItemMyFamilyContentListItemNoTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_family_content_list_item_no_title is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/item_my_family_content_new_0".equals(tag)) {
          return new ItemMyFamilyContentNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_family_content_new is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/item_my_family_content_no_title_0".equals(tag)) {
          return new ItemMyFamilyContentNoTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_family_content_no_title is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/item_my_family_content_slide_0".equals(tag)) {
          return new ItemMyFamilyContentSlideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_family_content_slide is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/item_my_family_free_ad_list_0".equals(tag)) {
          return new ItemMyFamilyFreeAdListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_family_free_ad_list is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/item_my_family_more_list_0".equals(tag)) {
          return new ItemMyFamilyMoreListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_family_more_list is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/item_my_family_recommend_hot_0".equals(tag)) {
          return new ItemMyFamilyRecommendHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_family_recommend_hot is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/item_my_family_recommend_list_item_hot_0".equals(tag)) {
          return new ItemMyFamilyRecommendListItemHotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_family_recommend_list_item_hot is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/item_my_family_recommend_list_item_multiple_0".equals(tag)) {
          return new ItemMyFamilyRecommendListItemMultipleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_family_recommend_list_item_multiple is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/item_my_family_recommend_list_item_new_0".equals(tag)) {
          return new ItemMyFamilyRecommendListItemNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_family_recommend_list_item_new is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/item_my_family_recommend_multiple_0".equals(tag)) {
          return new ItemMyFamilyRecommendMultipleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_family_recommend_multiple is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/item_my_family_recommend_multiple_gusslike_0".equals(tag)) {
          return new ItemMyFamilyRecommendMultipleGusslikeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_family_recommend_multiple_gusslike is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/item_my_family_recommend_multiple_gusslike_title_0".equals(tag)) {
          return new ItemMyFamilyRecommendMultipleGusslikeTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_family_recommend_multiple_gusslike_title is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/item_my_family_recommend_new_0".equals(tag)) {
          return new ItemMyFamilyRecommendNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_family_recommend_new is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/item_my_family_recommend_slide_0".equals(tag)) {
          return new ItemMyFamilyRecommendSlideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_family_recommend_slide is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/item_my_favorite_0".equals(tag)) {
          return new ItemMyFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_favorite is invalid. Received: " + tag);
      }
      case 80: {
        if ("layout/item_my_g_look_source_0".equals(tag)) {
          return new ItemMyGLookSourceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_g_look_source is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/item_my_is_down_z_0".equals(tag)) {
          return new ItemMyIsDownZBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_is_down_z is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/item_my_is_down_z_complete_0".equals(tag)) {
          return new ItemMyIsDownZCompleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_is_down_z_complete is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/item_my_is_down_z_complete_second_0".equals(tag)) {
          return new ItemMyIsDownZCompleteSecondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_is_down_z_complete_second is invalid. Received: " + tag);
      }
      // Case 84 checks the item_my_pass_record tag and constructs ItemMySyvaRixBindingImpl; as
      // with case 14, only the number ties the layout to the class.
      case 84: {
        if ("layout/item_my_pass_record_0".equals(tag)) {
          return new ItemMySyvaRixBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_pass_record is invalid. Received: " + tag);
      }
      case 85: {
        if ("layout/item_my_promotion_record_list_0".equals(tag)) {
          return new ItemMyPromotionRecordListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_promotion_record_list is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/item_my_reaction_0".equals(tag)) {
          return new ItemMyReactionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_reaction is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/item_pop_dju_tv_list_0".equals(tag)) {
          return new ItemPopDjuTvListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pop_dju_tv_list is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/item_pop_visual_land_tv_set_num_0".equals(tag)) {
          return new ItemPopVisualLandTvSetNumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pop_visual_land_tv_set_num is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/item_reaction_record_0".equals(tag)) {
          return new ItemReactionRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reaction_record is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/item_reaction_record_first_0".equals(tag)) {
          return new ItemReactionRecordFirstBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_reaction_record_first is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/item_select_channel_result_0".equals(tag)) {
          return new ItemSelectChannelResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_channel_result is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/item_select_channel_type_0".equals(tag)) {
          return new ItemSelectChannelTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_channel_type is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/item_select_channel_type_common_0".equals(tag)) {
          return new ItemSelectChannelTypeCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_channel_type_common is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/item_select_content_result_0".equals(tag)) {
          return new ItemSelectContentResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_content_result is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/item_select_content_type_0".equals(tag)) {
          return new ItemSelectContentTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_content_type is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/item_select_content_type_common_0".equals(tag)) {
          return new ItemSelectContentTypeCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_content_type_common is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/simple_exo_glook_play_ad_reward_my_0".equals(tag)) {
          return new SimpleExoGlookPlayAdRewardMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_exo_glook_play_ad_reward_my is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/simple_exo_glook_play_error_my_0".equals(tag)) {
          return new SimpleExoGlookPlayErrorMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_exo_glook_play_error_my is invalid. Received: " + tag);
      }
      // Case 99 is the last number registered; a layout given number 100 would need its case added
      // here, since (100 - 1) / 50 = 1 still routes to this method.
      case 99: {
        if ("layout/simple_video_fast_forward_dialog_my_0".equals(tag)) {
          return new SimpleVideoFastForwardDialogMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_video_fast_forward_dialog_my is invalid. Received: " + tag);
      }
    }
    // Reached when the number has no case in this method, which through getDataBinder does not
    // happen for the registered numbers 51 to 99.
    return null;
  }

  /**
   * Overload for a layout that inflates to several root views. A null or empty array returns null
   * before any lookup. For a registered layout only the first view's tag is checked and a missing
   * one throws RuntimeException; no case here constructs a binding, so every call that does not
   * throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Checking length before reading views[0] keeps an empty array from throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // An unregistered layoutId yields 0 here, as in the single-view overload, and skips the tag
    // check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; tags on the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a binding-variable id into its name through InnerBrLookup; SparseArray.get returns null
   * for ids outside 0 to 5, and that null is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Table of the binding-variable ids known to this mapper, 0 to 5, each mapped to the variable
   * name used in the layouts. It is read only by convertBrIdToString.
   */
  public static class InnerBrLookup {
    /**
     * Initial capacity 6 matches the six entries put below.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 is the data binding library's _all entry, the id used to signal that every variable
      // of a binding has changed.
      sKeys.put(0, "_all");
      // The remaining names are kept in alphabetical order with ids 1 to 5.
      sKeys.put(1, "adapter");
      sKeys.put(2, "mAdapter");
      sKeys.put(3, "toolbarViewModel");
      sKeys.put(4, "typeAdapter");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Maps each tag string to its R.layout id for getLayoutId. Every key must equal, character for
   * character, the literal that the same layout's switch case compares against, or getLayoutId and
   * getDataBinder will disagree about that layout.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Capacity 99 is an initial size hint for the 99 entries below; the map grows if needed.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(99);

    static {
      // Keys follow the form layout/ plus the layout name plus _0, the same strings
      // getDataBinderForFirstBlock and getDataBinderForSecondBlock compare the view tag against.
      sKeys.put("layout/actionbar_back_top_0", R.layout.actionbar_back_top);
      sKeys.put("layout/activity_down_z_0", R.layout.activity_down_z);
      sKeys.put("layout/activity_my_config_0", R.layout.activity_my_config);
      sKeys.put("layout/activity_my_detect_0", R.layout.activity_my_detect);
      sKeys.put("layout/activity_my_down_z_complete_0", R.layout.activity_my_down_z_complete);
      sKeys.put("layout/activity_my_en_roll_0", R.layout.activity_my_en_roll);
      sKeys.put("layout/activity_my_family_0", R.layout.activity_my_family);
      sKeys.put("layout/activity_my_family_free_ad_0", R.layout.activity_my_family_free_ad);
      sKeys.put("layout/activity_my_family_more_list_0", R.layout.activity_my_family_more_list);
      sKeys.put("layout/activity_my_favorite_0", R.layout.activity_my_favorite);
      sKeys.put("layout/activity_my_g_look_detail_0", R.layout.activity_my_g_look_detail);
      sKeys.put("layout/activity_my_g_look_source_0", R.layout.activity_my_g_look_source);
      sKeys.put("layout/activity_my_is_down_z_complete_second_0", R.layout.activity_my_is_down_z_complete_second);
      // The activity_my_pass_record tag maps to its own resource id, the same id registered as
      // number 14 in INTERNAL_LAYOUT_ID_LOOKUP, even though its binding class is
      // ActivityMySyvaRixBindingImpl.
      sKeys.put("layout/activity_my_pass_record_0", R.layout.activity_my_pass_record);
      sKeys.put("layout/activity_my_promotion_page_0", R.layout.activity_my_promotion_page);
      sKeys.put("layout/activity_my_promotion_record_page_0", R.layout.activity_my_promotion_record_page);
      sKeys.put("layout/activity_my_re_go_0", R.layout.activity_my_re_go);
      sKeys.put("layout/activity_my_report_0", R.layout.activity_my_report);
      sKeys.put("layout/activity_my_s_flash_0", R.layout.activity_my_s_flash);
      sKeys.put("layout/activity_reaction_0", R.layout.activity_reaction);
      sKeys.put("layout/activity_reaction_record_0", R.layout.activity_reaction_record);
      sKeys.put("layout/activity_select_content_page_0", R.layout.activity_select_content_page);
      sKeys.put("layout/activity_splash_lauch_0", R.layout.activity_splash_lauch);
      sKeys.put("layout/activity_splash_lauch_another_0", R.layout.activity_splash_lauch_another);
      sKeys.put("layout/activity_splash_lauch_td_0", R.layout.activity_splash_lauch_td);
      sKeys.put("layout/activity_xy_agreement_0", R.layout.activity_xy_agreement);
      sKeys.put("layout/dialog_glook_aderror_code_0", R.layout.dialog_glook_aderror_code);
      sKeys.put("layout/dialog_glook_cling_open_float_0", R.layout.dialog_glook_cling_open_float);
      sKeys.put("layout/dialog_my_detect_history_clear_0", R.layout.dialog_my_detect_history_clear);
      sKeys.put("layout/dialog_my_is_download_delete_0", R.layout.dialog_my_is_download_delete);
      sKeys.put("layout/dialog_my_set_cache_clear_0", R.layout.dialog_my_set_cache_clear);
      sKeys.put("layout/dialog_my_set_cache_delete_0", R.layout.dialog_my_set_cache_delete);
      sKeys.put("layout/dialog_my_setting_logout_0", R.layout.dialog_my_setting_logout);
      sKeys.put("layout/dialog_my_setting_qsn_0", R.layout.dialog_my_setting_qsn);
      sKeys.put("layout/exo_playback_top_my_new_0", R.layout.exo_playback_top_my_new);
      sKeys.put("layout/fragment_arrange_list_0", R.layout.fragment_arrange_list);
      sKeys.put("layout/fragment_arrange_page_0", R.layout.fragment_arrange_page);
      sKeys.put("layout/fragment_my_detect_result_0", R.layout.fragment_my_detect_result);
      sKeys.put("layout/fragment_my_family_0", R.layout.fragment_my_family);
      sKeys.put("layout/fragment_my_family_content_list_0", R.layout.fragment_my_family_content_list);
      sKeys.put("layout/fragment_my_family_recommend_list_0", R.layout.fragment_my_family_recommend_list);
      sKeys.put("layout/fragment_my_favorite_0", R.layout.fragment_my_favorite);
      sKeys.put("layout/fragment_my_is_down_z_0", R.layout.fragment_my_is_down_z);
      sKeys.put("layout/fragment_my_is_down_z_complete_0", R.layout.fragment_my_is_down_z_complete);
      sKeys.put("layout/fragment_my_promotion_0", R.layout.fragment_my_promotion);
      sKeys.put("layout/fragment_select_page_0", R.layout.fragment_select_page);
      sKeys.put("layout/fragment_wu_content_0", R.layout.fragment_wu_content);
      sKeys.put("layout/item_arrange_list_0", R.layout.item_arrange_list);
      sKeys.put("layout/item_glook_collection_0", R.layout.item_glook_collection);
      // Keys up to here belong to layouts numbered 1 to 50; the next key starts the layouts
      // handled by the second block, though this map itself has no blocks.
      sKeys.put("layout/item_glook_comment_0", R.layout.item_glook_comment);
      sKeys.put("layout/item_glook_comment_content_0", R.layout.item_glook_comment_content);
      sKeys.put("layout/item_glook_pop_detail_tv_set_num_collection_0", R.layout.item_glook_pop_detail_tv_set_num_collection);
      sKeys.put("layout/item_glook_variety_set_num_0", R.layout.item_glook_variety_set_num);
      sKeys.put("layout/item_glook_video_set_num_0", R.layout.item_glook_video_set_num);
      sKeys.put("layout/item_my_detect_extend_0", R.layout.item_my_detect_extend);
      sKeys.put("layout/item_my_detect_hot_0", R.layout.item_my_detect_hot);
      sKeys.put("layout/item_my_detect_result_comic_0", R.layout.item_my_detect_result_comic);
      sKeys.put("layout/item_my_detect_result_move_0", R.layout.item_my_detect_result_move);
      sKeys.put("layout/item_my_detect_result_tv_0", R.layout.item_my_detect_result_tv);
      sKeys.put("layout/item_my_detect_result_variety_0", R.layout.item_my_detect_result_variety);
      sKeys.put("layout/item_my_family_content_hot_0", R.layout.item_my_family_content_hot);
      sKeys.put("layout/item_my_family_content_list_item_hot_0", R.layout.item_my_family_content_list_item_hot);
      sKeys.put("layout/item_my_family_content_list_item_new_0", R.layout.item_my_family_content_list_item_new);
      sKeys.put("layout/item_my_family_content_list_item_no_title_0", R.layout.item_my_family_content_list_item_no_title);
      sKeys.put("layout/item_my_family_content_new_0", R.layout.item_my_family_content_new);
      sKeys.put("layout/item_my_family_content_no_title_0", R.layout.item_my_family_content_no_title);
      sKeys.put("layout/item_my_family_content_slide_0", R.layout.item_my_family_content_slide);
      sKeys.put("layout/item_my_family_free_ad_list_0", R.layout.item_my_family_free_ad_list);
      sKeys.put("layout/item_my_family_more_list_0", R.layout.item_my_family_more_list);
      sKeys.put("layout/item_my_family_recommend_hot_0", R.layout.item_my_family_recommend_hot);
      sKeys.put("layout/item_my_family_recommend_list_item_hot_0", R.layout.item_my_family_recommend_list_item_hot);
      sKeys.put("layout/item_my_family_recommend_list_item_multiple_0", R.layout.item_my_family_recommend_list_item_multiple);
      sKeys.put("layout/item_my_family_recommend_list_item_new_0", R.layout.item_my_family_recommend_list_item_new);
      sKeys.put("layout/item_my_family_recommend_multiple_0", R.layout.item_my_family_recommend_multiple);
      sKeys.put("layout/item_my_family_recommend_multiple_gusslike_0", R.layout.item_my_family_recommend_multiple_gusslike);
      sKeys.put("layout/item_my_family_recommend_multiple_gusslike_title_0", R.layout.item_my_family_recommend_multiple_gusslike_title);
      sKeys.put("layout/item_my_family_recommend_new_0", R.layout.item_my_family_recommend_new);
      sKeys.put("layout/item_my_family_recommend_slide_0", R.layout.item_my_family_recommend_slide);
      sKeys.put("layout/item_my_favorite_0", R.layout.item_my_favorite);
      sKeys.put("layout/item_my_g_look_source_0", R.layout.item_my_g_look_source);
      sKeys.put("layout/item_my_is_down_z_0", R.layout.item_my_is_down_z);
      sKeys.put("layout/item_my_is_down_z_complete_0", R.layout.item_my_is_down_z_complete);
      sKeys.put("layout/item_my_is_down_z_complete_second_0", R.layout.item_my_is_down_z_complete_second);
      // The item_my_pass_record tag maps to the resource id registered as number 84, whose case
      // builds ItemMySyvaRixBindingImpl.
      sKeys.put("layout/item_my_pass_record_0", R.layout.item_my_pass_record);
      sKeys.put("layout/item_my_promotion_record_list_0", R.layout.item_my_promotion_record_list);
      sKeys.put("layout/item_my_reaction_0", R.layout.item_my_reaction);
      sKeys.put("layout/item_pop_dju_tv_list_0", R.layout.item_pop_dju_tv_list);
      sKeys.put("layout/item_pop_visual_land_tv_set_num_0", R.layout.item_pop_visual_land_tv_set_num);
      sKeys.put("layout/item_reaction_record_0", R.layout.item_reaction_record);
      sKeys.put("layout/item_reaction_record_first_0", R.layout.item_reaction_record_first);
      sKeys.put("layout/item_select_channel_result_0", R.layout.item_select_channel_result);
      sKeys.put("layout/item_select_channel_type_0", R.layout.item_select_channel_type);
      sKeys.put("layout/item_select_channel_type_common_0", R.layout.item_select_channel_type_common);
      sKeys.put("layout/item_select_content_result_0", R.layout.item_select_content_result);
      sKeys.put("layout/item_select_content_type_0", R.layout.item_select_content_type);
      sKeys.put("layout/item_select_content_type_common_0", R.layout.item_select_content_type_common);
      sKeys.put("layout/simple_exo_glook_play_ad_reward_my_0", R.layout.simple_exo_glook_play_ad_reward_my);
      sKeys.put("layout/simple_exo_glook_play_error_my_0", R.layout.simple_exo_glook_play_error_my);
      // Last of the 99 entries, matching the 99 numbers in INTERNAL_LAYOUT_ID_LOOKUP and the 99
      // cases across the two switch methods.
      sKeys.put("layout/simple_video_fast_forward_dialog_my_0", R.layout.simple_video_fast_forward_dialog_my);
    }
  }
}
