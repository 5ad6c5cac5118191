/*
 * Adds the stored token to each outgoing OkHttp request, and leaves the request unchanged when no
 * token is present.
 */
package com.obsavik.api

import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val tokenProvider: AuthTokenProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = tokenProvider.getToken()
        // If the header can't be set, the original request is sent without it.
        val request = try {
            if (token.isNullOrBlank()) {
                chain.request()
            } else {
                // The token is sent as the whole Authorization value and replaces any header of
                // that name.
                chain.request().newBuilder()
                    .header("Authorization", token)
                    .build()
            }
        } catch (e: Throwable) {
            chain.request()
        }
        return chain.proceed(request)
    }
}
