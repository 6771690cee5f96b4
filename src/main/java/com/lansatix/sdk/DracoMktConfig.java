package com.lansatix.sdk;

/**
 * Structure used to describe Marketing Events.
 *
 */

@SuppressWarnings("WeakerAccess")
public class DracoMktConfig {

    /**
     * MktEventType used to define the Marketing Events.
     */
    protected enum MktEventType {
        /**
         * This is the only marketing event. The enum is protected, so only this package and
         * subclasses can name it.
         */
        PAGE_VIEW("pgv");

        public String code;
        MktEventType(String letter) {
            this.code = letter;
        }

    }

    /**
     * After construction these fields are never null, only "N/A".
     */
    public String campaign, supplierID, publisherID;

    /**
     * Configuration structure; null arguments fall back to defaults.
     *
     * @param   campaignName    Campaign Name
     * @param   supplierName    Supplier identifier
     * @param   publisherName   Publisher identifier
     */
    public DracoMktConfig(String campaignName, String supplierName, String publisherName) {
        this.campaign = ((campaignName == null) ? "N/A" : campaignName);
        this.supplierID = ((supplierName == null) ? "N/A" : supplierName);
        this.publisherID = ((publisherName == null) ? "N/A" : publisherName);
    }

}
