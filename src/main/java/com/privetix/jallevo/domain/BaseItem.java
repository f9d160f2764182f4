package com.privetix.jallevo.domain;

/**
 * An item of the material library (a filter, a sticker ...) as the material lists show it.
 */
public class BaseItem {
}
