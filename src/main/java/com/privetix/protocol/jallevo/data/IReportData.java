package com.privetix.protocol.jallevo.data;

/**
 * A payload of DataStatisticsEvent. getType tells the report kind: 1 statistics, 2 publish.
 */
public interface IReportData {
  int getType();
}
