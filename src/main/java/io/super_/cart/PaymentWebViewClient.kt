package io.super_.cart

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/** Hands each page the payment page goes to (a link or a redirect) to [onNavigate] instead of loading it. */
class PaymentWebViewClient(private val onNavigate: (String) -> Unit) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        onNavigate(request.url.toString())
        return true
    }
}
