/*
 * Holds the single integer "url" argument for WebScreen and converts it to and from a Bundle or a
 * SavedStateHandle under the key "url", which is the key WebScreen reads from its arguments.
 */
package com.obsavik.screen.profile

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle

data class WebScreenArgs(
  val url: Int
) {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("url", this@WebScreenArgs.url)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("url", this@WebScreenArgs.url)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebScreenArgs {
      // The class loader is set before reading, so the bundle unparcels with this app's classes.
      bundle.setClassLoader(WebScreenArgs::class.java.classLoader)
      val __url : Int
      // A missing key throws instead of silently taking getInt's default of 0.
      if (bundle.containsKey("url")) {
        __url = bundle.getInt("url")
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      return WebScreenArgs(__url)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebScreenArgs {
      val __url : Int?
      if (savedStateHandle.contains("url")) {
        __url = savedStateHandle["url"]
        if (__url == null) {
          throw IllegalArgumentException("Argument \"url\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
      }
      return WebScreenArgs(__url)
    }
  }
}
