/*
 * Layout listener that acts on every global layout pass, as kind decides: it either reports the
 * current banner container height to MainActivity or keeps an open menu popup in step with its
 * anchor view.
 */
package app.base;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.view.menu.CascadingMenuLevel;
import androidx.appcompat.view.menu.CascadingPopup;
import androidx.appcompat.view.menu.SingleMenuPopup;
import androidx.appcompat.widget.MenuPopupWindow;

import databinding.ActivityMainBinding;
import databinding.ContentBinding;

import com.galrifen.game.ui.activities.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;

public final class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    // 0: report banner height, 1: cascading menu popup, other: standard menu popup
    public final int kind;
    public final Object target;

    public GlobalLayoutListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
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
                CascadingPopup menuPopup = (CascadingPopup) this.target;
                // Acts only while the popup is showing.
                if (menuPopup.isShowing()) {
                    ArrayList arrayList = menuPopup.showingMenus;
                    // Returns early when there are no entries or when the first entry's popup is
                    // modal.
                    if (arrayList.size() <= 0 || ((CascadingMenuLevel) arrayList.get(0)).window.isModal()) {
                        return;
                    }
                    View view = menuPopup.shownAnchorView;
                    // A missing or hidden anchor view dismisses the whole popup; a visible anchor
                    // makes every entry's popup show again.
                    if (view == null || !view.isShown()) {
                        menuPopup.dismiss();
                        return;
                    }
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ((CascadingMenuLevel) it.next()).window.show();
                    }
                    return;
                }
                return;
            default:
                SingleMenuPopup standardPopup = (SingleMenuPopup) this.target;
                if (standardPopup.isShowing()) {
                    MenuPopupWindow popupWindow = standardPopup.popup;
                    if (popupWindow.isModal()) {
                        return;
                    }
                    View view2 = standardPopup.shownAnchorView;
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
