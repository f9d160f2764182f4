/*
 * Describes one stored media material as an ObjectBox entity that is also Parcelable, so it can be
 * persisted and passed between Android components. Orientation changes are kept as one
 * space-separated string and parsed lazily into a list of Orientation entries, which
 * getOrientation then searches by time. The parcel write order and the parcel constructor's read
 * order must stay identical.
 */
package com.jallevo.mediaoperation.db

import android.os.Parcel
import android.os.Parcelable
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.annotation.Transient
import io.objectbox.annotation.Uid
import java.io.File

@Entity
class MaterialTable(
    /**
     * ID
     */
    @Id
    var id: Long = 0,
    /**
     * 路径
     */
    var path: String = "",
    /**
     * 宽
     */
    var width: Int = -1,
    /**
     * 高
     */
    var height: Int = -1,
    /**
     * 修改日期
     */
    var date: Long = File(path).run { if (exists()) lastModified() else 0 },
    /**
     * 时长
     */
    var duration: Long = 0,
    /**
     * 来源
     */
    var source: Int = 274,
    /**
     * 类型
     */
    var type: Int = 17,
    /**
     * 是否可用
     */
    var isCanUse: Boolean = false,
    /**
     * 方向集合，多项使用空格隔开，每项为 方向,时间，如：0,0 0,1000
     */
    var orientationData: String = "",
    /**
     * 父类别
     */
    @Uid(2255274185057044945)
    var parentName: String? = ""
) : Parcelable {

    /**
     * 当前选中
     */
    @Transient
    var isSelected: Boolean = false

    // Transient and lazy, so this is built once on first access and never stored; later changes to
    // orientationData or source are not reflected in it.
    @delegate:Transient
    val orientationList: ArrayList<Orientation> by lazy {
        // A blank string yields an empty list, so getOrientation then returns 0.
        if (orientationData.isBlank()) {
            arrayListOf()
        } else {
            // 来源为 273、275 时使用屏幕方向，其余使用导入方向
            orientationData.split(" ").map {
                // Trailing empty parts are dropped, so an item like "90," has one part and is
                // skipped below.
                val split = it.split(",".toRegex()).dropLastWhile { part -> part.isEmpty() }.toTypedArray()
                // Items with fewer than two parts become null and are filtered out; non-numeric
                // parts fall back to 0.
                if (split.size >= 2) {
                    Orientation(
                        if (source == 273 || source == 275) {
                            getScreenOrientation(split[0].toIntOrNull() ?: 0)
                        } else {
                            getImportOrientation(split[0].toIntOrNull() ?: 0)
                        },
                        split[1].toLongOrNull() ?: 0
                    )
                } else {
                    null
                }
            }.filterNotNullTo(ArrayList())
        }
    }

    // Returns the rotation of the last entry whose time is at or before the given time, e.g.
    // entries at 0 and 1000 give the first for 500 and the second for 1500.
    fun getOrientation(time: Long = 0): Int {
        // The list is searched in stored order, so this relies on orientationData listing times
        // ascending; a time before every entry falls back to the first, and an empty list gives 0.
        return (orientationList.lastOrNull { time >= it.time }
            ?: orientationList.firstOrNull())?.rotation ?: 0
    }

    override fun describeContents(): Int {
        return 0
    }

    // The order here must match the parcel constructor exactly; isSelected goes last because it is
    // read in that constructor's body.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(path)
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeLong(date)
        dest.writeLong(duration)
        dest.writeInt(source)
        dest.writeInt(type)
        dest.writeByte(if (isCanUse) 1 else 0)
        dest.writeString(orientationData)
        dest.writeString(parentName)
        dest.writeByte(if (isSelected) 1 else 0)
    }

    // The date read here replaces the default that looks up the file, and a null path or
    // orientationData string throws.
    constructor(parcel: Parcel) : this(
        id = parcel.readLong(),
        path = parcel.readString()!!,
        width = parcel.readInt(),
        height = parcel.readInt(),
        date = parcel.readLong(),
        duration = parcel.readLong(),
        source = parcel.readInt(),
        type = parcel.readInt(),
        isCanUse = parcel.readByte() != 0.toByte(),
        orientationData = parcel.readString()!!,
        parentName = parcel.readString()
    ) {
        isSelected = parcel.readByte() != 0.toByte()
    }

    companion object {
        /**
         * Exposed as a static field so the Android runtime can find CREATOR.
         */
        @JvmField
        val CREATOR = MaterialTableCreator()
    }

    class MaterialTableCreator : Parcelable.Creator<MaterialTable> {
        override fun createFromParcel(parcel: Parcel): MaterialTable {
            return MaterialTable(parcel)
        }

        override fun newArray(size: Int): Array<MaterialTable?> {
            return arrayOfNulls(size)
        }
    }


}
