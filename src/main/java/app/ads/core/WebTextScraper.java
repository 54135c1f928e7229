/*
 * Reads a WebView page's visible body text by running a script that returns it, and delivers the
 * result to textCallback, a ScrapedTextCallback bound to this scraper. With JavaScript disabled
 * nothing runs and the callback is never called; if evaluateJavascript throws, the callback
 * receives an empty string instead.
 */
package app.ads.core;

import android.webkit.ValueCallback;
import android.webkit.WebView;

public final class WebTextScraper implements Runnable {

    public final TextScrapeListener listener;
    public final ContentAdapter adapter;

    public final WebView webView;
    public final boolean debugMode;

    public ValueCallback<String> textCallback;

    public WebTextScraper(TextScrapeListener listener, ContentAdapter adapter, WebView webView, boolean debugMode) {
        this.listener = listener;
        this.adapter = adapter;
        this.webView = webView;
        this.debugMode = debugMode;
        textCallback = new ScrapedTextCallback(this);
    }

    @Override
    public final void run() {
        if (this.webView.getSettings().getJavaScriptEnabled()) {
            try {
                this.webView.evaluateJavascript("(function() { return  {text:document.body.innerText}})();", this.textCallback);
            } catch (Throwable e) {
                this.textCallback.onReceiveValue("");
            }
        }
    }
}
