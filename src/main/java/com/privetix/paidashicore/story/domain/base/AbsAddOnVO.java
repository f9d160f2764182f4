/*
 * Adds a JSON-string payload and an integer type to the time-positioned base record, and persists
 * both as ORMLite columns. Both are carried through parcels and field-by-field copies. The Parcel
 * constructor must read addInfo and then type, after the base fields, in the same order that
 * writeToParcel writes them.
 */
package com.privetix.paidashicore.story.domain.base;

import android.os.Parcel;

import com.j256.ormlite.field.DatabaseField;

public abstract class AbsAddOnVO extends AbsTimeBaseVO
{

    @DatabaseField
    private String addInfo;           //附加数据信息 ，统一用JsonString表示
    @DatabaseField
    private int    type;


    public String getAddInfo()
    {
        return addInfo;
    }

    public int getType()
    {
        return type;
    }

    /**
     * Copies the base timing and identity fields first, then the type and payload, from another
     * record.
     */
    public void parse(AbsAddOnVO addOnVO)
    {
        super.parse(addOnVO);
        this.type = addOnVO.getType();
        this.addInfo = addOnVO.getAddInfo();
    }

    public void setAddInfo(String addInfo)
    {
        this.addInfo = addInfo;
    }

    public void setType(int type)
    {
        this.type = type;
    }



    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        super.writeToParcel(parcel, flags);
        parcel.writeString(addInfo);
        parcel.writeInt(type);
    }

    public AbsAddOnVO()
    {
    }

    protected AbsAddOnVO(Parcel parcel)
    {
        super(parcel);
        this.addInfo = parcel.readString();
        this.type = parcel.readInt();
    }

}
