/*
 * Maps Android layout resource ids and view tags to data-binding classes for 94 layouts.
 * getDataBinder first translates a resource id through INTERNAL_LAYOUT_ID_LOOKUP into a small
 * constant from 1 to 94. It then checks the root view's tag against the one string that layout
 * expects before it builds the matching binding class, so the tables and the switch must agree.
 * getLayoutId goes the other way, from tag string to resource id, through InnerLayoutIdLookup.
 * convertBrIdToString turns the numeric ids 0 to 4 into names through InnerBrLookup. All tables
 * are static and filled once, the two nested holders on first use.
 */
package fm.app.moonbeam;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fm.app.moonbeam.databinding.ActivityAccountInformationBindingImpl;
import fm.app.moonbeam.databinding.ActivityBeamControlsBindingImpl;
import fm.app.moonbeam.databinding.ActivityClipPlayerOptionBindingImpl;
import fm.app.moonbeam.databinding.ActivityClipsPlayerBindingImpl;
import fm.app.moonbeam.databinding.ActivityConnectOptionBindingImpl;
import fm.app.moonbeam.databinding.ActivityDashboardBindingImpl;
import fm.app.moonbeam.databinding.ActivityDiscoverBindingImpl;
import fm.app.moonbeam.databinding.ActivityForgotPasswordBindingImpl;
import fm.app.moonbeam.databinding.ActivityFullPlayerBindingImpl;
import fm.app.moonbeam.databinding.ActivityLibraryContainerBindingImpl;
import fm.app.moonbeam.databinding.ActivityLoadingBindingImpl;
import fm.app.moonbeam.databinding.ActivityPlaylistDetailBindingImpl;
import fm.app.moonbeam.databinding.ActivityPodcastShowBindingImpl;
import fm.app.moonbeam.databinding.ActivityProfileSettingsBindingImpl;
import fm.app.moonbeam.databinding.ActivitySearchBindingImpl;
import fm.app.moonbeam.databinding.ActivitySelectTopicBindingImpl;
import fm.app.moonbeam.databinding.ActivitySettingBindingImpl;
import fm.app.moonbeam.databinding.ActivityShowEpisodeDetailBindingImpl;
import fm.app.moonbeam.databinding.ActivitySignupLoginBindingImpl;
import fm.app.moonbeam.databinding.ActivitySplashBindingImpl;
import fm.app.moonbeam.databinding.ActivitySubTopicBindingImpl;
import fm.app.moonbeam.databinding.ActivityUpdateAlertBindingImpl;
import fm.app.moonbeam.databinding.ActivityWelcomeBindingImpl;
import fm.app.moonbeam.databinding.BottomSheetCreateClipBindingImpl;
import fm.app.moonbeam.databinding.BottomSheetEpisodeDetailBindingImpl;
import fm.app.moonbeam.databinding.BottomSheetEpisodeDownloadMenuBindingImpl;
import fm.app.moonbeam.databinding.BottomSheetNoInternetBindingImpl;
import fm.app.moonbeam.databinding.BottomSheetPlayerOptionSelectorBindingImpl;
import fm.app.moonbeam.databinding.BottomSheetShareClipBindingImpl;
import fm.app.moonbeam.databinding.BottomSheetSortOptionBindingImpl;
import fm.app.moonbeam.databinding.BottomSheetTippingBindingImpl;
import fm.app.moonbeam.databinding.DialogBeamIntroBindingImpl;
import fm.app.moonbeam.databinding.DialogDiscoverIntroBindingImpl;
import fm.app.moonbeam.databinding.DialogPlayerActionSuccessBindingImpl;
import fm.app.moonbeam.databinding.FragmentAboutBindingImpl;
import fm.app.moonbeam.databinding.FragmentBeamClipPlayerBindingImpl;
import fm.app.moonbeam.databinding.FragmentFeedbackBindingImpl;
import fm.app.moonbeam.databinding.FragmentHomeBindingImpl;
import fm.app.moonbeam.databinding.FragmentImportBindingImpl;
import fm.app.moonbeam.databinding.FragmentImportPodcastBindingImpl;
import fm.app.moonbeam.databinding.FragmentLibraryBindingImpl;
import fm.app.moonbeam.databinding.FragmentLibraryEpisodesBindingImpl;
import fm.app.moonbeam.databinding.FragmentLikedClipsBindingImpl;
import fm.app.moonbeam.databinding.FragmentLikedPlaylistBindingImpl;
import fm.app.moonbeam.databinding.FragmentLoginBindingImpl;
import fm.app.moonbeam.databinding.FragmentNotificationBindingImpl;
import fm.app.moonbeam.databinding.FragmentPlayerOptionBindingImpl;
import fm.app.moonbeam.databinding.FragmentProfileBindingImpl;
import fm.app.moonbeam.databinding.FragmentSelectorClipTypeBindingImpl;
import fm.app.moonbeam.databinding.FragmentSelectorEpisodeTypeBindingImpl;
import fm.app.moonbeam.databinding.FragmentSelectorLikedTypeBindingImpl;
import fm.app.moonbeam.databinding.FragmentShowAboutBindingImpl;
import fm.app.moonbeam.databinding.FragmentShowClipsBindingImpl;
import fm.app.moonbeam.databinding.FragmentShowEpisodesBindingImpl;
import fm.app.moonbeam.databinding.FragmentShowReviewsBindingImpl;
import fm.app.moonbeam.databinding.FragmentShowsBindingImpl;
import fm.app.moonbeam.databinding.FragmentSignupBindingImpl;
import fm.app.moonbeam.databinding.ItemBeamClipPlayerBindingImpl;
import fm.app.moonbeam.databinding.ItemBeamControlsBindingImpl;
import fm.app.moonbeam.databinding.ItemBeamHistoryBindingImpl;
import fm.app.moonbeam.databinding.ItemBeamSelectTopicBindingImpl;
import fm.app.moonbeam.databinding.ItemBeamTopicBindingImpl;
import fm.app.moonbeam.databinding.ItemDiscoverFeaturedBindingImpl;
import fm.app.moonbeam.databinding.ItemDiscoverNormalBindingImpl;
import fm.app.moonbeam.databinding.ItemDiscoverSkeletonBindingImpl;
import fm.app.moonbeam.databinding.ItemEpisodeNotificationBindingImpl;
import fm.app.moonbeam.databinding.ItemHomeCategoryBindingImpl;
import fm.app.moonbeam.databinding.ItemHomeMoonbeamPlaylistBindingImpl;
import fm.app.moonbeam.databinding.ItemHomeNewEpisodeBindingImpl;
import fm.app.moonbeam.databinding.ItemHomeRecentlyPlayedBindingImpl;
import fm.app.moonbeam.databinding.ItemHomeRecommendedEpisodeBindingImpl;
import fm.app.moonbeam.databinding.ItemHomeRecommendedSkeleonBindingImpl;
import fm.app.moonbeam.databinding.ItemHomeTrendingEpisodeBindingImpl;
import fm.app.moonbeam.databinding.ItemImportPodcastBindingImpl;
import fm.app.moonbeam.databinding.ItemLibraryAudioSrcBindingImpl;
import fm.app.moonbeam.databinding.ItemLibraryShowBindingImpl;
import fm.app.moonbeam.databinding.ItemLikedPlaylistBindingImpl;
import fm.app.moonbeam.databinding.ItemMoreOptionBindingImpl;
import fm.app.moonbeam.databinding.ItemPlayerOptionBindingImpl;
import fm.app.moonbeam.databinding.ItemPlaylistFeaturedBindingImpl;
import fm.app.moonbeam.databinding.ItemPlaylistNormalBindingImpl;
import fm.app.moonbeam.databinding.ItemRatingHeaderBindingImpl;
import fm.app.moonbeam.databinding.ItemSearchResultBindingImpl;
import fm.app.moonbeam.databinding.ItemSearchTitleBindingImpl;
import fm.app.moonbeam.databinding.ItemShowClipsBindingImpl;
import fm.app.moonbeam.databinding.ItemShowEpisodeBindingImpl;
import fm.app.moonbeam.databinding.ItemShowReviewBindingImpl;
import fm.app.moonbeam.databinding.ItemSortOptionBindingImpl;
import fm.app.moonbeam.databinding.LayoutPlaylistDetailHeaderBindingImpl;
import fm.app.moonbeam.databinding.LayoutShowPageHeaderBindingImpl;
import fm.app.moonbeam.databinding.LayoutStarRatingBindingImpl;
import fm.app.moonbeam.databinding.PageBeamIntroBindingImpl;
import fm.app.moonbeam.databinding.WidgetMiniPlayerBindingImpl;
import fm.app.moonbeam.databinding.WidgetScreenInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The data-binding runtime queries DataBinderMapper subclasses for bindings. This class holds no
 * instance state, so every method reads only the static tables, and any instance behaves like any
 * other. Adding a layout takes five edits: an import, a LAYOUT_ constant with the next free value,
 * a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder that checks the tag, and a put
 * into InnerLayoutIdLookup with the identical tag string. Missing any one of them makes
 * getDataBinder return null or throw for that layout, or makes getLayoutId return 0 for its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold.
   * getDataBinder treats 0 as "not one of these layouts", so a constant of 0 would make its layout
   * unreachable. Each value must also be unique, since the values serve as case labels and Java
   * rejects duplicate labels at compile time.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTINFORMATION = 1;

  /**
   * Worked example: R.layout.activity_beam_controls maps to 2 in INTERNAL_LAYOUT_ID_LOOKUP, so
   * getDataBinder enters the second case and accepts only the tag layout/activity_beam_controls_0.
   */
  private static final int LAYOUT_ACTIVITYBEAMCONTROLS = 2;

  private static final int LAYOUT_ACTIVITYCLIPPLAYEROPTION = 3;

  private static final int LAYOUT_ACTIVITYCLIPSPLAYER = 4;

  private static final int LAYOUT_ACTIVITYCONNECTOPTION = 5;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 6;

  private static final int LAYOUT_ACTIVITYDISCOVER = 7;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 8;

  private static final int LAYOUT_ACTIVITYFULLPLAYER = 9;

  private static final int LAYOUT_ACTIVITYLIBRARYCONTAINER = 10;

  private static final int LAYOUT_ACTIVITYLOADING = 11;

  private static final int LAYOUT_ACTIVITYPLAYLISTDETAIL = 12;

  private static final int LAYOUT_ACTIVITYPODCASTSHOW = 13;

  private static final int LAYOUT_ACTIVITYPROFILESETTINGS = 14;

  private static final int LAYOUT_ACTIVITYSEARCH = 15;

  private static final int LAYOUT_ACTIVITYSELECTTOPIC = 16;

  private static final int LAYOUT_ACTIVITYSETTING = 17;

  private static final int LAYOUT_ACTIVITYSHOWEPISODEDETAIL = 18;

  private static final int LAYOUT_ACTIVITYSIGNUPLOGIN = 19;

  private static final int LAYOUT_ACTIVITYSPLASH = 20;

  private static final int LAYOUT_ACTIVITYSUBTOPIC = 21;

  private static final int LAYOUT_ACTIVITYUPDATEALERT = 22;

  /**
   * 23 closes the run of activity layouts. The values are consecutive and in alphabetical order of
   * layout name, but the code relies only on each value being unique and above zero, not on the
   * ordering.
   */
  private static final int LAYOUT_ACTIVITYWELCOME = 23;

  /**
   * Bottom-sheet layouts take 24 through 31, straight after the activity values. No gap is left,
   * though the switch would work just as well with gaps.
   */
  private static final int LAYOUT_BOTTOMSHEETCREATECLIP = 24;

  private static final int LAYOUT_BOTTOMSHEETEPISODEDETAIL = 25;

  private static final int LAYOUT_BOTTOMSHEETEPISODEDOWNLOADMENU = 26;

  private static final int LAYOUT_BOTTOMSHEETNOINTERNET = 27;

  private static final int LAYOUT_BOTTOMSHEETPLAYEROPTIONSELECTOR = 28;

  private static final int LAYOUT_BOTTOMSHEETSHARECLIP = 29;

  private static final int LAYOUT_BOTTOMSHEETSORTOPTION = 30;

  private static final int LAYOUT_BOTTOMSHEETTIPPING = 31;

  /**
   * Dialog layouts take 32 to 34; for instance R.layout.dialog_beam_intro is stored against 32 and
   * is answered by the case that expects layout/dialog_beam_intro_0.
   */
  private static final int LAYOUT_DIALOGBEAMINTRO = 32;

  private static final int LAYOUT_DIALOGDISCOVERINTRO = 33;

  private static final int LAYOUT_DIALOGPLAYERACTIONSUCCESS = 34;

  /**
   * Fragment layouts occupy 35 to 57, the second-largest run; R.layout.fragment_about resolves to
   * 35 in the lookup table.
   */
  private static final int LAYOUT_FRAGMENTABOUT = 35;

  private static final int LAYOUT_FRAGMENTBEAMCLIPPLAYER = 36;

  private static final int LAYOUT_FRAGMENTFEEDBACK = 37;

  private static final int LAYOUT_FRAGMENTHOME = 38;

  private static final int LAYOUT_FRAGMENTIMPORT = 39;

  private static final int LAYOUT_FRAGMENTIMPORTPODCAST = 40;

  private static final int LAYOUT_FRAGMENTLIBRARY = 41;

  private static final int LAYOUT_FRAGMENTLIBRARYEPISODES = 42;

  private static final int LAYOUT_FRAGMENTLIKEDCLIPS = 43;

  private static final int LAYOUT_FRAGMENTLIKEDPLAYLIST = 44;

  private static final int LAYOUT_FRAGMENTLOGIN = 45;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 46;

  private static final int LAYOUT_FRAGMENTPLAYEROPTION = 47;

  private static final int LAYOUT_FRAGMENTPROFILE = 48;

  private static final int LAYOUT_FRAGMENTSELECTORCLIPTYPE = 49;

  private static final int LAYOUT_FRAGMENTSELECTOREPISODETYPE = 50;

  private static final int LAYOUT_FRAGMENTSELECTORLIKEDTYPE = 51;

  private static final int LAYOUT_FRAGMENTSHOWABOUT = 52;

  private static final int LAYOUT_FRAGMENTSHOWCLIPS = 53;

  private static final int LAYOUT_FRAGMENTSHOWEPISODES = 54;

  private static final int LAYOUT_FRAGMENTSHOWREVIEWS = 55;

  private static final int LAYOUT_FRAGMENTSHOWS = 56;

  private static final int LAYOUT_FRAGMENTSIGNUP = 57;

  /**
   * Item layouts run from 58 to 88, the largest group. Every one of them is built from a single
   * View in getDataBinder and is ignored by the View-array overload.
   */
  private static final int LAYOUT_ITEMBEAMCLIPPLAYER = 58;

  private static final int LAYOUT_ITEMBEAMCONTROLS = 59;

  private static final int LAYOUT_ITEMBEAMHISTORY = 60;

  private static final int LAYOUT_ITEMBEAMSELECTTOPIC = 61;

  private static final int LAYOUT_ITEMBEAMTOPIC = 62;

  private static final int LAYOUT_ITEMDISCOVERFEATURED = 63;

  private static final int LAYOUT_ITEMDISCOVERNORMAL = 64;

  private static final int LAYOUT_ITEMDISCOVERSKELETON = 65;

  private static final int LAYOUT_ITEMEPISODENOTIFICATION = 66;

  private static final int LAYOUT_ITEMHOMECATEGORY = 67;

  private static final int LAYOUT_ITEMHOMEMOONBEAMPLAYLIST = 68;

  private static final int LAYOUT_ITEMHOMENEWEPISODE = 69;

  private static final int LAYOUT_ITEMHOMERECENTLYPLAYED = 70;

  private static final int LAYOUT_ITEMHOMERECOMMENDEDEPISODE = 71;

  private static final int LAYOUT_ITEMHOMERECOMMENDEDSKELEON = 72;

  private static final int LAYOUT_ITEMHOMETRENDINGEPISODE = 73;

  private static final int LAYOUT_ITEMIMPORTPODCAST = 74;

  private static final int LAYOUT_ITEMLIBRARYAUDIOSRC = 75;

  private static final int LAYOUT_ITEMLIBRARYSHOW = 76;

  private static final int LAYOUT_ITEMLIKEDPLAYLIST = 77;

  private static final int LAYOUT_ITEMMOREOPTION = 78;

  private static final int LAYOUT_ITEMPLAYEROPTION = 79;

  private static final int LAYOUT_ITEMPLAYLISTFEATURED = 80;

  private static final int LAYOUT_ITEMPLAYLISTNORMAL = 81;

  private static final int LAYOUT_ITEMRATINGHEADER = 82;

  private static final int LAYOUT_ITEMSEARCHRESULT = 83;

  private static final int LAYOUT_ITEMSEARCHTITLE = 84;

  private static final int LAYOUT_ITEMSHOWCLIPS = 85;

  private static final int LAYOUT_ITEMSHOWEPISODE = 86;

  private static final int LAYOUT_ITEMSHOWREVIEW = 87;

  private static final int LAYOUT_ITEMSORTOPTION = 88;

  /**
   * 89 to 91 hold the layout_ prefixed headers and rating layout, and 92 below holds the page
   * layout. All four take the single-view constructor.
   */
  private static final int LAYOUT_LAYOUTPLAYLISTDETAILHEADER = 89;

  private static final int LAYOUT_LAYOUTSHOWPAGEHEADER = 90;

  private static final int LAYOUT_LAYOUTSTARRATING = 91;

  private static final int LAYOUT_PAGEBEAMINTRO = 92;

  /**
   * 93 and 94 are the only values handled by both getDataBinder overloads. Their binding classes
   * are built from a View array, which is why the single-view path wraps its view in one.
   */
  private static final int LAYOUT_WIDGETMINIPLAYER = 93;

  /**
   * 94 is the highest value and the number of layouts, and it is the initial size given to both
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup. Those sizes are only starting capacities,
   * so a 95th entry would still be stored.
   */
  private static final int LAYOUT_WIDGETSCREENINFO = 94;

  /**
   * Maps each R.layout resource id to its LAYOUT_ constant. SparseIntArray keeps int keys without
   * boxing and returns 0 for an id it lacks, which is how getDataBinder recognises and turns away
   * layouts it has no binding for. The table is filled once in the static block below, before any
   * method of the class can run, and is only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(94);

  static {
    // The resource ids on the left come from R and are never compared directly in this class; only
    // the small constants on the right reach the switch. After this line,
    // get(R.layout.activity_account_information) returns 1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.activity_account_information, LAYOUT_ACTIVITYACCOUNTINFORMATION);
    // SparseIntArray.put overwrites the value of a key already present. Each R.layout id must
    // therefore appear once, because a second put for the same id would leave the earlier constant
    // unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.activity_beam_controls, LAYOUT_ACTIVITYBEAMCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.activity_clip_player_option, LAYOUT_ACTIVITYCLIPPLAYEROPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.activity_clips_player, LAYOUT_ACTIVITYCLIPSPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.activity_connect_option, LAYOUT_ACTIVITYCONNECTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.activity_discover, LAYOUT_ACTIVITYDISCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.activity_full_player, LAYOUT_ACTIVITYFULLPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.activity_library_container, LAYOUT_ACTIVITYLIBRARYCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.activity_loading, LAYOUT_ACTIVITYLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.activity_playlist_detail, LAYOUT_ACTIVITYPLAYLISTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.activity_podcast_show, LAYOUT_ACTIVITYPODCASTSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.activity_profile_settings, LAYOUT_ACTIVITYPROFILESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.activity_select_topic, LAYOUT_ACTIVITYSELECTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.activity_show_episode_detail, LAYOUT_ACTIVITYSHOWEPISODEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.activity_signup_login, LAYOUT_ACTIVITYSIGNUPLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.activity_sub_topic, LAYOUT_ACTIVITYSUBTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.activity_update_alert, LAYOUT_ACTIVITYUPDATEALERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.bottom_sheet_create_clip, LAYOUT_BOTTOMSHEETCREATECLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.bottom_sheet_episode_detail, LAYOUT_BOTTOMSHEETEPISODEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.bottom_sheet_episode_download_menu, LAYOUT_BOTTOMSHEETEPISODEDOWNLOADMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.bottom_sheet_no_internet, LAYOUT_BOTTOMSHEETNOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.bottom_sheet_player_option_selector, LAYOUT_BOTTOMSHEETPLAYEROPTIONSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.bottom_sheet_share_clip, LAYOUT_BOTTOMSHEETSHARECLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.bottom_sheet_sort_option, LAYOUT_BOTTOMSHEETSORTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.bottom_sheet_tipping, LAYOUT_BOTTOMSHEETTIPPING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.dialog_beam_intro, LAYOUT_DIALOGBEAMINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.dialog_discover_intro, LAYOUT_DIALOGDISCOVERINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.dialog_player_action_success, LAYOUT_DIALOGPLAYERACTIONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.fragment_beam_clip_player, LAYOUT_FRAGMENTBEAMCLIPPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.fragment_feedback, LAYOUT_FRAGMENTFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.fragment_import, LAYOUT_FRAGMENTIMPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.fragment_import_podcast, LAYOUT_FRAGMENTIMPORTPODCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.fragment_library, LAYOUT_FRAGMENTLIBRARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.fragment_library_episodes, LAYOUT_FRAGMENTLIBRARYEPISODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.fragment_liked_clips, LAYOUT_FRAGMENTLIKEDCLIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.fragment_liked_playlist, LAYOUT_FRAGMENTLIKEDPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.fragment_player_option, LAYOUT_FRAGMENTPLAYEROPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.fragment_selector_clip_type, LAYOUT_FRAGMENTSELECTORCLIPTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.fragment_selector_episode_type, LAYOUT_FRAGMENTSELECTOREPISODETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.fragment_selector_liked_type, LAYOUT_FRAGMENTSELECTORLIKEDTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.fragment_show_about, LAYOUT_FRAGMENTSHOWABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.fragment_show_clips, LAYOUT_FRAGMENTSHOWCLIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.fragment_show_episodes, LAYOUT_FRAGMENTSHOWEPISODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.fragment_show_reviews, LAYOUT_FRAGMENTSHOWREVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.fragment_shows, LAYOUT_FRAGMENTSHOWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.fragment_signup, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.item_beam_clip_player, LAYOUT_ITEMBEAMCLIPPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.item_beam_controls, LAYOUT_ITEMBEAMCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.item_beam_history, LAYOUT_ITEMBEAMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.item_beam_select_topic, LAYOUT_ITEMBEAMSELECTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.item_beam_topic, LAYOUT_ITEMBEAMTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.item_discover_featured, LAYOUT_ITEMDISCOVERFEATURED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.item_discover_normal, LAYOUT_ITEMDISCOVERNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.item_discover_skeleton, LAYOUT_ITEMDISCOVERSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.item_episode_notification, LAYOUT_ITEMEPISODENOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.item_home_category, LAYOUT_ITEMHOMECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.item_home_moonbeam_playlist, LAYOUT_ITEMHOMEMOONBEAMPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.item_home_new_episode, LAYOUT_ITEMHOMENEWEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.item_home_recently_played, LAYOUT_ITEMHOMERECENTLYPLAYED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.item_home_recommended_episode, LAYOUT_ITEMHOMERECOMMENDEDEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.item_home_recommended_skeleon, LAYOUT_ITEMHOMERECOMMENDEDSKELEON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.item_home_trending_episode, LAYOUT_ITEMHOMETRENDINGEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.item_import_podcast, LAYOUT_ITEMIMPORTPODCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.item_library_audio_src, LAYOUT_ITEMLIBRARYAUDIOSRC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.item_library_show, LAYOUT_ITEMLIBRARYSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.item_liked_playlist, LAYOUT_ITEMLIKEDPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.item_more_option, LAYOUT_ITEMMOREOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.item_player_option, LAYOUT_ITEMPLAYEROPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.item_playlist_featured, LAYOUT_ITEMPLAYLISTFEATURED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.item_playlist_normal, LAYOUT_ITEMPLAYLISTNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.item_rating_header, LAYOUT_ITEMRATINGHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.item_search_result, LAYOUT_ITEMSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.item_search_title, LAYOUT_ITEMSEARCHTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.item_show_clips, LAYOUT_ITEMSHOWCLIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.item_show_episode, LAYOUT_ITEMSHOWEPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.item_show_review, LAYOUT_ITEMSHOWREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.item_sort_option, LAYOUT_ITEMSORTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.layout_playlist_detail_header, LAYOUT_LAYOUTPLAYLISTDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.layout_show_page_header, LAYOUT_LAYOUTSHOWPAGEHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.layout_star_rating, LAYOUT_LAYOUTSTARRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.page_beam_intro, LAYOUT_PAGEBEAMINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.widget_mini_player, LAYOUT_WIDGETMINIPLAYER);
    // Last entry. With all 94 puts done the table holds one key per LAYOUT_ constant, so every
    // value from 1 to 94 can be reached from some resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(fm.app.moonbeam.R.layout.widget_screen_info, LAYOUT_WIDGETSCREENINFO);
  }

  /**
   * Builds the binding for one root view. The resource id is translated to a LAYOUT_ constant
   * first. An id missing from the table yields 0, and the method then returns null without looking
   * at the view, even if its tag is null. For a known layout the root's tag must be non-null and
   * equal the expected string, otherwise an exception is thrown. This stops a view inflated from
   * one layout from being bound with another layout's class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId R.layout.fragment_home gives 38, while an id not put in the static block
    // gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The guard relies on every LAYOUT_ constant being at least 1. A result of 0 means the id is
    // unknown here, and control drops to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by whichever case matches. Its runtime type is not
      // checked, because each case calls equals on the expected string, which is false for any tag
      // that is not an equal String.
      final Object tag = view.getTag();
      // A null tag is reported with a plain RuntimeException before the switch, separate from the
      // IllegalArgumentException a wrong non-null tag produces. The two failures can be told apart
      // by exception type and message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case block ends in a return or a throw, so no case can fall through into the next,
      // and the braces keep each block's scope apart. There is no default label. A positive value
      // without a case would leave the switch and reach return null, but the static block only
      // stores the 94 values that all have cases.
      switch(localizedLayoutId) {
        // Worked trace: layoutId R.layout.activity_account_information maps to 1, and the tag must
        // be exactly layout/activity_account_information_0. ActivityAccountInformationBindingImpl
        // is then created with the same component and view. A tag such as layout/activity_splash_0
        // reaches the throw instead.
        case  LAYOUT_ACTIVITYACCOUNTINFORMATION: {
          // The comparison is exact and case-sensitive, so this string must be identical to this
          // layout's key in InnerLayoutIdLookup. If the two drift apart, getLayoutId would still
          // return the layout id for a tag that this check then rejects.
          if ("layout/activity_account_information_0".equals(tag)) {
            // The component argument is passed through as received; this method neither creates
            // nor inspects it.
            return new ActivityAccountInformationBindingImpl(component, view);
          }
          // The message names the layout whose case was chosen and appends the tag actually found.
          // When a binding and an inflated view are mismatched, the received tag shows which
          // layout the view came from.
          throw new IllegalArgumentException("The tag for activity_account_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBEAMCONTROLS: {
          if ("layout/activity_beam_controls_0".equals(tag)) {
            return new ActivityBeamControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_beam_controls is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLIPPLAYEROPTION: {
          if ("layout/activity_clip_player_option_0".equals(tag)) {
            return new ActivityClipPlayerOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clip_player_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLIPSPLAYER: {
          if ("layout/activity_clips_player_0".equals(tag)) {
            return new ActivityClipsPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clips_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONNECTOPTION: {
          if ("layout/activity_connect_option_0".equals(tag)) {
            return new ActivityConnectOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_connect_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISCOVER: {
          if ("layout/activity_discover_0".equals(tag)) {
            return new ActivityDiscoverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_discover is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLPLAYER: {
          if ("layout/activity_full_player_0".equals(tag)) {
            return new ActivityFullPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLIBRARYCONTAINER: {
          if ("layout/activity_library_container_0".equals(tag)) {
            return new ActivityLibraryContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_library_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOADING: {
          if ("layout/activity_loading_0".equals(tag)) {
            return new ActivityLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYLISTDETAIL: {
          if ("layout/activity_playlist_detail_0".equals(tag)) {
            return new ActivityPlaylistDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_playlist_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPODCASTSHOW: {
          if ("layout/activity_podcast_show_0".equals(tag)) {
            return new ActivityPodcastShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_podcast_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILESETTINGS: {
          if ("layout/activity_profile_settings_0".equals(tag)) {
            return new ActivityProfileSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTTOPIC: {
          if ("layout/activity_select_topic_0".equals(tag)) {
            return new ActivitySelectTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWEPISODEDETAIL: {
          if ("layout/activity_show_episode_detail_0".equals(tag)) {
            return new ActivityShowEpisodeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_episode_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUPLOGIN: {
          if ("layout/activity_signup_login_0".equals(tag)) {
            return new ActivitySignupLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUBTOPIC: {
          if ("layout/activity_sub_topic_0".equals(tag)) {
            return new ActivitySubTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sub_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEALERT: {
          if ("layout/activity_update_alert_0".equals(tag)) {
            return new ActivityUpdateAlertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_alert is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        // From here the cases move to the bottom-sheet constants. Case blocks are listed in
        // constant order, but a switch dispatches by value, so reordering the blocks would not
        // change any result.
        case  LAYOUT_BOTTOMSHEETCREATECLIP: {
          if ("layout/bottom_sheet_create_clip_0".equals(tag)) {
            return new BottomSheetCreateClipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_create_clip is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETEPISODEDETAIL: {
          if ("layout/bottom_sheet_episode_detail_0".equals(tag)) {
            return new BottomSheetEpisodeDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_episode_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETEPISODEDOWNLOADMENU: {
          if ("layout/bottom_sheet_episode_download_menu_0".equals(tag)) {
            return new BottomSheetEpisodeDownloadMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_episode_download_menu is invalid. Received: " + tag);
        }
        // Example: R.layout.bottom_sheet_no_internet resolves to 27, and only a root tagged
        // layout/bottom_sheet_no_internet_0 gets a BottomSheetNoInternetBindingImpl.
        case  LAYOUT_BOTTOMSHEETNOINTERNET: {
          if ("layout/bottom_sheet_no_internet_0".equals(tag)) {
            return new BottomSheetNoInternetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_no_internet is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPLAYEROPTIONSELECTOR: {
          if ("layout/bottom_sheet_player_option_selector_0".equals(tag)) {
            return new BottomSheetPlayerOptionSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_player_option_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSHARECLIP: {
          if ("layout/bottom_sheet_share_clip_0".equals(tag)) {
            return new BottomSheetShareClipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_share_clip is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETSORTOPTION: {
          if ("layout/bottom_sheet_sort_option_0".equals(tag)) {
            return new BottomSheetSortOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_sort_option is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETTIPPING: {
          if ("layout/bottom_sheet_tipping_0".equals(tag)) {
            return new BottomSheetTippingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_tipping is invalid. Received: " + tag);
        }
        // Dialog cases start here. R.layout.dialog_player_action_success resolves to 34, the last
        // of the three dialog values.
        case  LAYOUT_DIALOGBEAMINTRO: {
          if ("layout/dialog_beam_intro_0".equals(tag)) {
            return new DialogBeamIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_beam_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDISCOVERINTRO: {
          if ("layout/dialog_discover_intro_0".equals(tag)) {
            return new DialogDiscoverIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_discover_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPLAYERACTIONSUCCESS: {
          if ("layout/dialog_player_action_success_0".equals(tag)) {
            return new DialogPlayerActionSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_player_action_success is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBEAMCLIPPLAYER: {
          if ("layout/fragment_beam_clip_player_0".equals(tag)) {
            return new FragmentBeamClipPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_beam_clip_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if ("layout/fragment_feedback_0".equals(tag)) {
            return new FragmentFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        // Example: R.layout.fragment_home gives 38. A root carrying the tag
        // layout/fragment_profile_0 is rejected here with IllegalArgumentException, even though
        // that tag is valid for constant 48.
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMPORT: {
          if ("layout/fragment_import_0".equals(tag)) {
            return new FragmentImportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_import is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIMPORTPODCAST: {
          if ("layout/fragment_import_podcast_0".equals(tag)) {
            return new FragmentImportPodcastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_import_podcast is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIBRARY: {
          if ("layout/fragment_library_0".equals(tag)) {
            return new FragmentLibraryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIBRARYEPISODES: {
          if ("layout/fragment_library_episodes_0".equals(tag)) {
            return new FragmentLibraryEpisodesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_library_episodes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIKEDCLIPS: {
          if ("layout/fragment_liked_clips_0".equals(tag)) {
            return new FragmentLikedClipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_liked_clips is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIKEDPLAYLIST: {
          if ("layout/fragment_liked_playlist_0".equals(tag)) {
            return new FragmentLikedPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_liked_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIFICATION: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLAYEROPTION: {
          if ("layout/fragment_player_option_0".equals(tag)) {
            return new FragmentPlayerOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player_option is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTORCLIPTYPE: {
          if ("layout/fragment_selector_clip_type_0".equals(tag)) {
            return new FragmentSelectorClipTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selector_clip_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTOREPISODETYPE: {
          if ("layout/fragment_selector_episode_type_0".equals(tag)) {
            return new FragmentSelectorEpisodeTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selector_episode_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTORLIKEDTYPE: {
          if ("layout/fragment_selector_liked_type_0".equals(tag)) {
            return new FragmentSelectorLikedTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_selector_liked_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOWABOUT: {
          if ("layout/fragment_show_about_0".equals(tag)) {
            return new FragmentShowAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_show_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOWCLIPS: {
          if ("layout/fragment_show_clips_0".equals(tag)) {
            return new FragmentShowClipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_show_clips is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOWEPISODES: {
          if ("layout/fragment_show_episodes_0".equals(tag)) {
            return new FragmentShowEpisodesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_show_episodes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOWREVIEWS: {
          if ("layout/fragment_show_reviews_0".equals(tag)) {
            return new FragmentShowReviewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_show_reviews is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOWS: {
          if ("layout/fragment_shows_0".equals(tag)) {
            return new FragmentShowsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shows is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if ("layout/fragment_signup_0".equals(tag)) {
            return new FragmentSignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup is invalid. Received: " + tag);
        }
        // First of the item cases at 58. They follow the same check-then-construct pattern, so a
        // tag mismatch throws here just as it does for activity layouts.
        case  LAYOUT_ITEMBEAMCLIPPLAYER: {
          if ("layout/item_beam_clip_player_0".equals(tag)) {
            return new ItemBeamClipPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_beam_clip_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBEAMCONTROLS: {
          if ("layout/item_beam_controls_0".equals(tag)) {
            return new ItemBeamControlsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_beam_controls is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBEAMHISTORY: {
          if ("layout/item_beam_history_0".equals(tag)) {
            return new ItemBeamHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_beam_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBEAMSELECTTOPIC: {
          if ("layout/item_beam_select_topic_0".equals(tag)) {
            return new ItemBeamSelectTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_beam_select_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBEAMTOPIC: {
          if ("layout/item_beam_topic_0".equals(tag)) {
            return new ItemBeamTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_beam_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCOVERFEATURED: {
          if ("layout/item_discover_featured_0".equals(tag)) {
            return new ItemDiscoverFeaturedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discover_featured is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCOVERNORMAL: {
          if ("layout/item_discover_normal_0".equals(tag)) {
            return new ItemDiscoverNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discover_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDISCOVERSKELETON: {
          if ("layout/item_discover_skeleton_0".equals(tag)) {
            return new ItemDiscoverSkeletonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_discover_skeleton is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEPISODENOTIFICATION: {
          if ("layout/item_episode_notification_0".equals(tag)) {
            return new ItemEpisodeNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_episode_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECATEGORY: {
          if ("layout/item_home_category_0".equals(tag)) {
            return new ItemHomeCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMOONBEAMPLAYLIST: {
          if ("layout/item_home_moonbeam_playlist_0".equals(tag)) {
            return new ItemHomeMoonbeamPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_moonbeam_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMENEWEPISODE: {
          if ("layout/item_home_new_episode_0".equals(tag)) {
            return new ItemHomeNewEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_new_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERECENTLYPLAYED: {
          if ("layout/item_home_recently_played_0".equals(tag)) {
            return new ItemHomeRecentlyPlayedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recently_played is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMERECOMMENDEDEPISODE: {
          if ("layout/item_home_recommended_episode_0".equals(tag)) {
            return new ItemHomeRecommendedEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommended_episode is invalid. Received: " + tag);
        }
        // As in every case, the expected tag is the layout name exactly as written in R.layout,
        // with layout/ before it and _0 after it. Renaming the layout resource means editing this
        // string, the INTERNAL_LAYOUT_ID_LOOKUP put and the InnerLayoutIdLookup key together.
        case  LAYOUT_ITEMHOMERECOMMENDEDSKELEON: {
          if ("layout/item_home_recommended_skeleon_0".equals(tag)) {
            return new ItemHomeRecommendedSkeleonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_recommended_skeleon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETRENDINGEPISODE: {
          if ("layout/item_home_trending_episode_0".equals(tag)) {
            return new ItemHomeTrendingEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_trending_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMPORTPODCAST: {
          if ("layout/item_import_podcast_0".equals(tag)) {
            return new ItemImportPodcastBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_import_podcast is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIBRARYAUDIOSRC: {
          if ("layout/item_library_audio_src_0".equals(tag)) {
            return new ItemLibraryAudioSrcBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_library_audio_src is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIBRARYSHOW: {
          if ("layout/item_library_show_0".equals(tag)) {
            return new ItemLibraryShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_library_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIKEDPLAYLIST: {
          if ("layout/item_liked_playlist_0".equals(tag)) {
            return new ItemLikedPlaylistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_liked_playlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOREOPTION: {
          if ("layout/item_more_option_0".equals(tag)) {
            return new ItemMoreOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYEROPTION: {
          if ("layout/item_player_option_0".equals(tag)) {
            return new ItemPlayerOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_player_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYLISTFEATURED: {
          if ("layout/item_playlist_featured_0".equals(tag)) {
            return new ItemPlaylistFeaturedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_playlist_featured is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAYLISTNORMAL: {
          if ("layout/item_playlist_normal_0".equals(tag)) {
            return new ItemPlaylistNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_playlist_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRATINGHEADER: {
          if ("layout/item_rating_header_0".equals(tag)) {
            return new ItemRatingHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rating_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULT: {
          if ("layout/item_search_result_0".equals(tag)) {
            return new ItemSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHTITLE: {
          if ("layout/item_search_title_0".equals(tag)) {
            return new ItemSearchTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOWCLIPS: {
          if ("layout/item_show_clips_0".equals(tag)) {
            return new ItemShowClipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_show_clips is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOWEPISODE: {
          if ("layout/item_show_episode_0".equals(tag)) {
            return new ItemShowEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_show_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOWREVIEW: {
          if ("layout/item_show_review_0".equals(tag)) {
            return new ItemShowReviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_show_review is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSORTOPTION: {
          if ("layout/item_sort_option_0".equals(tag)) {
            return new ItemSortOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sort_option is invalid. Received: " + tag);
        }
        // Constants 89 to 91 start here. Their names begin with layout_ because the resource names
        // do, and the tag strings repeat that prefix after layout/.
        case  LAYOUT_LAYOUTPLAYLISTDETAILHEADER: {
          if ("layout/layout_playlist_detail_header_0".equals(tag)) {
            return new LayoutPlaylistDetailHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_playlist_detail_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSHOWPAGEHEADER: {
          if ("layout/layout_show_page_header_0".equals(tag)) {
            return new LayoutShowPageHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_show_page_header is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTARRATING: {
          if ("layout/layout_star_rating_0".equals(tag)) {
            return new LayoutStarRatingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_star_rating is invalid. Received: " + tag);
        }
        // Value 92 is the last case that passes a lone View to its constructor; the two cases
        // after it wrap the view.
        case  LAYOUT_PAGEBEAMINTRO: {
          if ("layout/page_beam_intro_0".equals(tag)) {
            return new PageBeamIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for page_beam_intro is invalid. Received: " + tag);
        }
        // Unlike the 92 cases above, the widget binding classes take a View array, so the single
        // root is wrapped in a one-element array. The array overload below builds the same classes
        // and passes every view it was given.
        case  LAYOUT_WIDGETMINIPLAYER: {
          if ("layout/widget_mini_player_0".equals(tag)) {
            // The new array holds only this root view, so a binding built here sees exactly one
            // view.
            return new WidgetMiniPlayerBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for widget_mini_player is invalid. Received: " + tag);
        }
        // Same wrapping as widget_mini_player. Value 94 is the last case, so a known layout never
        // gets past the switch to the return below.
        case  LAYOUT_WIDGETSCREENINFO: {
          if ("layout/widget_screen_info_0".equals(tag)) {
            return new WidgetScreenInfoBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for widget_screen_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP. The caller gets null rather than
    // an exception, and the tag is never examined.
    return null;
  }

  /**
   * Builds a binding from an array of root views. Only the two widget layouts are handled. Any
   * other layout, even one known to INTERNAL_LAYOUT_ID_LOOKUP, leaves the switch and gets null,
   * but only after its first view's tag has passed the null check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup. This also keeps views[0] below from
    // indexing into an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload. For example, R.layout.widget_screen_info gives
    // 94 and R.layout.activity_splash gives 20.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag identifies the layout; tags on views[1] onward are not examined
      // here.
      final Object tag = views[0].getTag();
      // This check runs for every known layout. A null tag on views[0] therefore throws even for a
      // layout such as activity_splash, which the switch below would answer with null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked trace: for R.layout.activity_splash the value 20 matches no case and there is no
      // default, so control leaves the switch and returns null. For R.layout.widget_mini_player
      // the value 93 matches, and with tag layout/widget_mini_player_0 the binding receives the
      // whole array.
      switch(localizedLayoutId) {
        case  LAYOUT_WIDGETMINIPLAYER: {
          if ("layout/widget_mini_player_0".equals(tag)) {
            // The array is passed as received, with every view it contains, unlike the single-view
            // path, which builds its own one-element array.
            return new WidgetMiniPlayerBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for widget_mini_player is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETSCREENINFO: {
          if ("layout/widget_screen_info_0".equals(tag)) {
            return new WidgetScreenInfoBindingImpl(component, views);
          }
          // As in the single-view path, a wrong non-null tag for a widget layout throws instead of
          // returning null.
          throw new IllegalArgumentException("The tag for widget_screen_info is invalid. Received: " + tag);
        }
      }
    }
    // Reached for a non-empty array whose layout is unknown, or is known but is not one of the two
    // widget layouts.
    return null;
  }

  /**
   * Turns a root view's tag string into the R.layout id it came from, using InnerLayoutIdLookup.
   * This is the reverse of the tag check in getDataBinder. A null or unrecognised tag gives 0, so
   * callers can test for 0 instead of catching an exception. Example: layout/fragment_home_0
   * returns R.layout.fragment_home. Passing that id to getDataBinder with a view carrying the same
   * tag builds FragmentHomeBindingImpl.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here also means InnerLayoutIdLookup is not touched, and so not initialised, when
    // the tag is null.
    if (tag == null) {
      return 0;
    }
    // The first access here runs InnerLayoutIdLookup's static block, which stores all 94 entries
    // before get runs. HashMap.get returns null for an absent key.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check matters because the Integer is unboxed to int on return, and unboxing null
    // would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric id into one of five names through InnerBrLookup. Ids 0 to 4 give _all, clip,
   * colorScheme, contrastColor and viewModel. Any other id, negative or above 4, yields null,
   * because SparseArray.get returns null for a missing key. The method hands that null straight
   * back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initialises InnerBrLookup. Example: localId 2 returns colorScheme and localId
    // 5 returns null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers this one depends on: a new list holding one new instance of the base
   * adapters DataBinderMapperImpl. That class shares this class's simple name, so it is written
   * with its full package name. Each call builds a fresh list and a fresh instance; nothing is
   * cached.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Initial capacity 1 matches the single element added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table, which only convertBrIdToString reads. Java initialises a nested
   * class on first use, so the table is filled the first time that method runs rather than when
   * DataBinderMapperImpl itself loads.
   */
  private static class InnerBrLookup {
    /**
     * Sized for the five entries below, whose keys are the contiguous ints 0 to 4.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Key 0 holds _all, and keys 1 to 4 hold names in alphabetical order; convertBrIdToString
      // returns these strings unchanged.
      sKeys.put(0, "_all");
      sKeys.put(1, "clip");
      sKeys.put(2, "colorScheme");
      sKeys.put(3, "contrastColor");
      sKeys.put(4, "viewModel");
    }
  }

  /**
   * Holds the tag-to-layout-id table, which only getLayoutId reads; like InnerBrLookup it is
   * filled on first access. It must mirror the tag checks in getDataBinder. Each key must be the
   * exact string the matching case compares against, and each value the resource id that
   * INTERNAL_LAYOUT_ID_LOOKUP maps to that case's constant.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keyed by String, so a lookup matches on the tag's text through equals and hashCode. The 94
     * is an initial capacity, not a limit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(94);

    static {
      // Example: after this put, getLayoutId with layout/activity_account_information_0 returns
      // R.layout.activity_account_information, which INTERNAL_LAYOUT_ID_LOOKUP turns into 1.
      sKeys.put("layout/activity_account_information_0", fm.app.moonbeam.R.layout.activity_account_information);
      sKeys.put("layout/activity_beam_controls_0", fm.app.moonbeam.R.layout.activity_beam_controls);
      sKeys.put("layout/activity_clip_player_option_0", fm.app.moonbeam.R.layout.activity_clip_player_option);
      sKeys.put("layout/activity_clips_player_0", fm.app.moonbeam.R.layout.activity_clips_player);
      sKeys.put("layout/activity_connect_option_0", fm.app.moonbeam.R.layout.activity_connect_option);
      sKeys.put("layout/activity_dashboard_0", fm.app.moonbeam.R.layout.activity_dashboard);
      sKeys.put("layout/activity_discover_0", fm.app.moonbeam.R.layout.activity_discover);
      sKeys.put("layout/activity_forgot_password_0", fm.app.moonbeam.R.layout.activity_forgot_password);
      sKeys.put("layout/activity_full_player_0", fm.app.moonbeam.R.layout.activity_full_player);
      sKeys.put("layout/activity_library_container_0", fm.app.moonbeam.R.layout.activity_library_container);
      sKeys.put("layout/activity_loading_0", fm.app.moonbeam.R.layout.activity_loading);
      sKeys.put("layout/activity_playlist_detail_0", fm.app.moonbeam.R.layout.activity_playlist_detail);
      sKeys.put("layout/activity_podcast_show_0", fm.app.moonbeam.R.layout.activity_podcast_show);
      sKeys.put("layout/activity_profile_settings_0", fm.app.moonbeam.R.layout.activity_profile_settings);
      sKeys.put("layout/activity_search_0", fm.app.moonbeam.R.layout.activity_search);
      sKeys.put("layout/activity_select_topic_0", fm.app.moonbeam.R.layout.activity_select_topic);
      sKeys.put("layout/activity_setting_0", fm.app.moonbeam.R.layout.activity_setting);
      sKeys.put("layout/activity_show_episode_detail_0", fm.app.moonbeam.R.layout.activity_show_episode_detail);
      sKeys.put("layout/activity_signup_login_0", fm.app.moonbeam.R.layout.activity_signup_login);
      sKeys.put("layout/activity_splash_0", fm.app.moonbeam.R.layout.activity_splash);
      sKeys.put("layout/activity_sub_topic_0", fm.app.moonbeam.R.layout.activity_sub_topic);
      sKeys.put("layout/activity_update_alert_0", fm.app.moonbeam.R.layout.activity_update_alert);
      sKeys.put("layout/activity_welcome_0", fm.app.moonbeam.R.layout.activity_welcome);
      sKeys.put("layout/bottom_sheet_create_clip_0", fm.app.moonbeam.R.layout.bottom_sheet_create_clip);
      sKeys.put("layout/bottom_sheet_episode_detail_0", fm.app.moonbeam.R.layout.bottom_sheet_episode_detail);
      sKeys.put("layout/bottom_sheet_episode_download_menu_0", fm.app.moonbeam.R.layout.bottom_sheet_episode_download_menu);
      sKeys.put("layout/bottom_sheet_no_internet_0", fm.app.moonbeam.R.layout.bottom_sheet_no_internet);
      sKeys.put("layout/bottom_sheet_player_option_selector_0", fm.app.moonbeam.R.layout.bottom_sheet_player_option_selector);
      sKeys.put("layout/bottom_sheet_share_clip_0", fm.app.moonbeam.R.layout.bottom_sheet_share_clip);
      sKeys.put("layout/bottom_sheet_sort_option_0", fm.app.moonbeam.R.layout.bottom_sheet_sort_option);
      sKeys.put("layout/bottom_sheet_tipping_0", fm.app.moonbeam.R.layout.bottom_sheet_tipping);
      sKeys.put("layout/dialog_beam_intro_0", fm.app.moonbeam.R.layout.dialog_beam_intro);
      sKeys.put("layout/dialog_discover_intro_0", fm.app.moonbeam.R.layout.dialog_discover_intro);
      sKeys.put("layout/dialog_player_action_success_0", fm.app.moonbeam.R.layout.dialog_player_action_success);
      sKeys.put("layout/fragment_about_0", fm.app.moonbeam.R.layout.fragment_about);
      sKeys.put("layout/fragment_beam_clip_player_0", fm.app.moonbeam.R.layout.fragment_beam_clip_player);
      sKeys.put("layout/fragment_feedback_0", fm.app.moonbeam.R.layout.fragment_feedback);
      sKeys.put("layout/fragment_home_0", fm.app.moonbeam.R.layout.fragment_home);
      sKeys.put("layout/fragment_import_0", fm.app.moonbeam.R.layout.fragment_import);
      sKeys.put("layout/fragment_import_podcast_0", fm.app.moonbeam.R.layout.fragment_import_podcast);
      sKeys.put("layout/fragment_library_0", fm.app.moonbeam.R.layout.fragment_library);
      sKeys.put("layout/fragment_library_episodes_0", fm.app.moonbeam.R.layout.fragment_library_episodes);
      sKeys.put("layout/fragment_liked_clips_0", fm.app.moonbeam.R.layout.fragment_liked_clips);
      sKeys.put("layout/fragment_liked_playlist_0", fm.app.moonbeam.R.layout.fragment_liked_playlist);
      sKeys.put("layout/fragment_login_0", fm.app.moonbeam.R.layout.fragment_login);
      sKeys.put("layout/fragment_notification_0", fm.app.moonbeam.R.layout.fragment_notification);
      sKeys.put("layout/fragment_player_option_0", fm.app.moonbeam.R.layout.fragment_player_option);
      sKeys.put("layout/fragment_profile_0", fm.app.moonbeam.R.layout.fragment_profile);
      sKeys.put("layout/fragment_selector_clip_type_0", fm.app.moonbeam.R.layout.fragment_selector_clip_type);
      sKeys.put("layout/fragment_selector_episode_type_0", fm.app.moonbeam.R.layout.fragment_selector_episode_type);
      sKeys.put("layout/fragment_selector_liked_type_0", fm.app.moonbeam.R.layout.fragment_selector_liked_type);
      sKeys.put("layout/fragment_show_about_0", fm.app.moonbeam.R.layout.fragment_show_about);
      sKeys.put("layout/fragment_show_clips_0", fm.app.moonbeam.R.layout.fragment_show_clips);
      sKeys.put("layout/fragment_show_episodes_0", fm.app.moonbeam.R.layout.fragment_show_episodes);
      sKeys.put("layout/fragment_show_reviews_0", fm.app.moonbeam.R.layout.fragment_show_reviews);
      sKeys.put("layout/fragment_shows_0", fm.app.moonbeam.R.layout.fragment_shows);
      sKeys.put("layout/fragment_signup_0", fm.app.moonbeam.R.layout.fragment_signup);
      sKeys.put("layout/item_beam_clip_player_0", fm.app.moonbeam.R.layout.item_beam_clip_player);
      sKeys.put("layout/item_beam_controls_0", fm.app.moonbeam.R.layout.item_beam_controls);
      sKeys.put("layout/item_beam_history_0", fm.app.moonbeam.R.layout.item_beam_history);
      sKeys.put("layout/item_beam_select_topic_0", fm.app.moonbeam.R.layout.item_beam_select_topic);
      sKeys.put("layout/item_beam_topic_0", fm.app.moonbeam.R.layout.item_beam_topic);
      sKeys.put("layout/item_discover_featured_0", fm.app.moonbeam.R.layout.item_discover_featured);
      sKeys.put("layout/item_discover_normal_0", fm.app.moonbeam.R.layout.item_discover_normal);
      sKeys.put("layout/item_discover_skeleton_0", fm.app.moonbeam.R.layout.item_discover_skeleton);
      sKeys.put("layout/item_episode_notification_0", fm.app.moonbeam.R.layout.item_episode_notification);
      sKeys.put("layout/item_home_category_0", fm.app.moonbeam.R.layout.item_home_category);
      sKeys.put("layout/item_home_moonbeam_playlist_0", fm.app.moonbeam.R.layout.item_home_moonbeam_playlist);
      sKeys.put("layout/item_home_new_episode_0", fm.app.moonbeam.R.layout.item_home_new_episode);
      sKeys.put("layout/item_home_recently_played_0", fm.app.moonbeam.R.layout.item_home_recently_played);
      sKeys.put("layout/item_home_recommended_episode_0", fm.app.moonbeam.R.layout.item_home_recommended_episode);
      sKeys.put("layout/item_home_recommended_skeleon_0", fm.app.moonbeam.R.layout.item_home_recommended_skeleon);
      sKeys.put("layout/item_home_trending_episode_0", fm.app.moonbeam.R.layout.item_home_trending_episode);
      sKeys.put("layout/item_import_podcast_0", fm.app.moonbeam.R.layout.item_import_podcast);
      sKeys.put("layout/item_library_audio_src_0", fm.app.moonbeam.R.layout.item_library_audio_src);
      sKeys.put("layout/item_library_show_0", fm.app.moonbeam.R.layout.item_library_show);
      sKeys.put("layout/item_liked_playlist_0", fm.app.moonbeam.R.layout.item_liked_playlist);
      sKeys.put("layout/item_more_option_0", fm.app.moonbeam.R.layout.item_more_option);
      sKeys.put("layout/item_player_option_0", fm.app.moonbeam.R.layout.item_player_option);
      sKeys.put("layout/item_playlist_featured_0", fm.app.moonbeam.R.layout.item_playlist_featured);
      sKeys.put("layout/item_playlist_normal_0", fm.app.moonbeam.R.layout.item_playlist_normal);
      sKeys.put("layout/item_rating_header_0", fm.app.moonbeam.R.layout.item_rating_header);
      sKeys.put("layout/item_search_result_0", fm.app.moonbeam.R.layout.item_search_result);
      sKeys.put("layout/item_search_title_0", fm.app.moonbeam.R.layout.item_search_title);
      sKeys.put("layout/item_show_clips_0", fm.app.moonbeam.R.layout.item_show_clips);
      sKeys.put("layout/item_show_episode_0", fm.app.moonbeam.R.layout.item_show_episode);
      sKeys.put("layout/item_show_review_0", fm.app.moonbeam.R.layout.item_show_review);
      sKeys.put("layout/item_sort_option_0", fm.app.moonbeam.R.layout.item_sort_option);
      sKeys.put("layout/layout_playlist_detail_header_0", fm.app.moonbeam.R.layout.layout_playlist_detail_header);
      sKeys.put("layout/layout_show_page_header_0", fm.app.moonbeam.R.layout.layout_show_page_header);
      sKeys.put("layout/layout_star_rating_0", fm.app.moonbeam.R.layout.layout_star_rating);
      sKeys.put("layout/page_beam_intro_0", fm.app.moonbeam.R.layout.page_beam_intro);
      // The two widget tags are the same strings that both getDataBinder overloads accept. An id
      // resolved from either tag therefore works with the single-view form and the array form.
      sKeys.put("layout/widget_mini_player_0", fm.app.moonbeam.R.layout.widget_mini_player);
      // HashMap.put replaces the value of a key already present. Every tag string in this block
      // must be distinct, or the earlier layout's tag would silently resolve to the later id.
      sKeys.put("layout/widget_screen_info_0", fm.app.moonbeam.R.layout.widget_screen_info);
    }
  }
}
