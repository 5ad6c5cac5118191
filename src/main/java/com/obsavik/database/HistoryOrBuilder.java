/*
 * Read-only accessors implemented by both History and its Builder, so code can read a charging
 * record's fields from either one.
 */
package com.obsavik.database;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface HistoryOrBuilder extends MessageLiteOrBuilder {
    String getStationId();
    /**
     * History returns a new UTF-8 copy of the station id on each call.
     */
    ByteString
    getStationIdBytes();

    int getConnector();

    String getTitle();
    ByteString
    getTitleBytes();

    long getTime();

    long getDuration();

    double getParkingCosts();

    double getEnergyCosts();

    double getConsumption();

    String getCurrency();
    ByteString
    getCurrencyBytes();

    long getOwnerId();
  MessageLite getDefaultInstanceForType();
  boolean isInitialized();
}
