/*
 * Describes one downloadable material item. Gson fills the server fields from JSON, ObjectBox
 * stores every field not marked @Transient under the key materialId, and Parcelable carries the
 * bean between components. getData picks localData or serverData for display, depending on whether
 * saveData is set. Fields marked @Transient hold per-session state such as progress, selection and
 * typeface.
 */
package com.jallevo.mediaoperation.bean.http.material

import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.google.gson.annotations.SerializedName

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient

/**
 * 说明：物料-数据-基础bean
 */
@Entity
data class MaterialBean(
    @Id
    var materialId: Long = 0,//@Id表示主键

    //以下为服务器返回的数据
    var id: Int = 0,//id
    var name: String = "",//名字
    var description: String = "",//备注信息
    @SerializedName(value = "is_vip")
    var vip: Int = 0,//是否是vip  1 vip  0 不是VIP
    @SerializedName(value = "is_share")
    var share: Int = 2,//是否是分享才能获得  1 是   2 否
    var price: Double = 0.0,//单价
    @SerializedName(value = "product_id")
    var productId: Int = 0,//产品id
    @SerializedName(value = "icon_url")
    var iconUrl: String = "",//图标地址
    @SerializedName(value = "category_id")
    var categoryId: Int = 0,//类型id
    @SerializedName(value = "source_url")
    var downloadUrl: String = "",//下载地址
    @SerializedName(value = "PreviewImg")
    var contentUrl: String = "",//内容图片地址
    @SerializedName(value = "external_url")
    var playUrl: String = "",//外链跳转地址

    //以下为自己定义的字段
    var downloadState: Int = 0,//下载状态
    var lastTime: Long = 0,//最近一次使用的时间
    var type: Int = 0,//物料类型
    var saveData: String = "",//其他需要保存下来的String数据
    @Transient
    var isFromInternet: Boolean = false,//是否来自服务器，默认为 FALSE
    @Transient
    var isSelected: Boolean = false//是否选中
) : Parcelable {


    //以下是默认的数据类
    @Transient
    var downloadProgress: Int = 0//下载进度，不保存

    /**
     * Gson fills this from the JSON key lists, but ObjectBox does not store it; getData returns it
     * only while saveData is empty.
     */
    @SerializedName(value = "lists")
    @Transient
    var serverData: MutableList<Data> = mutableListOf()//临时数据，不保存

    /**
     * Unlike the list fields, this one is stored in the database and also written to the Parcel.
     */
    @SerializedName(value = "strData")
    var strData: String = ""//服务器返回的数据

    @Transient
    var localData: MutableList<Data> = mutableListOf()//本地需要显示出来的数据


    @Transient
    var isCanUse: Boolean = true //临时变量，是否可用

    @Transient
    var typeface: Typeface = Typeface.DEFAULT //字体，临时记录

    /**
     * Reads values in exactly the order writeToParcel writes them. isFromInternet and isSelected
     * are not written, so they come back false, and the other transient fields keep their
     * defaults.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readString()!!,
        false,
        false
    ) {
        // strData and isCanUse come after the constructor arguments in the Parcel, so they are
        // read here, after the primary constructor has run.
        strData = parcel.readString()!!
        isCanUse = 0.toByte() != parcel.readByte()
    }

    /**
     * 获取真实数据：saveData不为空时返回本地数据，否则返回服务器数据
     */
    fun getData(): MutableList<Data> {
        // TextUtils.isEmpty is true for an empty string, so a saveData of "" selects serverData
        // and any other value selects localData.
        if (!TextUtils.isEmpty(saveData)) {
            return localData
        }
        return serverData
    }

    fun resetCanUse() {
        isCanUse = true

    }

    /**
     * 重写方法，categoryId为1时按name比较，否则按id比较
     */
    override fun equals(other: Any?): Boolean {
        if (other !is MaterialBean) return false
        val otherBean = if (other is MaterialBean) other else null
        // Only this bean's categoryId picks the rule. For example, two beans with id 5 but
        // different names are equal unless this bean has categoryId 1.
        return if (this.categoryId == 1) {//使用name作为依据
            this.name == otherBean?.name
        } else {
            this.id == otherBean?.id
        }
    }

    /**
     * Returns one value for every instance, so equal beans always have equal hash codes, whichever
     * rule equals used.
     */
    override fun hashCode(): Int {
        return 60
    }

    override fun toString(): String {
        return "MaterialBean(materialId=$materialId, id=$id, name='$name', description='$description', " +
                "vip=$vip, share=$share, price=$price, productId=$productId, iconUrl='$iconUrl', " +
                "categoryId=$categoryId, downloadUrl='$downloadUrl', contentUrl='$contentUrl', " +
                "downloadState=$downloadState, lastTime=$lastTime, type=$type, saveData='$saveData', " +
                "isFromInternet=$isFromInternet, isSelected=$isSelected, serverData=$serverData, " +
                "strData='$strData', localData=$localData, isCanUse=$isCanUse, downloadProgress=$downloadProgress)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(materialId)
        writeInt(id)
        writeString(name)
        writeString(description)
        writeInt(vip)
        writeInt(share)
        writeDouble(price)
        writeInt(productId)
        writeString(iconUrl)
        writeInt(categoryId)
        writeString(downloadUrl)
        writeString(contentUrl)
        writeString(playUrl)
        writeInt(downloadState)
        writeLong(lastTime)
        writeInt(type)
        writeString(saveData)
        writeString(strData)
        // Stores isCanUse as one byte, 1 for true and 0 for false; the constructor turns it back
        // into a Boolean by testing for nonzero.
        writeByte(if (isCanUse) 1.toByte() else 0.toByte())
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MaterialBean> {
        override fun createFromParcel(parcel: Parcel): MaterialBean = MaterialBean(parcel)
        override fun newArray(size: Int): Array<MaterialBean?> = arrayOfNulls(size)
    }
}
