package com.privetix.system.manager.statistics;

/**
 * The app's usage statistics service. Nothing in the app reports to it yet.
 */
public class StatisticsManager {
}
