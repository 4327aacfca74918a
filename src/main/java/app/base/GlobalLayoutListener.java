/*
 * Layout listener that acts on every global layout pass, as kind decides: it either reports the
 * current banner container height to MainActivity or keeps an open menu popup in step with its
 * anchor view.
 */
package app.base;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.view.menu.F_2;
import androidx.appcompat.view.menu.g_2;
import androidx.appcompat.view.menu.h_2;
import androidx.appcompat.widget.N0_2;

import databinding.ActivityMainBinding;
import databinding.ContentBinding;

import com.galrifen.game.ui.activities.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    // 0: report banner height, 1: cascading menu popup, other: standard menu popup
    public final int kind;
    public final Object target;

    public GlobalLayoutListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.target;
                // The height is read after layout, so it is the measured size of the ad container;
                // it is passed on as a string, so 150 becomes "150".
                int height = ((ContentBinding) ((ActivityMainBinding) mainActivity.getBinding()).appBarMain.content).adsContainer.getHeight();
                Log.d("AdHeight", "Ad height: >>" + height);
                mainActivity.bannerAdHeight(String.valueOf(height));
                return;
            case 1:
                h_2 menuPopup = (h_2) this.target;
                // Acts only when a() returns true.
                if (menuPopup.a()) {
                    ArrayList arrayList = menuPopup.j;
                    // Returns early when there are no entries or when the first entry's popup has
                    // A set.
                    if (arrayList.size() <= 0 || ((g_2) arrayList.get(0)).a.A) {
                        return;
                    }
                    View view = menuPopup.q;
                    // A missing or hidden anchor view dismisses the whole popup; a visible anchor
                    // makes every entry's popup show again.
                    if (view == null || !view.isShown()) {
                        menuPopup.dismiss();
                        return;
                    }
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ((g_2) it.next()).a.show();
                    }
                    return;
                }
                return;
            default:
                F_2 standardPopup = (F_2) this.target;
                if (standardPopup.a()) {
                    N0_2 popupWindow = standardPopup.j;
                    if (popupWindow.A) {
                        return;
                    }
                    View view2 = standardPopup.o;
                    // The single popup window follows the same rule: a missing or hidden anchor
                    // dismisses it and a visible anchor shows it again.
                    if (view2 == null || !view2.isShown()) {
                        standardPopup.dismiss();
                        return;
                    } else {
                        popupWindow.show();
                        return;
                    }
                }
                return;
        }
    }
}
