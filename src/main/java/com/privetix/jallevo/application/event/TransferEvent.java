/*
 * Plain int-coded event, not built on the request classes: eventType holds one of the codes 0 to
 * 2, and nodeIndex changes only through its setter or field.
 */
package com.privetix.jallevo.application.event;

public class TransferEvent {

    public static final int  ON_EDIT_TRANSFER=0x000;

    public static final int  SCOLL_TRANSF_POSITION=0x001;

    public static final int STOP_PRE_TRANS=0x002;

    public int eventType;

    public int nodeIndex;

    public int getEventType() {
        return eventType;
    }

    public int getNodeIndex() {
        return nodeIndex;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setNodeIndex(int nodeIndex) {
        this.nodeIndex = nodeIndex;
    }

    public TransferEvent(int event){
        this.eventType=event;
    }
    /**
     * Leaves eventType at 0, which equals ON_EDIT_TRANSFER.
     */
    public TransferEvent() {
    }
}
