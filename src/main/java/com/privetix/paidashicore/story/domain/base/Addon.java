/*
 * Represents one overlay item (subtitle, picture-in-picture or GIF) and pairs its persisted type
 * and JSON payload with a typed AddonInfo object. It also holds runtime render nodes and a
 * visibility flag, which are not stored as columns. The constructor and updateAddonInfo write the
 * info object into the JSON string, and parse does the reverse from a table row. Changes made
 * directly to the info object reach the JSON string only through updateAddonInfo.
 */
package com.privetix.paidashicore.story.domain.base;

import com.privetix.meditor.nodes.Node;
import com.privetix.paidashicore.story.datacenter.table.AddOnVOTable;
import com.privetix.paidashicore.story.domain.picinpic.GifAddonInfo;
import com.privetix.paidashicore.story.domain.picinpic.PIPAddonInfo;
import com.privetix.paidashicore.story.domain.subtitle.SubtitleAddonInfo;

/**
 * 通用的动态贴图实体   
 *
 */
public class Addon extends AbsAddOnVO
{
    public static final int MIN_LENGTH    = 1000;

    public static final int TYPE_SUBTITLE = 1;
    public static final int TYPE_PIC      = 2;
    public static final int TYPE_VIDEO    = 3;
    /**
     * 目前只有特效 TYPE_VIDEO_SUBTITLE = TYPE_Sub + Type_Video
     */
    public static final int TYPE_VIDEO_SUBTITLE= 4;
    public static final int TYPE_GIF      = 5;


    private Node            node;
    private Node gifNode;
    private boolean      visible    = true;

    private AddonInfo       addonInfo;


    /**
     * A null info gets a fresh default object for the type. The JSON is written at once, so
     * getAddInfo matches the info object right after construction.
     */
    public Addon(int type, AddonInfo info)
    {
        this.setType(type);
        if (info == null)
            this.addonInfo = createAddonInfo(type);
        else
            this.addonInfo = info;
        this.setAddInfo(addonInfo.toJson());
    }

    /**
     * Types 1, 2 and 5 map to their own info classes. Any other value, including TYPE_VIDEO and
     * TYPE_VIDEO_SUBTITLE, falls back to SubtitleAddonInfo; FactoryAddonInfo instead returns null
     * for those types.
     */
    public static AddonInfo createAddonInfo(int type)
    {
        AddonInfo addonInfo;
        switch (type)
        {
        case TYPE_SUBTITLE:
            addonInfo = new SubtitleAddonInfo();
            break;
        case TYPE_PIC:
            addonInfo = new PIPAddonInfo();
            break;
        case TYPE_GIF:
            addonInfo = new GifAddonInfo();
            break;
        default:
            addonInfo = new SubtitleAddonInfo();
            break;
        }
        return addonInfo;
    }


    public AddonInfo getAddOnInfo()
    {
        return addonInfo;
    }

    public Node getGifNode() {
        return gifNode;
    }

    public Node getNode()
    {
        return node;
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * The base parse copies the type and JSON first, so the info object then reads the row's JSON.
     * This must not be called after release, which clears addonInfo.
     */
    public void parse(AddOnVOTable addOnVOTable)
    {
        super.parse(addOnVOTable);
        addonInfo.parse(getAddInfo());
    }

    /**
     * Clears only the info object. The JSON string, the nodes and the visibility flag stay as they
     * are.
     */
    public void release()
    {
        addonInfo = null;
    }

    public void setGifNode(Node gifNode) {
        this.gifNode = gifNode;
    }

    public void setNode(Node node)
    {
        this.node = node;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void updateAddonInfo(AddonInfo addonInfo)
    {
        this.addonInfo = addonInfo;
        this.setAddInfo(addonInfo.toJson());
    }
}
