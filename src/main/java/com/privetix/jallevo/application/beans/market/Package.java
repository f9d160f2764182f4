/*
 * Describes one market package: id, type, vip, favorite, platform, description, preview URL and
 * preview type, and a list of Material, on top of the name, thumbnail and archive fields from
 * MarketItem. The materials can be set two ways: setMaterials stores any list, while
 * setMaterialList keeps the current list when given null or an empty one. It implements Parcelable
 * so a package and its materials can travel in a Parcel, with CREATOR rebuilding it through the
 * protected Parcel constructor.
 */
package com.privetix.jallevo.application.beans.market;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Package extends MarketItem implements Parcelable{

    private String packageId;
    private int type;
    private int vip;
    private int favorite;
    private int platform;
    private String description;
    private String previewUrl;
    private int previewType;
    private List<Material> materials;

    public String getPackageId() {
        return packageId;
    }

    public int getType() {
        return type;
    }

    public int getVip() {
        return vip;
    }

    public int getFavorite() {
        return favorite;
    }

    public int getPlatform() {
        return platform;
    }

    public String getDescription() {
        return description;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public int getPreviewType() {
        return previewType;
    }

    public List<Material> getMaterials() {
        return materials;
    }

    /**
     * The overridden name, thumbnail and archive accessors use the inherited protected fields, so
     * a Package seen as a MarketItem returns the same values.
     */
    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getThumbnail() {
        return thumbnail;
    }

    @Override
    public String getArchiveSize() {
        return archiveSize;
    }

    @Override
    public String getArchiveUrl() {
        return archiveUrl;
    }

    @Override
    public String getArchiveMd5() {
        return archiveMd5;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }

    public void setPreviewType(int previewType) {
        this.previewType = previewType;
    }

    public void setMaterials(List<Material> materials) {
        this.materials = materials;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public void setArchiveSize(String archiveSize) {
        this.archiveSize = archiveSize;
    }

    @Override
    public void setArchiveUrl(String archiveUrl) {
        this.archiveUrl = archiveUrl;
    }

    @Override
    public void setArchiveMd5(String archiveMd5) {
        this.archiveMd5 = archiveMd5;
    }

    public Package() {
    }

    /**
     * A null or empty list is ignored rather than stored, so an earlier list survives. For
     * example, after setMaterials(listOfTwo), calling setMaterialList(emptyList) still leaves two
     * materials.
     */
    public void setMaterialList(List<Material> materialList) {
        if(materialList != null && materialList.size() != 0){
            this.materials = materialList;
        }

    }

    /**
     * Returns the same field as getMaterials, so both getters always agree.
     */
    public List<Material> getMaterialList() {
        return materials;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.packageId);
        dest.writeInt(this.type);
        dest.writeInt(this.vip);
        dest.writeInt(this.favorite);
        dest.writeInt(this.platform);
        dest.writeString(this.description);
        dest.writeString(this.previewUrl);
        dest.writeInt(this.previewType);
        // A null materials list is written as a marker and read back as null, so an absent list
        // stays absent rather than turning into an empty one.
        dest.writeTypedList(this.materials);
        dest.writeString(this.name);
        dest.writeString(this.thumbnail);
        dest.writeString(this.archiveSize);
        dest.writeString(this.archiveUrl);
        dest.writeString(this.archiveMd5);
    }

    protected Package(Parcel in) {
        this.packageId = in.readString();
        this.type = in.readInt();
        this.vip = in.readInt();
        this.favorite = in.readInt();
        this.platform = in.readInt();
        this.description = in.readString();
        this.previewUrl = in.readString();
        this.previewType = in.readInt();
        // Material.CREATOR rebuilds each element. The list is read in the ninth slot, matching
        // writeToParcel, before the inherited strings.
        this.materials = in.createTypedArrayList(Material.CREATOR);
        this.name = in.readString();
        this.thumbnail = in.readString();
        this.archiveSize = in.readString();
        this.archiveUrl = in.readString();
        this.archiveMd5 = in.readString();
    }

    public static final Parcelable.Creator<Package> CREATOR = new Parcelable.Creator<Package>() {
        @Override
        public Package createFromParcel(Parcel source) {
            return new Package(source);
        }

        @Override
        public Package[] newArray(int size) {
            return new Package[size];
        }
    };
}
