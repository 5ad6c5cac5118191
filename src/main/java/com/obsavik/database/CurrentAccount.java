package com.obsavik.database;

/**
 * Protobuf type {@code CurrentAccount}
 */
public final class CurrentAccount extends
    com.google.protobuf.GeneratedMessageLite<CurrentAccount, CurrentAccount.Builder> implements
    CurrentAccountOrBuilder {
  private CurrentAccount() {
    name_ = "";
    payment_ = "";
  }
  private int bitField0_;
  public static final int ID_FIELD_NUMBER = 1;
  private long id_;
  /**
   * <pre>
   * User ID
   * </pre>
   *
   * <code>int64 id = 1;</code>
   * @return The id.
   */
  @Override
  public long getId() {
    return id_;
  }

  private void clearId() {

    id_ = 0L;
  }

  private void setId(long value) {

    id_ = value;
  }

  public static final int NAME_FIELD_NUMBER = 2;
  private String name_;
  /**
   * <pre>
   * User name
   * </pre>
   *
   * <code>string name = 2;</code>
   * @return The name.
   */
  @Override
  public String getName() {
    return name_;
  }
  /**
   * <pre>
   * User name
   * </pre>
   *
   * <code>string name = 2;</code>
   * @return The bytes for name.
   */
  @Override
  public com.google.protobuf.ByteString
      getNameBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(name_);
  }
  /**
   * <pre>
   * User name
   * </pre>
   *
   * <code>string name = 2;</code>
   * @param value The name to set.
   */
  private void setName(
      String value) {
    value.getClass();
    name_ = value;
  }
  /**
   * <pre>
   * User name
   * </pre>
   *
   * <code>string name = 2;</code>
   */
  private void clearName() {
    name_ = getDefaultInstance().getName();
  }
  /**
   * <pre>
   * User name
   * </pre>
   *
   * <code>string name = 2;</code>
   * @param value The bytes for name to set.
   */
  private void setNameBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    name_ = value.toStringUtf8();
  }

  public static final int PAYMENT_FIELD_NUMBER = 3;
  private String payment_;
  /**
   * <code>optional string payment = 3;</code>
   * @return Whether the payment field is set.
   */
  @Override
  public boolean hasPayment() {
    return ((bitField0_ & 1) != 0);
  }
  /**
   * <code>optional string payment = 3;</code>
   * @return The payment.
   */
  @Override
  public String getPayment() {
    return payment_;
  }
  /**
   * <code>optional string payment = 3;</code>
   * @return The bytes for payment.
   */
  @Override
  public com.google.protobuf.ByteString
      getPaymentBytes() {
    return com.google.protobuf.ByteString.copyFromUtf8(payment_);
  }
  /**
   * <code>optional string payment = 3;</code>
   * @param value The payment to set.
   */
  private void setPayment(
      String value) {
    value.getClass();
  bitField0_ |= 0x00000001;
    payment_ = value;
  }
  /**
   * <code>optional string payment = 3;</code>
   */
  private void clearPayment() {
    bitField0_ = (bitField0_ & ~0x00000001);
    payment_ = getDefaultInstance().getPayment();
  }
  /**
   * <code>optional string payment = 3;</code>
   * @param value The bytes for payment to set.
   */
  private void setPaymentBytes(
      com.google.protobuf.ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    payment_ = value.toStringUtf8();
  bitField0_ |= 0x00000001;
  }

  public static final int ISPAYMENTVALID_FIELD_NUMBER = 4;
  private boolean isPaymentValid_;
  /**
   * <code>bool isPaymentValid = 4;</code>
   * @return The isPaymentValid.
   */
  @Override
  public boolean getIsPaymentValid() {
    return isPaymentValid_;
  }

  private void clearIsPaymentValid() {

    isPaymentValid_ = false;
  }

  private void setIsPaymentValid(boolean value) {

    isPaymentValid_ = value;
  }

  public static final int TERMSACCEPTED_FIELD_NUMBER = 5;
  private boolean termsAccepted_;
  /**
   * <code>bool termsAccepted = 5;</code>
   * @return The termsAccepted.
   */
  @Override
  public boolean getTermsAccepted() {
    return termsAccepted_;
  }

  private void clearTermsAccepted() {

    termsAccepted_ = false;
  }

  private void setTermsAccepted(boolean value) {

    termsAccepted_ = value;
  }

  public static CurrentAccount parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CurrentAccount parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CurrentAccount parseFrom(com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CurrentAccount parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CurrentAccount parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static CurrentAccount parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static CurrentAccount parseFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CurrentAccount parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static CurrentAccount parseDelimitedFrom(java.io.InputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static CurrentAccount parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static CurrentAccount parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static CurrentAccount parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(CurrentAccount prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /**
   * Protobuf type {@code CurrentAccount}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        CurrentAccount, Builder> implements
      CurrentAccountOrBuilder {
    // Construct using CurrentAccount.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <pre>
     * User ID
     * </pre>
     *
     * <code>int64 id = 1;</code>
     * @return The id.
     */
    @Override
    public long getId() {
      return instance.getId();
    }
    /**
     * <pre>
     * User ID
     * </pre>
     *
     * <code>int64 id = 1;</code>
     * @param value The id to set.
     * @return This builder for chaining.
     */
    public Builder setId(long value) {
      copyOnWrite();
      instance.setId(value);
      return this;
    }
    /**
     * <pre>
     * User ID
     * </pre>
     *
     * <code>int64 id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearId() {
      copyOnWrite();
      instance.clearId();
      return this;
    }

    /**
     * <pre>
     * User name
     * </pre>
     *
     * <code>string name = 2;</code>
     * @return The name.
     */
    @Override
    public String getName() {
      return instance.getName();
    }
    /**
     * <pre>
     * User name
     * </pre>
     *
     * <code>string name = 2;</code>
     * @return The bytes for name.
     */
    @Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      return instance.getNameBytes();
    }
    /**
     * <pre>
     * User name
     * </pre>
     *
     * <code>string name = 2;</code>
     * @param value The name to set.
     * @return This builder for chaining.
     */
    public Builder setName(
        String value) {
      copyOnWrite();
      instance.setName(value);
      return this;
    }
    /**
     * <pre>
     * User name
     * </pre>
     *
     * <code>string name = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearName() {
      copyOnWrite();
      instance.clearName();
      return this;
    }
    /**
     * <pre>
     * User name
     * </pre>
     *
     * <code>string name = 2;</code>
     * @param value The bytes for name to set.
     * @return This builder for chaining.
     */
    public Builder setNameBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setNameBytes(value);
      return this;
    }

    /**
     * <code>optional string payment = 3;</code>
     * @return Whether the payment field is set.
     */
    @Override
    public boolean hasPayment() {
      return instance.hasPayment();
    }
    /**
     * <code>optional string payment = 3;</code>
     * @return The payment.
     */
    @Override
    public String getPayment() {
      return instance.getPayment();
    }
    /**
     * <code>optional string payment = 3;</code>
     * @return The bytes for payment.
     */
    @Override
    public com.google.protobuf.ByteString
        getPaymentBytes() {
      return instance.getPaymentBytes();
    }
    /**
     * <code>optional string payment = 3;</code>
     * @param value The payment to set.
     * @return This builder for chaining.
     */
    public Builder setPayment(
        String value) {
      copyOnWrite();
      instance.setPayment(value);
      return this;
    }
    /**
     * <code>optional string payment = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearPayment() {
      copyOnWrite();
      instance.clearPayment();
      return this;
    }
    /**
     * <code>optional string payment = 3;</code>
     * @param value The bytes for payment to set.
     * @return This builder for chaining.
     */
    public Builder setPaymentBytes(
        com.google.protobuf.ByteString value) {
      copyOnWrite();
      instance.setPaymentBytes(value);
      return this;
    }

    /**
     * <code>bool isPaymentValid = 4;</code>
     * @return The isPaymentValid.
     */
    @Override
    public boolean getIsPaymentValid() {
      return instance.getIsPaymentValid();
    }
    /**
     * <code>bool isPaymentValid = 4;</code>
     * @param value The isPaymentValid to set.
     * @return This builder for chaining.
     */
    public Builder setIsPaymentValid(boolean value) {
      copyOnWrite();
      instance.setIsPaymentValid(value);
      return this;
    }
    /**
     * <code>bool isPaymentValid = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsPaymentValid() {
      copyOnWrite();
      instance.clearIsPaymentValid();
      return this;
    }

    /**
     * <code>bool termsAccepted = 5;</code>
     * @return The termsAccepted.
     */
    @Override
    public boolean getTermsAccepted() {
      return instance.getTermsAccepted();
    }
    /**
     * <code>bool termsAccepted = 5;</code>
     * @param value The termsAccepted to set.
     * @return This builder for chaining.
     */
    public Builder setTermsAccepted(boolean value) {
      copyOnWrite();
      instance.setTermsAccepted(value);
      return this;
    }
    /**
     * <code>bool termsAccepted = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearTermsAccepted() {
      copyOnWrite();
      instance.clearTermsAccepted();
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new CurrentAccount();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "id_",
            "name_",
            "payment_",
            "isPaymentValid_",
            "termsAccepted_",
          };
          String info =
              "\u0000\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0002\u0002" +
              "\u0208\u0003\u1208\u0000\u0004\u0007\u0005\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<CurrentAccount> parser = PARSER;
        if (parser == null) {
          synchronized (CurrentAccount.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<CurrentAccount>(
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


  private static final CurrentAccount DEFAULT_INSTANCE;
  static {
    CurrentAccount defaultInstance = new CurrentAccount();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      CurrentAccount.class, defaultInstance);
  }

  public static CurrentAccount getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<CurrentAccount> PARSER;

  public static com.google.protobuf.Parser<CurrentAccount> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
