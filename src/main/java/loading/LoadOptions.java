/*
 * Options that go with one load or transcode request.
 */
package loading;

public class LoadOptions {
}
