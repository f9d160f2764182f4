/*
 * Empty public class in the event package, with no fields or methods.
 */
package com.privetix.protocol.jallevo.event;

public class JallevoEventStub {
}
