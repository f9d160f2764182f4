/*
 * Empty class with no fields, constructors or methods of its own.
 */
package com.welretra.webclient.view;

public class ViewPlaceholder {
}
