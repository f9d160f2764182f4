/*
 * Base class for an overlay's typed payload, which subclasses read from and write to a JSON
 * string.
 */
package com.privetix.paidashicore.story.domain.base;

public abstract class AddonInfo
{

    public abstract void parse(String info);

    /**
     * 添加ANode时设置
     */
    public void setInfo()
    {
    }

    public abstract String toJson();
}
