package com.mivorio.dev759850.app974335;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The 21-day abundance challenge, one bundled page, in a WebView as HechizosDetailActivity does.
 */
public class RetoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hechizos_detail);
        WebView webView = findViewById(R.id.webView);
        webView.setWebViewClient(new HechizosDetailActivity.Callback(findViewById(R.id.progressbar)));
        webView.loadUrl("file:///android_asset/reto.html");
    }
}
