/*
 * Told when an image load has finished.
 */
package requests;

public interface LoadCallback {
}
