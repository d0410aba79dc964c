package org.tordedor.poldasumut.adapter;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

//untuk intercept webview
public class FbWebView extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        final Uri uri = Uri.parse(url);
        // Any host ending in this text, such as a subdomain, stays in the WebView because false is
        // returned.
        if (uri.getHost() != null && uri.getHost().endsWith("tribratanews-polreswonogiri.com")) {
            // Jika url host-nya sesuai dengan host blog kita, webview yang akan akan membukanya
            return false;
        }
        // Otherwise, the link is not for our host, so launch another Activity that handles URLs
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // All other URLs, including those with no host, open in another app. When no app handles
        // the URL, the page stays as it is.
        try {
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        return true;
    }
}
