/*
 * Stands in for the video frame release helper: it follows the default display's refresh rate in the ExoPlayer copy inside the AppLovin SDK (com.applovin.exoplayer2.m.m_2).
 */
package com.applovin.exoplayer2.m;

import android.view.Display;

public class m_2 {
    /** Refresh rate of the default display in Hz, -1 when unknown. */
    public float a = -1;

    public static void a(m_2 helper, Display display) {
        helper.a = display == null ? -1 : display.getRefreshRate();
    }

    /** Watches the default display. */
    public interface b_2 {
        interface a_2 {
            void onDefaultDisplayChanged(Display display);
        }
    }
}
