/*
 * The image loader's request manager, used as the lock around its request set.
 */
package com.bumptech.glide;

public class l_2 {
}
