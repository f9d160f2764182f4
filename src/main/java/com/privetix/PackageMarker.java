/*
 * Declares an empty public class with no members.
 */
package com.privetix;

public class PackageMarker {
}
