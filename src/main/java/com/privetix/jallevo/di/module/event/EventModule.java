package com.privetix.jallevo.di.module.event;

import dagger.Module;

/**
 * The command handlers' graph adds no objects of its own: everything comes from the application
 * graph it depends on.
 */
@Module
public class EventModule {
}
