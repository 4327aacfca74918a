/*
 * The app's view-binding lookup helper: j(id, root) finds the view with that id among the
 * descendants of root (root itself is not matched) and returns null when there is none or when
 * root has no children.
 */
package com.bumptech.glide;

import android.view.View;
import android.view.ViewGroup;

public final class d_2 {
    private d_2() {
    }

    public static View j(int id, View root) {
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
