/*
 * Email and password sent as the body when creating a user.
 */
package com.obsavik.api

import com.google.gson.annotations.SerializedName

data class SignUpData(@SerializedName("Email") val email: String, @SerializedName("Password") val pwd: String)
