/*
 * Shows a web page inside a fragment. The "url" argument is a string resource id, which is
 * resolved with getString and loaded into a WebView with JavaScript enabled. A progress bar is
 * shown while each page loads.
 */
package com.obsavik.screen.profile

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.fragment.app.Fragment

import com.obsavik.R

/**
 * Sentinel meaning no resource id was supplied; it is the fallback for the "url" argument.
 */
const val INVALID_URL_RESOURCE_ID = -1

class WebScreen : Fragment() {

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return inflater.inflate(R.layout.web_screen, container, false)
  }

  @SuppressLint("SetJavaScriptEnabled")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Missing arguments and a missing key both become the sentinel, so the screen stays blank and
    // nothing loads.
    val url = arguments?.getInt("url", INVALID_URL_RESOURCE_ID) ?: INVALID_URL_RESOURCE_ID

    if (url == INVALID_URL_RESOURCE_ID) {
      return
    }

    val webView = view.findViewById<WebView>(R.id.web_content)
    val webLoader = view.findViewById<ProgressBar>(R.id.web_loader)

    webView.settings.javaScriptEnabled = true
    webView.webViewClient = object : WebViewClient() {

      // The loader is shown on every page start and hidden on every finish, so redirects and
      // followed links toggle it too.
      override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        webLoader?.visibility = View.GONE
      }

      override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        webLoader?.visibility = View.VISIBLE
      }
    }

    // url holds a resource id rather than text; getString turns it into the address.
    webView.loadUrl(getString(url))
  }
}
