/*
 * A profile card that inflates the help links layout. Contact-us is handed back to the host
 * through a callback, while the FAQ, terms and news links navigate by themselves.
 */
package com.obsavik.screen.profile

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.obsavik.R

class FaqCard : LinearLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    fun onCreate(onOpenContactUsScreen: () -> Unit) {
        val child = inflate(context, R.layout.profile_faq_container, this)
        child.findViewById<TextView>(R.id.contact_us).setOnClickListener {
            onOpenContactUsScreen()
        }
        // These listeners look up the NavController from the tapped view, so the card has to sit
        // inside a navigation host. The FAQ and terms links pass a string resource id as the url
        // argument.
        child.findViewById<TextView>(R.id.driver_faq).setOnClickListener(openDriverFaq())
        child.findViewById<TextView>(R.id.terms_of_service).setOnClickListener(openTosScreen())
        child.findViewById<TextView>(R.id.news).setOnClickListener(openNewsScreen())
        orientation = VERTICAL
    }

}
