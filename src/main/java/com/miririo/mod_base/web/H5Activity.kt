/*
 * Opens the web page named by the intent's url extra in a full-screen WebView.
 */
package com.miririo.mod_base.web

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows the page of the `url` extra (the user agreement, the privacy policy).
 */
class H5Activity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        // A plain WebViewClient keeps clicked links inside this WebView instead of passing them to
        // a browser.
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }
}
