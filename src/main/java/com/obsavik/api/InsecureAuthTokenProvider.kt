/*
 * Persists a single token under the auth_token preference key, and store, getToken and clear must
 * all use that same key.
 */
package com.obsavik.api

import android.content.SharedPreferences

/**
 * Stores the auth token unencrypted in SharedPreferences.
 */
class InsecureAuthTokenProvider(
    private val preferences: SharedPreferences
) : AuthTokenProvider {

    override fun clear() {
        preferences.edit().remove("auth_token").apply();
    }

    override fun getToken(): String? {
        // Yields an empty string rather than null when nothing is stored, for example after clear.
        return preferences.getString("auth_token", "");
    }

    override fun store(token: String) {
        preferences.edit().putString("auth_token", token).apply();
    }
}
