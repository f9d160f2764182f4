/*
 * Wraps a node that lives in native code. makeNode turns an Attribute into its string form and
 * asks the native side for an id, then keeps that id with the node type, the creation-time
 * Attribute and a duration read once. Later calls pass the id back to native functions:
 * setAttribute sends JSON fragments, setColor and setPosition build such fragments, and getWidth
 * and getHeight re-read the native attributes on every call. getRect instead parses the Attribute
 * kept from creation, so it does not see later setPosition calls.
 */
package com.privetix.meditor.nodes;

import android.util.Log;

import java.util.Locale;

import com.privetix.meditor.effect.Effect;
import com.privetix.meditor.filter.Attribute;
import com.privetix.meditor.model.IntRect;
import com.privetix.meditor.model.ProcessException;
import com.privetix.meditor.utils.JsonUtils;

public class Node {
    private static final String TAG = Node.class.getName();
    /**
     * Some names are aliases of one value, for example kPICNode and kPICNode2 are both 15, so
     * either name selects the same native node type.
     */
    public static final int kPICNode2 = 15;
    public static final int kPICNode = kPICNode2;
    public static final int kGIFNode = 17;
    public static final int kGIFNode2 = kGIFNode;
    public static final int kVideoNode2 = 13;
    public static final int kVideoNode = kVideoNode2;
    public static final int kAudioDummyNode = 16;

    public static final int kSurfaceNode = 8;
    public static final int kPNGNode = 2;

    public static final int kTransitionNode = 9;

    public static final int kCanvasNode = 5;
    public static final int kLabelNode = 4;
    public static final int kCameraNode = 6;
    public static final int kTextureNode = 1;

    private int mId;
    private Attribute mAttribute;
    private long mDuration;

    private int type;

    /**
     * Private, so within this class a Node is only built by makeNode after the native side has
     * returned a valid id.
     */
    private Node(int nodeType, int nodeId, long duration, Attribute attribute) {
        this.mId = nodeId;
        this.mAttribute = attribute;
        this.mDuration = duration;
        type = nodeType;
    }

    private static native String nativeGetAttribute(int n);

    private static native long nativeGetDuration(int n);

    private static native int nativeMakeNode(int n, String string);

    private static native int nativeSetAttribute(int n, String string);

    /**
     * A native id of zero or below counts as failure and is raised as ProcessException. The
     * duration is fetched only on success and cached, so getDuration never refreshes it.
     */
    public static Node makeNode(int nodeType, Attribute attribute) throws ProcessException {
        Log.d("EditRenderObject", nodeType + "----------++---------" + attribute);
        String attributes = attribute.toString();
        int nodeId = Node.nativeMakeNode(nodeType, attributes);
        if (nodeId <= 0) {
            String message = "make node type:" + nodeType + " error";
            throw new ProcessException(message);
        } else {
            long duration = Node.nativeGetDuration(nodeId);
            return new Node(nodeType, nodeId, duration, attribute);
        }
    }

    private void setId(int nodeId) {
        this.mId = nodeId;
    }


    public int addEffect(Effect effect) {
        int effectId = effect.getId();
        return nativeAddEffect(this.mId, effectId);
    }


    public Attribute getAttribute() {
        return mAttribute;
    }

    public long getDuration() {
        return mDuration;
    }

    /**
     * Queries the native attributes on each call and returns 0 when the height key is absent or
     * the string is not JSON.
     */
    public int getHeight() {
        String attribute = nativeGetAttribute(mId);
        return JsonUtils.jsonGetInt(attribute, "height", 0);
    }

    public int getId() {
        return mId;
    }

    /**
     * Reads the creation-time Attribute, not native state. Fields that cannot be read stay as the
     * new IntRect set them.
     */
    public IntRect getRect() {
        Attribute attribute = getAttribute();
        String attributeString = attribute.toString();
        return JsonUtils.jsonGetRect(attributeString, "position", new IntRect());
    }

    public int getType() {
        return type;
    }

    public int getWidth() {
        String attribute = nativeGetAttribute(mId);
        return JsonUtils.jsonGetInt(attribute, "width", 0);
    }

    public int removeEffect(Effect effect) {
        int effectId = effect.getId();
        return nativeRemoveEffect(this.mId, effectId);
    }

    /**
     * Returns the native status unchanged. A nonzero value is logged with the attribute string but
     * not thrown, and mAttribute is not updated.
     */
    public int setAttribute(String attribute) {
        int ret = nativeSetAttribute(this.mId, attribute);
        if (ret != 0) {
            Log.e(TAG, "set attrs error:" + attribute);
        }
        return ret;
    }

    private static native int nativeAddEffect(int n, int n2);

    public void setColor(float r, float g, float b, float a) {
        // Locale.US keeps the decimal separator a dot so the JSON stays valid. Each channel is
        // rounded to three decimals, so 0.5 becomes 0.500.
        String formatString = "{\"color\" : [%.3f,%.3f,%.3f,%.3f]}";
        Object[] objects = new Object[]{r, g, b, a};
        String attrs = String.format(Locale.US, formatString, objects);
        setAttribute(attrs);
    }

    private static native int nativeRemoveEffect(int n, int n2);

    public void setPosition(int x, int y, int w, int h) {
        String formatString = "{\"position\" : [%d, %d, %d, %d]}";
        Object[] objects = new Object[]{x, y, w, h};
        String attrs = String.format(formatString, objects);
        setAttribute(attrs);
    }
}
