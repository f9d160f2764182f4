/*
 * Base holder for the name, thumbnail and archive size, URL and MD5 that Album and Package share,
 * kept as protected fields so subclasses can read them directly. It does not implement Parcelable
 * itself, so each subclass writes and reads these fields in its own parcel code.
 */
package com.privetix.jallevo.application.beans.market;

public class MarketItem {
    protected String name;
    protected String thumbnail;
    protected String archiveSize;
    protected String archiveUrl;
    protected String archiveMd5;

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getArchiveSize() {
        return archiveSize;
    }

    public String getArchiveUrl() {
        return archiveUrl;
    }

    public String getArchiveMd5() {
        return archiveMd5;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setArchiveSize(String archiveSize) {
        this.archiveSize = archiveSize;
    }

    public void setArchiveUrl(String archiveUrl) {
        this.archiveUrl = archiveUrl;
    }

    public void setArchiveMd5(String archiveMd5) {
        this.archiveMd5 = archiveMd5;
    }


}
