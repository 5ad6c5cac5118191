/*
 * Lets the user view and edit two stored preferences: an API endpoint and a Stripe key. Both
 * fields are prefilled from prefs, with defaults when a key is absent. The two preset buttons only
 * rewrite the fields. Apply compares each field with its stored value and saves the trimmed text
 * when they differ. If either value changed, it launches a logout and asks the user to restart.
 */
package com.obsavik.screen

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import androidx.lifecycle.coroutineScope
import com.obsavik.R
import com.obsavik.common.toast
import kotlinx.coroutines.launch

class SettingsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_activity)
        val vEndpoint = findViewById<EditText>(R.id.settings_api_endpoint)
        val vStripe = findViewById<EditText>(R.id.settings_stripe)
        vEndpoint.setText(prefs.getString("api_endpoint", "https://charging.example/api/") ?: "")
        vStripe.setText(prefs.getString("stripe", "YOUR_STRIPE_LIVE_KEY"))

        // Preset buttons change only the visible fields; nothing is saved until Apply is pressed.
        findViewById<Button>(R.id.settings_prod).setOnClickListener {
            vEndpoint.setText("https://charging.example/api/")
            vStripe.setText("YOUR_STRIPE_LIVE_KEY")
        }
        findViewById<Button>(R.id.settings_test).setOnClickListener {
            vEndpoint.setText("https://test.charging.example/api/")
            vStripe.setText("YOUR_STRIPE_TEST_KEY")
        }
        findViewById<Button>(R.id.settings_apply).setOnClickListener {
            var needRestart = false

            val originalEndpoint = prefs.getString("api_endpoint", "https://charging.example/api/")
            val endpoint = vEndpoint.text?.toString() ?: ""
            // The comparison uses the untrimmed field text, while the stored value is trimmed. So
            // text with surrounding spaces counts as changed on every Apply.
            if (originalEndpoint != endpoint) {
                needRestart = true
                prefs.edit().putString("api_endpoint", endpoint.trim()).apply()
            }

            val originalStripe = prefs.getString("stripe", "YOUR_STRIPE_LIVE_KEY")
            val stripe = vStripe.text?.toString() ?: ""
            if (originalStripe != stripe) {
                needRestart = true
                prefs.edit().putString("stripe", stripe.trim()).apply()
            }

            if (needRestart) {
                // The logout runs in the activity's lifecycle scope, and the toast below appears
                // without waiting for it to finish.
                lifecycle.coroutineScope.launch {
                    userRepository.logout()
                }
                toast("Restart the app")
            }
        }
    }
}
