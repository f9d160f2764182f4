package com.privetix.jallevo.util;

import java.util.ArrayList;

/**
 * The parts of a camera recording: begin marks the start of a part (its start in milliseconds
 * from the recording's start), collect hands the marks over and starts a new list.
 */
public class RecordSegments {
    private static ArrayList<Long> segments = new ArrayList<Long>();

    public static void begin(long startMillis) {
        segments.add(startMillis);
    }

    public static ArrayList collect() {
        ArrayList<Long> taken = segments;
        segments = new ArrayList<Long>();
        return taken;
    }
}
