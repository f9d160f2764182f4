/*
 * Declares an empty class with no fields or methods.
 */
package com.privetix.jallevo.infrastructure.helper;

public class TimelineEditor {

}
