package com.privetix.paidashicore.story.domain.transfer;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.privetix.meditor.nodes.Node;

/**
 * A transition between the clip at srcPosition and the one at destPosition (the next) of a work.
 * srcId and destId are the engine nodes of the two clips, and node the transition's own, while it
 * is shown.
 */
@DatabaseTable
public class TransferVO {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private int workId;

    /**
     * One of the transition types NodeFactory.makeTransitionNode knows.
     */
    @DatabaseField
    private int type;

    @DatabaseField
    private int srcPosition;

    @DatabaseField
    private int destPosition;

    private int srcId;

    private int destId;

    private Node node;

    public TransferVO() {
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSrcPosition() {
        return srcPosition;
    }

    public void setSrcPosition(int srcPosition) {
        this.srcPosition = srcPosition;
    }

    public int getDestPosition() {
        return destPosition;
    }

    public void setDestPosition(int destPosition) {
        this.destPosition = destPosition;
    }

    public void setSrcId(int srcId) {
        this.srcId = srcId;
    }

    public void setDestId(int destId) {
        this.destId = destId;
    }

    public void setNode(Node node) {
        this.node = node;
    }
}
