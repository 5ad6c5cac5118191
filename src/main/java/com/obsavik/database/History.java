package com.obsavik.database;

import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.nio.ByteBuffer;

/**
 * Protobuf type {@code History}
 */
public  final class History extends
        GeneratedMessageLite<
                History, History.Builder> implements
        HistoryOrBuilder {
    private History() {
        stationId_ = "";
        title_ = "";
        currency_ = "";
    }
    public static final int STATIONID_FIELD_NUMBER = 1;
    private String stationId_;
    @Override
    public String getStationId() {
        return stationId_;
    }
    @Override
    public ByteString
    getStationIdBytes() {
        return ByteString.copyFromUtf8(stationId_);
    }
    private void setStationId(
            String value) {
        value.getClass();

        stationId_ = value;
    }
    private void clearStationId() {

        stationId_ = getDefaultInstance().getStationId();
    }
    private void setStationIdBytes(
            ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        stationId_ = value.toStringUtf8();

    }

    public static final int CONNECTOR_FIELD_NUMBER = 2;
    private int connector_;
    @Override
    public int getConnector() {
        return connector_;
    }
    private void setConnector(int value) {

        connector_ = value;
    }
    private void clearConnector() {

        connector_ = 0;
    }

    public static final int TITLE_FIELD_NUMBER = 3;
    private String title_;
    @Override
    public String getTitle() {
        return title_;
    }
    @Override
    public ByteString
    getTitleBytes() {
        return ByteString.copyFromUtf8(title_);
    }
    private void setTitle(
            String value) {
        value.getClass();

        title_ = value;
    }
    private void clearTitle() {

        title_ = getDefaultInstance().getTitle();
    }
    private void setTitleBytes(
            ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        title_ = value.toStringUtf8();

    }

    public static final int TIME_FIELD_NUMBER = 4;
    private long time_;
    @Override
    public long getTime() {
        return time_;
    }
    private void setTime(long value) {

        time_ = value;
    }
    private void clearTime() {

        time_ = 0L;
    }

    public static final int DURATION_FIELD_NUMBER = 5;
    private long duration_;
    @Override
    public long getDuration() {
        return duration_;
    }
    private void setDuration(long value) {

        duration_ = value;
    }
    private void clearDuration() {

        duration_ = 0L;
    }

    public static final int PARKINGCOSTS_FIELD_NUMBER = 6;
    private double parkingCosts_;
    @Override
    public double getParkingCosts() {
        return parkingCosts_;
    }
    private void setParkingCosts(double value) {

        parkingCosts_ = value;
    }
    private void clearParkingCosts() {

        parkingCosts_ = 0;
    }

    public static final int ENERGYCOSTS_FIELD_NUMBER = 7;
    private double energyCosts_;
    @Override
    public double getEnergyCosts() {
        return energyCosts_;
    }
    private void setEnergyCosts(double value) {

        energyCosts_ = value;
    }
    private void clearEnergyCosts() {

        energyCosts_ = 0;
    }

    public static final int CONSUMPTION_FIELD_NUMBER = 8;
    private double consumption_;
    @Override
    public double getConsumption() {
        return consumption_;
    }
    private void setConsumption(double value) {

        consumption_ = value;
    }
    private void clearConsumption() {

        consumption_ = 0;
    }

    public static final int CURRENCY_FIELD_NUMBER = 9;
    private String currency_;
    @Override
    public String getCurrency() {
        return currency_;
    }
    @Override
    public ByteString
    getCurrencyBytes() {
        return ByteString.copyFromUtf8(currency_);
    }
    private void setCurrency(
            String value) {
        value.getClass();

        currency_ = value;
    }
    private void clearCurrency() {

        currency_ = getDefaultInstance().getCurrency();
    }
    private void setCurrencyBytes(
            ByteString value) {
        com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
        currency_ = value.toStringUtf8();

    }

    public static final int OWNERID_FIELD_NUMBER = 10;
    private long ownerId_;
    @Override
    public long getOwnerId() {
        return ownerId_;
    }
    private void setOwnerId(long value) {

        ownerId_ = value;
    }
    private void clearOwnerId() {

        ownerId_ = 0L;
    }

    public static History parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static History parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static History parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static History parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static History parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static History parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static History parseFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static History parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static History parseDelimitedFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static History parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static History parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static History parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(History prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code History}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    History, Builder> implements
            HistoryOrBuilder {
        // Construct using History.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public String getStationId() {
            return instance.getStationId();
        }
        @Override
        public ByteString
        getStationIdBytes() {
            return instance.getStationIdBytes();
        }
        public Builder setStationId(
                String value) {
            copyOnWrite();
            instance.setStationId(value);
            return this;
        }
        public Builder clearStationId() {
            copyOnWrite();
            instance.clearStationId();
            return this;
        }
        public Builder setStationIdBytes(
                ByteString value) {
            copyOnWrite();
            instance.setStationIdBytes(value);
            return this;
        }

        @Override
        public int getConnector() {
            return instance.getConnector();
        }
        public Builder setConnector(int value) {
            copyOnWrite();
            instance.setConnector(value);
            return this;
        }
        public Builder clearConnector() {
            copyOnWrite();
            instance.clearConnector();
            return this;
        }

        @Override
        public String getTitle() {
            return instance.getTitle();
        }
        @Override
        public ByteString
        getTitleBytes() {
            return instance.getTitleBytes();
        }
        public Builder setTitle(
                String value) {
            copyOnWrite();
            instance.setTitle(value);
            return this;
        }
        public Builder clearTitle() {
            copyOnWrite();
            instance.clearTitle();
            return this;
        }
        public Builder setTitleBytes(
                ByteString value) {
            copyOnWrite();
            instance.setTitleBytes(value);
            return this;
        }

        @Override
        public long getTime() {
            return instance.getTime();
        }
        public Builder setTime(long value) {
            copyOnWrite();
            instance.setTime(value);
            return this;
        }
        public Builder clearTime() {
            copyOnWrite();
            instance.clearTime();
            return this;
        }

        @Override
        public long getDuration() {
            return instance.getDuration();
        }
        public Builder setDuration(long value) {
            copyOnWrite();
            instance.setDuration(value);
            return this;
        }
        public Builder clearDuration() {
            copyOnWrite();
            instance.clearDuration();
            return this;
        }

        @Override
        public double getParkingCosts() {
            return instance.getParkingCosts();
        }
        public Builder setParkingCosts(double value) {
            copyOnWrite();
            instance.setParkingCosts(value);
            return this;
        }
        public Builder clearParkingCosts() {
            copyOnWrite();
            instance.clearParkingCosts();
            return this;
        }

        @Override
        public double getEnergyCosts() {
            return instance.getEnergyCosts();
        }
        public Builder setEnergyCosts(double value) {
            copyOnWrite();
            instance.setEnergyCosts(value);
            return this;
        }
        public Builder clearEnergyCosts() {
            copyOnWrite();
            instance.clearEnergyCosts();
            return this;
        }

        @Override
        public double getConsumption() {
            return instance.getConsumption();
        }
        public Builder setConsumption(double value) {
            copyOnWrite();
            instance.setConsumption(value);
            return this;
        }
        public Builder clearConsumption() {
            copyOnWrite();
            instance.clearConsumption();
            return this;
        }

        @Override
        public String getCurrency() {
            return instance.getCurrency();
        }
        @Override
        public ByteString
        getCurrencyBytes() {
            return instance.getCurrencyBytes();
        }
        public Builder setCurrency(
                String value) {
            copyOnWrite();
            instance.setCurrency(value);
            return this;
        }
        public Builder clearCurrency() {
            copyOnWrite();
            instance.clearCurrency();
            return this;
        }
        public Builder setCurrencyBytes(
                ByteString value) {
            copyOnWrite();
            instance.setCurrencyBytes(value);
            return this;
        }

        @Override
        public long getOwnerId() {
            return instance.getOwnerId();
        }
        public Builder setOwnerId(long value) {
            copyOnWrite();
            instance.setOwnerId(value);
            return this;
        }
        public Builder clearOwnerId() {
            copyOnWrite();
            instance.clearOwnerId();
            return this;
        }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "stationId_",
                        "connector_",
                        "title_",
                        "time_",
                        "duration_",
                        "parkingCosts_",
                        "energyCosts_",
                        "consumption_",
                        "currency_",
                        "ownerId_",
                };
                // Encoded field layout for the lite runtime
                String info =
                        "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0000\u0000\u0001\u0208\u0002\u0004\u0003" +
                                "\u0208\u0004\u0002\u0005\u0002\u0006\u0000\u0007\u0000\b\u0000\t\u0208\n" +
                                "\u0002";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case NEW_MUTABLE_INSTANCE: {
                return new History();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case GET_PARSER: {
                Parser<History> parser = PARSER;
                if (parser == null) {
                    synchronized (History.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<History>(
                                            DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final History DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new History();
        GeneratedMessageLite.registerDefaultInstance(
                History.class, DEFAULT_INSTANCE);
    }

    public static History getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<History> PARSER;

    public static Parser<History> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static void clearConnector(History instance) {
        instance.clearConnector();
    }


    static void clearConsumption(History instance) {
        instance.clearConsumption();
    }

    static void clearCurrency(History instance) {
        instance.clearCurrency();
    }

    static void clearDuration(History instance) {
        instance.clearDuration();
    }

    static void clearEnergyCosts(History instance) {
        instance.clearEnergyCosts();
    }

    static void clearOwnerId(History instance) {
        instance.clearOwnerId();
    }


    static void clearParkingCosts(History instance) {
        instance.clearParkingCosts();
    }

    static void clearStationId(History instance) {
        instance.clearStationId();
    }


    static void clearTime(History instance) {
        instance.clearTime();
    }


    static void clearTitle(History instance) {
        instance.clearTitle();
    }

    static History defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static void setConnector(History instance, int value) {
        instance.setConnector(value);
    }


    static void setConsumption(History instance, double value) {
        instance.setConsumption(value);
    }

    static void setCurrency(History instance, String value) {
        instance.setCurrency(value);
    }

    static void setCurrencyBytes(History instance, ByteString value) {
        instance.setCurrencyBytes(value);
    }

    static void setDuration(History instance, long value) {
        instance.setDuration(value);
    }

    static void setEnergyCosts(History instance, double value) {
        instance.setEnergyCosts(value);
    }

    static void setOwnerId(History instance, long value) {
        instance.setOwnerId(value);
    }


    static void setParkingCosts(History instance, double value) {
        instance.setParkingCosts(value);
    }

    static void setStationId(History instance, String value) {
        instance.setStationId(value);
    }

    static void setStationIdBytes(History instance, ByteString value) {
        instance.setStationIdBytes(value);
    }

    static void setTime(History instance, long value) {
        instance.setTime(value);
    }

    static void setTitle(History instance, String value) {
        instance.setTitle(value);
    }

    static void setTitleBytes(History instance, ByteString value) {
        instance.setTitleBytes(value);
    }
}
