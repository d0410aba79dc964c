package org.tordedor.poldasumut.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import org.tordedor.poldasumut.R;
import org.tordedor.poldasumut.adapter.FbWebView;

/**
 * Shows the page of extra "url" under the title of extra "title". The widget is named
 * android.webkit.WebView in full because this class has the same simple name.
 */
public class WebView extends AppCompatActivity {

    private android.webkit.WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        Intent i = getIntent();
        String title = i.getStringExtra("title");
        String url = i.getStringExtra("url");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarWebView);
        toolbar.setTitle(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        webView = (android.webkit.WebView) findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new FbWebView());
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
