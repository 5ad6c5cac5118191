/*
 * Hosts the login navigation graph and shows a progress bar while the view model reports an
 * operation in progress. `onCreate` inflates the layout, binds the views and starts observing
 * `operationState`. It may then jump to a sub-screen and finally fades in the scrim. Up navigation
 * goes through the same navigation host.
 */
package com.obsavik.screen.login

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.navigation.Navigation
import com.obsavik.R
import com.obsavik.common.animateStartAlpha
import com.obsavik.screen.BaseActivity
import com.obsavik.screen.Op
import com.obsavik.screen.loginViewModelFactory

class LoginScreen : BaseActivity() {

    private val viewModel: LoginViewModel by viewModels { loginViewModelFactory }
    /**
     * Assigned in `onCreate` before the observer is registered; reading it earlier throws.
     */
    private lateinit var loading: ProgressBar
    private lateinit var scrim: View

    private fun animateStartingState() {
        scrim.animateStartAlpha()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.login_screen)

        loading = findViewById(R.id.loading)
        scrim = findViewById(R.id.scrim)

        // Every state other than Loading hides the bar, including finished and error states.
        viewModel.operationState.observe(this) {
            if (it is Op.Loading)
                loading.visibility = View.VISIBLE
            else
                loading.visibility = View.GONE
        }

        // The "mode" extra opens a sub-screen directly, once: a recreated activity restores its
        // back stack. A missing or unknown value keeps the graph's start screen.
        when (intent.getStringExtra("mode").takeIf { savedInstanceState == null }) {
            "reset" -> Navigation.findNavController(this, R.id.login_navigation_host)
                .navigate(R.id.resetPasswordScreen)
            "signUp" -> Navigation.findNavController(this, R.id.login_navigation_host)
                .navigate(R.id.signUpScreen)
        }

        animateStartingState()
    }

    /**
     * `navigateUp` returns false when the back stack has nothing above the start destination.
     */
    override fun onSupportNavigateUp(): Boolean {
        return Navigation.findNavController(this, R.id.login_navigation_host).navigateUp()
    }
}
