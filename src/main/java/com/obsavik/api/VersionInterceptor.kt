package com.obsavik.api

import okhttp3.Interceptor
import okhttp3.Response

class VersionInterceptor(private val version: String) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    return try {
      val request = chain.request().newBuilder()
        .header("Client-Version", version)
        .build()
      chain.proceed(request)
    } catch (e: Throwable) {
      // On any throwable, the original request is sent unchanged, without the Client-Version
      // header.
      chain.proceed(chain.request())
    }
  }
}
