package com.pelralin.aamarpay.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.pelralin.aamarpay.PayByAamarPay;
import com.pelralin.aamarpay.model.OptionalFields;
import com.pelralin.aamarpay.model.PaymentResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import gateway.PaymentGateway;

import static android.os.Looper.getMainLooper;
import static com.pelralin.aamarpay.ErrorKeys.CANCELED_BY_USER;
import static com.pelralin.aamarpay.ErrorKeys.PAYMENT_FAILED;
import static com.pelralin.aamarpay.ErrorKeys.PAYMENT_SUCCESSFUL;
import static com.pelralin.aamarpay.PayByAamarPayTest.required;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** AamarPay against the gateway stand-in on loopback. */
@RunWith(RobolectricTestRunner.class)
public class AamarPayTest {

    private PaymentGateway gateway;
    private String base;
    private Integer status;
    private PaymentResponse response;

    @Before
    public void startGateway() throws Exception {
        gateway = new PaymentGateway(0, "store-1", "key-1");
        base = "http://127.0.0.1:" + gateway.port();
        PayByAamarPay.paymentGatewayUrl = base;
        PayByAamarPay.transactionRecordUrl = base;
    }

    @After
    public void stopGateway() {
        gateway.stop();
    }

    private AamarPay pay(String signatureKey, String successUrl) {
        return pay(signatureKey, successUrl, "https://merchant.example/fail");
    }

    private AamarPay pay(String signatureKey, String successUrl, String failUrl) {
        Activity merchant = Robolectric.buildActivity(Activity.class).setup().get();
        OptionalFields optional = new OptionalFields("Flat 3B", "", "", "", "", "", "", "", "", "order-77", "", "", "");
        PayByAamarPay.getInstance(merchant, required("T-9", "250.50", "store-1", signatureKey, successUrl, failUrl), optional)
                .payNow((paymentStatus, paymentResponse) -> {
                    status = paymentStatus;
                    response = paymentResponse;
                });
        return Robolectric.buildActivity(AamarPay.class, shadowOf(merchant).getNextStartedActivity()).setup().get();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    private Intent paymentPage(AamarPay aamarPay) throws InterruptedException {
        await(() -> shadowOf(aamarPay).peekNextStartedActivityForResult().intent.hasExtra("url"));
        return shadowOf(aamarPay).peekNextStartedActivityForResult().intent;
    }

    private void assertEndsWithToast(AamarPay aamarPay, String toast) throws InterruptedException {
        await(aamarPay::isFinishing);
        assertTrue(aamarPay.isFinishing());
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void goodFieldsOpenTheGatewayPaymentPage() throws Exception {
        Intent page = paymentPage(pay("key-1", "https://merchant.example/success"));

        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").matches(base.replace(".", "\\.") + "/paynow\\.php\\?track=\\w+"));
        assertEquals("https://merchant.example/success", page.getStringExtra("success_url"));
        assertEquals("https://merchant.example/fail", page.getStringExtra("fail_url"));
        assertEquals("https://merchant.example/cancel", page.getStringExtra("cancel_url"));
    }

    @Test
    public void gatewayRefusalsEndThePaymentWithTheirToast() throws Exception {
        assertEndsWithToast(pay("wrong-key", "https://merchant.example/success"), "Invalid Signature Key");
        assertEndsWithToast(pay("key-1", ""), "Success Url Required.");
        gateway.stop();
        assertEndsWithToast(pay("key-1", "https://merchant.example/success"), "Server not responding");
    }

    @Test
    public void unreadableOrUnmatchedGatewayRepliesEndThePaymentWithAToast() throws Exception {
        assertEndsWithToast(pay("key-1", "", ""), "Success Url Required.\nFail Url Required.");
        String[][] replies = {{"", "Invalid response from server"},
                {"{\"amount\":\"Amount Required.\"}", "{\"amount\":\"Amount Required.\"}"}};
        for (String[] reply : replies) {
            HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/index.php", exchange -> {
                exchange.sendResponseHeaders(200, 0);
                exchange.getResponseBody().write(reply[0].getBytes(StandardCharsets.UTF_8));
                exchange.close();
            });
            server.start();
            PayByAamarPay.paymentGatewayUrl = "http://127.0.0.1:" + server.getAddress().getPort();
            assertEndsWithToast(pay("key-1", "https://merchant.example/success"), reply[1]);
            server.stop(0);
        }
    }

    @Test
    public void noConnectionEndsThePaymentBeforeAnyRequest() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEndsWithToast(pay("key-1", "https://merchant.example/success"), "No internet connection");
    }

    @Test
    public void paidPaymentHandsTheTransactionRecordToTheListener() throws Exception {
        AamarPay aamarPay = pay("key-1", "https://merchant.example/success");
        Intent page = paymentPage(aamarPay);
        String url = page.getStringExtra("url");
        gateway.markPaid(url.substring(url.indexOf("track=") + 6));

        shadowOf(aamarPay).receiveResult(page, PAYMENT_SUCCESSFUL, null);
        await(() -> status != null);

        assertEquals(PAYMENT_SUCCESSFUL, (int) status);
        assertEquals("250.50", response.getAmountOriginal());
        assertEquals("House 12, Road 5", response.getCusAdd1());
        assertEquals("order-77", response.getOptA());
        assertEquals("Paid", response.getPayStatus());
        assertTrue(aamarPay.isFinishing());
    }

    @Test
    public void canceledOrUnfetchedPaymentEndsWithoutCallingTheListener() throws Exception {
        AamarPay canceled = pay("key-1", "https://merchant.example/success");
        shadowOf(canceled).receiveResult(paymentPage(canceled), CANCELED_BY_USER, null);
        assertEndsWithToast(canceled, "You canceled your payment process.");

        AamarPay unfetched = pay("key-1", "https://merchant.example/success");
        Intent page = paymentPage(unfetched);
        gateway.stop();
        shadowOf(unfetched).receiveResult(page, PAYMENT_FAILED, null);
        assertEndsWithToast(unfetched, "Server not responding");
        assertNull(status);
    }

    @Test
    public void backOnAamarPayCancelsWithItsErrorKey() {
        AamarPay aamarPay = pay("key-1", "https://merchant.example/success");
        aamarPay.onBackPressed();

        assertEquals(Activity.RESULT_CANCELED, shadowOf(aamarPay).getResultCode());
        assertEquals(1003, shadowOf(aamarPay).getResultIntent().getIntExtra("error", 0));
        assertEquals("User canceled the transaction", shadowOf(aamarPay).getResultIntent().getStringExtra("errorMessage"));
    }
}
