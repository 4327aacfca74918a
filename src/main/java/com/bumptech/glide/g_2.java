/*
 * Registry of image-loading components by class.
 */
package com.bumptech.glide;

import java.util.HashMap;

public class g_2 {
    public final HashMap a = new HashMap();
}
