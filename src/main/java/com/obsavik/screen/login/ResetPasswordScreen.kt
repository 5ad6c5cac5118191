/*
 * Fragment that lets the user request a password reset for an email address, using the
 * activity-scoped LoginViewModel for state and the request itself. onCreateView binds the views,
 * and onViewCreated then wires the observers and the click handler. A click trims and lowercases
 * the email, writes it into the shared formData, and observes the Op states returned by
 * resetPassword to lock or unlock the form. On success, handleSuccess shows a toast, clears the
 * field and navigates up.
 */
package com.obsavik.screen.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.Navigation
import com.obsavik.R
import com.obsavik.common.toast
import com.obsavik.handleErrors
import com.obsavik.screen.Op
import com.obsavik.screen.loginViewModelFactory
import com.obsavik.screen.login.LoginViewModel.FormData
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale

class ResetPasswordScreen : Fragment() {

    /**
     * Scoped to the host activity, so this fragment shares one LoginViewModel instance, and its
     * formData, with other fragments of that activity.
     */
    private val parentViewModel: LoginViewModel by activityViewModels(factoryProducer = { loginViewModelFactory })

    private lateinit var vContainer: ViewGroup
    private lateinit var vPrimaryAction: Button
    private lateinit var vOfflineIndicator: View
    private lateinit var vEmail: TextInputEditText
    private lateinit var vEmailContainer: TextInputLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.reset_password_screen, container, false)

        vContainer = v.findViewById(R.id.container)
        vPrimaryAction = v.findViewById(R.id.primary_action)
        vOfflineIndicator = v.findViewById(R.id.offline_indicator)
        vEmail = v.findViewById(R.id.email)
        vEmailContainer = v.findViewById(R.id.email_container)

        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val vToolbar: Toolbar = view.findViewById(R.id.toolbar)
        vToolbar.setNavigationOnClickListener {
            // Closes the whole activity rather than popping back within the navigation graph.
            activity?.finish()
        }
        parentViewModel.isConnected.observe(viewLifecycleOwner) { isConnected ->
            vPrimaryAction.isEnabled = isConnected
            vOfflineIndicator.visibility = if (isConnected) View.GONE else View.VISIBLE
        }
        // The click handler writes formData back, so this refills the field with the normalized
        // email; distinctUntilChanged skips repeated equal values.
        parentViewModel.formData.distinctUntilChanged().observe(viewLifecycleOwner) { data ->
            vEmail.setText(data.email)
            // Puts the cursor at the end of the refilled text.
            vEmail.setSelection(data.email.length)
        }
        vPrimaryAction.setOnClickListener {
            val email = vEmail.text?.toString().orEmpty().trim().lowercase(Locale.ROOT)
            // Keeps the other fields of existing form data and falls back to a FormData holding
            // only the email.
            val data = parentViewModel.formData.value?.copy(email = email) ?: FormData(email = email)
            parentViewModel.formData.value = data
            // Each click starts a new observation of the returned LiveData, bound to the view
            // lifecycle.
            parentViewModel.resetPassword(data).observe(viewLifecycleOwner) { op ->
                parentViewModel.operationState.value = op
                when (op) {
                    is Op.Loading -> {
                        vPrimaryAction.isEnabled = false
                        vEmail.isEnabled = false
                    }
                    is Op.Finished -> {
                        vPrimaryAction.isEnabled = true
                        handleSuccess(vEmail.text.toString())
                    }
                    is Op.ClientError -> {
                        vPrimaryAction.isEnabled = true
                        vEmail.isEnabled = true
                        // A null or empty error list leaves the previous field error in place.
                        // Otherwise only the error for R.id.email is shown, and the error is
                        // cleared when none matches.
                        op.errors?.takeIf(Collection<*>::isNotEmpty)?.let { errors ->
                            vEmailContainer.error = errors.find { it.first == R.id.email }?.second?.let(::getString)
                        }
                    }
                    is Op.Error -> {
                        vPrimaryAction.isEnabled = true
                        vEmail.isEnabled = true
                        // Errors that are not field-specific are handled at container level.
                        vContainer.handleErrors(op)
                    }
                }
            }
        }
    }

    private fun handleSuccess(email: String) {
        activity?.let { it.toast(getString(R.string.reset_pwd_success)) }

        // Replaces the shared form data with just the email, dropping any other fields such as
        // passwords.
        parentViewModel.formData.value = FormData(email = email)
        vEmail.isEnabled = true
        vEmailContainer.error = null
        vEmail.setText("")

        // Returns to the previous destination of the login navigation host.
        Navigation.findNavController(requireActivity(), R.id.login_navigation_host).navigateUp()
    }
}
