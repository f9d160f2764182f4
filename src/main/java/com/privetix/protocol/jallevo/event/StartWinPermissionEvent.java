/*
 * A BusEvent subclass; only its class sets it apart from BusEvent.
 */
package com.privetix.protocol.jallevo.event;

import androidx.annotation.Keep;

import com.privetix.protocols.event.BusEvent;

@Keep public class StartWinPermissionEvent extends BusEvent {
}
