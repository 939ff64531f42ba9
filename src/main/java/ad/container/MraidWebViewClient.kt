/*
 * Routes WebView events for an MRAID ad according to kind. Kind 1 treats the host as an
 * AdController: it clears pageLoaded when a page starts and passes page-finished and URL-loading
 * events to a new ChannelFlusher. Kind 0 answers mraid.js requests with the host's mraidScript.
 * Other kinds defer to BaseWebViewClient.
 */
package ad.container

import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import java.io.ByteArrayInputStream
import channel.ChannelFlusher

open class MraidWebViewClient(@JvmField val host: MraidView, @JvmField val kind: Int
) :BaseWebViewClient(host, 0) {

	override fun onPageFinished(webView:WebView?,url:String?) {
		when (kind) {
			1 -> {
				super.onPageFinished(webView,url)
				// The base handler runs before the flusher, and each event builds its own
				// ChannelFlusher instance.
				ChannelFlusher(host as AdController, 12).handlePageFinished()
			}
			else -> super.onPageFinished(webView,url)
		}
	}

	/**
	 * For kind 1, the base onPageStarted is skipped entirely.
	 */
	override fun onPageStarted(webView:WebView?,url:String?,icon: Bitmap?) = when (kind) {
		1 -> {
			(host as AdController).pageLoaded = false
		}
		else -> super.onPageStarted(webView,url,icon)
	}

	// Serves the injected MRAID script whenever the page requests mraid.js
	final override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? = when (kind) {
		0 -> host.run {
				if (request?.url?.toString()?.endsWith("mraid.js") == true) {
					val charset = Charsets.UTF_8
					WebResourceResponse("text/javascript", charset.name(), ByteArrayInputStream(mraidScript.toByteArray(charset)))
				}
				else null
			}
		else -> super.shouldInterceptRequest(view, request)
	}

	final override fun shouldInterceptRequest(view: WebView?,url: String?): WebResourceResponse? = when (kind) {
		// For kind 0, the string-URL overload returns null, so only the request overload serves
		// the script.
		0 -> null
		else -> super.shouldInterceptRequest(view, url)
	}

	override fun shouldOverrideUrlLoading(webView:WebView?,url:String?) = when (kind) {
		1 -> ChannelFlusher(host as AdController, 12).handleUrlLoading(url)
		else -> super.shouldOverrideUrlLoading(webView,url)
	}
}
