package com.lansatix.sdk;

/**
 * Structure used to describe Ads Events.
 *
 */

@SuppressWarnings("WeakerAccess")
public class DracoAdsConfig {

    /**
     * MediaType is used to define the Ads interface.
     */
    public enum MediaType {
        /**
         * Codes are strings; SSAI uses its own name while the other types use a digit.
         */
        BANNER("1"),
        VIDEO("2"),
        AUDIO("3"),
        NATIVE("4"),
        SSAI("SSAI");

        public String code;
        MediaType(String letter) {
            this.code = letter;
        }

    }

    /**
     * EventType is used to identify an event as an imp(impression) or ckp(interaction).
     */
    public enum EventType {
        IMPRESSION("imp"),
        INTERACTION("ckp");

        public String code;
        EventType(String letter) {
            this.code = letter;
        }

    }

    /**
     * Keeps only the formatted size; width and height are not stored separately.
     */
    public static class AdSize2 {
        public String dimensions;
        /**
         * String concatenation turns a null width or height into "null", e.g. (null, 50) gives
         * "nullx50", and (320, 50) gives "320x50".
         */
        public AdSize2(Integer width, Integer height) {
            dimensions = width + "x" + height;
        }
    }

    /**
     * All fields are public and mutable, so callers can change them after construction.
     */
    public String adsID, campaign, supplierID, publisherID, advertiserID;
    public AdSize2 size;
    public MediaType media;

    /**
     * Configuration structure; null arguments fall back to defaults.
     *
     * @param   campaignName    Campaign Name
     * @param   adsName         Ads identifier
     * @param   adsMype         Media Type
     * @param   adsSize         Ads Size
     * @param   supplierName    Ad Supplier identifier
     * @param   publisherName   Advertising Publisher identifier
     * @param   advertiserName  Advertiser identifier
     */
    @SuppressWarnings("SameParameterValue")
    public DracoAdsConfig(String campaignName, String adsName, MediaType adsMype, AdSize2 adsSize, String supplierName, String publisherName, String advertiserName) {

        this.campaign = ((campaignName == null) ? "N/A" : campaignName);
        this.adsID = ((adsName == null) ? "N/A" : adsName);
        this.media = ((adsMype == null) ? MediaType.BANNER : adsMype);
        // The defaults are a BANNER of size 320x50.
        this.size = ((adsSize == null) ? new AdSize2(320, 50) : adsSize);
        this.supplierID = ((supplierName == null) ? "N/A" : supplierName);
        this.publisherID = ((publisherName == null) ? "N/A" : publisherName);
        this.advertiserID = ((advertiserName == null) ? "N/A" : advertiserName);
    }

}
