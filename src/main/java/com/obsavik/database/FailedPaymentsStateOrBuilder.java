/*
 * Read-only view of the blocked-until time and counter, implemented by FailedPaymentsState and its
 * Builder.
 */
package com.obsavik.database;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface FailedPaymentsStateOrBuilder extends MessageLiteOrBuilder {
    long getBlockedUntil();

    int getCounter();
  MessageLite getDefaultInstanceForType();
  boolean isInitialized();
}
