package com.obsavik.api

import okhttp3.Interceptor
import okhttp3.Response

class AuthInterceptor(
    private val tokenProvider: AuthTokenProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = tokenProvider.getToken()
        // If anything throws, including the first proceed, the original request is sent again
        // without the header.
        return try {
            if (token.isNullOrBlank()) {
                chain.proceed(chain.request())
            } else {
                val req = chain.request()
                chain.proceed(req.newBuilder()
                    .header("Authorization", token)
                    .build())
            }
        } catch (e: Throwable) {
            chain.proceed(chain.request())
        }
    }
}
