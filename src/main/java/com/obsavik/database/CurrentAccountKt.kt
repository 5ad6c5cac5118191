/*
 * Provides a Kotlin builder block for the CurrentAccount protobuf message. currentAccount starts
 * from an empty builder, while copy starts from an existing message's values. Both wrap that
 * builder in Dsl, run the caller's block on it and build an immutable message. Every Dsl property
 * and clear call forwards straight to the builder, so a later assignment in the same block
 * overwrites an earlier one. The DSL marker stops a nested block from implicitly reaching an outer
 * block's receiver.
 */
package com.obsavik.database

@kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
@com.google.protobuf.kotlin.ProtoDslMarker
public object CurrentAccountKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.obsavik.database.CurrentAccount.Builder,
  ) {
    public companion object {
      @JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.obsavik.database.CurrentAccount.Builder): Dsl = Dsl(builder)
    }

    @JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.obsavik.database.CurrentAccount = _builder.build()

    public var id: kotlin.Long
      @JvmName("getId")
      get() = _builder.getId()
      @JvmName("setId")
      set(value) {
        _builder.setId(value)
      }
    public fun clearId() {
      _builder.clearId()
    }
    public var name: kotlin.String
      @JvmName("getName")
      get() = _builder.getName()
      @JvmName("setName")
      set(value) {
        _builder.setName(value)
      }
    public fun clearName() {
      _builder.clearName()
    }
    public var termsAccepted: kotlin.Boolean
      @JvmName("getTermsAccepted")
      get() = _builder.getTermsAccepted()
      @JvmName("setTermsAccepted")
      set(value) {
        _builder.setTermsAccepted(value)
      }
    public fun clearTermsAccepted() {
      _builder.clearTermsAccepted()
    }
    public var isPaymentValid: kotlin.Boolean
      @JvmName("getIsPaymentValid")
      get() = _builder.getIsPaymentValid()
      @JvmName("setIsPaymentValid")
      set(value) {
        _builder.setIsPaymentValid(value)
      }
    public fun clearIsPaymentValid() {
      _builder.clearIsPaymentValid()
    }
    public var payment: kotlin.String
      @JvmName("getPayment")
      get() = _builder.getPayment()
      @JvmName("setPayment")
      set(value) {
        _builder.setPayment(value)
      }
    /**
     * Payment is the only field here with a has method, so clearing it makes hasPayment return
     * false as well as emptying the string.
     */
    public fun clearPayment() {
      _builder.clearPayment()
    }
    /**
     * @return Whether the payment field is set.
     */
    public fun hasPayment(): kotlin.Boolean {
      return _builder.hasPayment()
    }
  }
}

/**
 * Leaves the receiver unchanged, because toBuilder copies its fields and the block edits only that
 * copy. For example, an account with termsAccepted false, copied with termsAccepted = true, yields
 * a new message while the receiver still reads false.
 */
@kotlin.jvm.JvmSynthetic
public inline fun com.obsavik.database.CurrentAccount.copy(block: com.obsavik.database.CurrentAccountKt.Dsl.() -> kotlin.Unit): com.obsavik.database.CurrentAccount =
  com.obsavik.database.CurrentAccountKt.Dsl._create(this.toBuilder()).apply { block() }._build()
public inline fun currentAccount(block: com.obsavik.database.CurrentAccountKt.Dsl.() -> kotlin.Unit): com.obsavik.database.CurrentAccount =
  com.obsavik.database.CurrentAccountKt.Dsl._create(com.obsavik.database.CurrentAccount.newBuilder()).apply { block() }._build()
