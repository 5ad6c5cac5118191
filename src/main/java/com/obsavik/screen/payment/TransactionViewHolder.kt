/*
 * Binds one failed payment to a list row by filling in its description, formatted amount and an
 * optional error line, and routes taps on the row and on its resolve view to the same callback.
 */
package com.obsavik.screen.payment

import android.view.View
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.obsavik.R
import com.obsavik.api.PaymentWithStatus
import com.obsavik.common.formatPrice

class TransactionViewHolder(
    itemView: View,
    val clickFunc: (PaymentWithStatus) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    fun update(payment: PaymentWithStatus) {
        val desc = itemView.findViewById<TextView>(R.id.payment_desc)
        val amount = itemView.findViewById<TextView>(R.id.payment_amount)
        val error = itemView.findViewById<TextView>(R.id.payment_error)

        desc.text = payment.description
        amount.text = formatPrice(payment.amount / 100, payment.currency)

        // The error line is hidden when the message is null or blank; otherwise a non-blank code
        // is prefixed, so code E1 with message Declined shows "(E1) Declined".
        if (payment.paymentErrorMessage.isNullOrBlank()) {
            error.isGone = true
        } else {
            error.isVisible = true
            if (!payment.paymentErrorCode.isNullOrBlank()) {
                error.text = "(${payment.paymentErrorCode}) ${payment.paymentErrorMessage}"
            } else {
                error.text = payment.paymentErrorMessage
            }
        }

        // Listeners are set again on every bind, so a recycled row reports the payment it
        // currently shows rather than an earlier one.
        itemView.setOnClickListener {
            clickFunc(payment)
        }

        itemView.findViewById<View>(R.id.payment_resolve)
            .setOnClickListener { clickFunc(payment) }
    }
}
