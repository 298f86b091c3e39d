/*
 * Maps layout resource ids and root-view tags to the ViewDataBinding classes of this module for
 * androidx data binding. A static SparseIntArray turns each R.layout id into a local number from 1
 * to 99. getDataBinder reads the root view's tag and picks one of two switch methods by (number −
 * 1) / 50. The chosen case checks the tag string and then constructs the matching BindingImpl.
 * getLayoutId works the other way, from tag string to R.layout id, through InnerLayoutIdLookup,
 * and convertBrIdToString names BR ids through InnerBrLookup. All tables are filled in static
 * initializers and must agree with one another by layout name.
 */
package com.dalrator.chief;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalrator.chief.databinding.ActionbarBackTopBindingImpl;
import com.dalrator.chief.databinding.ActivityFenxiangContentPageBindingImpl;
import com.dalrator.chief.databinding.ActivityFenxiangRecordPageBindingImpl;
import com.dalrator.chief.databinding.ActivityMyDengluContentBindingImpl;
import com.dalrator.chief.databinding.ActivityMyDjuContentBindingImpl;
import com.dalrator.chief.databinding.ActivityMyFankuiBindingImpl;
import com.dalrator.chief.databinding.ActivityMyFankuiRecordBindingImpl;
import com.dalrator.chief.databinding.ActivityMyHistoryContentBindingImpl;
import com.dalrator.chief.databinding.ActivityMyIsDownloadCompleteSecondBindingImpl;
import com.dalrator.chief.databinding.ActivityMyScUploadBindingImpl;
import com.dalrator.chief.databinding.ActivityMySetContentBindingImpl;
import com.dalrator.chief.databinding.ActivityMySoucangContentBindingImpl;
import com.dalrator.chief.databinding.ActivityMySourceBindingImpl;
import com.dalrator.chief.databinding.ActivityMyVisualCompleteBindingImpl;
import com.dalrator.chief.databinding.ActivityMyVisualDetailBindingImpl;
import com.dalrator.chief.databinding.ActivityRegisterContentPageBindingImpl;
import com.dalrator.chief.databinding.ActivitySfindContentPageBindingImpl;
import com.dalrator.chief.databinding.ActivityShaixuanContentPageBindingImpl;
import com.dalrator.chief.databinding.ActivitySouyeFreeAdBindingImpl;
import com.dalrator.chief.databinding.ActivitySouyeMoreListBindingImpl;
import com.dalrator.chief.databinding.ActivitySouyePageBindingImpl;
import com.dalrator.chief.databinding.ActivitySplashDkAnotherBindingImpl;
import com.dalrator.chief.databinding.ActivitySplashDkBindingImpl;
import com.dalrator.chief.databinding.ActivitySplashDkTdBindingImpl;
import com.dalrator.chief.databinding.ActivityXyAgreementBindingImpl;
import com.dalrator.chief.databinding.ActivityXzContentBindingImpl;
import com.dalrator.chief.databinding.DialogMyIsDownloadDeleteBindingImpl;
import com.dalrator.chief.databinding.DialogMySetCacheClearBindingImpl;
import com.dalrator.chief.databinding.DialogMySetCacheDeleteBindingImpl;
import com.dalrator.chief.databinding.DialogMySettingLogoutBindingImpl;
import com.dalrator.chief.databinding.DialogMySettingQsnBindingImpl;
import com.dalrator.chief.databinding.DialogSFindHistoryClearBindingImpl;
import com.dalrator.chief.databinding.DialogVisualAderrorCodeBindingImpl;
import com.dalrator.chief.databinding.DialogVisualClingOpenFloatBindingImpl;
import com.dalrator.chief.databinding.ExoPlaybackTopMyNewBindingImpl;
import com.dalrator.chief.databinding.FragmentFenxiangContentBindingImpl;
import com.dalrator.chief.databinding.FragmentMyIsDownloadCompleteBindingImpl;
import com.dalrator.chief.databinding.FragmentMyIsDownloadingBindingImpl;
import com.dalrator.chief.databinding.FragmentMySoucangVisualBindingImpl;
import com.dalrator.chief.databinding.FragmentPaihangPageBindingImpl;
import com.dalrator.chief.databinding.FragmentPaihangPageListBindingImpl;
import com.dalrator.chief.databinding.FragmentSfindContentResultBindingImpl;
import com.dalrator.chief.databinding.FragmentShaixuanPageBindingImpl;
import com.dalrator.chief.databinding.FragmentSouyeContentListBindingImpl;
import com.dalrator.chief.databinding.FragmentSouyeContentPageBindingImpl;
import com.dalrator.chief.databinding.FragmentSouyeRecommendListBindingImpl;
import com.dalrator.chief.databinding.FragmentWodeContentBindingImpl;
import com.dalrator.chief.databinding.ItemFenxiangRecordListBindingImpl;
import com.dalrator.chief.databinding.ItemFlChannelResultBindingImpl;
import com.dalrator.chief.databinding.ItemFlChannelTypeBindingImpl;
import com.dalrator.chief.databinding.ItemFlChannelTypeCommonBindingImpl;
import com.dalrator.chief.databinding.ItemMyFankuiContentBindingImpl;
import com.dalrator.chief.databinding.ItemMyFankuiContentRecordBindingImpl;
import com.dalrator.chief.databinding.ItemMyFankuiContentRecordFirstBindingImpl;
import com.dalrator.chief.databinding.ItemMyHistoryContentBindingImpl;
import com.dalrator.chief.databinding.ItemMyIsDownloadCompleteBindingImpl;
import com.dalrator.chief.databinding.ItemMyIsDownloadCompleteSecondBindingImpl;
import com.dalrator.chief.databinding.ItemMyIsDownloadingBindingImpl;
import com.dalrator.chief.databinding.ItemMyScYpCollectionContentBindingImpl;
import com.dalrator.chief.databinding.ItemPaihangPageListBindingImpl;
import com.dalrator.chief.databinding.ItemPopDjuTvListBindingImpl;
import com.dalrator.chief.databinding.ItemPopVisualLandTvSetNumBindingImpl;
import com.dalrator.chief.databinding.ItemSfindContentExtendBindingImpl;
import com.dalrator.chief.databinding.ItemSfindContentHotBindingImpl;
import com.dalrator.chief.databinding.ItemSfindContentResultComicBindingImpl;
import com.dalrator.chief.databinding.ItemSfindContentResultMoveBindingImpl;
import com.dalrator.chief.databinding.ItemSfindContentResultTvBindingImpl;
import com.dalrator.chief.databinding.ItemSfindContentResultVarietyBindingImpl;
import com.dalrator.chief.databinding.ItemShaixuanContentResultBindingImpl;
import com.dalrator.chief.databinding.ItemShaixuanContentTypeBindingImpl;
import com.dalrator.chief.databinding.ItemShaixuanContentTypeCommonBindingImpl;
import com.dalrator.chief.databinding.ItemSouyeContentHotBindingImpl;
import com.dalrator.chief.databinding.ItemSouyeContentListItemHotBindingImpl;
import com.dalrator.chief.databinding.ItemSouyeContentListItemNewBindingImpl;
import com.dalrator.chief.databinding.ItemSouyeContentListItemNoTitleBindingImpl;
import com.dalrator.chief.databinding.ItemSouyeContentNewBindingImpl;
import com.dalrator.chief.databinding.ItemSouyeContentNoTitleBindingImpl;
import com.dalrator.chief.databinding.ItemSouyeContentSlideBindingImpl;
import com.dalrator.chief.databinding.ItemSouyeFreeAdListBindingImpl;
import com.dalrator.chief.databinding.ItemSouyeMoreListBindingImpl;
import com.dalrator.chief.databinding.ItemSouyeRecommendHotBindingImpl;
import com.dalrator.chief.databinding.ItemSouyeRecommendListItemHotBindingImpl;
import com.dalrator.chief.databinding.ItemSouyeRecommendListItemMultipleBindingImpl;
import com.dalrator.chief.databinding.ItemSouyeRecommendListItemNewBindingImpl;
import com.dalrator.chief.databinding.ItemSouyeRecommendMultipleBindingImpl;
import com.dalrator.chief.databinding.ItemSouyeRecommendMultipleGusslikeBindingImpl;
import com.dalrator.chief.databinding.ItemSouyeRecommendMultipleGusslikeTitleBindingImpl;
import com.dalrator.chief.databinding.ItemSouyeRecommendNewBindingImpl;
import com.dalrator.chief.databinding.ItemSouyeRecommendSlideBindingImpl;
import com.dalrator.chief.databinding.ItemVisualCollectionBindingImpl;
import com.dalrator.chief.databinding.ItemVisualCommentBindingImpl;
import com.dalrator.chief.databinding.ItemVisualCommentContentBindingImpl;
import com.dalrator.chief.databinding.ItemVisualMySourceBindingImpl;
import com.dalrator.chief.databinding.ItemVisualPopDetailTvSetNumCollectionBindingImpl;
import com.dalrator.chief.databinding.ItemVisualVarietySetNumBindingImpl;
import com.dalrator.chief.databinding.ItemVisualVideoSetNumBindingImpl;
import com.dalrator.chief.databinding.SimpleExoVisualPlayAdRewardMyBindingImpl;
import com.dalrator.chief.databinding.SimpleExoVisualPlayErrorMyBindingImpl;
import com.dalrator.chief.databinding.SimpleVideoFastForwardDialogMyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers the binding framework's lookups for this module's layouts and hands out mappers for
 * other modules through collectDependencies. Each layout appears in four places that must match by
 * name: a LAYOUT_ constant, an entry in INTERNAL_LAYOUT_ID_LOOKUP, a case in one of the two create
 * methods, and a tag entry in InnerLayoutIdLookup. A layout added to only some of these places
 * makes getDataBinder return null or throw for it, or makes getLayoutId return 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers run from 1 to 99 with no gaps, following the alphabetical order of the layout
   * names. They start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats any value not above 0 as an unknown layout. A layout given the number 0
   * would never be built.
   */
  private static final int LAYOUT_ACTIONBARBACKTOP = 1;

  private static final int LAYOUT_ACTIVITYFENXIANGCONTENTPAGE = 2;

  private static final int LAYOUT_ACTIVITYFENXIANGRECORDPAGE = 3;

  private static final int LAYOUT_ACTIVITYMYDENGLUCONTENT = 4;

  private static final int LAYOUT_ACTIVITYMYDJUCONTENT = 5;

  private static final int LAYOUT_ACTIVITYMYFANKUI = 6;

  private static final int LAYOUT_ACTIVITYMYFANKUIRECORD = 7;

  private static final int LAYOUT_ACTIVITYMYHISTORYCONTENT = 8;

  private static final int LAYOUT_ACTIVITYMYISDOWNLOADCOMPLETESECOND = 9;

  private static final int LAYOUT_ACTIVITYMYSCUPLOAD = 10;

  private static final int LAYOUT_ACTIVITYMYSETCONTENT = 11;

  private static final int LAYOUT_ACTIVITYMYSOUCANGCONTENT = 12;

  private static final int LAYOUT_ACTIVITYMYSOURCE = 13;

  private static final int LAYOUT_ACTIVITYMYVISUALCOMPLETE = 14;

  private static final int LAYOUT_ACTIVITYMYVISUALDETAIL = 15;

  private static final int LAYOUT_ACTIVITYREGISTERCONTENTPAGE = 16;

  private static final int LAYOUT_ACTIVITYSFINDCONTENTPAGE = 17;

  private static final int LAYOUT_ACTIVITYSHAIXUANCONTENTPAGE = 18;

  private static final int LAYOUT_ACTIVITYSOUYEFREEAD = 19;

  private static final int LAYOUT_ACTIVITYSOUYEMORELIST = 20;

  private static final int LAYOUT_ACTIVITYSOUYEPAGE = 21;

  private static final int LAYOUT_ACTIVITYSPLASHDK = 22;

  private static final int LAYOUT_ACTIVITYSPLASHDKANOTHER = 23;

  private static final int LAYOUT_ACTIVITYSPLASHDKTD = 24;

  private static final int LAYOUT_ACTIVITYXYAGREEMENT = 25;

  private static final int LAYOUT_ACTIVITYXZCONTENT = 26;

  private static final int LAYOUT_DIALOGMYISDOWNLOADDELETE = 27;

  private static final int LAYOUT_DIALOGMYSETCACHECLEAR = 28;

  private static final int LAYOUT_DIALOGMYSETCACHEDELETE = 29;

  private static final int LAYOUT_DIALOGMYSETTINGLOGOUT = 30;

  private static final int LAYOUT_DIALOGMYSETTINGQSN = 31;

  private static final int LAYOUT_DIALOGSFINDHISTORYCLEAR = 32;

  private static final int LAYOUT_DIALOGVISUALADERRORCODE = 33;

  private static final int LAYOUT_DIALOGVISUALCLINGOPENFLOAT = 34;

  private static final int LAYOUT_EXOPLAYBACKTOPMYNEW = 35;

  private static final int LAYOUT_FRAGMENTFENXIANGCONTENT = 36;

  private static final int LAYOUT_FRAGMENTMYISDOWNLOADCOMPLETE = 37;

  private static final int LAYOUT_FRAGMENTMYISDOWNLOADING = 38;

  private static final int LAYOUT_FRAGMENTMYSOUCANGVISUAL = 39;

  private static final int LAYOUT_FRAGMENTPAIHANGPAGE = 40;

  private static final int LAYOUT_FRAGMENTPAIHANGPAGELIST = 41;

  private static final int LAYOUT_FRAGMENTSFINDCONTENTRESULT = 42;

  private static final int LAYOUT_FRAGMENTSHAIXUANPAGE = 43;

  private static final int LAYOUT_FRAGMENTSOUYECONTENTLIST = 44;

  private static final int LAYOUT_FRAGMENTSOUYECONTENTPAGE = 45;

  private static final int LAYOUT_FRAGMENTSOUYERECOMMENDLIST = 46;

  private static final int LAYOUT_FRAGMENTWODECONTENT = 47;

  /**
   * The item_ layouts begin here at 48. Only 48, 49 and 50 fall in the first dispatch group, and
   * the remaining item_ layouts from 51 to 96 fall in the second, so the split follows the
   * numbers, not the name prefixes.
   */
  private static final int LAYOUT_ITEMFENXIANGRECORDLIST = 48;

  private static final int LAYOUT_ITEMFLCHANNELRESULT = 49;

  /**
   * The value 50 is the last one that getDataBinder sends to createBindingFirstGroup, because (50
   * − 1) / 50 is 0 in integer division. Renumbering this constant to 51 without moving its case
   * would route it to the second group, which has no case for it, and the result would be null.
   */
  private static final int LAYOUT_ITEMFLCHANNELTYPE = 50;

  /**
   * The value 51 is the first one routed to createBindingSecondGroup: (51 − 1) / 50 = 1. Its case
   * must therefore stay in the second switch, even though the constant before it is handled by the
   * first.
   */
  private static final int LAYOUT_ITEMFLCHANNELTYPECOMMON = 51;

  private static final int LAYOUT_ITEMMYFANKUICONTENT = 52;

  private static final int LAYOUT_ITEMMYFANKUICONTENTRECORD = 53;

  private static final int LAYOUT_ITEMMYFANKUICONTENTRECORDFIRST = 54;

  private static final int LAYOUT_ITEMMYHISTORYCONTENT = 55;

  private static final int LAYOUT_ITEMMYISDOWNLOADCOMPLETE = 56;

  private static final int LAYOUT_ITEMMYISDOWNLOADCOMPLETESECOND = 57;

  private static final int LAYOUT_ITEMMYISDOWNLOADING = 58;

  private static final int LAYOUT_ITEMMYSCYPCOLLECTIONCONTENT = 59;

  private static final int LAYOUT_ITEMPAIHANGPAGELIST = 60;

  private static final int LAYOUT_ITEMPOPDJUTVLIST = 61;

  private static final int LAYOUT_ITEMPOPVISUALLANDTVSETNUM = 62;

  private static final int LAYOUT_ITEMSFINDCONTENTEXTEND = 63;

  private static final int LAYOUT_ITEMSFINDCONTENTHOT = 64;

  private static final int LAYOUT_ITEMSFINDCONTENTRESULTCOMIC = 65;

  private static final int LAYOUT_ITEMSFINDCONTENTRESULTMOVE = 66;

  private static final int LAYOUT_ITEMSFINDCONTENTRESULTTV = 67;

  private static final int LAYOUT_ITEMSFINDCONTENTRESULTVARIETY = 68;

  private static final int LAYOUT_ITEMSHAIXUANCONTENTRESULT = 69;

  private static final int LAYOUT_ITEMSHAIXUANCONTENTTYPE = 70;

  private static final int LAYOUT_ITEMSHAIXUANCONTENTTYPECOMMON = 71;

  private static final int LAYOUT_ITEMSOUYECONTENTHOT = 72;

  private static final int LAYOUT_ITEMSOUYECONTENTLISTITEMHOT = 73;

  private static final int LAYOUT_ITEMSOUYECONTENTLISTITEMNEW = 74;

  private static final int LAYOUT_ITEMSOUYECONTENTLISTITEMNOTITLE = 75;

  private static final int LAYOUT_ITEMSOUYECONTENTNEW = 76;

  private static final int LAYOUT_ITEMSOUYECONTENTNOTITLE = 77;

  private static final int LAYOUT_ITEMSOUYECONTENTSLIDE = 78;

  private static final int LAYOUT_ITEMSOUYEFREEADLIST = 79;

  private static final int LAYOUT_ITEMSOUYEMORELIST = 80;

  private static final int LAYOUT_ITEMSOUYERECOMMENDHOT = 81;

  private static final int LAYOUT_ITEMSOUYERECOMMENDLISTITEMHOT = 82;

  private static final int LAYOUT_ITEMSOUYERECOMMENDLISTITEMMULTIPLE = 83;

  private static final int LAYOUT_ITEMSOUYERECOMMENDLISTITEMNEW = 84;

  private static final int LAYOUT_ITEMSOUYERECOMMENDMULTIPLE = 85;

  private static final int LAYOUT_ITEMSOUYERECOMMENDMULTIPLEGUSSLIKE = 86;

  private static final int LAYOUT_ITEMSOUYERECOMMENDMULTIPLEGUSSLIKETITLE = 87;

  private static final int LAYOUT_ITEMSOUYERECOMMENDNEW = 88;

  private static final int LAYOUT_ITEMSOUYERECOMMENDSLIDE = 89;

  private static final int LAYOUT_ITEMVISUALCOLLECTION = 90;

  private static final int LAYOUT_ITEMVISUALCOMMENT = 91;

  private static final int LAYOUT_ITEMVISUALCOMMENTCONTENT = 92;

  private static final int LAYOUT_ITEMVISUALMYSOURCE = 93;

  private static final int LAYOUT_ITEMVISUALPOPDETAILTVSETNUMCOLLECTION = 94;

  private static final int LAYOUT_ITEMVISUALVARIETYSETNUM = 95;

  private static final int LAYOUT_ITEMVISUALVIDEOSETNUM = 96;

  private static final int LAYOUT_SIMPLEEXOVISUALPLAYADREWARDMY = 97;

  private static final int LAYOUT_SIMPLEEXOVISUALPLAYERRORMY = 98;

  /**
   * The value 99 is the highest local number: (99 − 1) / 50 = 1 still selects the second group. A
   * new constant 100 would also land there, since 99 / 50 = 1. A constant 101 would give 100 / 50
   * = 2, and getDataBinder has no case for 2, so it would return null until a third group method
   * and case existed.
   */
  private static final int LAYOUT_SIMPLEVIDEOFASTFORWARDDIALOGMY = 99;

  /**
   * Keys are R.layout ids and values are the local numbers above. The initial capacity of 99
   * matches the number of puts in the static block, and SparseIntArray grows if more are added.
   * The field is public and mutable, so a put made anywhere else changes dispatch for every later
   * getDataBinder call in the process.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(99);

  static {
    // The static block runs once, when the class is initialized. It completes before any method of
    // the class can run, so getDataBinder never sees a partly filled table. Each put pairs an
    // R.layout id with the constant of the same name. A second put with an existing key replaces
    // the earlier value, so two constants sharing one R.layout id would leave only the last one
    // reachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.actionbar_back_top, LAYOUT_ACTIONBARBACKTOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.activity_fenxiang_content_page, LAYOUT_ACTIVITYFENXIANGCONTENTPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.activity_fenxiang_record_page, LAYOUT_ACTIVITYFENXIANGRECORDPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.activity_my_denglu_content, LAYOUT_ACTIVITYMYDENGLUCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.activity_my_dju_content, LAYOUT_ACTIVITYMYDJUCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.activity_my_fankui, LAYOUT_ACTIVITYMYFANKUI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.activity_my_fankui_record, LAYOUT_ACTIVITYMYFANKUIRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.activity_my_history_content, LAYOUT_ACTIVITYMYHISTORYCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.activity_my_is_download_complete_second, LAYOUT_ACTIVITYMYISDOWNLOADCOMPLETESECOND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.activity_my_sc_upload, LAYOUT_ACTIVITYMYSCUPLOAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.activity_my_set_content, LAYOUT_ACTIVITYMYSETCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.activity_my_soucang_content, LAYOUT_ACTIVITYMYSOUCANGCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.activity_my_source, LAYOUT_ACTIVITYMYSOURCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.activity_my_visual_complete, LAYOUT_ACTIVITYMYVISUALCOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.activity_my_visual_detail, LAYOUT_ACTIVITYMYVISUALDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.activity_register_content_page, LAYOUT_ACTIVITYREGISTERCONTENTPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.activity_sfind_content_page, LAYOUT_ACTIVITYSFINDCONTENTPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.activity_shaixuan_content_page, LAYOUT_ACTIVITYSHAIXUANCONTENTPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.activity_souye_free_ad, LAYOUT_ACTIVITYSOUYEFREEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.activity_souye_more_list, LAYOUT_ACTIVITYSOUYEMORELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.activity_souye_page, LAYOUT_ACTIVITYSOUYEPAGE);
        // Three splash layouts follow, each with its own local number (22, 23, 24). Their cases
        // compare tags with equals, so the tag "layout/activity_splash_dk_0" matches only case 22,
        // never 23 or 24, even though it is a prefix of their tags.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.activity_splash_dk, LAYOUT_ACTIVITYSPLASHDK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.activity_splash_dk_another, LAYOUT_ACTIVITYSPLASHDKANOTHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.activity_splash_dk_td, LAYOUT_ACTIVITYSPLASHDKTD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.activity_xy_agreement, LAYOUT_ACTIVITYXYAGREEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.activity_xz_content, LAYOUT_ACTIVITYXZCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.dialog_my_is_download_delete, LAYOUT_DIALOGMYISDOWNLOADDELETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.dialog_my_set_cache_clear, LAYOUT_DIALOGMYSETCACHECLEAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.dialog_my_set_cache_delete, LAYOUT_DIALOGMYSETCACHEDELETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.dialog_my_setting_logout, LAYOUT_DIALOGMYSETTINGLOGOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.dialog_my_setting_qsn, LAYOUT_DIALOGMYSETTINGQSN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.dialog_s_find_history_clear, LAYOUT_DIALOGSFINDHISTORYCLEAR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.dialog_visual_aderror_code, LAYOUT_DIALOGVISUALADERRORCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.dialog_visual_cling_open_float, LAYOUT_DIALOGVISUALCLINGOPENFLOAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.exo_playback_top_my_new, LAYOUT_EXOPLAYBACKTOPMYNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.fragment_fenxiang_content, LAYOUT_FRAGMENTFENXIANGCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.fragment_my_is_download_complete, LAYOUT_FRAGMENTMYISDOWNLOADCOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.fragment_my_is_downloading, LAYOUT_FRAGMENTMYISDOWNLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.fragment_my_soucang_visual, LAYOUT_FRAGMENTMYSOUCANGVISUAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.fragment_paihang_page, LAYOUT_FRAGMENTPAIHANGPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.fragment_paihang_page_list, LAYOUT_FRAGMENTPAIHANGPAGELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.fragment_sfind_content_result, LAYOUT_FRAGMENTSFINDCONTENTRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.fragment_shaixuan_page, LAYOUT_FRAGMENTSHAIXUANPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.fragment_souye_content_list, LAYOUT_FRAGMENTSOUYECONTENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.fragment_souye_content_page, LAYOUT_FRAGMENTSOUYECONTENTPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.fragment_souye_recommend_list, LAYOUT_FRAGMENTSOUYERECOMMENDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.fragment_wode_content, LAYOUT_FRAGMENTWODECONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_fenxiang_record_list, LAYOUT_ITEMFENXIANGRECORDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_fl_channel_result, LAYOUT_ITEMFLCHANNELRESULT);
        // This entry maps to 50, the last number served by createBindingFirstGroup. The next entry
        // maps to 51, the first served by createBindingSecondGroup, so a layout inserted between
        // them in number order would shift which group serves the layouts after it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_fl_channel_type, LAYOUT_ITEMFLCHANNELTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_fl_channel_type_common, LAYOUT_ITEMFLCHANNELTYPECOMMON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_my_fankui_content, LAYOUT_ITEMMYFANKUICONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_my_fankui_content_record, LAYOUT_ITEMMYFANKUICONTENTRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_my_fankui_content_record_first, LAYOUT_ITEMMYFANKUICONTENTRECORDFIRST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_my_history_content, LAYOUT_ITEMMYHISTORYCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_my_is_download_complete, LAYOUT_ITEMMYISDOWNLOADCOMPLETE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_my_is_download_complete_second, LAYOUT_ITEMMYISDOWNLOADCOMPLETESECOND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_my_is_downloading, LAYOUT_ITEMMYISDOWNLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_my_sc_yp_collection_content, LAYOUT_ITEMMYSCYPCOLLECTIONCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_paihang_page_list, LAYOUT_ITEMPAIHANGPAGELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_pop_dju_tv_list, LAYOUT_ITEMPOPDJUTVLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_pop_visual_land_tv_set_num, LAYOUT_ITEMPOPVISUALLANDTVSETNUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_sfind_content_extend, LAYOUT_ITEMSFINDCONTENTEXTEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_sfind_content_hot, LAYOUT_ITEMSFINDCONTENTHOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_sfind_content_result_comic, LAYOUT_ITEMSFINDCONTENTRESULTCOMIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_sfind_content_result_move, LAYOUT_ITEMSFINDCONTENTRESULTMOVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_sfind_content_result_tv, LAYOUT_ITEMSFINDCONTENTRESULTTV);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_sfind_content_result_variety, LAYOUT_ITEMSFINDCONTENTRESULTVARIETY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_shaixuan_content_result, LAYOUT_ITEMSHAIXUANCONTENTRESULT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_shaixuan_content_type, LAYOUT_ITEMSHAIXUANCONTENTTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_shaixuan_content_type_common, LAYOUT_ITEMSHAIXUANCONTENTTYPECOMMON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_souye_content_hot, LAYOUT_ITEMSOUYECONTENTHOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_souye_content_list_item_hot, LAYOUT_ITEMSOUYECONTENTLISTITEMHOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_souye_content_list_item_new, LAYOUT_ITEMSOUYECONTENTLISTITEMNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_souye_content_list_item_no_title, LAYOUT_ITEMSOUYECONTENTLISTITEMNOTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_souye_content_new, LAYOUT_ITEMSOUYECONTENTNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_souye_content_no_title, LAYOUT_ITEMSOUYECONTENTNOTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_souye_content_slide, LAYOUT_ITEMSOUYECONTENTSLIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_souye_free_ad_list, LAYOUT_ITEMSOUYEFREEADLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_souye_more_list, LAYOUT_ITEMSOUYEMORELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_souye_recommend_hot, LAYOUT_ITEMSOUYERECOMMENDHOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_souye_recommend_list_item_hot, LAYOUT_ITEMSOUYERECOMMENDLISTITEMHOT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_souye_recommend_list_item_multiple, LAYOUT_ITEMSOUYERECOMMENDLISTITEMMULTIPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_souye_recommend_list_item_new, LAYOUT_ITEMSOUYERECOMMENDLISTITEMNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_souye_recommend_multiple, LAYOUT_ITEMSOUYERECOMMENDMULTIPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_souye_recommend_multiple_gusslike, LAYOUT_ITEMSOUYERECOMMENDMULTIPLEGUSSLIKE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_souye_recommend_multiple_gusslike_title, LAYOUT_ITEMSOUYERECOMMENDMULTIPLEGUSSLIKETITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_souye_recommend_new, LAYOUT_ITEMSOUYERECOMMENDNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_souye_recommend_slide, LAYOUT_ITEMSOUYERECOMMENDSLIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_visual_collection, LAYOUT_ITEMVISUALCOLLECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_visual_comment, LAYOUT_ITEMVISUALCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_visual_comment_content, LAYOUT_ITEMVISUALCOMMENTCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_visual_my_source, LAYOUT_ITEMVISUALMYSOURCE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_visual_pop_detail_tv_set_num_collection, LAYOUT_ITEMVISUALPOPDETAILTVSETNUMCOLLECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_visual_variety_set_num, LAYOUT_ITEMVISUALVARIETYSETNUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.item_visual_video_set_num, LAYOUT_ITEMVISUALVIDEOSETNUM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.simple_exo_visual_play_ad_reward_my, LAYOUT_SIMPLEEXOVISUALPLAYADREWARDMY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.simple_exo_visual_play_error_my, LAYOUT_SIMPLEEXOVISUALPLAYERRORMY);
        // After this put the array holds 99 keys. SparseIntArray keeps its keys sorted and finds
        // them by binary search, so the order of the puts has no effect on lookup results.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.jiandan.ji.R.layout.simple_video_fast_forward_dialog_my, LAYOUT_SIMPLEVIDEOFASTFORWARDDIALOGMY);
      }

  /**
   * Builds the binding for local numbers 1 to 50. The caller must already have turned the R.layout
   * id into a local number and checked that the tag is not null. Passing a raw R.layout id instead
   * of a local number would match no case and return null. Each case compares the tag with
   * "layout/" plus the layout name plus "_0" and constructs the matching BindingImpl around the
   * given view and component. A mismatch throws IllegalArgumentException, and numbers outside 1 to
   * 50 fall through to null.
   */
  public final ViewDataBinding createBindingFirstGroup(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    // Every case block either returns or throws, so no case can fall into the next one and no
    // break is needed. The braces give each case its own scope.
    switch(internalId) {
      case  LAYOUT_ACTIONBARBACKTOP: {
        // The literal is on the left of equals, so a null tag gives false instead of a
        // NullPointerException and reaches the throw below. A tag that is not a String, such as an
        // Integer, also gives false, because String.equals only matches another String with the
        // same characters.
        if ("layout/actionbar_back_top_0".equals(tag)) {
          // The binding is constructed around the view that was passed in. Nothing is inflated
          // here, so the view must already be the root of the actionbar_back_top layout for the
          // binding to find its children.
          return new ActionbarBackTopBindingImpl(bindingComponent, view);
        }
        // String concatenation calls the tag's toString, and a null tag prints as "null". For
        // example, a root tagged "layout/activity_my_fankui_0" that reaches case 1 throws "The tag
        // for actionbar_back_top is invalid. Received: layout/activity_my_fankui_0". This happens
        // when the R.layout id passed to getDataBinder and the view's tag name different layouts.
        throw new IllegalArgumentException("The tag for actionbar_back_top is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFENXIANGCONTENTPAGE: {
        if ("layout/activity_fenxiang_content_page_0".equals(tag)) {
          return new ActivityFenxiangContentPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_fenxiang_content_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFENXIANGRECORDPAGE: {
        if ("layout/activity_fenxiang_record_page_0".equals(tag)) {
          return new ActivityFenxiangRecordPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_fenxiang_record_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYDENGLUCONTENT: {
        if ("layout/activity_my_denglu_content_0".equals(tag)) {
          return new ActivityMyDengluContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_denglu_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYDJUCONTENT: {
        if ("layout/activity_my_dju_content_0".equals(tag)) {
          return new ActivityMyDjuContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_dju_content is invalid. Received: " + tag);
      }
      // Local number 6. Its tag "layout/activity_my_fankui_0" differs from that of case 7,
      // "layout/activity_my_fankui_record_0", only by a suffix. Because the comparison is exact, a
      // view carrying either tag is accepted only by its own case.
      case  LAYOUT_ACTIVITYMYFANKUI: {
        if ("layout/activity_my_fankui_0".equals(tag)) {
          return new ActivityMyFankuiBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_fankui is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYFANKUIRECORD: {
        if ("layout/activity_my_fankui_record_0".equals(tag)) {
          return new ActivityMyFankuiRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_fankui_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYHISTORYCONTENT: {
        if ("layout/activity_my_history_content_0".equals(tag)) {
          return new ActivityMyHistoryContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_history_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYISDOWNLOADCOMPLETESECOND: {
        if ("layout/activity_my_is_download_complete_second_0".equals(tag)) {
          return new ActivityMyIsDownloadCompleteSecondBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_is_download_complete_second is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYSCUPLOAD: {
        if ("layout/activity_my_sc_upload_0".equals(tag)) {
          return new ActivityMyScUploadBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_sc_upload is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYSETCONTENT: {
        if ("layout/activity_my_set_content_0".equals(tag)) {
          return new ActivityMySetContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_set_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYSOUCANGCONTENT: {
        if ("layout/activity_my_soucang_content_0".equals(tag)) {
          return new ActivityMySoucangContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_soucang_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYSOURCE: {
        if ("layout/activity_my_source_0".equals(tag)) {
          return new ActivityMySourceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_source is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYVISUALCOMPLETE: {
        if ("layout/activity_my_visual_complete_0".equals(tag)) {
          return new ActivityMyVisualCompleteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_visual_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYVISUALDETAIL: {
        if ("layout/activity_my_visual_detail_0".equals(tag)) {
          return new ActivityMyVisualDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_visual_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREGISTERCONTENTPAGE: {
        if ("layout/activity_register_content_page_0".equals(tag)) {
          return new ActivityRegisterContentPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_content_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSFINDCONTENTPAGE: {
        if ("layout/activity_sfind_content_page_0".equals(tag)) {
          return new ActivitySfindContentPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_sfind_content_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAIXUANCONTENTPAGE: {
        if ("layout/activity_shaixuan_content_page_0".equals(tag)) {
          return new ActivityShaixuanContentPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_shaixuan_content_page is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOUYEFREEAD: {
        if ("layout/activity_souye_free_ad_0".equals(tag)) {
          return new ActivitySouyeFreeAdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_souye_free_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOUYEMORELIST: {
        if ("layout/activity_souye_more_list_0".equals(tag)) {
          return new ActivitySouyeMoreListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_souye_more_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSOUYEPAGE: {
        if ("layout/activity_souye_page_0".equals(tag)) {
          return new ActivitySouyePageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_souye_page is invalid. Received: " + tag);
      }
      // Cases 22 to 24 form the splash family. Each accepts only its exact tag. For example, a
      // view tagged "layout/activity_splash_dk_td_0" arriving at case 22 fails the comparison and
      // throws, naming activity_splash_dk in the message.
      case  LAYOUT_ACTIVITYSPLASHDK: {
        if ("layout/activity_splash_dk_0".equals(tag)) {
          return new ActivitySplashDkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_dk is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASHDKANOTHER: {
        if ("layout/activity_splash_dk_another_0".equals(tag)) {
          return new ActivitySplashDkAnotherBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_dk_another is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASHDKTD: {
        if ("layout/activity_splash_dk_td_0".equals(tag)) {
          return new ActivitySplashDkTdBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_dk_td is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYXYAGREEMENT: {
        if ("layout/activity_xy_agreement_0".equals(tag)) {
          return new ActivityXyAgreementBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_xy_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYXZCONTENT: {
        if ("layout/activity_xz_content_0".equals(tag)) {
          return new ActivityXzContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_xz_content is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMYISDOWNLOADDELETE: {
        if ("layout/dialog_my_is_download_delete_0".equals(tag)) {
          return new DialogMyIsDownloadDeleteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_my_is_download_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMYSETCACHECLEAR: {
        if ("layout/dialog_my_set_cache_clear_0".equals(tag)) {
          return new DialogMySetCacheClearBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_my_set_cache_clear is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMYSETCACHEDELETE: {
        if ("layout/dialog_my_set_cache_delete_0".equals(tag)) {
          return new DialogMySetCacheDeleteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_my_set_cache_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMYSETTINGLOGOUT: {
        if ("layout/dialog_my_setting_logout_0".equals(tag)) {
          return new DialogMySettingLogoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_my_setting_logout is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGMYSETTINGQSN: {
        if ("layout/dialog_my_setting_qsn_0".equals(tag)) {
          return new DialogMySettingQsnBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_my_setting_qsn is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSFINDHISTORYCLEAR: {
        if ("layout/dialog_s_find_history_clear_0".equals(tag)) {
          return new DialogSFindHistoryClearBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_s_find_history_clear is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVISUALADERRORCODE: {
        if ("layout/dialog_visual_aderror_code_0".equals(tag)) {
          return new DialogVisualAderrorCodeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_visual_aderror_code is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVISUALCLINGOPENFLOAT: {
        if ("layout/dialog_visual_cling_open_float_0".equals(tag)) {
          return new DialogVisualClingOpenFloatBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_visual_cling_open_float is invalid. Received: " + tag);
      }
      // Local number 35, the only exo_ layout. Like every case, it builds a binding only when the
      // tag and the layout id agree, so both the lookup table entry and this literal must change
      // together if the layout is renamed.
      case  LAYOUT_EXOPLAYBACKTOPMYNEW: {
        if ("layout/exo_playback_top_my_new_0".equals(tag)) {
          return new ExoPlaybackTopMyNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for exo_playback_top_my_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFENXIANGCONTENT: {
        if ("layout/fragment_fenxiang_content_0".equals(tag)) {
          return new FragmentFenxiangContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fenxiang_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYISDOWNLOADCOMPLETE: {
        if ("layout/fragment_my_is_download_complete_0".equals(tag)) {
          return new FragmentMyIsDownloadCompleteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_is_download_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYISDOWNLOADING: {
        if ("layout/fragment_my_is_downloading_0".equals(tag)) {
          return new FragmentMyIsDownloadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_is_downloading is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYSOUCANGVISUAL: {
        if ("layout/fragment_my_soucang_visual_0".equals(tag)) {
          return new FragmentMySoucangVisualBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_soucang_visual is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAIHANGPAGE: {
        if ("layout/fragment_paihang_page_0".equals(tag)) {
          return new FragmentPaihangPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paihang_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPAIHANGPAGELIST: {
        if ("layout/fragment_paihang_page_list_0".equals(tag)) {
          return new FragmentPaihangPageListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_paihang_page_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSFINDCONTENTRESULT: {
        if ("layout/fragment_sfind_content_result_0".equals(tag)) {
          return new FragmentSfindContentResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sfind_content_result is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHAIXUANPAGE: {
        if ("layout/fragment_shaixuan_page_0".equals(tag)) {
          return new FragmentShaixuanPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shaixuan_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOUYECONTENTLIST: {
        if ("layout/fragment_souye_content_list_0".equals(tag)) {
          return new FragmentSouyeContentListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_souye_content_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOUYECONTENTPAGE: {
        if ("layout/fragment_souye_content_page_0".equals(tag)) {
          return new FragmentSouyeContentPageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_souye_content_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSOUYERECOMMENDLIST: {
        if ("layout/fragment_souye_recommend_list_0".equals(tag)) {
          return new FragmentSouyeRecommendListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_souye_recommend_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWODECONTENT: {
        if ("layout/fragment_wode_content_0".equals(tag)) {
          return new FragmentWodeContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_wode_content is invalid. Received: " + tag);
      }
      // Cases 48 to 50 are the item_ layouts that stay in this first method. Moving one of them to
      // the second method without renumbering would make getDataBinder still route it here, where
      // it would then fall through to null.
      case  LAYOUT_ITEMFENXIANGRECORDLIST: {
        if ("layout/item_fenxiang_record_list_0".equals(tag)) {
          return new ItemFenxiangRecordListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_fenxiang_record_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFLCHANNELRESULT: {
        if ("layout/item_fl_channel_result_0".equals(tag)) {
          return new ItemFlChannelResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_fl_channel_result is invalid. Received: " + tag);
      }
      // This is the last case of the first group, number 50. The number 51 that follows belongs to
      // the sibling layout item_fl_channel_type_common, whose case lives in
      // createBindingSecondGroup.
      case  LAYOUT_ITEMFLCHANNELTYPE: {
        if ("layout/item_fl_channel_type_0".equals(tag)) {
          return new ItemFlChannelTypeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_fl_channel_type is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case, for example 0 or any number from 51 to 99.
    // getDataBinder never passes such numbers here, because it derives the group from the same
    // number it passes in.
    return null;
  }

  /**
   * Builds the binding for local numbers 51 to 99, using the same tag check and exception pattern
   * as createBindingFirstGroup. A case added here for a number of 50 or less would never be
   * reached through getDataBinder, because (n − 1) / 50 sends those numbers to the first method.
   */
  public final ViewDataBinding createBindingSecondGroup(DataBindingComponent bindingComponent,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Number 51 opens the second group. Its tag "layout/item_fl_channel_type_common_0" contains
      // the tag of case 50, minus the "_0", as a prefix. The exact equals comparison keeps the two
      // layouts apart.
      case  LAYOUT_ITEMFLCHANNELTYPECOMMON: {
        if ("layout/item_fl_channel_type_common_0".equals(tag)) {
          return new ItemFlChannelTypeCommonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_fl_channel_type_common is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYFANKUICONTENT: {
        if ("layout/item_my_fankui_content_0".equals(tag)) {
          return new ItemMyFankuiContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_fankui_content is invalid. Received: " + tag);
      }
      // Cases 53 and 54 differ only by the "_first" suffix in their tags. A view whose tag is
      // "layout/item_my_fankui_content_record_first_0" passes only case 54, and if it reaches case
      // 53 it throws.
      case  LAYOUT_ITEMMYFANKUICONTENTRECORD: {
        if ("layout/item_my_fankui_content_record_0".equals(tag)) {
          return new ItemMyFankuiContentRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_fankui_content_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYFANKUICONTENTRECORDFIRST: {
        if ("layout/item_my_fankui_content_record_first_0".equals(tag)) {
          return new ItemMyFankuiContentRecordFirstBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_fankui_content_record_first is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYHISTORYCONTENT: {
        if ("layout/item_my_history_content_0".equals(tag)) {
          return new ItemMyHistoryContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_history_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYISDOWNLOADCOMPLETE: {
        if ("layout/item_my_is_download_complete_0".equals(tag)) {
          return new ItemMyIsDownloadCompleteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_is_download_complete is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYISDOWNLOADCOMPLETESECOND: {
        if ("layout/item_my_is_download_complete_second_0".equals(tag)) {
          return new ItemMyIsDownloadCompleteSecondBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_is_download_complete_second is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYISDOWNLOADING: {
        if ("layout/item_my_is_downloading_0".equals(tag)) {
          return new ItemMyIsDownloadingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_is_downloading is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYSCYPCOLLECTIONCONTENT: {
        if ("layout/item_my_sc_yp_collection_content_0".equals(tag)) {
          return new ItemMyScYpCollectionContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_sc_yp_collection_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAIHANGPAGELIST: {
        if ("layout/item_paihang_page_list_0".equals(tag)) {
          return new ItemPaihangPageListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_paihang_page_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOPDJUTVLIST: {
        if ("layout/item_pop_dju_tv_list_0".equals(tag)) {
          return new ItemPopDjuTvListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pop_dju_tv_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOPVISUALLANDTVSETNUM: {
        if ("layout/item_pop_visual_land_tv_set_num_0".equals(tag)) {
          return new ItemPopVisualLandTvSetNumBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pop_visual_land_tv_set_num is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSFINDCONTENTEXTEND: {
        if ("layout/item_sfind_content_extend_0".equals(tag)) {
          return new ItemSfindContentExtendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sfind_content_extend is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSFINDCONTENTHOT: {
        if ("layout/item_sfind_content_hot_0".equals(tag)) {
          return new ItemSfindContentHotBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sfind_content_hot is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSFINDCONTENTRESULTCOMIC: {
        if ("layout/item_sfind_content_result_comic_0".equals(tag)) {
          return new ItemSfindContentResultComicBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sfind_content_result_comic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSFINDCONTENTRESULTMOVE: {
        if ("layout/item_sfind_content_result_move_0".equals(tag)) {
          return new ItemSfindContentResultMoveBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sfind_content_result_move is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSFINDCONTENTRESULTTV: {
        if ("layout/item_sfind_content_result_tv_0".equals(tag)) {
          return new ItemSfindContentResultTvBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sfind_content_result_tv is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSFINDCONTENTRESULTVARIETY: {
        if ("layout/item_sfind_content_result_variety_0".equals(tag)) {
          return new ItemSfindContentResultVarietyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sfind_content_result_variety is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHAIXUANCONTENTRESULT: {
        if ("layout/item_shaixuan_content_result_0".equals(tag)) {
          return new ItemShaixuanContentResultBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_shaixuan_content_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHAIXUANCONTENTTYPE: {
        if ("layout/item_shaixuan_content_type_0".equals(tag)) {
          return new ItemShaixuanContentTypeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_shaixuan_content_type is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHAIXUANCONTENTTYPECOMMON: {
        if ("layout/item_shaixuan_content_type_common_0".equals(tag)) {
          return new ItemShaixuanContentTypeCommonBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_shaixuan_content_type_common is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOUYECONTENTHOT: {
        if ("layout/item_souye_content_hot_0".equals(tag)) {
          return new ItemSouyeContentHotBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_souye_content_hot is invalid. Received: " + tag);
      }
      // Cases 73 to 75 are the list-item variants of the souye content rows. Each expects its own
      // tag, so an adapter that pairs a layout id with a view inflated from a different variant
      // gets an IllegalArgumentException here instead of a mismatched binding.
      case  LAYOUT_ITEMSOUYECONTENTLISTITEMHOT: {
        if ("layout/item_souye_content_list_item_hot_0".equals(tag)) {
          return new ItemSouyeContentListItemHotBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_souye_content_list_item_hot is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOUYECONTENTLISTITEMNEW: {
        if ("layout/item_souye_content_list_item_new_0".equals(tag)) {
          return new ItemSouyeContentListItemNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_souye_content_list_item_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOUYECONTENTLISTITEMNOTITLE: {
        if ("layout/item_souye_content_list_item_no_title_0".equals(tag)) {
          return new ItemSouyeContentListItemNoTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_souye_content_list_item_no_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOUYECONTENTNEW: {
        if ("layout/item_souye_content_new_0".equals(tag)) {
          return new ItemSouyeContentNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_souye_content_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOUYECONTENTNOTITLE: {
        if ("layout/item_souye_content_no_title_0".equals(tag)) {
          return new ItemSouyeContentNoTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_souye_content_no_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOUYECONTENTSLIDE: {
        if ("layout/item_souye_content_slide_0".equals(tag)) {
          return new ItemSouyeContentSlideBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_souye_content_slide is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOUYEFREEADLIST: {
        if ("layout/item_souye_free_ad_list_0".equals(tag)) {
          return new ItemSouyeFreeAdListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_souye_free_ad_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOUYEMORELIST: {
        if ("layout/item_souye_more_list_0".equals(tag)) {
          return new ItemSouyeMoreListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_souye_more_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOUYERECOMMENDHOT: {
        if ("layout/item_souye_recommend_hot_0".equals(tag)) {
          return new ItemSouyeRecommendHotBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_souye_recommend_hot is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOUYERECOMMENDLISTITEMHOT: {
        if ("layout/item_souye_recommend_list_item_hot_0".equals(tag)) {
          return new ItemSouyeRecommendListItemHotBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_souye_recommend_list_item_hot is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOUYERECOMMENDLISTITEMMULTIPLE: {
        if ("layout/item_souye_recommend_list_item_multiple_0".equals(tag)) {
          return new ItemSouyeRecommendListItemMultipleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_souye_recommend_list_item_multiple is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOUYERECOMMENDLISTITEMNEW: {
        if ("layout/item_souye_recommend_list_item_new_0".equals(tag)) {
          return new ItemSouyeRecommendListItemNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_souye_recommend_list_item_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOUYERECOMMENDMULTIPLE: {
        if ("layout/item_souye_recommend_multiple_0".equals(tag)) {
          return new ItemSouyeRecommendMultipleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_souye_recommend_multiple is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOUYERECOMMENDMULTIPLEGUSSLIKE: {
        if ("layout/item_souye_recommend_multiple_gusslike_0".equals(tag)) {
          return new ItemSouyeRecommendMultipleGusslikeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_souye_recommend_multiple_gusslike is invalid. Received: " + tag);
      }
      // Number 87 has the longest souye tag. The message below names the layout,
      // item_souye_recommend_multiple_gusslike_title, not its constant, so the text in the
      // exception can be matched directly against the layout file name.
      case  LAYOUT_ITEMSOUYERECOMMENDMULTIPLEGUSSLIKETITLE: {
        if ("layout/item_souye_recommend_multiple_gusslike_title_0".equals(tag)) {
          return new ItemSouyeRecommendMultipleGusslikeTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_souye_recommend_multiple_gusslike_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOUYERECOMMENDNEW: {
        if ("layout/item_souye_recommend_new_0".equals(tag)) {
          return new ItemSouyeRecommendNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_souye_recommend_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSOUYERECOMMENDSLIDE: {
        if ("layout/item_souye_recommend_slide_0".equals(tag)) {
          return new ItemSouyeRecommendSlideBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_souye_recommend_slide is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVISUALCOLLECTION: {
        if ("layout/item_visual_collection_0".equals(tag)) {
          return new ItemVisualCollectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_visual_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVISUALCOMMENT: {
        if ("layout/item_visual_comment_0".equals(tag)) {
          return new ItemVisualCommentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_visual_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVISUALCOMMENTCONTENT: {
        if ("layout/item_visual_comment_content_0".equals(tag)) {
          return new ItemVisualCommentContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_visual_comment_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVISUALMYSOURCE: {
        if ("layout/item_visual_my_source_0".equals(tag)) {
          return new ItemVisualMySourceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_visual_my_source is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVISUALPOPDETAILTVSETNUMCOLLECTION: {
        if ("layout/item_visual_pop_detail_tv_set_num_collection_0".equals(tag)) {
          return new ItemVisualPopDetailTvSetNumCollectionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_visual_pop_detail_tv_set_num_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVISUALVARIETYSETNUM: {
        if ("layout/item_visual_variety_set_num_0".equals(tag)) {
          return new ItemVisualVarietySetNumBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_visual_variety_set_num is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVISUALVIDEOSETNUM: {
        if ("layout/item_visual_video_set_num_0".equals(tag)) {
          return new ItemVisualVideoSetNumBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_visual_video_set_num is invalid. Received: " + tag);
      }
      // Cases 97 to 99 are the simple_ layouts, the last three numbers. Any layout whose name
      // sorts after these and is added with number 100 would still be served by this method.
      // Number 101 and above would need a third group.
      case  LAYOUT_SIMPLEEXOVISUALPLAYADREWARDMY: {
        if ("layout/simple_exo_visual_play_ad_reward_my_0".equals(tag)) {
          return new SimpleExoVisualPlayAdRewardMyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for simple_exo_visual_play_ad_reward_my is invalid. Received: " + tag);
      }
      case  LAYOUT_SIMPLEEXOVISUALPLAYERRORMY: {
        if ("layout/simple_exo_visual_play_error_my_0".equals(tag)) {
          return new SimpleExoVisualPlayErrorMyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for simple_exo_visual_play_error_my is invalid. Received: " + tag);
      }
      // This is the highest case, number 99. (99 − 1) / 50 = 1, so getDataBinder reaches it
      // through this method.
      case  LAYOUT_SIMPLEVIDEOFASTFORWARDDIALOGMY: {
        if ("layout/simple_video_fast_forward_dialog_my_0".equals(tag)) {
          return new SimpleVideoFastForwardDialogMyBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for simple_video_fast_forward_dialog_my is invalid. Received: " + tag);
      }
    }
    // Reached when internalId is not between 51 and 99, for example 50 or 100. Through
    // getDataBinder, only a number from 51 to 100 can arrive here, and of those only 100 has no
    // case.
    return null;
  }

  /**
   * Builds the binding for a layout with a single root view. It maps the R.layout id to a local
   * number and returns null when the number is 0, which tells the caller that this mapper does not
   * know the layout. Otherwise it requires a non-null tag on the view, chooses the group method
   * from the number, and returns whatever that method builds or lets its IllegalArgumentException
   * propagate.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put. Any R.layout id from another
    // module therefore maps to 0, and the method falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No negative value is ever stored, so this test separates known layouts, 1 to 99, from
    // unknown ones. It runs before the tag is read, so an unknown layout returns null even when
    // its root view has no tag.
    if(localizedLayoutId > 0) {
      // View.getTag returns the view's untagged slot, not a keyed tag. The case that runs later
      // expects this value to be a String of the form "layout/<layout name>_0".
      final Object tag = view.getTag();
      if(tag == null) {
        // Throwing here means neither group method ever receives a null tag through this path. For
        // a known layout, a missing tag is reported as a RuntimeException rather than the more
        // specific IllegalArgumentException from the cases.
        throw new RuntimeException("view must have a tag");
      }
      // Subtracting 1 before dividing keeps 50 in the first group. Worked numbers: 1 gives 0 / 50
      // = 0, 50 gives 49 / 50 = 0, 51 gives 50 / 50 = 1, and 99 gives 98 / 50 = 1. Without the
      // subtraction, 50 / 50 = 1 would send number 50 to the second method, which has no case for
      // it.
      switch ((localizedLayoutId - 1) / 50) {
        case 0: {
          return createBindingFirstGroup(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingSecondGroup(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids, and for a group number with no case. Group numbers from 2
    // upward would need local numbers of 101 or more.
    return null;
  }

  /**
   * Goes from a tag string to an R.layout id, the inverse of the tag check in the create methods.
   * It uses InnerLayoutIdLookup rather than INTERNAL_LAYOUT_ID_LOOKUP, so it returns R.layout ids,
   * never local numbers. It returns 0 for a null or unknown tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag before the map is touched. This is the same value an unknown tag
    // produces below, so callers cannot tell a null tag from an unknown one.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integer values, and HashMap.get returns null for a key that was never
    // put.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional unboxes only a non-null value, so an unknown tag does not throw a
    // NullPointerException. For example, "layout/item_visual_comment_0" returns
    // R.layout.item_visual_comment, while "layout/item_visual_comment" without the "_0" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles a layout given as several root views. It returns null for a null or empty array. For a
   * known layout it requires the first view to carry a tag and throws a RuntimeException
   * otherwise. No group method is called here, so every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The emptiness check comes first, so views[0] below is never read from an empty array. The
    // layout id is not consulted for a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same lookup as the single-view overload. An id of 0 means the layout belongs
    // to another module, and the tag check is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Tags on the other views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every non-throwing path ends here, whether the layout was found or not. Callers therefore
    // never receive a multi-root binding from this mapper.
    return null;
  }

  /**
   * Returns a new list on each call, holding four new mapper instances in the order they are
   * added. The binding framework uses these to resolve layouts and BR ids that belong to those
   * modules rather than to this one. No state is shared between the list and this mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 4 equals the number of adds below, so the list never resizes while
    // it is being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // This is the mapper from the androidx data binding base adapters library. Its BR ids and
    // layouts are looked up through it, not through the tables in this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.model.footlibrary.DataBinderMapperImpl());
    // These are the mappers of the bindingcollectionadapter2 library, its core module and its
    // recyclerview module, each added as a separate instance.
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a BR id into its property name by direct lookup in InnerBrLookup. SparseArray.get
   * returns null for a missing key. For example, 5 returns "viewModel", and 6 or -1 returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and fills its table. Later calls only read it.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Holds the property names for BR ids 0 to 5. As a nested static class, it is initialized on its
   * first use, so its table is filled only when convertBrIdToString first runs, not when the outer
   * class loads.
   */
  public static class InnerBrLookup {
    /**
     * The capacity 6 equals the number of puts below. The array is public and mutable, so a put
     * made elsewhere changes what convertBrIdToString returns.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 maps to "_all", the name data binding uses for a change notification that covers
      // every property.
      sKeys.put(0, "_all");
      // Ids 1 to 5 follow the alphabetical order of the property names: "adapter", "mAdapter",
      // "toolbarViewModel", "typeAdapter", "viewModel". An id stays valid only as long as the
      // names do not change.
      sKeys.put(1, "adapter");
      sKeys.put(2, "mAdapter");
      sKeys.put(3, "toolbarViewModel");
      sKeys.put(4, "typeAdapter");
      sKeys.put(5, "viewModel");
    }
  }

  /**
   * Maps tag strings to R.layout ids, with one entry for each LAYOUT_ constant. The keys must be
   * exactly the literals checked in the create methods. A mismatch lets getLayoutId resolve a tag
   * whose binding then throws in its case, or leaves a valid tag unresolved. As a nested class, it
   * is initialized on the first getLayoutId call.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The requested capacity of 99 rounds up to 128 buckets. With the default load factor of 0.75,
     * the resize threshold is 96, so the 97th of the 99 puts below triggers one resize to 256
     * buckets during initialization.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(99);

    static {
      // Each key is "layout/" plus the layout name plus "_0". Its value is the same R.layout id
      // that serves as the key in INTERNAL_LAYOUT_ID_LOOKUP, which keeps getLayoutId and
      // getDataBinder consistent for every layout.
      sKeys.put("layout/actionbar_back_top_0", com.jiandan.ji.R.layout.actionbar_back_top);
      sKeys.put("layout/activity_fenxiang_content_page_0", com.jiandan.ji.R.layout.activity_fenxiang_content_page);
      sKeys.put("layout/activity_fenxiang_record_page_0", com.jiandan.ji.R.layout.activity_fenxiang_record_page);
      sKeys.put("layout/activity_my_denglu_content_0", com.jiandan.ji.R.layout.activity_my_denglu_content);
      sKeys.put("layout/activity_my_dju_content_0", com.jiandan.ji.R.layout.activity_my_dju_content);
      sKeys.put("layout/activity_my_fankui_0", com.jiandan.ji.R.layout.activity_my_fankui);
      sKeys.put("layout/activity_my_fankui_record_0", com.jiandan.ji.R.layout.activity_my_fankui_record);
      sKeys.put("layout/activity_my_history_content_0", com.jiandan.ji.R.layout.activity_my_history_content);
      sKeys.put("layout/activity_my_is_download_complete_second_0", com.jiandan.ji.R.layout.activity_my_is_download_complete_second);
      sKeys.put("layout/activity_my_sc_upload_0", com.jiandan.ji.R.layout.activity_my_sc_upload);
      sKeys.put("layout/activity_my_set_content_0", com.jiandan.ji.R.layout.activity_my_set_content);
      sKeys.put("layout/activity_my_soucang_content_0", com.jiandan.ji.R.layout.activity_my_soucang_content);
      sKeys.put("layout/activity_my_source_0", com.jiandan.ji.R.layout.activity_my_source);
      sKeys.put("layout/activity_my_visual_complete_0", com.jiandan.ji.R.layout.activity_my_visual_complete);
      sKeys.put("layout/activity_my_visual_detail_0", com.jiandan.ji.R.layout.activity_my_visual_detail);
      sKeys.put("layout/activity_register_content_page_0", com.jiandan.ji.R.layout.activity_register_content_page);
      sKeys.put("layout/activity_sfind_content_page_0", com.jiandan.ji.R.layout.activity_sfind_content_page);
      sKeys.put("layout/activity_shaixuan_content_page_0", com.jiandan.ji.R.layout.activity_shaixuan_content_page);
      sKeys.put("layout/activity_souye_free_ad_0", com.jiandan.ji.R.layout.activity_souye_free_ad);
      sKeys.put("layout/activity_souye_more_list_0", com.jiandan.ji.R.layout.activity_souye_more_list);
      sKeys.put("layout/activity_souye_page_0", com.jiandan.ji.R.layout.activity_souye_page);
      // Three splash tags follow. They are distinct HashMap keys, because String keys compare by
      // exact content. "layout/activity_splash_dk_0" therefore resolves to activity_splash_dk
      // alone and never to the _another or _td layouts.
      sKeys.put("layout/activity_splash_dk_0", com.jiandan.ji.R.layout.activity_splash_dk);
      sKeys.put("layout/activity_splash_dk_another_0", com.jiandan.ji.R.layout.activity_splash_dk_another);
      sKeys.put("layout/activity_splash_dk_td_0", com.jiandan.ji.R.layout.activity_splash_dk_td);
      sKeys.put("layout/activity_xy_agreement_0", com.jiandan.ji.R.layout.activity_xy_agreement);
      sKeys.put("layout/activity_xz_content_0", com.jiandan.ji.R.layout.activity_xz_content);
      sKeys.put("layout/dialog_my_is_download_delete_0", com.jiandan.ji.R.layout.dialog_my_is_download_delete);
      sKeys.put("layout/dialog_my_set_cache_clear_0", com.jiandan.ji.R.layout.dialog_my_set_cache_clear);
      sKeys.put("layout/dialog_my_set_cache_delete_0", com.jiandan.ji.R.layout.dialog_my_set_cache_delete);
      sKeys.put("layout/dialog_my_setting_logout_0", com.jiandan.ji.R.layout.dialog_my_setting_logout);
      sKeys.put("layout/dialog_my_setting_qsn_0", com.jiandan.ji.R.layout.dialog_my_setting_qsn);
      sKeys.put("layout/dialog_s_find_history_clear_0", com.jiandan.ji.R.layout.dialog_s_find_history_clear);
      sKeys.put("layout/dialog_visual_aderror_code_0", com.jiandan.ji.R.layout.dialog_visual_aderror_code);
      sKeys.put("layout/dialog_visual_cling_open_float_0", com.jiandan.ji.R.layout.dialog_visual_cling_open_float);
      sKeys.put("layout/exo_playback_top_my_new_0", com.jiandan.ji.R.layout.exo_playback_top_my_new);
      sKeys.put("layout/fragment_fenxiang_content_0", com.jiandan.ji.R.layout.fragment_fenxiang_content);
      sKeys.put("layout/fragment_my_is_download_complete_0", com.jiandan.ji.R.layout.fragment_my_is_download_complete);
      sKeys.put("layout/fragment_my_is_downloading_0", com.jiandan.ji.R.layout.fragment_my_is_downloading);
      sKeys.put("layout/fragment_my_soucang_visual_0", com.jiandan.ji.R.layout.fragment_my_soucang_visual);
      sKeys.put("layout/fragment_paihang_page_0", com.jiandan.ji.R.layout.fragment_paihang_page);
      sKeys.put("layout/fragment_paihang_page_list_0", com.jiandan.ji.R.layout.fragment_paihang_page_list);
      sKeys.put("layout/fragment_sfind_content_result_0", com.jiandan.ji.R.layout.fragment_sfind_content_result);
      sKeys.put("layout/fragment_shaixuan_page_0", com.jiandan.ji.R.layout.fragment_shaixuan_page);
      sKeys.put("layout/fragment_souye_content_list_0", com.jiandan.ji.R.layout.fragment_souye_content_list);
      sKeys.put("layout/fragment_souye_content_page_0", com.jiandan.ji.R.layout.fragment_souye_content_page);
      sKeys.put("layout/fragment_souye_recommend_list_0", com.jiandan.ji.R.layout.fragment_souye_recommend_list);
      sKeys.put("layout/fragment_wode_content_0", com.jiandan.ji.R.layout.fragment_wode_content);
      sKeys.put("layout/item_fenxiang_record_list_0", com.jiandan.ji.R.layout.item_fenxiang_record_list);
      sKeys.put("layout/item_fl_channel_result_0", com.jiandan.ji.R.layout.item_fl_channel_result);
      sKeys.put("layout/item_fl_channel_type_0", com.jiandan.ji.R.layout.item_fl_channel_type);
      sKeys.put("layout/item_fl_channel_type_common_0", com.jiandan.ji.R.layout.item_fl_channel_type_common);
      sKeys.put("layout/item_my_fankui_content_0", com.jiandan.ji.R.layout.item_my_fankui_content);
      sKeys.put("layout/item_my_fankui_content_record_0", com.jiandan.ji.R.layout.item_my_fankui_content_record);
      sKeys.put("layout/item_my_fankui_content_record_first_0", com.jiandan.ji.R.layout.item_my_fankui_content_record_first);
      sKeys.put("layout/item_my_history_content_0", com.jiandan.ji.R.layout.item_my_history_content);
      sKeys.put("layout/item_my_is_download_complete_0", com.jiandan.ji.R.layout.item_my_is_download_complete);
      sKeys.put("layout/item_my_is_download_complete_second_0", com.jiandan.ji.R.layout.item_my_is_download_complete_second);
      sKeys.put("layout/item_my_is_downloading_0", com.jiandan.ji.R.layout.item_my_is_downloading);
      sKeys.put("layout/item_my_sc_yp_collection_content_0", com.jiandan.ji.R.layout.item_my_sc_yp_collection_content);
      sKeys.put("layout/item_paihang_page_list_0", com.jiandan.ji.R.layout.item_paihang_page_list);
      sKeys.put("layout/item_pop_dju_tv_list_0", com.jiandan.ji.R.layout.item_pop_dju_tv_list);
      sKeys.put("layout/item_pop_visual_land_tv_set_num_0", com.jiandan.ji.R.layout.item_pop_visual_land_tv_set_num);
      sKeys.put("layout/item_sfind_content_extend_0", com.jiandan.ji.R.layout.item_sfind_content_extend);
      sKeys.put("layout/item_sfind_content_hot_0", com.jiandan.ji.R.layout.item_sfind_content_hot);
      sKeys.put("layout/item_sfind_content_result_comic_0", com.jiandan.ji.R.layout.item_sfind_content_result_comic);
      sKeys.put("layout/item_sfind_content_result_move_0", com.jiandan.ji.R.layout.item_sfind_content_result_move);
      sKeys.put("layout/item_sfind_content_result_tv_0", com.jiandan.ji.R.layout.item_sfind_content_result_tv);
      sKeys.put("layout/item_sfind_content_result_variety_0", com.jiandan.ji.R.layout.item_sfind_content_result_variety);
      sKeys.put("layout/item_shaixuan_content_result_0", com.jiandan.ji.R.layout.item_shaixuan_content_result);
      sKeys.put("layout/item_shaixuan_content_type_0", com.jiandan.ji.R.layout.item_shaixuan_content_type);
      sKeys.put("layout/item_shaixuan_content_type_common_0", com.jiandan.ji.R.layout.item_shaixuan_content_type_common);
      sKeys.put("layout/item_souye_content_hot_0", com.jiandan.ji.R.layout.item_souye_content_hot);
      sKeys.put("layout/item_souye_content_list_item_hot_0", com.jiandan.ji.R.layout.item_souye_content_list_item_hot);
      sKeys.put("layout/item_souye_content_list_item_new_0", com.jiandan.ji.R.layout.item_souye_content_list_item_new);
      sKeys.put("layout/item_souye_content_list_item_no_title_0", com.jiandan.ji.R.layout.item_souye_content_list_item_no_title);
      sKeys.put("layout/item_souye_content_new_0", com.jiandan.ji.R.layout.item_souye_content_new);
      sKeys.put("layout/item_souye_content_no_title_0", com.jiandan.ji.R.layout.item_souye_content_no_title);
      sKeys.put("layout/item_souye_content_slide_0", com.jiandan.ji.R.layout.item_souye_content_slide);
      sKeys.put("layout/item_souye_free_ad_list_0", com.jiandan.ji.R.layout.item_souye_free_ad_list);
      sKeys.put("layout/item_souye_more_list_0", com.jiandan.ji.R.layout.item_souye_more_list);
      sKeys.put("layout/item_souye_recommend_hot_0", com.jiandan.ji.R.layout.item_souye_recommend_hot);
      sKeys.put("layout/item_souye_recommend_list_item_hot_0", com.jiandan.ji.R.layout.item_souye_recommend_list_item_hot);
      sKeys.put("layout/item_souye_recommend_list_item_multiple_0", com.jiandan.ji.R.layout.item_souye_recommend_list_item_multiple);
      sKeys.put("layout/item_souye_recommend_list_item_new_0", com.jiandan.ji.R.layout.item_souye_recommend_list_item_new);
      sKeys.put("layout/item_souye_recommend_multiple_0", com.jiandan.ji.R.layout.item_souye_recommend_multiple);
      sKeys.put("layout/item_souye_recommend_multiple_gusslike_0", com.jiandan.ji.R.layout.item_souye_recommend_multiple_gusslike);
      sKeys.put("layout/item_souye_recommend_multiple_gusslike_title_0", com.jiandan.ji.R.layout.item_souye_recommend_multiple_gusslike_title);
      sKeys.put("layout/item_souye_recommend_new_0", com.jiandan.ji.R.layout.item_souye_recommend_new);
      sKeys.put("layout/item_souye_recommend_slide_0", com.jiandan.ji.R.layout.item_souye_recommend_slide);
      sKeys.put("layout/item_visual_collection_0", com.jiandan.ji.R.layout.item_visual_collection);
      sKeys.put("layout/item_visual_comment_0", com.jiandan.ji.R.layout.item_visual_comment);
      sKeys.put("layout/item_visual_comment_content_0", com.jiandan.ji.R.layout.item_visual_comment_content);
      sKeys.put("layout/item_visual_my_source_0", com.jiandan.ji.R.layout.item_visual_my_source);
      sKeys.put("layout/item_visual_pop_detail_tv_set_num_collection_0", com.jiandan.ji.R.layout.item_visual_pop_detail_tv_set_num_collection);
      sKeys.put("layout/item_visual_variety_set_num_0", com.jiandan.ji.R.layout.item_visual_variety_set_num);
      sKeys.put("layout/item_visual_video_set_num_0", com.jiandan.ji.R.layout.item_visual_video_set_num);
      sKeys.put("layout/simple_exo_visual_play_ad_reward_my_0", com.jiandan.ji.R.layout.simple_exo_visual_play_ad_reward_my);
      sKeys.put("layout/simple_exo_visual_play_error_my_0", com.jiandan.ji.R.layout.simple_exo_visual_play_error_my);
      // This is the last of the 99 entries. After it the map's size equals the number of LAYOUT_
      // constants. A put that repeated an earlier key would replace that entry's value and leave
      // the size at 98.
      sKeys.put("layout/simple_video_fast_forward_dialog_my_0", com.jiandan.ji.R.layout.simple_video_fast_forward_dialog_my);
    }
  }
}
