/*
 * Registry of image-loading components by class.
 */
package com.bumptech.glide;

import java.util.HashMap;

public class ComponentRegistry {
    public final HashMap components = new HashMap();
}
