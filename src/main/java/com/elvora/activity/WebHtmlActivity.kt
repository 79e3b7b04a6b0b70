/*
 * Shows the "title" intent string in tvTitle and loads the "url" intent string into the WebView
 * through WebViewLoadUtils.webLoadHtml.
 */
package com.elvora.activity

import com.elvora.base.BaseActivity
import com.elvora.base.databinding.ActivityWebUrlHtmlBinding
import com.elvora.extension.getIntentString
import com.elvora.utils.WebViewLoadUtils

class WebHtmlActivity : BaseActivity<ActivityWebUrlHtmlBinding>() {
    private var title=""
    var type = 0
    override fun iniView() {
        val url = getIntentString("url")
        // This local value hides the title field, which stays empty.
        val title = getIntentString("title")
        binding.tvTitle.text=title
        // With an empty url the title is still shown, but nothing is loaded.
        if (url.isEmpty()) return
        WebViewLoadUtils.webLoadHtml(binding.webView,url)
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun getViewBinding(): ActivityWebUrlHtmlBinding =
        ActivityWebUrlHtmlBinding.inflate(layoutInflater)

    /**
     * Fixed text, separate from the intent title shown in tvTitle.
     */
    override fun title(): String = "问题详情"
    override fun darkMode(): Boolean = false
    override fun startPadding(): Boolean = true
}
