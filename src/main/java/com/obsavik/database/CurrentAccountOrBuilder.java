package com.obsavik.database;

/**
 * Implemented by CurrentAccount and its Builder. Only payment tracks presence: getPayment returns
 * an empty string when unset, so use hasPayment to tell the two apart. An unset and an empty name
 * read alike.
 */
public interface CurrentAccountOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  @Override
  com.google.protobuf.MessageLite getDefaultInstanceForType();

  /**
   * <pre>
   * User ID
   * </pre>
   *
   * <code>int64 id = 1;</code>
   * @return The id.
   */
  long getId();

  /**
   * <pre>
   * User name
   * </pre>
   *
   * <code>string name = 2;</code>
   * @return The name.
   */
  String getName();
  /**
   * <pre>
   * User name
   * </pre>
   *
   * <code>string name = 2;</code>
   * @return The bytes for name.
   */
  com.google.protobuf.ByteString
      getNameBytes();

  /**
   * <code>optional string payment = 3;</code>
   * @return Whether the payment field is set.
   */
  boolean hasPayment();
  /**
   * <code>optional string payment = 3;</code>
   * @return The payment.
   */
  String getPayment();
  /**
   * <code>optional string payment = 3;</code>
   * @return The bytes for payment.
   */
  com.google.protobuf.ByteString
      getPaymentBytes();

  /**
   * <code>bool isPaymentValid = 4;</code>
   * @return The isPaymentValid.
   */
  boolean getIsPaymentValid();

  /**
   * <code>bool termsAccepted = 5;</code>
   * @return The termsAccepted.
   */
  boolean getTermsAccepted();

  boolean isInitialized();
}
