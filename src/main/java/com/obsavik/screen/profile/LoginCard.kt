/*
 * A profile card for signed-out users that inflates the login layout and sends its two buttons to
 * separate callbacks.
 */
package com.obsavik.screen.profile

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.obsavik.R

class LoginCard : LinearLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * The host supplies both actions, since starting the login activity needs the hosting screen.
     * The sign-in and sign-up buttons do not share a handler.
     */
    fun onCreate(onSignIn: () -> Unit, onSignUp: () -> Unit) {
        val child = inflate(context, R.layout.login, this)
        child.findViewById<TextView>(R.id.signin).setOnClickListener { onSignIn() }
        child.findViewById<TextView>(R.id.signup).setOnClickListener {
            onSignUp()
        }
        orientation = VERTICAL
    }
}
