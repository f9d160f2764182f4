/*
 * Database-table and Parcelable form of an add-on value object; fields, parsing and parcel reading
 * and writing are all inherited from AbsAddOnVO. This class adds only the constructors and the
 * CREATOR that Android uses to rebuild instances.
 */
package com.privetix.paidashicore.story.datacenter.table;

import android.os.Parcel;
import android.os.Parcelable;

import com.privetix.paidashicore.story.domain.base.AbsAddOnVO;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 动画包装
 */
@DatabaseTable
public class AddOnVOTable extends AbsAddOnVO implements Parcelable {
    /**
     * Parcel uses this to rebuild each instance through the private Parcel constructor.
     */
    public static final Creator<AddOnVOTable> CREATOR = new Creator<AddOnVOTable>() {
        @Override
        public AddOnVOTable createFromParcel(Parcel in) {
            return new AddOnVOTable(in);
        }

        @Override
        public AddOnVOTable[] newArray(int size) {
            return new AddOnVOTable[size];
        }
    };

    @Override
    public void parse(AbsAddOnVO addOnVO) {
        super.parse(addOnVO);
    }

    public AddOnVOTable() {
        super();
    }


    private AddOnVOTable(Parcel in) {
        super(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }


}
