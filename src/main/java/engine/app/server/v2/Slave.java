/*
 * The engine's ad config and purchase state as static fields. DataHubHandler fills the slot
 * settings (SLOT_key), provider lists (SLOT_providers), launch rules, update, link, cross-promo,
 * experiment and extra settings from the master data; the billing code sets the IS_* purchase
 * flags; the ad code reads them all.
 */
package engine.app.server.v2;

import android.content.Context;

import engine.app.server.v4.AdsProviders;

import java.util.ArrayList;
import java.util.List;

public class Slave {

    /**
     * Each flag starts false when the class loads, so none survives a process restart until set
     * again; any one of them being true makes hasPurchased report a purchase.
     */
    public static boolean IS_PRO = false;
    public static boolean IS_WEEKLY = false;
    public static boolean IS_MONTHLY = false;
    public static boolean IS_QUARTERLY = false;
    public static boolean IS_HALFYEARLY = false;
    public static boolean IS_YEARLY = false;

    /**
     * DataHubHandler fills these by reflection: for a master section whose object has a
     * "providers" array, it looks up the public static field named section + "_providers", so a
     * section key must match the field prefix exactly, case included. A renamed field is skipped
     * with only a log line. Each parse replaces the list with a new one, empty rather than null
     * when the array parses to nothing.
     */
    public static ArrayList<AdsProviders> FULL_ADS_providers = new ArrayList<>();
    public static ArrayList<AdsProviders> LAUNCH_FULL_ADS_providers = new ArrayList<>();
    public static ArrayList<AdsProviders> SUGGESTED_ADS_providers = new ArrayList<>();
    public static ArrayList<AdsProviders> APP_OPEN_ADS_providers = new ArrayList<>();
    public static ArrayList<AdsProviders> REWARDED_VIDEO_providers = new ArrayList<>();
    public static ArrayList<AdsProviders> NATIVE_LARGE_providers = new ArrayList<>();
    public static ArrayList<AdsProviders> NATIVE_MEDIUM_providers = new ArrayList<>();
    public static ArrayList<AdsProviders> RECTANGLE_BANNER_providers = new ArrayList<>();
    public static ArrayList<AdsProviders> TOP_BANNER_providers = new ArrayList<>();
    public static ArrayList<AdsProviders> BOTTOM_BANNER_providers = new ArrayList<>();
    public static ArrayList<AdsProviders> LARGE_BANNER_providers = new ArrayList<>();

    /**
     * Replaced from the master's top-level "launch_non_repeat_count" array; being an array, not an
     * object, it is never read as a section.
     */
    public static ArrayList<LaunchNonRepeatCount> LAUNCH_NON_REPEAT_COUNT = new ArrayList<>();
    public static List<CrossPromotionalBannerResponse> Cross_Promotional_Banner_List = new ArrayList<>();
    /** The exit screen's app list. */
    public static ArrayList<ExitAppListResponse> EXIT_APP_LIST = new ArrayList<>();

    public static String ADMOB_BANNER_ID_STATIC = "";
    public static String ADMOB_BANNER_ID_LARGE_STATIC = "";
    public static String ADMOB_BANNER_ID_RECTANGLE_STATIC = "";
    public static String ADMOB_FULL_ID_STATIC = "";
    public static String ADMOB_NATIVE_MEDIUM_ID_STATIC = "";

    /**
     * Plain string settings are set from the master's section objects through the name section +
     * "_" + key, read with getString. Only the joined name matters, so "LAUNCH_REPEAT" with "EXIT"
     * and "LAUNCH" with "REPEAT_EXIT" both reach the same field. A value that getString rejects
     * throws out of parseSection, so parseMasterData stops there: the remaining sections and lists
     * keep their old values, and the response is not stored.
     */
    public static String FULL_ADS_start_date = "0";
    public static String LAUNCH_FULL_ADS_start_date = "0";
    public static String SUGGESTED_ADS_start_date = "0";
    public static String APP_OPEN_ADS_start_date = "0";
    public static String REWARDED_VIDEO_start_date = "0";
    public static String NATIVE_LARGE_start_date = "0";
    public static String NATIVE_MEDIUM_start_date = "0";
    public static String RECTANGLE_BANNER_start_date = "0";
    public static String TOP_BANNER_start_date = "0";
    public static String BOTTOM_BANNER_start_date = "0";
    public static String LARGE_BANNER_start_date = "0";

    public static String BOTTOM_BANNER_call_native = "";
    public static String TOP_BANNER_call_native = "";
    public static String LARGE_BANNER_call_native = "";
    public static String NATIVE_LARGE_call_native = "";
    public static String NATIVE_MEDIUM_call_native = "";
    public static String RECTANGLE_BANNER_call_native = "";

    /**
     * The master key must use this exact spelling for the value to be set; defaults stay "0" until
     * a matching key arrives.
     */
    public static String FULL_ADS_nevigation = "0";
    public static String REWARDED_VIDEO_nevigation = "0";
    public static String APP_OPEN_ADS_nevigation = "0";

    public static String BOTTOM_BANNER_SHOW_COLLAPSIBLE = "";
    public static String TOP_BANNER_SHOW_COLLAPSIBLE = "";
    public static String LARGE_BANNER_SHOW_COLLAPSIBLE = "";

    /**
     * Reached by the section LAUNCH_FULL_ADS with the key show_after; its default is "0" until
     * then.
     */
    public static String LAUNCH_FULL_ADS_show_after = "0";
    public static String LARGE_BANNER_RESET_OCCURANCE_DAYS = "0";
    public static String REWARDED_VIDEO_status = "";

    public static String FULL_ADS_src = "";
    public static String FULL_ADS_clicklink = "";
    public static String LAUNCH_FULL_ADS_src = "";
    public static String LAUNCH_FULL_ADS_clicklink = "";

    /**
     * Filled from the "CP" section when its keys are is_start, package_name, startday, camp_img
     * and camp_click_link.
     */
    public static String CP_is_start = "";
    public static String CP_package_name = "";
    public static String CP_startday = "0";
    public static String CP_camp_img = "";
    public static String CP_camp_click_link = "";

    public static String game_ads_responce_show_status = "";
    public static String game_ads_responce_provider = "";
    public static String game_ads_responce_title = "";
    public static String game_ads_responce_sub_title = "";
    public static String game_ads_responce_icon = "";
    public static String game_ads_responce_Link = "";
    public static String game_ads_responce_button_text = "";
    public static String game_ads_responce_button_bg_color = "";
    public static String game_ads_responce_button_text_color = "";
    public static String getGame_ads_responce_position_name = "";
    public static String getGame_ads_responce_view_type_game = "";
    public static String getGame_ads_responce_page_id = "";

    public static String LAUNCH_REPEAT_EXIT = "";
    public static String LAUNCH_REPEAT_RATE = "";
    public static String LAUNCH_REPEAT_REMOVEADS = "";
    public static String LAUNCH_REPEAT_FULL_ADS = "";

    /**
     * Filled from the "UPDATES" section; every value is kept as text, numbers included.
     */
    public static String UPDATES_updateTYPE = "";
    public static String UPDATES_version = "";
    public static String UPDATES_prompttext = "";
    public static String UPDATES_appurl = "";

    public static String ABOUTDETAIL_PRIVACYPOLICY = "";
    public static String ABOUTDETAIL_TERM_AND_COND = "";
    public static String MOREAPP_moreurl = "";

    /**
     * Filled from the "ETC" section with the keys "1" to "5"; ETC_4 is also read through
     * fullAdsNavigationTime.
     */
    public static String ETC_1 = "";
    public static String ETC_2 = "";
    public static String ETC_3 = "";
    /** Seconds between two navigation full ads; read through fullAdsNavigationTime(). */
    public static String ETC_4 = "0";
    public static String ETC_5 = "";

    /**
     * Filled from the "INAPP" section when its keys are EXPERIMENT_STATUS, EXPERIMENT_TYPE,
     * EXPERIMENT_BANNERID, EXPERIMENT_ID and TOP_TITLE.
     */
    public static String INAPP_EXPERIMENT_STATUS = "";
    public static String INAPP_EXPERIMENT_TYPE = "";
    public static String INAPP_EXPERIMENT_BANNERID = "";
    public static String INAPP_EXPERIMENT_ID = "";
    public static String INAPP_TOP_TITLE = "";

    /**
     * True when any purchase flag is set: the lifetime pro product or one of the subscriptions.
     */
    public static boolean hasPurchased(Context context) {
        // Reads only the static flags, so the result reflects whatever the billing code last set
        // in this process.
        return IS_PRO || IS_WEEKLY || IS_MONTHLY || IS_QUARTERLY || IS_HALFYEARLY || IS_YEARLY;
    }

    /**
     * The least time in milliseconds between two navigation full ads, from ETC_4 in seconds; 0 when
     * ETC_4 is not a number.
     */
    public static long fullAdsNavigationTime() {
        try {
            // Spaces are trimmed first, so " 30 " gives 30 and 30 * 1000 = 30000 ms; "-5" gives
            // -5000.
            return Long.parseLong(ETC_4.trim()) * 1000L;
        } catch (Exception e) {
            // A blank or non-numeric ETC_4, such as the empty string or "abc", throws
            // NumberFormatException and lands here, giving no delay.
            return 0L;
        }
    }
}
