package com.obsavik.database;

import com.google.protobuf.i_2;
import com.google.protobuf.r0_2;
import com.google.protobuf.s0_2;

/**
 * Shared by History and its Builder; numeric fields read zero when unset.
 */
public interface HistoryOrBuilder extends s0_2 {
    /**
     * The matching Bytes setters reject values that are not valid UTF-8.
     */
    String getStationId();
    i_2
    getStationIdBytes();

    int getConnector();

    String getTitle();
    i_2
    getTitleBytes();

    long getTime();

    long getDuration();

    double getParkingCosts();

    double getEnergyCosts();

    double getConsumption();

    String getCurrency();
    i_2
    getCurrencyBytes();

    long getOwnerId();
  r0_2 getDefaultInstanceForType();
  boolean isInitialized();
}
