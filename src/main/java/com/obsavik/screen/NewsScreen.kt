/*
 * Fragment that loads the news_url string resource in a WebView with JavaScript turned on. The
 * loader is shown while a page is loading and hidden once it finishes. Each time the view is
 * created, it also records the app's version code as the last-seen news version in the current
 * account's prefs.
 */
package com.obsavik.screen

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
import androidx.lifecycle.lifecycleScope
import com.obsavik.BuildConfig
import com.obsavik.R
import com.obsavik.database.currentAccountPrefs
import kotlinx.coroutines.launch

class NewsScreen : Fragment() {
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    return inflater.inflate(R.layout.web_screen, container, false)
  }

  @SuppressLint("SetJavaScriptEnabled")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val webView = view.findViewById<WebView>(R.id.web_content)
    // The loader is looked up as nullable, so a layout without web_loader still works because the
    // client below uses safe calls.
    val vWebLoader = view.findViewById<ProgressBar?>(R.id.web_loader)

    webView.settings.run {
      javaScriptEnabled = true
    }
    val webClient = object : WebViewClient() {
      override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        vWebLoader?.visibility = View.GONE
      }

      override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        vWebLoader?.visibility = View.VISIBLE
      }
    }
    webView.webViewClient = webClient
    webView.loadUrl(getString(R.string.news_url))

    // The prefs write runs in the fragment's lifecycleScope, so it is cancelled if the fragment is
    // destroyed before it completes.
    lifecycleScope.launch {
      // Opening this screen stores VERSION_CODE as the last-seen news version code in the current
      // account's prefs.
      requireActivity().currentAccountPrefs.updateData { prefs ->
        prefs.toBuilder().setVersionCodeOfLastSeenNews(BuildConfig.VERSION_CODE).build()
      }
    }
  }
}
