package com.privetix.paidashicore.story.util;

import java.math.BigDecimal;

/**
 * 与精度有关的算术类
 */
public class MathExtend {
    
    /** 
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指定精度，以后的数字按ROUND_HALF_EVEN舍入。 
     * 
     * @param value1 被除数 
     * @param value2 除数 
     * @param scale 表示需要精确到小数点以后几位。 
     * @return 两个参数的商 
     */  
    public static double divide(double value1, double value2, int scale) {  
        // Ties go to the even digit. divide(1, 8, 2) gives 0.12 but divide(3, 8, 2) gives 0.38.
        return divide(value1, value2, scale, BigDecimal.ROUND_HALF_EVEN);
    }  
    
    /** 
     * 将数字按ROUND_HALF_EVEN进行舍入操作
     *
     * @param value 需要舍入的数字 
     * @param scale 表示需要精确到小数点以后几位。 
     * @return 舍入后的结果
     */
    public static double round(double value, int scale) {
        // Under ties-to-even, round(2.5, 0) gives 2.0 and round(3.5, 0) gives 4.0.
        return round(value, scale, BigDecimal.ROUND_HALF_EVEN);
    }
    
    /** 
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指定精度，以后的数字按roundingMode舍入。 
     * 
     * @param value1 被除数 
     * @param value2 除数 
     * @param scale 表示需要精确到小数点以后几位。 
     * @param roundingMode The rounding mode to apply.
     * @return 两个参数的商 
     */  
    public static double divide(double value1, double value2, int scale, int roundingMode) {  
        if (scale < 0) { 
            // Negative scales are rejected. A scale of 0 rounds to a whole number.
            throw new IllegalArgumentException("The scale must be a positive integer or zero"); 
        }
        // Double.toString turns 0.1 into the decimal 0.1 instead of its exact binary value
        // 0.1000000000000000055…, which keeps short decimals exact. NaN or infinite inputs give
        // text BigDecimal cannot parse and throw NumberFormatException.
        BigDecimal b1 = new BigDecimal(Double.toString(value1));  
        BigDecimal b2 = new BigDecimal(Double.toString(value2));  
        // A zero divisor throws ArithmeticException. The quotient goes back to the nearest double,
        // so divide(1, 3, 2) returns 0.33.
        return b1.divide(b2, scale, roundingMode).doubleValue();  
    }  
    
    /** 
     * 将数字进行舍入操作
     * 
     * @param value 需要舍入的数字 
     * @param scale 表示需要精确到小数点以后几位。 
     * @param roundingMode The rounding mode to apply.
     * @return 舍入后的结果
     */
    public static double round(double value, int scale, int roundingMode) {
        if (scale < 0) { 
            throw new IllegalArgumentException("The scale must be a positive integer or zero"); 
        } 
        BigDecimal b = new BigDecimal(Double.toString(value)); 
        // round(1.005, 2) sees "1.005" and, ties to even, gives 1.0, where ROUND_HALF_UP would
        // give 1.01.
        return b.setScale(scale, roundingMode).doubleValue();
    }
    
    /** 
     * 提供相对精确的除法运算。当发生除不尽的情况时，精确到小数点以后10位，以后的数字按ROUND_HALF_EVEN舍入。 
     * 
     * @param value1 被除数 
     * @param value2 除数 
     * @return 两个参数的商 
     */  
    public static double divide(double value1, double value2) {  
        // DEFAULT_DIV_SCALE is 10, so divide(1, 3) returns 0.3333333333.
        return divide(value1, value2, DEFAULT_DIV_SCALE);  
    }  
    
    /** 
     * 提供精确的减法运算。 
     * 
     * @param value1 被减数 
     * @param value2 减数 
     * @return 两个参数的差 
     */  
    public static double subtract(double value1, double value2) {  
        BigDecimal b1 = new BigDecimal(Double.toString(value1));  
        BigDecimal b2 = new BigDecimal(Double.toString(value2));  
        // subtract(0.3, 0.1) gives 0.2, where plain double subtraction gives 0.19999999999999998.
        return b1.subtract(b2).doubleValue();  
    }  

    /** 
     * 提供精确的乘法运算。 
     * 
     * @param value1 被乘数 
     * @param value2 乘数 
     * @return 两个参数的积
     */  
    public static double multiply(double value1, double value2) {  
        BigDecimal b1 = new BigDecimal(Double.toString(value1));  
        BigDecimal b2 = new BigDecimal(Double.toString(value2));  
        return b1.multiply(b2).doubleValue();  
    }  

    /** 
     * 提供精确的加法运算
     * 
     * @param value1 被加数 
     * @param value2 加数
     * @return 两个参数的和
     */
    public static double add(double value1, double value2) {
        BigDecimal b1 = new BigDecimal(Double.toString(value1));  
        BigDecimal b2 = new BigDecimal(Double.toString(value2));  
        // add(0.1, 0.2) gives 0.3, where 0.1 + 0.2 gives 0.30000000000000004.
        return b1.add(b2).doubleValue();
    }
    
    /** 
     * 提供(相对)精确的加法运算
     * 
     * @param value1 被加数 
     * @param value2 加数
     * @return 两个参数的和
     */
    public static String add(String value1, String value2) {
        // Strings are parsed as given, never through double. Null throws NullPointerException and
        // non-numeric text throws NumberFormatException. The sum keeps the larger input scale:
        // add("1.10", "2.2") returns "3.30".
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        return b1.add(b2).toString();
    }
    
    /** 
     * 提供（相对）精确的乘法运算。
     * 
     * @param value1 被乘数
     * @param value2 乘数
     * @return 两个参数的积
     */  
    public static String multiply(String value1,String value2) {  
        BigDecimal b1 = new BigDecimal(value1);  
        BigDecimal b2 = new BigDecimal(value2);  
        // The product's scale is the sum of the input scales: multiply("1.5", "2.0") returns
        // "3.00".
        return b1.multiply(b2).toString();  
    }
    
    /** 
     * 提供（相对）精确的减法运算。
     * 
     * @param value1 被减数
     * @param value2 减数
     * @return 两个参数的差
     */  
    public static String subtract(String value1,String value2) {  
        BigDecimal b1 = new BigDecimal(value1);  
        BigDecimal b2 = new BigDecimal(value2);  
        return b1.subtract(b2).toString();  
    }
    
    /**
     * 提供(相对)精确的除法运算，当发生除不尽的情况时，由scale参数指定精度，以后的数字按roundingMode舍入
     * 
     * @param value1 被除数 
     * @param value2 除数 
     * @param scale 表示需要精确到小数点以后几位。 
     * @param roundingMode The rounding mode to apply.
     * @return 两个参数的商 
     */
    public static String divide(String value1,String value2,int scale, int roundingMode) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(value1);
        BigDecimal b2 = new BigDecimal(value2);
        // divide("10", "3", 2, mode) returns "3.33". A zero divisor throws ArithmeticException.
        return b1.divide(b2, scale, roundingMode).toString();
    }
    
    /**
     * 提供(相对)精确的小数点舍入处理(ROUND_HALF_EVEN)
     * 
     * @param value 需要舍入的数字
     * @param scale 表示需要精确到小数点以后几位。
     * @return 舍入后的结果 
     */
    public static String round(String value, int scale) {
        return round(value, scale, BigDecimal.ROUND_HALF_EVEN);  
    }
    
    /**
     * 提供(相对)精确的小数点舍入处理 
     * 
     * @param value 需要舍入的数字 
     * @param scale 表示需要精确到小数点以后几位。
     * @param roundingMode The rounding mode to apply.
     * @return 舍入后的结果 
     */
    public static String round(String value, int scale, int roundingMode) {
        if (scale < 0) { 
            throw new IllegalArgumentException("The scale must be a positive integer or zero"); 
        } 
        BigDecimal b = new BigDecimal(value); 
        // Trailing zeros are kept: round("2", 2) returns "2.00".
        return b.setScale(scale, roundingMode).toString();
    }
    
    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，精确到小数点以后10位，以后的数字按ROUND_HALF_EVEN舍入。
     * 
     * @param value1 被除数 
     * @param value2 除数 
     * @return 两个参数的商 
     */  
    public static String divide(String value1,String value2) {  
        return divide(value1, value2, DEFAULT_DIV_SCALE);  
    }
    
    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指定精度，以后的数字按ROUND_HALF_EVEN舍入。
     * 
     * @param value1 被除数 
     * @param value2 除数 
     * @param scale 表示需要精确到小数点以后几位。
     * @return 两个参数的商 
     */  
    public static String divide(String value1,String value2,int scale) {  
        return divide(value1, value2, scale, BigDecimal.ROUND_HALF_EVEN);
    }
    
    //默认除法精度 
    private static final int DEFAULT_DIV_SCALE = 10;

}
