package com.privetix.system.event;

public class LogoutEvent {
}
