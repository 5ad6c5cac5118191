package com.obsavik.api

import com.google.gson.annotations.SerializedName

sealed class Result {
    /**
     * Built with no arguments, this is a generic "server_error" in the "obsavik" domain.
     */
    data class Error(
        @SerializedName("Code")
        val code: String? = "server_error",
        @SerializedName("Domain")
        val domain: String = "obsavik",
        @SerializedName("DebugMessage")
        val msg: String? = null
    ) : Result()

    data class Success<T>(val data: T) : Result()
}
