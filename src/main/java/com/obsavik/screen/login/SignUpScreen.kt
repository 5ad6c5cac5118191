/*
 * Runs the sign-up form: it binds the form's views, mirrors connectivity and stored form data from
 * a LoginViewModel shared with the host activity, and submits a sign-up when the primary button is
 * clicked. On a click, the typed values are normalized and written back to the shared form data,
 * and then the operation states returned by signUp are observed. Those states drive the screen:
 * inputs are disabled while loading, and field errors are shown on failure. On success the fields
 * are cleared and the activity is closed. The views must be bound in onCreateView before
 * onViewCreated wires any listener or observer.
 */
package com.obsavik.screen.login

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.distinctUntilChanged
import com.obsavik.R
import com.obsavik.handleErrors
import com.obsavik.common.toast
import com.obsavik.screen.Op
import com.obsavik.screen.loginViewModelFactory
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale

class SignUpScreen : Fragment() {

    /**
     * The view model is scoped to the activity, so the form data and connectivity it holds outlive
     * this fragment's view.
     */
    private val parentViewModel: LoginViewModel by activityViewModels { loginViewModelFactory }
    private lateinit var toolbar: Toolbar
    private lateinit var vContainer: ViewGroup
    private lateinit var vPrimaryAction: Button
    private lateinit var vOfflineIndicator: View
    private lateinit var vEmail: TextInputEditText
    private lateinit var vEmailContainer: TextInputLayout
    private lateinit var vPassword: TextInputEditText
    private lateinit var vPasswordContainer: TextInputLayout
    private lateinit var vPassword2: TextInputEditText
    private lateinit var vPassword2Container: TextInputLayout
    private lateinit var vAgb: SwitchCompat
    private lateinit var vAgbText: TextView

    /**
     * Locks the button and the three text fields while a request runs, and enableInputs unlocks
     * them. The terms switch is not touched.
     */
    private fun disableInputs() {
        vPrimaryAction.isEnabled = false
        vEmail.isEnabled = false
        vPassword.isEnabled = false
        vPassword2.isEnabled = false
    }

    private fun enableInputs() {
        vPrimaryAction.isEnabled = true
        vEmail.isEnabled = true
        vPassword.isEnabled = true
        vPassword2.isEnabled = true
    }

    /**
     * Each pair maps a view id to a string resource. A field takes the message of the first pair
     * for its id, and a field with no pair gets null, which clears its old error. A null or empty
     * list leaves the current errors as they are.
     */
    private fun handleClientErrors(e: Op.ClientError) {
        e.errors?.let { errors ->
            if (errors.isEmpty()) {
                return
            }
            vEmailContainer.error = errors.firstOrNull { it.first == R.id.email }?.let { getString(it.second) }
            vPasswordContainer.error = errors.firstOrNull { it.first == R.id.password }?.let { getString(it.second) }
            vPassword2Container.error = errors.firstOrNull { it.first == R.id.password2 }?.let { getString(it.second) }
            vAgb.error = errors.firstOrNull { it.first == R.id.agb }?.let { getString(it.second) }
        }
    }

    /**
     * All field errors are cleared first so that stale messages never remain. If handleErrors on
     * the container reports the error as handled, no code-specific message is added. Codes not
     * listed below leave every field without an error.
     */
    private fun handleExternalErrors(e: Op.Error) {
        vEmailContainer.error = null
        vPasswordContainer.error = null
        vPassword2Container.error = null
        vAgb.error = null

        if (vContainer.handleErrors(e)) {
            return
        }

        when (e.code) {
            "server_error" -> activity?.let { it.toast(getString(R.string.error_500)) }
            "invalid_password" -> vPasswordContainer.error = getString(R.string.error_invalid_pwd)
            "invalid_email" -> vEmailContainer.error = getString(R.string.error_invalid_email)
            "account_already_exists" -> vEmailContainer.error = getString(R.string.already_used)
        }
    }

    /**
     * The fields are cleared before the activity is finished.
     */
    private fun handleSuccess() {
        vEmailContainer.error = null
        vEmail.setText("")
        vPasswordContainer.error = null
        vPassword.setText("")
        vPassword2Container.error = null
        vPassword2.setText("")

        activity?.finish()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Every lateinit view below must be assigned here, because reading one before assignment
        // throws.
        val rootView = inflater.inflate(R.layout.sign_up_screen, container, false)
        toolbar = rootView.findViewById(R.id.toolbar)
        vContainer = rootView.findViewById(R.id.container)
        vPrimaryAction = rootView.findViewById(R.id.primary_action)
        vOfflineIndicator = rootView.findViewById(R.id.offline_indicator)
        vEmail = rootView.findViewById(R.id.email)
        vEmailContainer = rootView.findViewById(R.id.email_container)
        vPassword = rootView.findViewById(R.id.password)
        vPasswordContainer = rootView.findViewById(R.id.password_container)
        vPassword2 = rootView.findViewById(R.id.password2)
        vPassword2Container = rootView.findViewById(R.id.password2_container)
        vAgb = rootView.findViewById(R.id.agb)
        vAgbText = rootView.findViewById(R.id.agb_text)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button follows connectivity, and the offline indicator is shown only while
        // disconnected.
        parentViewModel.isConnected.observe(viewLifecycleOwner) {
            vPrimaryAction.isEnabled = it
            vOfflineIndicator.visibility = if (it)
                View.GONE
            else
                View.VISIBLE
        }

        parentViewModel.formData
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) {
                vEmail.setText(it.email)
                vEmail.setSelection(it.email.length)
                vPassword.setText(it.pwd)
                vPassword.setSelection(it.pwd.length)
                vPassword2.setText(it.pwd2)
                vPassword2.setSelection(it.pwd2.length)
            }

        // The movement method makes links in the terms text clickable, while a click elsewhere on
        // that text toggles the switch.
        vAgbText.movementMethod = LinkMovementMethod.getInstance()
        vAgbText.setOnClickListener {
            vAgb.toggle()
        }

        toolbar.setNavigationOnClickListener {
            activity?.finish()
        }

        vPrimaryAction.setOnClickListener {
            // The email is trimmed and lowercased by locale-neutral rules before being stored and
            // sent, so the formData observer then shows that normalized value. Passwords are
            // trimmed but keep their case.
            val email = vEmail.text?.toString().orEmpty().trim().lowercase(Locale.ROOT)
            val pwd = vPassword.text?.toString().orEmpty().trim()
            val pwd2 = vPassword2.text?.toString().orEmpty().trim()

            val formData = parentViewModel.formData.value?.copy(
                    email = email,
                    pwd = pwd,
                    pwd2 = pwd2,
                    termsAccepted = vAgb.isChecked
            ) ?: LoginViewModel.FormData(
                    email = email,
                    pwd = pwd,
                    pwd2 = pwd2,
                    termsAccepted = vAgb.isChecked
            )
            // Storing the form data before signing up makes the formData observer redraw the
            // fields with the normalized values.
            parentViewModel.formData.value = formData

            parentViewModel.signUp(formData).observe(viewLifecycleOwner) { op ->
                parentViewModel.operationState.value = op
                // The branches are checked from top to bottom, and only the first match runs.
                when (op) {
                    Op.Loading -> {
                        parentViewModel.operationState.value = Op.Loading
                        disableInputs()
                    }
                    is Op.Finished -> {
                        // Inputs are enabled again before handleSuccess finishes the activity.
                        enableInputs()
                        handleSuccess()
                    }
                    is Op.ClientError -> {
                        enableInputs()
                        handleClientErrors(op)
                    }
                    is Op.Error -> {
                        enableInputs()
                        handleExternalErrors(op)
                    }
                }
            }
        }
    }
}
