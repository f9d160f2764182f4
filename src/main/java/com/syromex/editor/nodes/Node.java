/*
 * Wraps one node that lives in native rendering code and is known only by the integer id that
 * native code assigns to it. makeNode sends the AttributeMap to native code as a string, rejects a
 * non-positive id and reads the node's duration once, right after the node is created. Setters
 * build a small JSON fragment and pass it through setAttribute, while getWidth and getHeight ask
 * native code for the node's attributes on every call. Effects are attached and detached by
 * passing the node id and the effect id together.
 */
package com.syromex.editor.nodes;

import android.util.Log;

import java.util.Locale;

import com.syromex.editor.attribute.AttributeMap;
import com.syromex.editor.exception.NodeException;
import com.syromex.editor.effect.Effect;
import com.syromex.editor.utils.JsonUtils;

public class Node {
  static private final String TAG = Node.class.getName();
  /**
   * Set once from nativeGetDuration in makeNode and never refreshed, so it holds the duration the
   * node had when it was created.
   */
  private long mDuration;
  private int type;

  public int getType() {
    return type;
  }

  public int getId() {
    return mId;
  }

  public long getDuration() {
    return mDuration;
  }

  private int mId;
  /**
   * Holds the map the node was created with; attributes pushed later through setAttribute do not
   * update it.
   */
  private AttributeMap mAttribute;

  public boolean isCanUse() {
    return isCanUse;
  }

  public void setCanUse(boolean canUse) {
    isCanUse = canUse;
  }

  /**
   * Defaults to true and is only stored here; nothing in this class reads it.
   */
  private boolean isCanUse = true;

  /**
   * Private, so makeNode is the only way to create a Node, and it only reaches this constructor
   * after native code returns a positive id.
   */
  private Node(int type, int id, long duration, AttributeMap attr) {
    mId = id;
    mAttribute = attr;
    mDuration = duration;
    this.type = type;
  }

  private void setId(int id) {
    mId = id;
  }

  public void setColor(float r, float g, float b, float a) {
    // Locale.US keeps the decimal point a dot on any device locale, so the JSON stays valid; each
    // channel is written with three decimals, for example r = 1 becomes 1.000.
    String jsonStr = String.format(Locale.US, "{\"color\" : [%.3f,%.3f,%.3f,%.3f]}", r, g, b, a);
    setAttribute(jsonStr);
  }

  public void setPosition(int x, int y, int w, int h) {
    // For example, x=0, y=0, w=1280, h=720 produces {"position" : [0, 0, 1280, 720]}.
    String jsonStr = String.format("{\"position\" : [%d, %d, %d, %d]}", x, y, w, h);
    setAttribute(jsonStr);
  }

  /**
   * add Effect.
   * @param effect The effect should be added to node; null passes -1 to native code.
   * @return the result of the native call.
   */
  public int addEffect(Effect effect) {
    int effect_id = -1;
    if (effect != null) {
      effect_id = effect.getId();
    }
    // The native result is returned unchanged.
    return nativeAddEffect(mId, effect_id);
  }

  public int removeEffect(Effect effect) {
    return nativeRemoveEffect(mId, effect.getId());
  }

  public int setAttribute(String jsonStr) {
    Log.d("EditRenderObject", mId + "___native setAttribute------++-------" + jsonStr);
    int res = nativeSetAttribute(mId, jsonStr);
    // Any result other than 0 counts as a failure and is logged, but the code is still returned so
    // the caller can act on it.
    if (res != 0) {
      Log.e(TAG, "_____native set attrs error:" + jsonStr);
    }
    return res;
  }

  public int getWidth() {
    // Reads the attributes fresh from native code on every call; if "width" is absent, the result
    // is 0.
    String jsonStr = nativeGetAttribute(mId);
    return JsonUtils.jsonGetInt(jsonStr, "width", 0);
  }

  public int getHeight() {
    String jsonStr = nativeGetAttribute(mId);
    return JsonUtils.jsonGetInt(jsonStr, "height", 0);
  }

  public AttributeMap getAttribute() {
    return mAttribute;
  }

  private static native int nativeMakeNode(int type, String paramsString);
  private static native long nativeGetDuration(int nodeId);
  private static native int nativeAddEffect(int nodeId, int effectId);
  private static native int nativeRemoveEffect(int nodeId, int effectId);
  private static native String nativeGetAttribute(int nodeId);
  private static native int nativeSetAttribute(int nodeId, String jsonString);

  public static final int kTextureNode    = 1;
  public static final int kPNGNode        = 2;
  public static final int kLabelNode      = 4;
  public static final int kCanvasNode     = 5;
  public static final int kCameraNode     = 6;
  public static final int kSurfaceNode    = 8;
  public static final int kTransitionNode = 9;
  public static final int kVideoNode      = 13;
  public static final int kFastVideoNode2 = 14;
  public static final int kPICNode2       = 15;
  public static final int kAudioDummyNode = 16;
  public static final int kGIFNode2       = 17;

  /**
   * Has the same value as kVideoNode; kPICNode and kGIFNode below are plain aliases of their
   * version-2 constants.
   */
  public static final int kVideoNode2 = 13;
  public static final int kPICNode = kPICNode2;
  public static final int kGIFNode = kGIFNode2;

  public static Node makeNode(int type, AttributeMap attr) throws NodeException {
    // The attributes reach native code through attr.toString(), so attr must not be null.
    int nodeId = nativeMakeNode(type, attr.toString());
    // A result of 0 or below means native code did not create the node.
    if (nodeId <= 0) {
      throw new NodeException("make node type:" + type + " error");
    } else {
      Log.d("EditRenderObject", type + "___native makeNode " + nodeId + "------++------" + attr);
      return new Node(type, nodeId, nativeGetDuration(nodeId), attr);
    }
  }

}
