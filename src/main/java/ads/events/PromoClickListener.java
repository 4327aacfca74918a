/*
 * Click handler for the views of a full-page promo. Mode 0 closes the promo, and any other mode
 * acts on the promo's target.
 */
package ads.events;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import appopen.AppOpenAdsHandler;
import engine.app.adshandler.FullPagePromo;

public final class PromoClickListener
    implements View.OnClickListener
{
    public final int mode;
    public final FullPagePromo promo;

    public PromoClickListener(FullPagePromo promo, int mode)
    {
        this.mode = mode;
        this.promo = promo;
    }

    @Override
    public final void onClick(View view)
    {
        switch(mode)
        {
        case 0:
            promo.onBackPressed();
            return;
        default:
            try
            {
                String clickUrl = promo.clickUrl;
                // The checks run in a fixed order. A non-empty click URL is opened in a viewer;
                // failing that, a service name and service data that are both non-empty start an
                // in-house request; if neither applies, the promo closes. For example, an empty
                // clickUrl with serviceName set but empty serviceData ends in a close.
                if(clickUrl != null && !clickUrl.isEmpty())
                {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(promo.clickUrl));
                    // The flag is turned off before the external viewer is started.
                    AppOpenAdsHandler.showAllowed = false;
                    promo.startActivity(intent);
                } else
                {
                    String serviceName = promo.serviceName;
                    if(serviceName != null && !serviceName.isEmpty())
                    {
                        String serviceData = promo.serviceData;
                        if(serviceData != null && !serviceData.isEmpty())
                        {
                            FullPagePromo.requestInHouseService(promo, promo);
                            return;
                        }
                    }
                    promo.onBackPressed();
                }
            }
            catch(Exception exception)
            {
                // Failures in this path, such as no app being able to open the URL, are printed
                // here instead of being thrown out of the click.
                exception.printStackTrace();
            }
            return;
        }
    }
}
