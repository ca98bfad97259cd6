/*
 * Shows the gateway payment page in a WebView and watches the address of each page once it has
 * fully loaded. When that address equals the success, fail or cancel URL passed in by
 * AamarPay.redirectToWebPage, the activity sets the matching result code from ErrorKeys and
 * finishes. AamarPay.onActivityResult then acts on that code. onCreate runs the views first, then
 * reads the extras, and only then loads mainURL and attaches the progress listener.
 */
package com.pelralin.aamarpay.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.pelralin.aamarpay.R;

import static com.pelralin.aamarpay.ErrorKeys.CANCELED_BY_FORCE_USER;
import static com.pelralin.aamarpay.ErrorKeys.CANCELED_BY_USER;
import static com.pelralin.aamarpay.ErrorKeys.PAYMENT_FAILED;
import static com.pelralin.aamarpay.ErrorKeys.PAYMENT_SUCCESSFUL;

public class WebViewActivity extends Activity {
    protected Context mContext;
    protected Activity mActivity;
    protected WebView webView;
    protected ProgressBar progressBar;
    /**
     * All four come from the launching intent's extras. The last three are compared against each
     * loaded page's address.
     */
    protected String mainURL, successURL, failURL, cancelURL;
    protected TextView tv_version_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        initVariable();
        initFunctionality();
        initListener();
    }

    protected void initView() {
        setContentView(R.layout.webview_layout);
        webView = findViewById(R.id.clickToWebview);
        tv_version_name=findViewById(R.id.tv_version_name);
        tv_version_name.setText("Version-4.1.0");

        progressBar = findViewById(R.id.progressBar);
        progressBar.getIndeterminateDrawable().setColorFilter(Color.rgb(147,39,143), PorterDuff.Mode.MULTIPLY);     //progress_bar color
    }


    protected void initVariable() {
        mContext = this;
        mActivity = this;

        Bundle bundle = getIntent().getExtras();
        // The four extras read below are the ones redirectToWebPage puts on the intent.
        assert bundle != null;
        mainURL = bundle.getString("url");
        successURL = bundle.getString("success_url");
        cancelURL = bundle.getString("cancel_url");
        failURL = bundle.getString("fail_url");

    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initFunctionality() {

        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(webViewClient);
        webView.loadUrl(mainURL);
    }


    /**
     * Loading the URL and returning true keeps every link inside this WebView, so the progress
     * listener sees each page.
     */
    protected WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    };

    protected void initListener() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar follows the page's load progress from 0 to 100.
                progressBar.setProgress(newProgress);

                // Addresses are checked only once loading reaches 100, using exact string
                // equality. A landed address that differs by any character, such as an added query
                // string, matches none of the three and leaves the page open.
                if (newProgress == 100) {
                    if (view.getUrl().equals(successURL)) {
                        Toast.makeText(mContext, "Your Payment is successful.", Toast.LENGTH_SHORT).show();
                        setResult(PAYMENT_SUCCESSFUL);
                        finish();
                    } else if (view.getUrl().equals(failURL)) {
                        Toast.makeText(mContext, "Your Payment was not successful.", Toast.LENGTH_SHORT).show();
                        setResult(PAYMENT_FAILED);
                        finish();
                    } else if (view.getUrl().equals(cancelURL)) {
                        Toast.makeText(mContext, "You canceled your payment process.", Toast.LENGTH_SHORT).show();
                        // Sends CANCELED_BY_USER, which AamarPay handles without fetching a
                        // record.
                        setResult(CANCELED_BY_USER);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * Going back from the payment page returns CANCELED_BY_FORCE_USER, which AamarPay treats the
     * same way as CANCELED_BY_USER.
     */
    @Override
    public void onBackPressed() {
        setResult(CANCELED_BY_FORCE_USER);
        finish();
    }
}
