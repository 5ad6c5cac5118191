/*
 * A profile card view that inflates the failed-payments layout into itself and sends taps on its
 * resolve button to a callback that the caller supplies.
 */
package com.obsavik.screen.profile

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import com.obsavik.R

class FailedTransactionsCard : LinearLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Call once after construction, because inflate attaches the layout to this view and each
     * further call adds another copy of its children.
     */
    fun onCreate(interactions: () -> Unit) {
        val child = inflate(context, R.layout.failed_payments, this)
        orientation = VERTICAL
        child.findViewById<Button>(R.id.resolve).setOnClickListener { interactions() }
    }
}
