/*
 * Declares a class with no members, so an instance conveys only its class.
 */
package com.privetix.jallevo.application.event;

public class EmptyEvent {
}
