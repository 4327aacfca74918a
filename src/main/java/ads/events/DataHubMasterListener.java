/*
 * Receives replies for two kinds of request, and the mode set at construction picks which: 0 means
 * the master ad data and any other value means referral registration. On master success the reply
 * is parsed as master data. On master failure the code falls back to the stored ads response, or
 * to the bundled asset data when the stored value is KEY_NA, so master parsing runs exactly once
 * either way. On referral success the reply goes to the referral parser, while a referral failure
 * sets the referral flag in GCM preferences to false.
 */
package ads.events;

import android.app.Activity;
import android.util.Log;

import config.AdRequestConfig;
import engine.app.fcm.GCMPreferences;
import engine.app.server.v2.DataHubConstant;
import engine.app.server.v2.DataHubHandler;
import engine.app.server.v2.DataHubPreference;
import logging.DebugLog;
import network.ResponseCallback;

public final class DataHubMasterListener
    implements ResponseCallback
{
    /**
     * Only 0 is treated specially here; every other value, whether negative or larger, falls
     * through to the referral case.
     */
    public final int mode;
    public final AdEngine context;

    public DataHubMasterListener(AdEngine adEngine, int mode)
    {
        this.mode = mode;
        context = adEngine;
    }

    @Override
    public final void onFailure(int type, String data)
    {
        switch(mode)
        {
        case 0:
            DebugLog.log((new StringBuilder()).append("response master Failed ").append(data).append(" :type ").append(type).toString());
            System.out.println((new StringBuilder()).append("EngineHandler.initServices ....5555.. ").append(data).append(" :type ").append(type).toString());
            // This is the same fallback order as the version listener uses: a stored response is
            // preferred over the asset copy, and either one is parsed with a null callback.
            if(!((DataHubPreference)context.savedPreference).getAdsResponse().equalsIgnoreCase(DataHubConstant.KEY_NA))
            {
                ((DataHubHandler)context.dataHubHandler).parseMasterData((Activity)context.activity, ((DataHubPreference)context.savedPreference).getAdsResponse(), null);
                return;
            } else
            {
                ((DataHubHandler)context.dataHubHandler).parseMasterData((Activity)context.activity, ((DataHubConstant)context.dataHubConstant).parseAssetData(), null);
                return;
            }
        default:
            DebugLog.log((new StringBuilder()).append("response referal Failed app launch 1 ").append(data).toString());
            ((GCMPreferences)context.gcmPreferences).setReferalRegister(Boolean.valueOf(false));
            return;
        }
    }

    @Override
    public final void onSuccess(int type, Object data)
    {
        switch(mode)
        {
        case 0:
            DebugLog.log((new StringBuilder()).append("response master OK ").append(data.toString()).append(" :").append(type).toString());
            // The reply is logged twice, first as its raw string and then after passing through
            // AdRequestConfig.format.
            DebugLog.log((new StringBuilder()).append("response master OK long ").append(AdRequestConfig.format(data.toString())).toString());
            Log.d("hello test override", "Hello onResponseObtained override 003");
            System.out.println((new StringBuilder()).append("EngineHandler.initServices ....44444..").append(data).toString());
            ((DataHubHandler)context.dataHubHandler).parseMasterData((Activity)context.activity, data.toString(), null);
            return;
        default:
            DebugLog.log("response referal success ");
            ((DataHubHandler)context.dataHubHandler).parseReferalData((Activity)context.activity, data.toString());
            return;
        }
    }
}
