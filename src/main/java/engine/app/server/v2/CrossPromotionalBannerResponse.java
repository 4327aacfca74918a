/*
 * One cross-promotion banner from the engine server: its image, title and the link it opens.
 */
package engine.app.server.v2;

public class CrossPromotionalBannerResponse {
    public String image;
    public String title;
    public String click_link;
}
