/*
 * Loads the image of an in-house ad into its view; the in-house image callback keeps one.
 */
package imageloading;

public class AdImageLoader {
}
