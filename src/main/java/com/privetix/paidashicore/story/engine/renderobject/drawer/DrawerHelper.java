/*
 * Static factory and caches for subtitle drawing. createDrawer() picks a drawer class from the
 * subtitle info's type and code. getBitmap() and getTypeface() lazily load and cache resources,
 * keyed by resource id and by font name.
 */
package com.privetix.paidashicore.story.engine.renderobject.drawer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.TextUtils;

import com.privetix.common.storage.path.AppDirectory;
import com.privetix.paidashicore.JallevoCore;
import com.privetix.paidashicore.bean.SubtitleItemData;
import com.privetix.paidashicore.story.domain.base.Addon;
import com.privetix.paidashicore.story.domain.subtitle.SubtitleAddonInfo;
import com.privetix.paidashicore.story.engine.renderobject.EditRenderObject;

import java.io.File;
import java.util.HashMap;

public class DrawerHelper {

  /**
   * Empties only the bitmap cache; cached typefaces are kept.
   */
  public static void clear(){
    bitmapHashMap.clear();
  }

  public static BaseDrawer createDrawer(Addon addon, EditRenderObject editRenderObject){
    if(addon.getAddOnInfo() == null){
      return null;
    }
    if (addon.getAddOnInfo() instanceof SubtitleAddonInfo) {
      SubtitleAddonInfo addonInfo = (SubtitleAddonInfo) addon.getAddOnInfo();
      // Type 1 is static text. Type 11 selects an animated drawer by code 11 to 19, and any other
      // code falls back to static. Any other type, or info that is not subtitle info, returns
      // null.
      if (addonInfo.getType() == 1) {
        return new StaticDrawer(addon, editRenderObject);
      }else if (addonInfo.getType() == 11) {
        switch (addonInfo.getCode()) {
          case 11:
            return new XAnimationDrawer(addon, editRenderObject, false);
          case 12:
            return new RightToLeftDrawer(addon, editRenderObject);
          case 13:
            return new YAnimationDrawer(addon, editRenderObject, false);
          case 14:
            return new YAnimationDrawer(addon, editRenderObject, true);
          case 15:
            return new AlphaAnimationDrawer(addon, editRenderObject);
          case 16:
            return new ScaleAnimationDrawer(addon, editRenderObject);
          case 17:
            return new StarWarAnimationDrawer(addon, editRenderObject, false);
          case 18:
            return new ScaleWidthAnimationDrawer(addon, editRenderObject);
          case 19:
            return new RotationAnimationDrawer(addon, editRenderObject);
          default:
            return new StaticDrawer(addon, editRenderObject);
        }
      }
    }
    return null;
  }

  public static Bitmap getBitmap(SubtitleItemData itemData) {
    // A resource id of zero or less means no bitmap.
    if (itemData.resID <= 0) {
      return null;
    }
    if (bitmapHashMap.containsKey(itemData.resID)) {
      return bitmapHashMap.get(itemData.resID);
    }
    Bitmap bitmap = BitmapFactory.decodeResource(JallevoCore.getInstance().getPackageContext()
       .getResources(), itemData.resID);
    // A failed decode is not cached, so the next call tries to decode again.
    if (bitmap != null) {
      bitmapHashMap.put(itemData.resID, bitmap);
      return bitmap;
    }
    return null;
  }

  private static HashMap<Integer, Bitmap> bitmapHashMap = new HashMap<>();

  public static Typeface getTypeface(String ttfName) {
    if (ttfHashMap.containsKey(ttfName)) {
      return ttfHashMap.get(ttfName);
    } else {
      // Empty names return null without being cached.
      if (TextUtils.isEmpty(ttfName)) {
        return null;
      }
      try {
        File ttfFolder = new File(TTFDirection);
        File[] children = ttfFolder.listFiles();
        if (children == null) {
          return null;
        }
        int size = children.length;
        for (int i = 0; i < size; i++) {
          // Uses a substring match, so "Sans" matches "OpenSans.ttf". The first matching file that
          // loads wins and is cached under the requested name. A name that matches nothing is not
          // cached, so the folder is scanned again on each call.
          if (children[i].getName().contains(ttfName)) {
            Typeface typeface = Typeface.createFromFile(children[i]);
            if (typeface != null) {
              ttfHashMap.put(ttfName, typeface);
              return typeface;
            }
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

    }

    return null;
  }

  private static HashMap<String, Typeface> ttfHashMap = new HashMap<>();
  /**
   * Font folder under the app's save root, resolved once when the class loads.
   */
  private final static String TTFDirection = AppDirectory.getSaveRootPath() + File.separator +
     "ttf";

}
