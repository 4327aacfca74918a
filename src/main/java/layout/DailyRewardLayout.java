/*
 * Binding of the daily-reward screen (reward_daily): the daily claim button and its claimed-state
 * timer, the four watch-ad buttons with their done marks and cards, and the reward texts.
 */
package layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.ViewSupplier;

/**
 * Holds views already found by the caller; it looks nothing up and changes nothing, so every field
 * is exactly the reference passed to the constructor.
 */
public final class DailyRewardLayout implements ViewSupplier {
    public final RelativeLayout root;
    public final RelativeLayout dailyRewardButton;
    public final RelativeLayout dailyClaimedLayout;
    /**
     * The four watch-ad slots are parallel sets numbered 1 to 4: slot N has adNButton, adNDone,
     * adNCard and adNRewardAmount, and code that handles one slot by number must take all four
     * from the same N.
     */
    public final LinearLayout ad1Button;
    public final LinearLayout ad1Done;
    public final LinearLayout ad2Button;
    public final LinearLayout ad2Done;
    public final LinearLayout ad3Button;
    public final LinearLayout ad3Done;
    public final LinearLayout ad4Button;
    public final LinearLayout ad4Done;
    public final RelativeLayout ad1Card;
    public final RelativeLayout ad2Card;
    public final RelativeLayout ad3Card;
    public final RelativeLayout ad4Card;
    public final TextView dailyRewardAmount;
    public final TextView dailyClaimTime;
    public final TextView ad1RewardAmount;
    public final TextView ad2RewardAmount;
    public final TextView ad3RewardAmount;
    public final TextView ad4RewardAmount;
    public final TextView watchAdTime;

    /**
     * Parameters are positional and many share a type, so two swapped LinearLayout or TextView
     * arguments still compile and silently bind the wrong view; keep the call site in this exact
     * order: root, the daily views, the button and done pairs by slot, the cards, then the texts.
     */
    public DailyRewardLayout(RelativeLayout root, RelativeLayout dailyRewardButton, RelativeLayout dailyClaimedLayout,
                             LinearLayout ad1Button, LinearLayout ad1Done, LinearLayout ad2Button, LinearLayout ad2Done,
                             LinearLayout ad3Button, LinearLayout ad3Done, LinearLayout ad4Button, LinearLayout ad4Done,
                             RelativeLayout ad1Card, RelativeLayout ad2Card, RelativeLayout ad3Card, RelativeLayout ad4Card,
                             TextView dailyRewardAmount, TextView dailyClaimTime, TextView ad1RewardAmount,
                             TextView ad2RewardAmount, TextView ad3RewardAmount, TextView ad4RewardAmount, TextView watchAdTime) {
        this.root = root;
        this.dailyRewardButton = dailyRewardButton;
        this.dailyClaimedLayout = dailyClaimedLayout;
        this.ad1Button = ad1Button;
        this.ad1Done = ad1Done;
        this.ad2Button = ad2Button;
        this.ad2Done = ad2Done;
        this.ad3Button = ad3Button;
        this.ad3Done = ad3Done;
        this.ad4Button = ad4Button;
        this.ad4Done = ad4Done;
        this.ad1Card = ad1Card;
        this.ad2Card = ad2Card;
        this.ad3Card = ad3Card;
        this.ad4Card = ad4Card;
        this.dailyRewardAmount = dailyRewardAmount;
        this.dailyClaimTime = dailyClaimTime;
        this.ad1RewardAmount = ad1RewardAmount;
        this.ad2RewardAmount = ad2RewardAmount;
        this.ad3RewardAmount = ad3RewardAmount;
        this.ad4RewardAmount = ad4RewardAmount;
        this.watchAdTime = watchAdTime;
    }

    /**
     * Same object as getView; this getter keeps the concrete RelativeLayout type, while getView
     * gives the plain View the ViewSupplier contract asks for.
     */
    public RelativeLayout getRoot() {
        return root;
    }

    @Override
    public View getView() {
        return root;
    }
}
