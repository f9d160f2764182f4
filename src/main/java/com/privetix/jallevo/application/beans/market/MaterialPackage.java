/*
 * Plain data holder for a material package: a string id, name, thumbnail and description, integer
 * type, vip, user and favorite values, a list of Material, and the archive size, URL and MD5. It
 * neither extends MarketItem nor implements Parcelable, so unlike Package it cannot go into a
 * Parcel and cannot stand in for a MarketItem, even though it has fields of the same names.
 */
package com.privetix.jallevo.application.beans.market;

import java.util.List;

public class MaterialPackage {

    private String packageId;
    private String name;
    private String thumbnail;
    private String description;
    /**
     * The int fields default to 0 and the object fields to null until a setter runs, and no value
     * is checked or converted.
     */
    private int type;
    private int vip;
    private int user;
    private int favorite;
    private List<Material> materials;
    private String archiveSize;
    private String archiveUrl;
    private String archiveMd5;

    public String getPackageId() {
        return packageId;
    }

    public String getName() {
        return name;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getDescription() {
        return description;
    }

    public int getType() {
        return type;
    }

    public int getVip() {
        return vip;
    }

    public int getUser() {
        return user;
    }

    public int getFavorite() {
        return favorite;
    }

    public List<Material> getMaterials() {
        return materials;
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

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setUser(int user) {
        this.user = user;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    /**
     * Stores the list reference as given, including null or an empty list; Package.setMaterialList
     * is the variant that ignores those.
     */
    public void setMaterials(List<Material> materials) {
        this.materials = materials;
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
