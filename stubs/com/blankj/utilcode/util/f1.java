package com.blankj.utilcode.util;

/**
 * Replacement for the string helper of Blankj's AndroidUtilCode as the code names it after
 * shrinking (f1, its StringUtils); only the member called here.
 */
public final class f1 {

    private f1() {
    }

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
