// Stand-in for the Stripe Android SDK (com.stripe.android), a billing service that can't be had
// here: the 3-D Secure 2 settings the payment screens set before confirming. No authentication
// screen is shown here, so the settings are only kept.
package com.stripe.android

class PaymentAuthConfig private constructor(val stripe3ds2Config: Stripe3ds2Config) {

    class Builder {
        private var stripe3ds2Config = Stripe3ds2Config.Builder().build()

        fun set3ds2Config(stripe3ds2Config: Stripe3ds2Config) = apply { this.stripe3ds2Config = stripe3ds2Config }

        fun build() = PaymentAuthConfig(stripe3ds2Config)
    }

    class Stripe3ds2Config private constructor(val timeout: Int, val uiCustomization: Stripe3ds2UiCustomization) {

        class Builder {
            private var timeout = 5
            private var uiCustomization = Stripe3ds2UiCustomization.Builder().build()

            // In minutes.
            fun setTimeout(timeout: Int) = apply { this.timeout = timeout }

            fun setUiCustomization(uiCustomization: Stripe3ds2UiCustomization) = apply { this.uiCustomization = uiCustomization }

            fun build() = Stripe3ds2Config(timeout, uiCustomization)
        }
    }

    class Stripe3ds2UiCustomization private constructor() {

        class Builder {
            fun build() = Stripe3ds2UiCustomization()
        }
    }

    companion object {
        var instance: PaymentAuthConfig = Builder().build()
            private set

        @JvmStatic
        fun init(config: PaymentAuthConfig) {
            instance = config
        }
    }
}
