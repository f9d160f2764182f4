package com.privetix.protocol.jallevo.data;

/**
 * The states of a screen recording.
 */
public enum RecorderStatus {
  IDLE,
  RECORDING,
  PAUSED,
  STOPED,
  CANCEL
}
