/*
 * One row of the exit screen's app list: the image, the button text and the link it opens.
 */
package engine.app.server.v2;

public class ExitAppListResponse {
    public String app_list_redirect;
    public String app_list_button_text;
    public String app_list_src;
}
