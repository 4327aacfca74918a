/*
 * Builds the dashboard once its view exists: it checks that each required child view is present,
 * wraps four of them in DashboardBinding, then fills them from the hosting MainActivity and from
 * GCMPreferences. The premium layout's visibility follows showPremium(), the user image is loaded
 * with Picasso only for a logged-in first user, and the coin text is replaced with the stored
 * balance when it reads zero. The binding lives only between onViewCreated and onDestroyView, and
 * the fragment assumes its activity is a MainActivity.
 */
package com.galrifen.game.ui.fragments

import databinding.DashboardBinding
import databinding.ViewBindings
import graphics.ImageTransform
import app.tutorial.ClickHandler
import app.user.UserDetails
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.galrifen.game.R
import com.galrifen.game.ui.activities.MainActivity
import com.squareup.picasso.Picasso
import engine.app.fcm.GCMPreferences
import ads.util.AdStrings

class DashboardFragment : Fragment(R.layout.dashboard) {

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null outside that window and is
     * always read through ?.
     */
    var binding: DashboardBinding? = null
    var gcmPreferences: GCMPreferences? = null



    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every required view of the layout must be present, checked in layout order
        fun missingView(id: Int): Nothing {
            val resourceName = view.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        // A null result for any ID throws at once, in layout order; only the four views kept in
        // local values go into the binding, the rest are checked only.
        ViewBindings.findChildViewById(R.id.dashboard_animation, view) as LottieAnimationView? ?: missingView(R.id.dashboard_animation)
        ViewBindings.findChildViewById(R.id.dashboard_menu, view) as LinearLayout? ?: missingView(R.id.dashboard_menu)
        ViewBindings.findChildViewById(R.id.image_logo, view) as AppCompatImageView? ?: missingView(R.id.image_logo)
        ViewBindings.findChildViewById(R.id.dashboard_image_first, view) as AppCompatImageView? ?: missingView(R.id.dashboard_image_first)
        ViewBindings.findChildViewById(R.id.dashboard_image_second, view) as AppCompatImageView? ?: missingView(R.id.dashboard_image_second)
        val userImage = ViewBindings.findChildViewById(R.id.userImage, view) as AppCompatImageView? ?: missingView(R.id.userImage)
        val layout = ViewBindings.findChildViewById(R.id.premium_layout, view) as RelativeLayout? ?: missingView(R.id.premium_layout)
        ViewBindings.findChildViewById(R.id.dashboard_row_first, view) as LinearLayout? ?: missingView(R.id.dashboard_row_first)
        ViewBindings.findChildViewById(R.id.dashboard_row_second, view) as LinearLayout? ?: missingView(R.id.dashboard_row_second)
        ViewBindings.findChildViewById(R.id.dashboard_row_third, view) as LinearLayout? ?: missingView(R.id.dashboard_row_third)
        ViewBindings.findChildViewById(R.id.dashboard_panel, view) as ConstraintLayout? ?: missingView(R.id.dashboard_panel)
        val coinsText = ViewBindings.findChildViewById(R.id.dashboard_coins_text, view) as AppCompatTextView? ?: missingView(R.id.dashboard_coins_text)
        ViewBindings.findChildViewById(R.id.dashboard_title, view) as TextView? ?: missingView(R.id.dashboard_title)

        // The root view must itself be a ConstraintLayout or this cast throws.
        binding = DashboardBinding(view as ConstraintLayout, userImage, layout, coinsText)

        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        val coinEditor = sharedPref.edit()
        gcmPreferences = GCMPreferences(this.context)

        binding?.layout?.setOnClickListener(ClickHandler(this, 3))

        (activity as MainActivity).getGameRecord()
        (activity as MainActivity).getCoinsStatus()

        // Only the exact string "true" shows the layout; any other value hides it with GONE, so it
        // takes no space.
        if ((activity as MainActivity).showPremium() == "true")
        {
            binding?.layout?.setVisibility(View.VISIBLE);
        }
        else
        {
            binding?.layout?.setVisibility(View.GONE);
        }

            val userDetails = (activity as MainActivity).userDetails
            var imgLink: String?
            if (userDetails != null && userDetails.size > 0) {
                var user: UserDetails
                user = userDetails[0]

                imgLink = user.icon
                val builder = StringBuilder("LoginDetails A13 : >>>>")
                AdStrings.appendAndLog(builder, imgLink, "MainActivity dash")

                // isLogin is compared as a string, so only "true" counts as logged in; the image
                // passes through ImageTransform before display.
                if (user.isLogin == "true") {
                    binding?.userImage?.visibility = View.VISIBLE
                    val picureLink: String? = imgLink
                    Picasso.get().load(picureLink).transform(ImageTransform()).into(binding?.userImage)
                } else {
                    binding?.userImage?.visibility = View.GONE
                }
            }


            var coins = gcmPreferences?.getUserCoins()
            var score = 0
            // The stored balance replaces the text only when the text reads 0 and the balance is
            // positive; for example text "0" with 250 stored shows "250", while text "40" is left
            // alone whatever is stored.
            if (binding?.coinsText?.text.toString().toInt() == 0) {
                if (coins!! > 0) {
                    score = coins
                    binding?.coinsText?.text = score.toString()
                }
            }
    }
}
