/*
 * Sign-in form that takes an email and password, passes them to the activity-scoped LoginViewModel
 * and reacts to the operation states its signIn call emits. onCreateView binds every view field,
 * and onViewCreated, which runs after it, hangs connectivity and form-data observers and click
 * listeners on those fields. The primary action stores the trimmed input in formData, then
 * observes signIn: Loading locks the form, Finished clears it and finishes the activity, and
 * ClientError or Error unlock it and show field errors or toasts.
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
import com.obsavik.api.UserDto
import com.obsavik.common.toast
import com.obsavik.handleErrors
import com.obsavik.screen.Op
import com.obsavik.screen.loginViewModelFactory
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.util.Locale

class SignInScreen : Fragment() {

    private lateinit var toolbar: Toolbar
    internal lateinit var vContainer: ViewGroup
    private lateinit var vPrimaryAction: Button
    private lateinit var vSecondaryAction: Button
    private lateinit var vOfflineIndicator: View
    private lateinit var vEmail: TextInputEditText
    internal lateinit var vEmailContainer: TextInputLayout
    private lateinit var vPassword: TextInputEditText
    internal lateinit var vPasswordContainer: TextInputLayout

    /**
     * Scoped to the host activity, so the form data outlives this fragment's view and is written
     * back into the fields by the formData observer.
     */
    internal val parentViewModel: LoginViewModel by activityViewModels { loginViewModelFactory }

    /**
     * Gets the name picked in the Finished branch, which may be empty, so the welcome text can
     * lack a name.
     */
    internal fun handleSuccess(email: String) {
        // A toast outlives the activity, which finishes below.
        activity?.toast(getString(R.string.profile_welcome_title, email))
        //reset states
        vEmailContainer.error = null
        vEmail.setText("")
        vPasswordContainer.error = null
        vPassword.setText("")

        activity?.finish()
    }

    /**
     * Locks the form while a request is loading; enableInputs reverses it in the Finished,
     * ClientError and Error branches.
     */
    internal fun disableInputs() {
        vPrimaryAction.isEnabled = false
        vSecondaryAction.isEnabled = false
        vEmail.run { isEnabled = false }
        vPassword.run { isEnabled = false }
    }

    internal fun enableInputs() {
        vPrimaryAction.isEnabled = true
        vSecondaryAction.isEnabled = true
        vEmail.run { isEnabled = true }
        vPassword.run { isEnabled = true }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.sign_in_screen, container, false)

        toolbar = view.findViewById(R.id.toolbar)
        vContainer = view.findViewById(R.id.container)
        vPrimaryAction = view.findViewById(R.id.primary_action)
        vSecondaryAction = view.findViewById(R.id.secondary_action)
        vOfflineIndicator = view.findViewById(R.id.offline_indicator)
        vEmail = view.findViewById(R.id.email)
        vEmailContainer = view.findViewById(R.id.email_container)
        vPassword = view.findViewById(R.id.password)
        vPasswordContainer = view.findViewById(R.id.password_container)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar.inflateMenu(R.menu.login_menu)

        //listener for state changes
        parentViewModel.isConnected
            .observe(viewLifecycleOwner) { connected ->
                //enable or disable button based on network connectivity
                vPrimaryAction.isEnabled = connected
                // Offline, the primary action is disabled and the indicator shown; online, the
                // reverse.
                vOfflineIndicator.visibility = if (connected) View.GONE else View.VISIBLE
            }

        //listen to form data changes
        parentViewModel.formData
            .distinctUntilChanged()
            .observe(viewLifecycleOwner) { formData ->
                vEmail.setText(formData.email)
                vEmail.setSelection(formData.email.length)
                vPassword.setText(formData.pwd)
                vPassword.setSelection(formData.pwd.length)
            }

        // If the menu lacks this item, no listener is set.
        toolbar.menu.findItem(R.id.forgot_pwd)?.setOnMenuItemClickListener {
            Navigation.findNavController(view).navigate(R.id.action_signInScreen_to_resetPasswordScreen)
            true
        }

        // The navigation icon closes the whole activity rather than popping back to an earlier
        // screen.
        toolbar.setNavigationOnClickListener {
            activity?.finish()
        }

        vSecondaryAction.setOnClickListener(
            Navigation.createNavigateOnClickListener(R.id.action_signInScreen_to_signUpScreen)
        )

        vPrimaryAction.setOnClickListener {
            val email = vEmail.text?.toString().orEmpty().trim().lowercase(Locale.ROOT)
            val pwd = vPassword.text?.toString().orEmpty().trim()

            // Copying keeps any other FormData fields; with no value yet, a FormData is built from
            // just these two.
            val formData = (parentViewModel.formData.value?.copy(
                email = email,
                pwd = pwd
            ) ?: LoginViewModel.FormData(email = email, pwd = pwd)).also {
                // This write fires the formData observer, which puts the normalized text back into
                // the fields.
                parentViewModel.formData.value = it
            }

            // Each click observes a new LiveData returned by signIn, tied to the view's lifecycle.
            parentViewModel.signIn(formData).observe(viewLifecycleOwner) {
                parentViewModel.operationState.value = it
                when(it) {
                    is Op.Loading -> {
                        parentViewModel.operationState.value = Op.Loading
                        disableInputs()
                    }
                    is Op.Finished -> {
                        enableInputs()
                        (it.data as UserDto).let {
                            handleSuccess(
                                when {
                                    !it.email.isNullOrBlank() -> it.email
                                    !it.userName.isNullOrBlank() -> it.userName
                                    else -> ""
                                }
                            )
                        }
                    }
                    is Op.ClientError -> {
                        enableInputs()
                        // Errors pair a view id with a string resource. A null or empty list
                        // leaves earlier field errors in place; otherwise each field gets its
                        // first match or null, clearing an old message.
                        it.errors?.takeIf { errors -> errors.isNotEmpty() }?.run {
                            vEmailContainer.error = find { it.first == R.id.email }
                                ?.let {
                                    getString(it.second)
                                }
                            vPasswordContainer.error = find { it.first == R.id.password }
                                ?.let {
                                    getString(it.second)
                                }
                        }
                    }
                    is Op.Error -> {
                        enableInputs()
                        // handleErrors on the container gets the first chance; only when it
                        // returns false are codes mapped here, with unknown codes toasting the
                        // same text as "server_error".
                        if(!vContainer.handleErrors(it)) {
                            when(it.code) {
                                "bad_request" -> vEmailContainer.error = getString(R.string.error_invalid_email)
                                "unauthorized" -> vEmailContainer.error = getString(R.string.error_401)
                                "server_error" -> activity?.toast(getString(R.string.error_500))
                                else -> activity?.toast(getString(R.string.error_500))
                            }
                        }
                    }
                    else -> {
                        //do nothing
                    }
                }
            }
        }
    }
}
