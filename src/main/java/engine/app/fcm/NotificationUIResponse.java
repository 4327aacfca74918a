/*
 * A pushed notification's layout as the engine server sends it: its type, what a tap does, icon
 * and banner images, header and footer texts with their colours, a button text and colour, the
 * cancelable/sound/vibration switches ("yes" = on) and up to two buttons.
 */
package engine.app.fcm;

public class NotificationUIResponse {
    public String type;
    public String click_type;
    public String click_value;
    public String icon_src;
    public String banner_src;
    public String headertext;
    public String headertextcolor;
    public String footertext;
    public String footertextcolor;
    public String buttontext;
    public String buttontextcolor;
    public String cancelable;
    public String sound;
    public String vibration;
    public ButtonFirst button1;
    public ButtonSecond button2;
}
