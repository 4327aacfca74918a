/*
 * Reacts to rating bar changes by setting the given button's text color and, once the rating is
 * above zero, enabling the button.
 */
package ads.events;

import android.app.Activity;
import android.widget.Button;
import android.widget.RatingBar;
import com.galrifen.game.R;

public final class RatingChangeListener
    implements RatingBar.OnRatingBarChangeListener
{
    public final Button button;
    public final Activity activity;

    public RatingChangeListener(Button button1, Activity activity1)
    {
        button = button1;
        activity = activity1;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingbar, float rating, boolean fromUser)
    {
        // The bar's current rating is read instead of the value passed in. A rating of zero or
        // less leaves the button's enabled state as it was.
        if(ratingbar.getRating() <= 0.0F)
        {
            button.setTextColor(activity.getResources().getColor(R.color.rate_button_text));
            return;
        } else
        {
            button.setTextColor(activity.getResources().getColor(R.color.rate_button_text));
            button.setEnabled(true);
            return;
        }
    }
}
