/*
 * Plain holder for one download: ApkDownloader reads the ad id, url and title, and a description
 * can be set.
 */
package com.jallatro.mypay.util.update;

public final class UpdateInfo {

    public final String getAdId() {
        return this.adId;
    }

    public final void setAdId(String adId) {
        this.adId = adId;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setUrl(String url) {
        this.url = url;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setDescription(String des) {
        this.description = des;
    }

    /**
     * Every field starts null until its setter is called.
     */
    private String adId;
	private String url;
    private String title;
    private String description;

}
