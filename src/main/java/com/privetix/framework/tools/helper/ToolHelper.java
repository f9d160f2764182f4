package com.privetix.framework.tools.helper;

/**
 * The tool helper a screen may hold; it offers nothing the screens use yet.
 */
public class ToolHelper {
}
