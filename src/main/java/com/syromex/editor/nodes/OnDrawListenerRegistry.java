package com.syromex.editor.nodes;

import android.util.Log;
import android.view.Surface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class OnDrawListenerRegistry {
  private static final String TAG = OnDrawListenerRegistry.class.getSimpleName();
  private static OnDrawListenerRegistry gInstance;

  private List<NodeInfo> mList = new ArrayList<>();

  private OnDrawListenerRegistry() {
  }

  public static OnDrawListenerRegistry getInstance() {
    if (gInstance == null) {
      gInstance = new OnDrawListenerRegistry();
    }
    return gInstance;
  }

  public boolean registerOnDrawListener(final Node node, OnDrawListener l) {
    if (node == null || l == null) {
      return false;
    }
    for (NodeInfo nodeInfo : mList) {
      Node n = nodeInfo.mNode.get();
      if (n != null && n.getId() == node.getId()) {
        // Registering again for a node with the same id replaces its listener instead of adding a
        // second entry.
        nodeInfo.mListener = new WeakReference<>(l);
        return true;
      }
    }
    NodeInfo nodeInfo = new NodeInfo(node, l);
    mList.add(nodeInfo);
    return true;
  }

  public void unregisterOnDrawListener(final Node node) {
    if (node == null) {
      return;
    }
    for (NodeInfo nodeInfo : mList) {
      Node n = nodeInfo.mNode.get();
      if (n != null && n.getId() == node.getId()) {
        // Removing inside the for-each is allowed only because the method returns at once.
        // Continuing the loop would throw ConcurrentModificationException.
        mList.remove(nodeInfo);
        return;
      }
    }
  }

  public NodeInfo getNodeInfo(int nodeId) {
    for (NodeInfo nodeInfo : mList) {
      Node node = nodeInfo.mNode.get();
      if (node != null && node.getId() == nodeId) {
        return nodeInfo;
      }
    }
    return null;
  }

  // Be called From native code.
  private static boolean nativeCallOnDraw(int nodeId, Surface surface, final long timeStamp) {
    NodeInfo nodeInfo = OnDrawListenerRegistry.getInstance().getNodeInfo(nodeId);
    if (nodeInfo == null) {
      Log.e(TAG, "can not find Node. id = " + nodeId);
      return false;
    }
    Node node = nodeInfo.mNode.get();
    OnDrawListener listener = nodeInfo.mListener.get();
    if (node == null || listener == null) {
      return false;
    }
    listener.onDraw(node, surface, timeStamp);
    return true;
  }

  /**
   * Node and listener are both held weakly, so the registry keeps neither alive. The caller must
   * keep the listener referenced, or draws return false. Entries whose node was collected stay in
   * the list and are skipped by lookups.
   */
  private class NodeInfo {
    public WeakReference<Node> mNode;
    public WeakReference<OnDrawListener> mListener;

    public NodeInfo(Node node, OnDrawListener l) {
      mNode = new WeakReference<>(node);
      mListener = new WeakReference<>(l);
    }
  }

  /**
   * Callback invoked from native code when a node's frame should be drawn.
   */
  public interface OnDrawListener {

    /**
     * Called when a frame of the node should be drawn to the surface.
     *
     * @param node        The node being drawn.
     * @param originSurface The surface to draw to.
     * @param timestampUs The frame timestamp passed from native code.
     */
    void onDraw(Node node, Surface originSurface, long timestampUs);
  }
}
