/*
 * Keeps filter names and integer types in two parallel lists. addFilter appends to both, so the
 * same index in each list describes one filter.
 */
package com.privetix.meditor.utils;

import java.util.LinkedList;
import java.util.List;

public class FilterGroup {
    public static class FilterEntries {
        public List<String> names = new LinkedList<String>();
        public List<Integer> filters = new LinkedList<Integer>();

        public void addFilter(String name, int  type) {
            names.add(name);
            filters.add(type);
        }
    }
}
