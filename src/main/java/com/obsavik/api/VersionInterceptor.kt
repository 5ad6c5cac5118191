package com.obsavik.api

import okhttp3.Interceptor
import okhttp3.Response

class VersionInterceptor(private val version: String) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val request = try {
      chain.request().newBuilder()
        .header("Client-Version", version)
        .build()
    } catch (e: Throwable) {
      // If the header can't be set, the original request is sent unchanged, without the
      // Client-Version header.
      chain.request()
    }
    return chain.proceed(request)
  }
}
