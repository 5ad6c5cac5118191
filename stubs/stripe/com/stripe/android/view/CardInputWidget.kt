// Stand-in for the Stripe Android SDK (com.stripe.android), a billing service that can't be had
// here: the card form, a plain row of fields for number, expiry (MM/YY) and CVC.
package com.stripe.android.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.stripe.android.model.CardParams

class CardInputWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val number = field("Card number", InputType.TYPE_CLASS_NUMBER, 2f)
    private val expiry = field("MM/YY", InputType.TYPE_CLASS_DATETIME, 1f)
    private val cvc = field("CVC", InputType.TYPE_CLASS_NUMBER, 1f)

    init {
        orientation = HORIZONTAL
    }

    private fun field(hint: String, inputType: Int, weight: Float) = EditText(context).also {
        it.hint = hint
        it.inputType = inputType
        addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, weight))
    }

    /**
     * The typed card, or null while a field is incomplete; like Stripe's widget, reading it marks
     * the incomplete fields.
     */
    val cardParams: CardParams?
        get() {
            val cardNumber = number.text.toString().filter { it.isDigit() }
            val date = Regex("""(\d{1,2})\s*/\s*(\d{2})""").matchEntire(expiry.text.toString().trim())
            val month = date?.groupValues?.get(1)?.toInt()?.takeIf { it in 1..12 }
            val code = cvc.text.toString().trim().takeIf { it.length in 3..4 && it.all(Char::isDigit) }

            number.error = if (cardNumber.length in 12..19) null else "Incomplete card number"
            expiry.error = if (month != null) null else "Invalid expiry date"
            cvc.error = if (code != null) null else "Incomplete CVC"
            if (number.error != null || date == null || month == null || code == null) return null

            return CardParams(cardNumber, month, 2000 + date.groupValues[2].toInt(), code)
        }
}
