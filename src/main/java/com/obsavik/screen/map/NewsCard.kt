/*
 * Card view that inflates the news sheet layout into itself and forwards taps on its read and
 * dismiss buttons to caller-supplied callbacks; nothing shows until onCreate runs.
 */
package com.obsavik.screen.map

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.obsavik.R

class NewsCard: FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Each call inflates another copy of the layout into this card and wires its buttons, so it is
     * meant to be called once after construction.
     */
    fun onCreate(onReadNews: () -> Unit, onDismiss: () -> Unit) {
        View.inflate(context, R.layout.news_sheet, this).apply {
            findViewById<TextView>(R.id.news_read).setOnClickListener {
                onReadNews()
            }
            findViewById<TextView>(R.id.news_dismiss).setOnClickListener {
                onDismiss()
            }
        }
    }
}
