/*
 * A profile card that shows the driver's saved payment card. onCreate inflates the layout and
 * caches its child views, and update then refreshes those cached views from a DriverCreditCard.
 */
package com.obsavik.screen.profile

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.obsavik.R

class PaymentMethodCard : LinearLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * These fields are assigned only in onCreate, so calling update first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var vSubtitle: TextView
    private lateinit var vCardContainer: ViewGroup
    private lateinit var vCardNumber: TextView
    private lateinit var vCardInfo: TextView

    fun onCreate() {
        val child = inflate(context, R.layout.profile_payment_container, this)
        orientation = VERTICAL
        vSubtitle = child.findViewById(R.id.subtitle)
        vCardContainer = child.findViewById(R.id.card_container)
        vCardNumber = child.findViewById(R.id.card_number)
        vCardInfo = child.findViewById(R.id.card_info)
    }

    /**
     * A null card and a blank card number both show the add hint and hide the card row. Only a
     * non-blank number switches to the edit hint. For example, number "1234" with isCardValid
     * false shows the masked number plus the warning row.
     */
    fun update(card: DriverCreditCard?) {
        if (card == null) {
            vSubtitle.text = context.getString(R.string.profile_add_payment_hint)
            vCardContainer.visibility = GONE
        } else if (card.cardNumber.isNotBlank()) {
            vSubtitle.text = context.getString(R.string.profile_edit_payment_hint)
            vCardContainer.visibility = VISIBLE
            vCardNumber.text = context.getString(R.string.masked_cc, card.cardNumber)

            // The extra info row appears only for an invalid card, and it is hidden again once the
            // card is valid.
            vCardInfo.visibility = if (!card.isCardValid) VISIBLE else GONE
        } else {
            vSubtitle.text = context.getString(R.string.profile_add_payment_hint)
            vCardContainer.visibility = GONE
        }
    }
}
