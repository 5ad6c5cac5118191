/*
 * Account-deletion card with two display states. The default state shows the delete view, and the
 * in-progress state shows only the loader. onCreate inflates and binds the views and then applies
 * the default state; it must be called before either state method, since both use lateinit fields.
 */
package com.obsavik.screen.profile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.obsavik.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class DeleteAccountCard : LinearLayout {
    private lateinit var vLoader: View
    private lateinit var vDelete: View
    private lateinit var vPasswordContainer: TextInputLayout
    private lateinit var vPassword: TextInputEditText

    constructor(context: Context) : super(context)

    constructor(context: Context, set: AttributeSet?) : super(context, set)

    constructor(context: Context, set: AttributeSet?, defStyle: Int)
            : super(context, set, defStyle)

    fun onCreate() {
        inflate(context, R.layout.profile_delete_account_card, this).also { view ->
            orientation = VERTICAL

            vLoader = view.findViewById(R.id.loader)
            vDelete = view.findViewById(R.id.delete)
            vPasswordContainer = view.findViewById(R.id.password_container)
            vPassword = view.findViewById(R.id.password)
        }

        showDefaultState()
    }

    /**
     * Both states hide the password container and its field; they differ only in whether the
     * loader or the delete view is visible.
     */
    fun showDefaultState() {
        vLoader.isGone = true
        vPasswordContainer.isGone = true
        vPassword.isGone = true
        vDelete.isVisible = true
    }

    fun showInProgressState() {
        vLoader.isVisible = true
        vPasswordContainer.isGone = true
        vPassword.isGone = true
        vDelete.isGone = true
    }
}
