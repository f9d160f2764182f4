/*
 * Carries a single work id as a public field, with no base class.
 */
package com.privetix.paidashihostexport.event;

public class WorkEvent2 {

    public long workId = 0;

    public WorkEvent2(long workId) {
        this.workId = workId;
    }
}
