package com.mivorio.dev759850.app974335;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the bundled page of reading number "position" of LecturasActivity, in a WebView
 * as HechizosDetailActivity does.
 */
public class DetailLecturasActivity extends AppCompatActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hechizos_detail);
        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new HechizosDetailActivity.Callback(findViewById(R.id.progressbar)));
        int position = getIntent().getExtras().getInt("position");
        webView.loadUrl("file:///android_asset/lectura" + position + ".html");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView history.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
