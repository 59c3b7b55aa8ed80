/*
 * Shows one bundled HTML page in a WebView, picked by the int "position" extra, with a banner ad
 * at all times and an interstitial ad offered on leaving for two of the pages. onCreate starts the
 * ads, then maps the extra through selectOption to an asset URL and loads it. The Callback client
 * shows the progress bar when it is built and hides it when the page finishes. The back key first
 * walks back through the WebView's own history; only when there is none does the default handling,
 * and so onBackPressed with its possible interstitial, run.
 */
package com.mivorio.dev759850.app974335;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class HechizosDetailActivity extends AppCompatActivity {
    int option;
    WebView webView;
    Bundle extras;
    ProgressBar progressBar;
    /**
     * Created and loaded in onCreate, so it has time to load while the page is being read; it is
     * only shown from onBackPressed.
     */
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hechizos_detail);
        //ADMOB
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        //ADMOB
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        //ADMOB

        //ANUNCIO INTERSTICIAL AL SALIR DEL DETALLE
        mInterstitialAd= new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.ad_interstitial_hechizos_detail));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        //ANUNCIO INTERSTICIAL AL SALIR DEL DETALLE FIN

        progressBar=findViewById(R.id.progressbar);

        webView=findViewById(R.id.webView);
        extras = getIntent().getExtras();
        // getInt yields 0 when the key is absent, and 0 falls to the default page in selectOption.
        option= extras.getInt("position");
        String url=selectOption(option);

        // The client is built before loadUrl so its constructor makes the progress bar visible
        // before loading starts.
        webView.setWebViewClient(new Callback(progressBar));
        webView.loadUrl(url);
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

    }

    static class Callback extends WebViewClient {
        private ProgressBar progressBar;

        public Callback(ProgressBar progressBar) {
            this.progressBar = progressBar;
            progressBar.setVisibility(View.VISIBLE);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning false lets this WebView load every link itself instead of passing it to
            // another app.
            return false;
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
            // The WebView is made visible only once the first page has finished, together with
            // hiding the progress bar.
            view.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming the key only when there is history means the last back press still reaches
            // onBackPressed.
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    //MOSTRAR AD
    @Override
    public void onBackPressed() {
        // Only pages 1 and 5 get the interstitial; if it has not finished loading the user simply
        // leaves without an ad.
        if (option==1||option==5){

            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }

        }

        // Runs whether or not the ad was shown, so the activity always closes here.
        super.onBackPressed();
    }

    private String selectOption(int position) {
        String url="";

        // Only 1, 2, 4, 5, 6, 8, 9, 10 and 12 have their own page; any other value, for example 0,
        // 3 or 7, falls to the default asset.
        switch (position){
            case 1:
                url="file:///android_asset/gdos.html";
                break;
            case 2:
                url="file:///android_asset/gtres.html";
                break;

            case 4:
                url="file:///android_asset/gcuatro.html";
                break;

            case 5:
                url="file:///android_asset/gcinco.html";
                break;

            case 6:
                url="file:///android_asset/gseis.html";
                break;

            case 8:
                url="file:///android_asset/gsiete.html";
                break;

            case 9:
                url="file:///android_asset/gocho.html";
                break;

            case 10:
                url="file:///android_asset/gnueve.html";
                break;

            case 12:
                url="file:///android_asset/gdiez.html";
                break;

            default:
                url="file:///android_asset/guno.html";
                break;
        }
        return url;
    }

}
