/*
 * Subtitle addon render object that tracks only visibility and a lock flag, and inherits its play
 * timing from AbsAddonRenderObject. Hit testing always returns false. The click listener, info
 * update and release hooks do nothing.
 */
package com.privetix.paidashicore.story.engine.renderobject.addon.subtitle;

import android.view.ViewGroup;

import com.privetix.meditor.nodes.Node;
import com.privetix.paidashicore.story.domain.base.AddonInfo;
import com.privetix.paidashicore.story.domain.subtitle.SubtitleAddonInfo;
import com.privetix.paidashicore.story.engine.renderobject.addon.base.AbsAddonRenderObject;
import com.privetix.paidashicore.story.engine.renderobject.addon.base.IAddonRenderObject;

public class SubTitleAddonRenderObject extends AbsAddonRenderObject {

  public SubTitleAddonRenderObject(ViewGroup addonScene, SubtitleAddonInfo addonInfo) {
    mAddonScene = addonScene;
  }

  @Override
  public boolean isInPlayTime(float ratio) {

    // A zero length means the subtitle is never in play. Unlike the base class, both ends of the
    // window are inclusive and there is no early tolerance, so with begin 2 and length 3, both 2
    // and 5 are in play.
    if (mLength == 0) return false;
    float nowLength = ratio * 100 / 100;
    return mBeginTime <= nowLength && nowLength <= mBeginTime + mLength;
  }

  @Override
  public void updateAddonInfo(AddonInfo addonInfo) {

  }

  @Override
  public boolean contains(float x, float y) {
    return false;
  }

  @Override
  public boolean isVisible() {
    return mVisible;
  }

  @Override
  public void release() {

  }

  @Override
  public void setLocked(boolean locked) {
    mLocked = locked;
  }

  @Override
  public void setOnClickListener(IAddonRenderObject.OnClickListener onClickListener) {

  }

  @Override
  public void setVisible(boolean visible) {
    // While locked, visibility is frozen, so neither the base onTime() nor stop() can show or hide
    // this object.
    if (mLocked) return;
    mVisible = visible;
  }

  private ViewGroup mAddonScene;
  public Node node;
  private boolean mLocked;
  private boolean mVisible;


}
