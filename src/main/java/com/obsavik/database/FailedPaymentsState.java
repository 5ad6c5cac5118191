package com.obsavik.database;

import com.google.protobuf.Parser;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;

import java.nio.ByteBuffer;

/**
 * Protobuf type {@code FailedPaymentsState}
 */
public  final class FailedPaymentsState extends
        GeneratedMessageLite<
                FailedPaymentsState, FailedPaymentsState.Builder> implements
        FailedPaymentsStateOrBuilder {
    private FailedPaymentsState() {
    }
    public static final int BLOCKED_UNTIL_FIELD_NUMBER = 1;
    private long blockedUntil_;
    @Override
    public long getBlockedUntil() {
        return blockedUntil_;
    }
    private void setBlockedUntil(long value) {

        blockedUntil_ = value;
    }
    private void clearBlockedUntil() {

        blockedUntil_ = 0L;
    }

    public static final int COUNTER_FIELD_NUMBER = 2;
    private int counter_;
    @Override
    public int getCounter() {
        return counter_;
    }
    private void setCounter(int value) {

        counter_ = value;
    }
    private void clearCounter() {

        counter_ = 0;
    }

    public static FailedPaymentsState parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static FailedPaymentsState parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FailedPaymentsState parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static FailedPaymentsState parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FailedPaymentsState parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }
    public static FailedPaymentsState parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static FailedPaymentsState parseFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static FailedPaymentsState parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FailedPaymentsState parseDelimitedFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static FailedPaymentsState parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static FailedPaymentsState parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }
    public static FailedPaymentsState parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(FailedPaymentsState prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code FailedPaymentsState}
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    FailedPaymentsState, Builder> implements
            FailedPaymentsStateOrBuilder {
        // Construct using FailedPaymentsState.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        @Override
        public long getBlockedUntil() {
            return instance.getBlockedUntil();
        }
        public Builder setBlockedUntil(long value) {
            copyOnWrite();
            instance.setBlockedUntil(value);
            return this;
        }
        public Builder clearBlockedUntil() {
            copyOnWrite();
            instance.clearBlockedUntil();
            return this;
        }

        @Override
        public int getCounter() {
            return instance.getCounter();
        }
        public Builder setCounter(int value) {
            copyOnWrite();
            instance.setCounter(value);
            return this;
        }
        public Builder clearCounter() {
            copyOnWrite();
            instance.clearCounter();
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
                        "blockedUntil_",
                        "counter_",
                };
                // Encoded field layout for the lite runtime
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0002\u0002" +
                                "\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case NEW_MUTABLE_INSTANCE: {
                return new FailedPaymentsState();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case GET_PARSER: {
                Parser<FailedPaymentsState> parser = PARSER;
                if (parser == null) {
                    synchronized (FailedPaymentsState.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<FailedPaymentsState>(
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


    private static final FailedPaymentsState DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new FailedPaymentsState();
        GeneratedMessageLite.registerDefaultInstance(
                FailedPaymentsState.class, DEFAULT_INSTANCE);
    }

    public static FailedPaymentsState getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<FailedPaymentsState> PARSER;

    public static Parser<FailedPaymentsState> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    static void clearBlockedUntil(FailedPaymentsState instance) {
        instance.clearBlockedUntil();
    }


    static void clearCounter(FailedPaymentsState instance) {
        instance.clearCounter();
    }

    static FailedPaymentsState defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static void setBlockedUntil(FailedPaymentsState instance, long value) {
        instance.setBlockedUntil(value);
    }


    static void setCounter(FailedPaymentsState instance, int value) {
        instance.setCounter(value);
    }
}
