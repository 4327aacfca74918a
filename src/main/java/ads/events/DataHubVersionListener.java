/*
 * Handles the reply to the version request that starts ad setup. A successful reply goes to the
 * data hub handler's version parser, together with a MasterRequestHandler built from this listener
 * and the raw reply, so the next request can follow on from it. A failed request never stops
 * setup. Master data is still parsed, either from the stored ads response or, when that holds
 * KEY_NA, from the bundled asset data.
 */
package ads.events;

import android.app.Activity;
import android.util.Log;

import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.DataHubHandler;
import engine.app.server.v2.DataHubPreference;
import logging.DebugLog;
import network.ResponseCallback;

public final class DataHubVersionListener
    implements ResponseCallback
{
    public final AdEngine context;

    public DataHubVersionListener(AdEngine paramAdEngine)
    {
        context = paramAdEngine;
    }

    @Override
    public final void onFailure(int type, String data)
    {
        DebugLog.log((new StringBuilder()).append("response version ERROR ").append(data).toString());
        System.out.println((new StringBuilder()).append("EngineHandler.initServices ....33333..").append(data).toString());
        // KEY_NA marks that there is no usable stored response. Any other stored value, compared
        // without case, is parsed again as master data, and in both branches the callback passed
        // is null.
        if(!((DataHubPreference)context.savedPreference).getAdsResponse().equalsIgnoreCase(DataHubConstant.KEY_NA))
        {
            ((DataHubHandler)context.dataHubHandler).parseMasterData((Activity)context.activity, ((DataHubPreference)context.savedPreference).getAdsResponse(), null);
            return;
        } else
        {
            ((DataHubHandler)context.dataHubHandler).parseMasterData((Activity)context.activity, ((DataHubConstant)context.dataHubConstant).parseAssetData(), null);
            return;
        }
    }

    @Override
    public final void onSuccess(int type, Object data)
    {
        DebugLog.log((new StringBuilder()).append("response version OK ").append(data).toString());
        System.out.println((new StringBuilder()).append("EngineHandler.initServices ....222..").append(data.toString()).toString());
        Log.d("hello test override", "Hello onResponseObtained override 001");
        ((DataHubHandler)context.dataHubHandler).parseVersionData((Activity)context.activity, data.toString(), new MasterRequestHandler(this, data));
    }
}
