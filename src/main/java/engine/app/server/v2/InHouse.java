/*
 * An in-house ad campaign as the engine server sends it: the campaign type (image, deeplink or an
 * HTML kind), the creative source, the click link or deep-link value, and the HTML body.
 */
package engine.app.server.v2;

public class InHouse {
    public String campType;
    public String src;
    public String clicklink;
    public String click_value;
    public String html;
}
