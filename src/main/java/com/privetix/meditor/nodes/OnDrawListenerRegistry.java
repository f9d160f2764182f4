/*
 * Maps node ids to draw listeners. nativeCallOnDraw looks up the id in a single shared list and
 * forwards the surface and timestamp to the matching listener. Both the node and the listener are
 * held weakly, so callers must keep their own strong references. An entry whose node has been
 * collected no longer matches any id, and one whose listener has been collected makes the callback
 * return false. Neither kind of entry is removed from the list automatically.
 */
package com.privetix.meditor.nodes;

import android.util.Log;
import android.view.Surface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class OnDrawListenerRegistry
{

    private static final String TAG = OnDrawListenerRegistry.class.getSimpleName();

    public interface OnDrawListener
    {

        void onDraw(Node node, Surface surface, long ts);

    }

    private class NodeInfo
    {

        public WeakReference<Node> mNode;
        public WeakReference<OnDrawListener> mListener;

        public NodeInfo(Node node, OnDrawListener onDrawListener)
        {
            mNode = new WeakReference<Node>(node);
            mListener = new WeakReference<OnDrawListener>(onDrawListener);

        }
    }

    private static OnDrawListenerRegistry gInstance;

    /**
     * Returns false when no live node has this id or when its listener is gone, and returns true
     * once onDraw has run.
     */
    private static boolean nativeCallOnDraw(int id, Surface surface, long ts)
    {
        OnDrawListenerRegistry instance = getInstance();
        NodeInfo ni = instance.getNodeInfo(id);
        if (ni == null)
        {
            Log.e(TAG, "can not find Node. id = " + id);
            return false;
        }

        Node node = ni.mNode.get();
        OnDrawListener onDrawListener = ni.mListener.get();
        if (node == null || onDrawListener == null)
        {
            return false;
        }

        onDrawListener.onDraw(node, surface, ts);

        return true;
    }

    public static OnDrawListenerRegistry getInstance()
    {

        if (gInstance == null)
        {
            gInstance = new OnDrawListenerRegistry();
        }

        return gInstance;
    }

    private OnDrawListenerRegistry()
    {

    }

    private List<NodeInfo> mList = new ArrayList<NodeInfo>();

    /**
     * Scans the list in order and returns the first entry whose node is still reachable and has
     * this id, or null if there is none.
     */
    public NodeInfo getNodeInfo(int id)
    {
        for (NodeInfo ni : mList)
        {
            Node node = ni.mNode.get();
            if (node != null && node.getId() == id)
            {
                return ni;
            }
        }

        return null;
    }

    public boolean registerOnDrawListener(Node node, OnDrawListener onDrawListener)
    {
        if (node == null || onDrawListener == null)
        {
            return false;
        }

        // A live node with the same id has only its listener replaced, which keeps one entry per
        // id. The stored node reference is left unchanged.
        for (NodeInfo ni : mList)
        {
            Node n = ni.mNode.get();
            if (n != null && n.getId() == node.getId())
            {
                ni.mListener = new WeakReference<OnDrawListener>(onDrawListener);
                return true;
            }
        }

        NodeInfo ni = new NodeInfo(node, onDrawListener);
        mList.add(ni);

        return true;
    }

    public void unregisterOnDrawListener(Node node)
    {
        if (node == null)
        {
            return;
        }

        // The break right after remove ends the for-each loop before its iterator is used again,
        // which would otherwise throw ConcurrentModificationException.
        for (NodeInfo ni : mList)
        {
            Node n = ni.mNode.get();
            if (n != null && n.getId() == node.getId())
            {
                mList.remove(ni);
                break;
            }
        }
    }
}
