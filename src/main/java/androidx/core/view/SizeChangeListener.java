/*
 * Told when a view's size changes: new width and height, old width, and whether it changed.
 */
package androidx.core.view;

public interface SizeChangeListener {
    void onSizeChanged(int width, int height, int oldWidth, boolean changed);
}
