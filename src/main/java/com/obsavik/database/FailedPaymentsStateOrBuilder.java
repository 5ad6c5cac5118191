package com.obsavik.database;

import com.google.protobuf.r0_2;
import com.google.protobuf.s0_2;

/**
 * Read by both the message and its Builder; unset fields read as zero.
 */
public interface FailedPaymentsStateOrBuilder extends s0_2 {
    long getBlockedUntil();

    int getCounter();
  r0_2 getDefaultInstanceForType();
  boolean isInitialized();
}
