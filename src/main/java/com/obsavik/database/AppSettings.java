package com.obsavik.database;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AppSettings extends GeneratedMessageLite<AppSettings, AppSettings.Builder> implements AppSettingsOrBuilder {
    private AppSettings() {
    }
    public static final int ONLYAVAILABLE_FIELD_NUMBER = 1;
    private boolean onlyAvailable_;
    @Override
    public boolean getOnlyAvailable() {
        return onlyAvailable_;
    }
    private void setOnlyAvailable(boolean value) {

        onlyAvailable_ = value;
    }
    private void clearOnlyAvailable() {

        onlyAvailable_ = false;
    }

    public static final int INCLUDEROAMING_FIELD_NUMBER = 2;
    private boolean includeRoaming_;
    @Override
    public boolean getIncludeRoaming() {
        return includeRoaming_;
    }
    private void setIncludeRoaming(boolean value) {

        includeRoaming_ = value;
    }
    private void clearIncludeRoaming() {

        includeRoaming_ = false;
    }

    public static AppSettings parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static AppSettings parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AppSettings parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static AppSettings parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AppSettings parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }
    public static AppSettings parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static AppSettings parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static AppSettings parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AppSettings parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static AppSettings parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static AppSettings parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }
    public static AppSettings parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(AppSettings prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public  static final class Builder extends
            GeneratedMessageLite.Builder<AppSettings, Builder> implements
            AppSettingsOrBuilder {
        // Construct using com.obsavik.database.AppSettings.newBuilder()
        private Builder() {
            super(AppSettings.defaultInstanceForBuilder());
        }


        /**
         * <code>bool onlyAvailable = 1;</code>
         * @return The onlyAvailable.
         */
        @Override
        public boolean getOnlyAvailable() {
            return instance.getOnlyAvailable();
        }
        /**
         * <code>bool onlyAvailable = 1;</code>
         * @param value The onlyAvailable to set.
         */
        public Builder setOnlyAvailable(boolean value) {
            copyOnWrite();
            AppSettings.setSettingsOnlyAvailable(instance, value);
            return this;
        }
        /**
         * <code>bool onlyAvailable = 1;</code>
         */
        public Builder clearOnlyAvailable() {
            copyOnWrite();
            AppSettings.clearSettingsOnlyAvailable(instance);
            return this;
        }

        /**
         * <code>bool includeRoaming = 2;</code>
         * @return The includeRoaming.
         */
        @Override
        public boolean getIncludeRoaming() {
            return instance.getIncludeRoaming();
        }
        /**
         * <code>bool includeRoaming = 2;</code>
         * @param value The includeRoaming to set.
         */
        public Builder setIncludeRoaming(boolean value) {
            copyOnWrite();
            AppSettings.setSettingsIncludeRoaming(instance, value);
            return this;
        }
        /**
         * <code>bool includeRoaming = 2;</code>
         */
        public Builder clearIncludeRoaming() {
            copyOnWrite();
            AppSettings.clearSettingsIncludeRoaming(instance);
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
                return new AppSettings();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[] {
                        "onlyAvailable_",
                        "includeRoaming_",
                };
                String info =
                        "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007" +
                                "\u0002\u0007";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<AppSettings> parser = PARSER;
                if (parser == null) {
                    synchronized (AppSettings.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultInstanceBasedParser<AppSettings>(DEFAULT_INSTANCE);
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


    private static final AppSettings DEFAULT_INSTANCE;
    static {
        AppSettings defaultInstance = new AppSettings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(
                AppSettings.class, defaultInstance);
    }

    public static AppSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile Parser<AppSettings> PARSER;

    public static Parser<AppSettings> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
    static void setSettingsOnlyAvailable(
            AppSettings instance, boolean value) {
        instance.setOnlyAvailable(value);
    }
    static void clearSettingsOnlyAvailable(
            AppSettings instance) {
        instance.clearOnlyAvailable();
    }
    static void setSettingsIncludeRoaming(
            AppSettings instance, boolean value) {
        instance.setIncludeRoaming(value);
    }
    static void clearSettingsIncludeRoaming(
            AppSettings instance) {
        instance.clearIncludeRoaming();
    }
    static AppSettings defaultInstanceForBuilder() {
        return DEFAULT_INSTANCE;
    }

}
