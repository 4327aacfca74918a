/*
 * The body of an engine server request: the app and device facts common to every request. The
 * request executor fills them before sending.
 */
package engine.app.rest.request;

public class DataRequest {
    public String app_id;
    public String app_version;
    public String country;
    public String os_version;
    public String device;
    public String launch_count;
}
