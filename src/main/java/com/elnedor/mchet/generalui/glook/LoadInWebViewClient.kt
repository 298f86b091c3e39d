/*
 * Loads every requested URL in the same WebView. Returning true marks the navigation as handled
 * there.
 */
package com.elnedor.mchet.generalui.glook

import android.webkit.WebView
import android.webkit.WebViewClient

class LoadInWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        view.loadUrl(url)
        return true
    }

}
