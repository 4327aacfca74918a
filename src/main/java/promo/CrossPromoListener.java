/*
 * Receives the cross-promotion banner reply and puts the banners into
 * Slave.Cross_Promotional_Banner_List; a failed request leaves the list as it was.
 */
package promo;

import ads.events.AdEngine;

import logging.DebugLog;

import engine.app.server.v2.Slave;

import network.ResponseCallback;

public class CrossPromoListener implements ResponseCallback {
    public final AdEngine engine;
    public final int kind;

    public CrossPromoListener(AdEngine engine, int kind) {
        this.engine = engine;
        this.kind = kind;
    }

    @Override
    public void onSuccess(int type, Object data) {
        DebugLog.log("response cross promotional banner OK " + data);
        try {
            Slave.Cross_Promotional_Banner_List = engine.dataHubHandler.parseCrossPromotionalBanner(data.toString());
        } catch (Exception e) {
            DebugLog.log("response cross promotional banner not a list " + e);
        }
    }

    @Override
    public void onFailure(int type, String data) {
        DebugLog.log("response cross promotional banner Failed " + data);
    }
}
