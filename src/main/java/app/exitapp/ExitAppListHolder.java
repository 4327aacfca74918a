/*
 * Holds the exit screen that an app-list row belongs to, so a click on the row can open the row's
 * redirect link there.
 */
package app.exitapp;

import engine.app.exitapp.ExitAdsActivity;

public final class ExitAppListHolder {
    public final ExitAdsActivity activity;

    public ExitAppListHolder(ExitAdsActivity activity) {
        this.activity = activity;
    }
}
