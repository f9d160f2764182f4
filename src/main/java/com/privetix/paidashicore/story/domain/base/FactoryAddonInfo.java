/*
 * Builds an empty payload object for the picture-in-picture and GIF overlay types. Every other
 * type, subtitles included, yields null, so callers must check the result before use.
 */
package com.privetix.paidashicore.story.domain.base;

import com.privetix.paidashicore.story.domain.picinpic.GifAddonInfo;
import com.privetix.paidashicore.story.domain.picinpic.PIPAddonInfo;

public class FactoryAddonInfo
{
    public static AddonInfo createAddonInfo(int type)
    {
        switch (type)
        {
        case Addon.TYPE_PIC:
            return new PIPAddonInfo();
        case Addon.TYPE_GIF:
            return new GifAddonInfo();
        }
        return null;
    }
}
