package com.welretra.tools.util;

public class NumberUtils {

    /**
     * @return {quotient, remainder} of dividend / divisor
     */
    public static int[] integer_div(int dividend, int divisor) {
        return new int[]{dividend / divisor, dividend % divisor};
    }
}
