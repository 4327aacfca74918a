/*
 * Options for writing data to a cache file.
 */
package encoding;

public class EncodeOptions {
}
