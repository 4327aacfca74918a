/*
 * One game ad entry from the ad config (e.g. the exit page's game ad): where it is placed, whether
 * it shows, its texts, icon, link and button colours, view type and page id.
 */
package engine.app.server.v2;

public class GameProvidersResponce {
    public String position_name;
    public String show_status;
    public String provider;
    public String title;
    public String sub_title;
    public String icon;
    public String link;
    public String button_text;
    public String button_bg_color;
    public String button_text_color;
    public String view_type_game;
    public String pageid;
}
