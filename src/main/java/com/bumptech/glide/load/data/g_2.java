/*
 * Gives its data again from the start (j) and releases it when done (b).
 */
package com.bumptech.glide.load.data;

public interface g_2 {
    Object j();

    void b();
}
