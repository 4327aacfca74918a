/*
 * Guards the numeric values of resource ids that other code and tests use as raw numbers. For each
 * pinned pair it checks that the R field still equals the recorded value. It also checks that the
 * resource table maps that value to a resource of the type its type byte names, using the TYPES
 * lookup. It then loads the two tutorial animations by raw id to confirm they resolve to translate
 * animations.
 */
package resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;


import com.galrifen.game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Every pinned resource id keeps its fixed value: the R field equals the pinned value, and the linked table
 * answers that value with a resource of that type (type byte 01 anim, 04 attr, ...).
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    /**
     * Each row is {pinned value, R field}. If the build gives a resource a different id, the pair
     * is unequal and the loop reports it by resource name. Adding or removing a row also means
     * changing the count asserted in the test.
     */
    static final int[][] PINNED = {
            {2130771984, R.anim.enter_from_left},
            {2130771985, R.anim.enter_from_right},
            {2130968842, R.attr.themeAttrFirst},
            {2130968843, R.attr.themeAttrSecond},
            {2130968844, R.attr.themeAttrThird},
            {2130968845, R.attr.themeAttrFourth},
            {2131100586, R.color.rate_button_text},
            {2131165332, R.dimen.banner_footer_height},
            {2131165333, R.dimen.large_banner_height},
            {2131166081, R.dimen.native_large_height},
            {2131166082, R.dimen.native_medium_height},
            {2131166083, R.dimen.rectangle_banner_height},
            {2131230980, R.drawable.no_image},
            {2131231110, R.drawable.coin_pack_1},
            {2131231111, R.drawable.coin_pack_2},
            {2131231112, R.drawable.coin_pack_3},
            {2131231113, R.drawable.coin_pack_4},
            {2131231146, R.drawable.inactive_dot},
            {2131231181, R.drawable.ad_placeholder},
            {2131231233, R.drawable.plan_row_unselected},
            {2131231240, R.drawable.plan_icon_2},
            {2131231245, R.drawable.plan_icon_1},
            {2131231339, R.drawable.plan_row_selected},
            {2131231344, R.drawable.active_dot},
            {2131231353, R.drawable.notification_small_icon},
            {2132017329, R.string.daily_claim_text},
            {2132017569, R.string.watch_ad_text},
            {2132017626, R.string.won_coins_text},
            {2132017521, R.string.notification_permission_rationale},
            {2132017568, R.string.notification_permission_settings},
            {2132017399, R.string.notification_permission_positive},
            {2132017357, R.string.notification_permission_negative},
            {2132017384, R.string.default_notification_channel_id},
            {2132017535, R.string.not_set},
            {2132083020, R.style.Theme_Dialog_CustomTransparent},
            {2131558431, R.layout.activity_main},
            {2131558432, R.layout.activity_splash},
            {2131558433, R.layout.tutorial_page1},
            {2131558434, R.layout.tutorial_page2},
            {2131558435, R.layout.tutorial_page3},
            {2131558436, R.layout.tutorial_page4},
            {2131558441, R.layout.admob_native},
            {2131558446, R.layout.max_native_large},
            {2131558447, R.layout.max_native_medium},
            {2131558448, R.layout.max_native_rectangle},
            {2131558451, R.layout.appnext_native_1},
            {2131558452, R.layout.appnext_native_2},
            {2131558453, R.layout.appnext_native_3},
            {2131558457, R.layout.fb_native_compact},
            {2131558458, R.layout.fb_native_full},
            {2131558460, R.layout.html_banner_layout},
            {2131558462, R.layout.billing_plan_row},
            {2131558504, R.layout.billing_coin_row},
            {2131558543, R.layout.exit_app_row},
            {2131558622, R.layout.ad_frame},
            {2131558624, R.layout.dialog_reward_failed},
            {2131558631, R.layout.push_template},
            {2131558632, R.layout.push_template_expanded},
            {2131558635, R.layout.push_one_button},
            {2131558636, R.layout.push_one_button_expanded},
            {2131558637, R.layout.push_two_button},
            {2131558638, R.layout.push_two_button_expanded},
            {2131361878, R.id.max_native_options},
            {2131361885, R.id.tutorial_banner_container},
            {2131361887, R.id.adView},
            {2131361892, R.id.max_native_advertiser},
            {2131361953, R.id.app_bar_main},
            {2131362002, R.id.adsContainer},
            {2131362003, R.id.dailyRewardButton},
            {2131362015, R.id.max_native_body},
            {2131362028, R.id.plan_badge_layout},
            {2131362034, R.id.push_button},
            {2131362037, R.id.push_button_second},
            {2131362046, R.id.splash_terms_check},
            {2131362074, R.id.tutorial_tap_region},
            {2131362083, R.id.content_panel},
            {2131362087, R.id.push_footer},
            {2131362088, R.id.content_main},
            {2131362106, R.id.max_native_cta},
            {2131362114, R.id.dashboard_animation},
            {2131362189, R.id.push_footer_second},
            {2131362222, R.id.moreGameImage},
            {2131362223, R.id.moreGameText},
            {2131362240, R.id.dashboard_menu},
            {2131362246, R.id.push_icon},
            {2131362249, R.id.max_native_icon},
            {2131362254, R.id.app_image},
            {2131362262, R.id.image_logo},
            {2131362286, R.id.row_icon},
            {2131362288, R.id.dashboard_image_first},
            {2131362289, R.id.dashboard_image_second},
            {2131362290, R.id.userImage},
            {2131362298, R.id.product_image},
            {2131362313, R.id.btnNoAdsFullVersionSplash},
            {2131362343, R.id.ad_container},
            {2131362347, R.id.premium_layout},
            {2131362349, R.id.moreLayout},
            {2131362350, R.id.moreRewardLayout},
            {2131362353, R.id.dashboard_row_first},
            {2131362354, R.id.dashboard_row_second},
            {2131362355, R.id.ad_loading_layout},
            {2131362356, R.id.dashboard_row_third},
            {2131362401, R.id.max_native_media},
            {2131362413, R.id.app_placeholder_animation},
            {2131362415, R.id.more_rewards_row},
            {2131362494, R.id.tutorial_next},
            {2131362546, R.id.plan_check},
            {2131362555, R.id.tutorial_previous},
            {2131362556, R.id.plan_price_layout},
            {2131362563, R.id.tutorial_ads_progress},
            {2131362578, R.id.best_value_layout},
            {2131362598, R.id.game_logo},
            {2131362607, R.id.push_click_target},
            {2131362617, R.id.billing_row_layout},
            {2131362688, R.id.viewAnimation},
            {2131362709, R.id.reward_failed_ok},
            {2131362721, R.id.tutorial_title},
            {2131362762, R.id.push_title},
            {2131362770, R.id.max_native_title},
            {2131362773, R.id.main_toolbar},
            {2131362776, R.id.dashboard_panel},
            {2131362787, R.id.tutorial_text},
            {2131362803, R.id.dashboard_coins_text},
            {2131362813, R.id.dashboard_title},
            {2131362816, R.id.row_coins_text},
            {2131362818, R.id.row_old_price},
            {2131362819, R.id.row_price},
            {2131362820, R.id.row_trial_text},
            {2131362822, R.id.row_offer_text},
            {2131362850, R.id.gameLayout},
            {2131362851, R.id.unity_frame},
    };
    /**
     * Maps a resource type byte, the third byte of an id laid out as 0xPPTTEEEE, to the type name
     * getResourceTypeName returns. It has 0x16 slots so the largest index, 0x15, fits. A type byte
     * of 0x16 or above would throw ArrayIndexOutOfBoundsException.
     */
    static final String[] TYPES = new String[0x16];

    static {
        // Only the types used by PINNED are filled and the other slots stay null. An id whose type
        // byte lands on an empty slot fails assertEquals against the real type name.
        TYPES[0x01] = "anim";
        TYPES[0x04] = "attr";
        TYPES[0x06] = "color";
        TYPES[0x07] = "dimen";
        TYPES[0x08] = "drawable";
        // Gaps such as 0x02, 0x03 and 0x05 are types that no pinned id uses.
        TYPES[0x0a] = "id";
        TYPES[0x0d] = "layout";
        TYPES[0x14] = "string";
        TYPES[0x15] = "style";
    }

    @Test
    public void pinnedIdsKeepTheirValuesAndTypes() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // The count must match the table, so a dropped or added row is noticed.
        assertEquals(131, PINNED.length);
        // Each pair is checked by value and then by type, so a value that is right but belongs to
        // another type still fails.
        for (int[] pair : PINNED) {
            // The name is looked up from the R field's value and only labels failures.
            // getResourceName throws Resources.NotFoundException if that id is not in the table.
            String name = resources.getResourceName(pair[1]);
            // Fails when the build gave the resource a value other than the pinned one.
            assertEquals(name, pair[0], pair[1]);
            // The shift and mask take out the type byte. For example, 2130771984 is 0x7F010010:
            // shifting right 16 gives 0x7F01 and masking with 0xff leaves 0x01, so the table must
            // call it anim. Likewise 2131558433 is 0x7F0D0021 and must be a layout.
            assertEquals(name, TYPES[(pair[0] >> 16) & 0xff], resources.getResourceTypeName(pair[0]));
        }
        // The tutorial transitions load from their pinned ids, and the app's theme attributes stay attrs.
        assertTrue(AnimationUtils.loadAnimation(RuntimeEnvironment.getApplication(), 2130771984) instanceof TranslateAnimation);
        // The second pinned animation is checked the same way; loadAnimation throws
        // Resources.NotFoundException when the id cannot be loaded as an animation.
        assertTrue(AnimationUtils.loadAnimation(RuntimeEnvironment.getApplication(), 2130771985) instanceof TranslateAnimation);
    }
}
