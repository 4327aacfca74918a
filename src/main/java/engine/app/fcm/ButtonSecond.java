/*
 * A push notification button as the engine server sends it: whether it shows ("0" = shown), what
 * a tap does (click_type, click_value), its text and text colour.
 */
package engine.app.fcm;

public class ButtonSecond {
    public String status;
    public String click_type;
    public String click_value;
    public String buttontext;
    public String buttontextcolor;
}
