/*
 * Holds a Node together with a mutable source id and destination id. getNativeNode and getmNode
 * return the same node, and getSrcId and getmSrcId return the same source id.
 */
package com.privetix.meditor.nodes;

public class NodeConnection {
    private Node node;
    private int srcId;
    private int destId;

    public NodeConnection(Node node, int srcId, int destId) {
        this.node = node;
        this.srcId = srcId;
        this.destId = destId;
    }

    public Node getNativeNode() {
        return node;
    }


    public int getSrcId() {
        return srcId;
    }

    public int getmDestId() {
        return destId;
    }

    public Node getmNode() {
        return node;
    }

    public int getmSrcId() {
        return srcId;
    }

    public void setmDestId(int mDestId) {
        this.destId = mDestId;
    }

    public void setmNode(Node mNode) {
        this.node = mNode;
    }

    public void setmSrcId(int mSrcId) {
        this.srcId = mSrcId;
    }
}
