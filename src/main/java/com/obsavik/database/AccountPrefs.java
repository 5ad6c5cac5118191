package com.obsavik.database;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AccountPrefs extends GeneratedMessageLite<AccountPrefs, AccountPrefs.Builder> implements AccountPrefsOrBuilder {
    private AccountPrefs() {
    }
    public static final int VERSIONCODEOFLASTSEENNEWS_FIELD_NUMBER = 1;
    private int versionCodeOfLastSeenNews_;
    @Override
    public int getVersionCodeOfLastSeenNews() {
        return versionCodeOfLastSeenNews_;
    }
    private void setVersionCodeOfLastSeenNews(int value) {
        
        versionCodeOfLastSeenNews_ = value;
    }
    private void clearVersionCodeOfLastSeenNews() {
        
        versionCodeOfLastSeenNews_ = 0;
    }

    public static AccountPrefs parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static AccountPrefs parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AccountPrefs parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static AccountPrefs parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AccountPrefs parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static AccountPrefs parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AccountPrefs parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static AccountPrefs parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AccountPrefs parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AccountPrefs parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AccountPrefs parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static AccountPrefs parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(AccountPrefs prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public  static final class Builder extends
            GeneratedMessageLite.Builder<AccountPrefs, Builder> implements
            AccountPrefsOrBuilder {
        // Construct using com.obsavik.database.AccountPrefs.newBuilder()
        private Builder() {
            super(AccountPrefs.defaultInstanceForBuilder());
        }


        /**
         * @return The versionCodeOfLastSeenNews.
         */
        @Override
        public int getVersionCodeOfLastSeenNews() {
            return instance.getVersionCodeOfLastSeenNews();
        }
        /**
         * @param value The versionCodeOfLastSeenNews to set.
         */
        public Builder setVersionCodeOfLastSeenNews(int value) {
            copyOnWrite();
            AccountPrefs.setPrefsVersionCodeOfLastSeenNews(instance, value);
            return this;
        }
        public Builder clearVersionCodeOfLastSeenNews() {
            copyOnWrite();
            AccountPrefs.clearPrefsVersionCodeOfLastSeenNews(instance);
            return this;
        }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new AccountPrefs();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "versionCodeOfLastSeenNews_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<AccountPrefs> parser = PARSER;
                if (parser == null) {
                    synchronized (AccountPrefs.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<AccountPrefs>(DEFAULT_INSTANCE);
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
            default:
                throw new UnsupportedOperationException();
        }
    }


    private static final AccountPrefs DEFAULT_INSTANCE;
    static {
        AccountPrefs defaultInstance = new AccountPrefs();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                AccountPrefs.class, defaultInstance);
    }

    public static AccountPrefs getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<AccountPrefs> PARSER;

    public static Parser<AccountPrefs> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
    static void setPrefsVersionCodeOfLastSeenNews(
            AccountPrefs instance, int value) {
        instance.setVersionCodeOfLastSeenNews(value);
    }
    static void clearPrefsVersionCodeOfLastSeenNews(
            AccountPrefs instance) {
        instance.clearVersionCodeOfLastSeenNews();
    }
    static AccountPrefs defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

}
