package com.privetix.imagelib.shape;

/**
 * How an image is clipped. ROUNDED takes the shape parameter as its corner radius.
 */
public enum ImageShapeType {
    ROUNDED
}
