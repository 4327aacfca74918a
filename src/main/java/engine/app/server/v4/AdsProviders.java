/*
 * One entry of an ad slot's provider list in the ad config: the provider id that picks the ad
 * network, its ad unit id, and for in-house entries the creative source and the click link.
 */
package engine.app.server.v4;

public class AdsProviders {
    public String provider_id;
    public String ad_id;
    public String src;
    public String clicklink;
}
