/*
 * Shows a web page in this activity's WebView, taking the address and an optional title from
 * intent strings. iniView sets the title, stops early when the address is empty, then applies
 * fixed zoom and layout settings and attaches both clients before loading. The chrome client hides
 * the progress view once loading finishes. onResume and onPause pass the activity lifecycle on to
 * the WebView.
 */
package com.elvora.activity

import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.elvora.base.AppConstant
import com.elvora.base.BaseActivity
import com.elvora.base.databinding.ActivityWebUrlBinding
import com.elvora.extension.getIntentString
import com.elvora.extension.gone

class WebActivity : BaseActivity<ActivityWebUrlBinding>() {

    override fun iniView() {
        val title = getIntentString("title")
        val url = getIntentString("url")
        // takeIf gives null for an empty title, so setTitle is skipped and the activity keeps its
        // existing title.
        title.takeIf {
            it.isNotEmpty()
        }?.also {
            setTitle(it)
        }

        // With an empty address nothing is loaded, and the settings and clients below are never
        // applied.
        if (url.isEmpty()) return

        //支持缩放，默认为true。
        binding.webView.settings.setSupportZoom(false)
        binding.webView.settings.setLoadWithOverviewMode(false)
        binding.webView.getSettings().setBlockNetworkImage(false)
        binding.webView.settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
        // The text is drawn at 80 percent of its normal size.
        binding.webView.settings.setTextZoom(80);

        // Setting even an empty WebViewClient makes link clicks load inside this WebView rather
        // than in another app.
        binding.webView.webViewClient = object : WebViewClient() {}


        //设置webView辅助工具
        binding.webView.setWebChromeClient(object : WebChromeClient() {

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Only a value of exactly 100 hides the progress view, so it stays visible during
                // partial loads.
                if (newProgress == 100) {
                    binding.progress.gone()
                }

            }
        })
        // Pages on the fixed host come from the host set in app.host.
        binding.webView.loadUrl(url.replace(AppConstant.HOST, System.getProperty("app.host") ?: AppConstant.HOST))
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun getViewBinding(): ActivityWebUrlBinding = ActivityWebUrlBinding.inflate(layoutInflater)
    override fun darkMode(): Boolean = false
    override fun startPadding(): Boolean = true
}
