/*
 * Handles a click by dispatching on an integer action fixed at construction. Actions 0 to 4 treat
 * target as an InHouseAdRenderer and data as the Activity, and differ only in which link field
 * they open. Any other value treats data as an ExitAppListResponse and target as an
 * ExitAdsActivity. The argument types must match the action, since each branch casts them
 * unchecked and a mismatch throws ClassCastException on click.
 */
package ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import engine.app.exitapp.ExitAdsActivity;
import engine.app.server.v2.ExitAppListResponse;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Maps to the link used: 0 primaryLink, 1 secondaryLink, 2 clickLink, 3 alternateLink, 4
     * deepLink; every other value, including negatives, goes to the exit-screen redirect.
     */
    public final int action;
    public final Object target;
    public final Object data;

    /**
     * Arguments arrive as target, data, action, unlike the field order.
     */
    public ActionClickListener(Object target, Object data, int action) {
        this.action = action; this.target = target; this.data = data;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: { // primaryListener
                InHouseAdRenderer ir = (InHouseAdRenderer) target;
                Activity activity = (Activity) data;
                // A renderer whose campType and clickValue are both non-empty always goes to
                // openDeepLink, whatever link field this action names. For example, an ad set up
                // by a deeplink campaign ignores primaryLink even when it is filled.
                if(ir.campType!=null && !ir.campType.isEmpty() && ir.clickValue!=null && !ir.clickValue.isEmpty()){
                    InHouseAdRenderer.openDeepLink(ir, activity, ir.campType, ir.clickValue);
                } else if (ir.primaryLink != null && !ir.primaryLink.isEmpty()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ir.primaryLink));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
                break;
            }
            case 1: { // secondaryListener
                InHouseAdRenderer ir = (InHouseAdRenderer) target;
                Activity activity = (Activity) data;
                if(ir.campType!=null && !ir.campType.isEmpty() && ir.clickValue!=null && !ir.clickValue.isEmpty()){
                    InHouseAdRenderer.openDeepLink(ir, activity, ir.campType, ir.clickValue);
                } else if (ir.secondaryLink != null && !ir.secondaryLink.isEmpty()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ir.secondaryLink));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
                break;
            }
            case 2: { // linkListener
                InHouseAdRenderer ir = (InHouseAdRenderer) target;
                Activity activity = (Activity) data;
                if(ir.campType!=null && !ir.campType.isEmpty() && ir.clickValue!=null && !ir.clickValue.isEmpty()){
                    InHouseAdRenderer.openDeepLink(ir, activity, ir.campType, ir.clickValue);
                } else if (ir.clickLink != null && !ir.clickLink.isEmpty()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ir.clickLink));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
                break;
            }
            case 3: { // alternateLinkListener
                InHouseAdRenderer ir = (InHouseAdRenderer) target;
                Activity activity = (Activity) data;
                if(ir.campType!=null && !ir.campType.isEmpty() && ir.clickValue!=null && !ir.clickValue.isEmpty()){
                    InHouseAdRenderer.openDeepLink(ir, activity, ir.campType, ir.clickValue);
                } else if (ir.alternateLink != null && !ir.alternateLink.isEmpty()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ir.alternateLink));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
                break;
            }
            case 4: { // deepLinkListener
                InHouseAdRenderer ir = (InHouseAdRenderer) target;
                Activity activity = (Activity) data;
                if(ir.campType!=null && !ir.campType.isEmpty() && ir.clickValue!=null && !ir.clickValue.isEmpty()){
                    // Action 4 still checks campType and clickValue first, so deepLink is used
                    // only when that pair is incomplete.
                    InHouseAdRenderer.openDeepLink(ir, activity, ir.campType, ir.clickValue);
                } else if (ir.deepLink != null && !ir.deepLink.isEmpty()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ir.deepLink));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                }
                break;
            }
            default: { // exit screen app list redirect
                // Data is cast first, but target is cast to ExitAdsActivity only when
                // app_list_redirect is non-empty, so an empty redirect never touches target.
                ExitAppListResponse appListResponse = (ExitAppListResponse) data;
                if (appListResponse.app_list_redirect != null
                        && !appListResponse.app_list_redirect.isEmpty()) {
                    String redirectUrl = appListResponse.app_list_redirect;
                    ((ExitAdsActivity) target).openAppListRedirect(redirectUrl);
                }
            }
        }
    }
}
