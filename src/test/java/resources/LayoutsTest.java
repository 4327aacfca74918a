/*
 * Checks that the layouts the code inflates still match what the code expects of them. Each table
 * row is walked with a themed LayoutInflater: the root must be an instance of the listed class,
 * and each listed id must resolve to a view of the listed class. Native ad layouts are checked for
 * one shared set of four views, and the main and splash layouts are built through their binding
 * inflaters. Notification layouts are rebuilt through RemoteViews.apply, which only checks
 * presence. Every raw number in the tables is an id that ResourceIdsTest pins to a fixed value.
 */
package resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.galrifen.game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.base.ActivitySplashBindingFactory;
import app.base.MainBindingInflater;
import databinding.ActivityMainBinding;
import databinding.ActivitySplashBinding;
import databinding.ContentBinding;

/**
 * Every layout the code inflates inflates with the app's theme, and each view the code looks up in it is there
 * and of the class the code casts it to. The game screen and splash layouts go through the code's own binders;
 * notification layouts go through RemoteViews, which accepts only RemoteViews-safe classes.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /**
     * Each row is a layout id, the class its root must be, then pairs of view id and expected
     * class. The loop below reads the pairs two at a time, so a row must have even length or it
     * throws ArrayIndexOutOfBoundsException. View.class as root class accepts any root. A row of
     * length two, like {2131558460, LinearLayout.class}, only checks the root.
     */
    static final Object[][] LAYOUTS = {
            {2131558433, ConstraintLayout.class, 2131361885, LinearLayout.class, 2131362494, ConstraintLayout.class,
                    2131362721, TextView.class, 2131362787, TextView.class},
            {2131558434, ConstraintLayout.class, 2131361885, LinearLayout.class, 2131362494, ConstraintLayout.class,
                    2131362555, ConstraintLayout.class, 2131362721, TextView.class, 2131362787, TextView.class},
            {2131558435, ConstraintLayout.class, 2131361885, LinearLayout.class, 2131362494, ConstraintLayout.class,
                    2131362555, ConstraintLayout.class, 2131362721, TextView.class, 2131362787, TextView.class},
            {2131558436, ConstraintLayout.class, 2131361885, LinearLayout.class, 2131362074, ConstraintLayout.class,
                    2131362721, TextView.class},
            {R.layout.layout_tutorial_ads_container, LinearLayout.class, 2131362563, ProgressBar.class},
            {R.layout.dashboard, ConstraintLayout.class, 2131362114, LottieAnimationView.class, 2131362240, LinearLayout.class,
                    2131362262, AppCompatImageView.class, 2131362288, AppCompatImageView.class, 2131362289, AppCompatImageView.class,
                    2131362290, AppCompatImageView.class, 2131362347, RelativeLayout.class, 2131362353, LinearLayout.class,
                    2131362354, LinearLayout.class, 2131362356, LinearLayout.class, 2131362776, ConstraintLayout.class,
                    2131362803, AppCompatTextView.class, 2131362813, TextView.class},
            {R.layout.reward_daily, RelativeLayout.class, R.id.main_view, LinearLayout.class, R.id.daily_layout, LinearLayout.class,
                    R.id.getDailyReward, RelativeLayout.class, R.id.daily_claimed_layout, RelativeLayout.class,
                    R.id.capp_title1, AppCompatImageView.class, R.id.header_layout, RelativeLayout.class,
                    R.id.coins_layout, LinearLayout.class, R.id.rewards_layout, LinearLayout.class,
                    R.id.ad1_layout, LinearLayout.class, R.id.f_ad1_btn, LinearLayout.class, R.id.ad1_done, LinearLayout.class,
                    R.id.ad2_layout, LinearLayout.class, R.id.f_ad2_btn, LinearLayout.class, R.id.ad2_done, LinearLayout.class,
                    R.id.ad3_layout, LinearLayout.class, R.id.h_ad3_btn, LinearLayout.class, R.id.ad3_done, LinearLayout.class,
                    R.id.ad4_layout, LinearLayout.class, R.id.j_ad4_btn, LinearLayout.class, R.id.ad4_done, LinearLayout.class,
                    R.id.ad_cards_layout, RelativeLayout.class, R.id.ad1_card, RelativeLayout.class, R.id.ad2_card, RelativeLayout.class,
                    R.id.ad3_card, RelativeLayout.class, R.id.ad4_card, RelativeLayout.class, R.id.top_bar, RelativeLayout.class,
                    R.id.close_btn, TextView.class, R.id.txt_coins, AppCompatTextView.class, R.id.daily_reward_amount, TextView.class,
                    R.id.daily_claim_time, TextView.class, R.id.ad1_reward_amount, TextView.class, R.id.ad2_reward_amount, TextView.class,
                    R.id.ad3_reward_amount, TextView.class, R.id.ad4_reward_amount, TextView.class, R.id.watch_ad_time, TextView.class,
                    R.id.title_text, TextView.class},
            {R.layout.activity_billing_list_new, View.class, R.id.titleText_idiom, TextView.class, R.id.coinsText, TextView.class,
                    R.id.dailoRewardLayout, RelativeLayout.class, R.id.topTrialText, TextView.class, R.id.bottomTrialText, TextView.class,
                    R.id.backBtn, ImageView.class, R.id.closeBtn, ImageView.class, R.id.rewardBtn, TextView.class,
                    R.id.manageSubsButton, TextView.class, R.id.privacy_btn, TextView.class, R.id.terms_btn, TextView.class,
                    R.id.bottomPlanLayout, RelativeLayout.class, R.id.subscriptionLayout, ConstraintLayout.class,
                    R.id.productIntroPager, ViewPager.class, R.id.dotsLayout, LinearLayout.class, R.id.skipButton_new, TextView.class,
                    R.id.actionButton, TextView.class, R.id.topProductRecyclerView, RecyclerView.class,
                    R.id.bottomProductRecyclerView, RecyclerView.class, R.id.bannerAdContainer, LinearLayout.class},
            {R.layout.dialog_subscription_success, View.class, R.id.subscriptionSuccesTitle, TextView.class,
                    R.id.subscriptionSuccesDescription, TextView.class, R.id.yesBtn, LinearLayout.class, R.id.noBtn, LinearLayout.class,
                    R.id.okBtn, TextView.class},
            {2131558624, View.class, 2131362709, LinearLayout.class},
            {2131558462, View.class, 2131362819, TextView.class, 2131362556, RelativeLayout.class, 2131362816, TextView.class,
                    2131362818, TextView.class, 2131362822, TextView.class, 2131362820, TextView.class, 2131362298, ImageView.class,
                    2131362546, CheckBox.class, 2131362617, RelativeLayout.class, 2131362028, RelativeLayout.class,
                    2131362578, LinearLayout.class, 2131362286, ImageView.class},
            {2131558504, View.class, 2131362819, TextView.class, 2131362816, TextView.class, 2131362617, RelativeLayout.class,
                    2131362286, ImageView.class},
            {2131558543, View.class, 2131362254, ImageView.class, 2131362413, LottieAnimationView.class},
            {2131558622, FrameLayout.class, 2131362355, LinearLayout.class, 2131362343, LinearLayout.class},
            {2131558460, LinearLayout.class},
            {2131558446, View.class, 2131362770, TextView.class, 2131362015, TextView.class, 2131361892, TextView.class,
                    2131362249, ImageView.class, 2131362401, FrameLayout.class, 2131362106, Button.class},
            {2131558447, View.class, 2131362770, TextView.class, 2131362015, TextView.class, 2131361892, TextView.class,
                    2131362249, ImageView.class, 2131362401, FrameLayout.class, 2131362106, Button.class},
            {2131558448, View.class, 2131362770, TextView.class, 2131362015, TextView.class, 2131361892, TextView.class,
                    2131362249, ImageView.class, 2131362401, FrameLayout.class, 2131362106, Button.class, 2131361878, FrameLayout.class},
    };
    /**
     * Rows are a native ad layout id and its root class. The four child views are the same for
     * every row, so they are checked in the loop rather than listed here.
     */
    static final Object[][] NATIVES = {
            {2131558441, com.google.android.gms.ads.nativead.NativeAdView.class},
            {2131558451, com.appnext.nativeads.NativeAdView.class},
            {2131558452, com.appnext.nativeads.NativeAdView.class},
            {2131558453, com.appnext.nativeads.NativeAdView.class},
            {2131558457, com.facebook.ads.NativeAdLayout.class},
            {2131558458, com.facebook.ads.NativeAdLayout.class},
    };
    /**
     * Rows are a notification layout id followed only by ids, with no classes, because the test
     * only asserts that each id is found. An id may be the root's own.
     */
    static final Object[][] NOTIFICATIONS = {
            {2131558631, 2131362762, 2131362087, 2131362034, 2131362262},
            {2131558632, 2131362762, 2131362087, 2131362034, 2131362262, 2131362189},
            {2131558635, 2131362762, 2131362246},
            {2131558636, 2131362762, 2131362034, 2131362254, 2131362246},
            {2131558637, 2131362762, 2131362246, 2131362607},
            {2131558638, 2131362762, 2131362034, 2131362037, 2131362254, 2131362246},
            {R.layout.custompushtemplate2, R.id.native_message_title_1, R.id.native_message_footer_1,
                    R.id.custompushtemplate_foregroundimagecustom},
            {R.layout.custompushtemplate2_expanded, R.id.native_message_title_1, R.id.native_message_footer_1,
                    R.id.custompushtemplate_foregroundimagecustom, R.id.custompushtemplate_foregroundimagecustom1},
    };

    @Test
    public void everyInflatedLayoutHasTheViewsTheCodeLooksUp() {
        // Wrapping the application in the app's no-action-bar theme gives the inflated views the
        // theme attributes they read. The same context also serves the RemoteViews checks below.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme_NoActionBar);
        LayoutInflater inflater = LayoutInflater.from(context);
        for (Object[] layout : LAYOUTS) {
            // With no parent and attachToRoot false, the returned view is the layout's own top
            // view, which is what the root-class check needs.
            View root = inflater.inflate((Integer) layout[0], null, false);
            // The resource name, in the form package:type/entry, labels every failure for this
            // layout.
            String name = context.getResources().getResourceName((Integer) layout[0]);
            assertTrue(name, ((Class<?>) layout[1]).isInstance(root));
            // Walks the id/class pairs starting at index 2. The first row has length 10, so i
            // takes 2, 4, 6 and 8 and checks four views before i reaches 10.
            for (int i = 2; i < layout.length; i += 2) {
                View view = root.findViewById((Integer) layout[i]);
                String what = name + " " + context.getResources().getResourceName((Integer) layout[i]);
                // A missing id makes findViewById return null. Asserting non-null first gives a
                // named failure instead of a NullPointerException from view.getClass() in the next
                // message.
                assertNotNull(what, view);
                // isInstance also accepts subclasses of the listed class. The message reports the
                // class that was actually inflated.
                assertTrue(what + " is " + view.getClass(), ((Class<?>) layout[i + 1]).isInstance(view));
            }
        }

        // Each native layout must have its listed root class and the same four views: title, body
        // and call-to-action as TextView, and the icon as ImageView.
        for (Object[] layout : NATIVES) {
            View root = inflater.inflate((Integer) layout[0], null, false);
            assertTrue(((Class<?>) layout[1]).isInstance(root));
            // instanceof is false for null, so each of these checks also fails when the id is
            // absent.
            assertTrue(root.findViewById(R.id.native_title) instanceof TextView);
            assertTrue(root.findViewById(R.id.native_body) instanceof TextView);
            assertTrue(root.findViewById(R.id.native_cta) instanceof TextView);
            assertTrue(root.findViewById(R.id.native_icon) instanceof ImageView);
        }

        // The game screen's layout hosts the dashboard fragment, which only an activity's inflater can create.
        ActivityMainBinding main = (ActivityMainBinding) MainBindingInflater.inflateReference.invoke(
                Robolectric.buildActivity(AppCompatActivity.class).create().get().getLayoutInflater());
        // The toolbar binding's container must be a Toolbar, and the nested bindings below must
        // exist all the way down to the privacy layout.
        assertTrue(main.appBarMain.container instanceof Toolbar);
        // The cast throws ClassCastException if the included content binding is not a
        // ContentBinding.
        ContentBinding content = (ContentBinding) main.appBarMain.content;
        assertTrue(content.gameLayout.container instanceof FrameLayout);
        assertNotNull(content.viewAnimation.diamondsprivacy.layout);

        // The splash binding is built by its factory's inflater from the same themed inflater used
        // above, without an activity.
        ActivitySplashBinding splash = (ActivitySplashBinding) ActivitySplashBindingFactory.INFLATER.invoke(inflater);
        // The no-ads button's id must keep its pinned raw value.
        assertEquals(2131362313, splash.btnNoAdsFullVersionSplash.getId());
        // The terms checkbox must be reachable both from the splash root and from the root of the
        // rlCheckSplash binding.
        assertTrue(splash.root.findViewById(2131362046) instanceof CheckBox);
        assertTrue(splash.rlCheckSplash.root.findViewById(2131362046) instanceof CheckBox);

        // The parent that RemoteViews.apply inflates against; the returned views are not added to
        // it.
        FrameLayout parent = new FrameLayout(context);
        for (Object[] layout : NOTIFICATIONS) {
            // Inflating through RemoteViews applies its class filter, so a layout using a view
            // class that RemoteViews does not allow throws here instead of passing.
            View root = new RemoteViews(context.getPackageName(), (Integer) layout[0]).apply(context, parent);
            for (int i = 1; i < layout.length; i++) {
                // Checks the root's own id first, then searches below it, so an id listed for the
                // top view also counts as found.
                View view = root.getId() == (Integer) layout[i] ? root : root.findViewById((Integer) layout[i]);
                // The message names the id that was not found.
                assertNotNull(context.getResources().getResourceName((Integer) layout[i]), view);
            }
        }
    }
}
