package com.elvora.utils

import android.annotation.SuppressLint
import android.webkit.WebView
import android.webkit.WebViewClient
import com.elvora.base.AppConstant

object WebViewLoadUtils {
    /** Loads url inside webView; an address on AppConstant.HOST goes to the host set in app.host. */
    fun webLoad(webView: WebView, url: String) {
        setUp(webView)
        webView.loadUrl(url.replace(AppConstant.HOST, System.getProperty("app.host") ?: AppConstant.HOST))
    }

    /** Shows an HTML fragment (a help answer), its images fitted to the width. */
    fun webLoadHtml(webView: WebView, html: String) {
        setUp(webView)
        webView.loadDataWithBaseURL(
            null,
            "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">" +
                    "<style>img{max-width:100%;height:auto}</style></head><body>$html</body></html>",
            "text/html", "utf-8", null
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUp(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
    }
}
