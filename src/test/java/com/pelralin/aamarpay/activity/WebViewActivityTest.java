package com.pelralin.aamarpay.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelralin.aamarpay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.pelralin.aamarpay.ErrorKeys.CANCELED_BY_FORCE_USER;
import static com.pelralin.aamarpay.ErrorKeys.CANCELED_BY_USER;
import static com.pelralin.aamarpay.ErrorKeys.PAYMENT_FAILED;
import static com.pelralin.aamarpay.ErrorKeys.PAYMENT_SUCCESSFUL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    private static final String PAGE = "http://127.0.0.1:1/paynow.php?track=7";

    private WebViewActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("url", PAGE)
                .putExtra("success_url", "https://merchant.example/success")
                .putExtra("fail_url", "https://merchant.example/fail")
                .putExtra("cancel_url", "https://merchant.example/cancel");
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    @Test
    public void reachingAMerchantUrlEndsThePageWithItsResult() {
        String[] urls = {"https://merchant.example/success", "https://merchant.example/fail", "https://merchant.example/cancel"};
        int[] results = {PAYMENT_SUCCESSFUL, PAYMENT_FAILED, CANCELED_BY_USER};
        for (int i = 0; i < urls.length; i++) {
            WebViewActivity activity = open();
            assertEquals("Version-4.1.0", ((TextView) activity.findViewById(R.id.tv_version_name)).getText().toString());
            WebView page = activity.findViewById(R.id.clickToWebview);
            assertEquals(PAGE, shadowOf(page).getLastLoadedUrl());

            shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
            assertFalse(activity.isFinishing());
            page.loadUrl(urls[i]);
            shadowOf(page).getWebChromeClient().onProgressChanged(page, 60);
            assertFalse(activity.isFinishing());
            shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);

            assertEquals(results[i], shadowOf(activity).getResultCode());
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void backLeavesThePageCanceledByTheUser() {
        WebViewActivity activity = open();
        activity.onBackPressed();
        assertEquals(CANCELED_BY_FORCE_USER, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
