/*
 * Receives the reply to an in-house service request made for a full-page promo. A success is
 * parsed by a fresh DataHubHandler, with the promo passed in both of its roles. A failure is
 * reported to the static full-ad listener shared through FullPagePromo.
 */
package ads.events;

import engine.app.adshandler.FullPagePromo;
import engine.app.server.v2.DataHubHandler;
import network.ResponseCallback;

public final class InHouseResponseListener
    implements ResponseCallback
{
    public final FullPagePromo promo;

    public InHouseResponseListener(FullPagePromo fullpagepromo)
    {
        promo = fullpagepromo;
    }

    @Override
    public final void onFailure(int type, String data)
    {
        System.out.println((new StringBuilder()).append("here is the onerr ").append(data).toString());
        if(null != FullPagePromo.fullAdListener)
        {
            FullPagePromo.fullAdListener.onFullAdFailed(17, data);
            // The static listener is cleared after it is given error code 17, so a later failure
            // finds it null and reports nothing.
            FullPagePromo.fullAdListener = null;
        }
    }

    @Override
    public final void onSuccess(int type, Object data)
    {
        System.out.println((new StringBuilder()).append("here is the response of INHOUSE ").append(data).toString());
        (new DataHubHandler()).parseInHouseService(promo, data.toString(), promo);
    }
}
