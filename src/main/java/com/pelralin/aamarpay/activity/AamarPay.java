/*
 * Runs one payment from start to finish. It posts the caller's fields to the gateway's index.php
 * and pulls a track id out of the returned HTML form. It then opens WebViewActivity on paynow.php
 * for that id and waits for its result code. On success or failure it fetches the transaction
 * record and hands it to the static listener in PayByAamarPay. trackID is the state that carries
 * between these steps, and every error path shows a toast and finishes without calling the
 * listener.
 */
package com.pelralin.aamarpay.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.pelralin.aamarpay.PayByAamarPay;
import com.pelralin.aamarpay.R;
import com.pelralin.aamarpay.model.OptionalFields;
import com.pelralin.aamarpay.model.PaymentResponse;
import com.pelralin.aamarpay.model.RequiredFields;
import com.pelralin.aamarpay.model.error.ErrorResponse;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

import static com.pelralin.aamarpay.ErrorKeys.CANCELED_BY_FORCE_USER;
import static com.pelralin.aamarpay.ErrorKeys.CANCELED_BY_USER;
import static com.pelralin.aamarpay.ErrorKeys.ERROR_REQUEST_DATA_INVALID;
import static com.pelralin.aamarpay.ErrorKeys.ERROR_TRANSACTION_CANCLE;
import static com.pelralin.aamarpay.ErrorKeys.PAYMENT_FAILED;
import static com.pelralin.aamarpay.ErrorKeys.PAYMENT_SUCCESSFUL;
import static com.pelralin.aamarpay.ErrorKeys.reqCode;

public class AamarPay extends AppCompatActivity {

    protected Context mContext;
    protected Activity mActivity;
    /**
     * Set from the form action in getDataFromServer, then read by redirectToWebPage and
     * getPaymentResponse. It is null until the first response arrives.
     */
    protected String trackID;
    protected WebView webView;
    protected RequiredFields requiredFields;
    protected OptionalFields optionalFields;
    protected LinearLayout ll_loading;
    protected String TAG = "AamarpayError";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This order matters. initFunctionality uses the webView found by initView, and the
        // request it may start reads the fields loaded by initVariable.
        initView();
        initVariable();
        initFunctionality();
    }

    protected void initView() {
        setContentView(R.layout.aamar_pay);
        webView = findViewById(R.id.wv_loadingProgress);
        ll_loading = findViewById(R.id.ll_loading);
    }

    protected void initVariable() {
        mContext = this;
        mActivity = this;

        // Both extras are needed. getParams calls getters on both objects, so a launcher must
        // supply them, as payNow does.
        requiredFields =(RequiredFields) getIntent().getSerializableExtra("required_fields");
        optionalFields=(OptionalFields) getIntent().getSerializableExtra("optional_fields");
    }


    @SuppressLint("SetJavaScriptEnabled")
    protected void initFunctionality() {
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setWebViewClient(webViewClient);
        // A local placeholder page is shown while the form request is in flight.
        webView.loadUrl("file:///android_asset/loading.html");

        // With no connection, the activity closes before any request is made, and the listener is
        // not called.
        if (checkInternetConnection()) {
            getDataFromServer();
        } else {
            Toast.makeText(mContext, "No internet connection", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Keeps navigation from the placeholder page inside this WebView.
     */
    protected WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return false;
        }
    };


    protected void redirectToWebPage() {
        Intent intent = new Intent(this, WebViewActivity.class);
        // The address is the gateway base plus "/paynow.php?track=" plus trackID, the same prefix
        // that getDataFromServer strips off. The three caller URLs are passed along so
        // WebViewActivity can recognise the page it lands on.
        intent.putExtra("url", PayByAamarPay.paymentGatewayUrl + "/paynow.php?track=" + trackID);
        intent.putExtra("success_url", requiredFields.getSuccess_url());
        intent.putExtra("fail_url", requiredFields.getFail_url());
        intent.putExtra("cancel_url", requiredFields.getCancel_url());
        // onActivityResult checks only the result code, not this request code.
        startActivityForResult(intent, reqCode);
    }


    /**
     * The fields are sent as a form POST. A successful response is an HTML page whose form action
     * carries the track id; anything else is treated as an error body.
     */
    protected void getDataFromServer() {
        String url = PayByAamarPay.paymentGatewayUrl + "/index.php";

        // A new queue is made per call, and both listeners stop it after their single request.
        RequestQueue queue = Volley.newRequestQueue(mContext);

        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                queue.stop();
                try {
                    Document doc = Jsoup.parse(response);
                    // For example, an action of "/paynow.php?track=abc123" gives trackID "abc123".
                    // With no form, Jsoup's attr on an empty selection returns "", which leads to
                    // the error branches below.
                    trackID = doc.select("form").attr("action").replace("/paynow.php?track=", "");
                    if (!trackID.equals("")) {
                        redirectToWebPage();
                    } else {
                        // Accepts the message both as plain text and as a JSON-quoted string.
                        if (response.equals("Invalid Signature Key") || response.equals("\"Invalid Signature Key\"")) {
                            Toast.makeText(mContext, response, Toast.LENGTH_SHORT).show();
                            Log.e(TAG, response);
                            finish();
                        } else {
                            // Any other body is parsed as JSON. A body that is not JSON makes Gson
                            // throw, and the catch below handles it.
                            ErrorResponse errorResponse = new Gson().fromJson(response, ErrorResponse.class);
                            // Each branch picks a fixed message from which of the three getters
                            // return non-null. Seven of the eight combinations are listed, so only
                            // the case where all three are null reaches the final else.
                            if (errorResponse.getSuccessUrl() != null && errorResponse.getCancelUrl() != null && errorResponse.getFailUrl() != null) {
                                String errorMessage="Success Url Required.\nFail Url Required.\nCancel Url Required.";
                                Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
                                Log.e(TAG, errorMessage);
                                finish();
                            }
                            else if(errorResponse.getSuccessUrl() == null && errorResponse.getCancelUrl() != null && errorResponse.getFailUrl() != null){
                                String errorMessage="Fail Url Required.\nCancel Url Required.";
                                Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
                                Log.e(TAG, errorMessage);
                                finish();
                            }
                            else if(errorResponse.getSuccessUrl() != null && errorResponse.getCancelUrl() != null && errorResponse.getFailUrl() == null){
                                String errorMessage="Success Url Required.\nCancel Url Required.";
                                Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
                                Log.e(TAG, errorMessage);
                                finish();
                            }
                            else if(errorResponse.getSuccessUrl() == null && errorResponse.getCancelUrl() == null && errorResponse.getFailUrl() != null){
                                String errorMessage="Fail Url Required.";
                                Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
                                Log.e(TAG, errorMessage);
                                finish();
                            }
                            else if(errorResponse.getSuccessUrl() != null && errorResponse.getCancelUrl() == null && errorResponse.getFailUrl() == null){
                                String errorMessage="Success Url Required.";
                                Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
                                Log.e(TAG, errorMessage);
                                finish();
                            }
                            else if(errorResponse.getSuccessUrl() == null && errorResponse.getCancelUrl() != null && errorResponse.getFailUrl() == null){
                                String errorMessage="Cancel Url Required.";
                                Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
                                Log.e(TAG, errorMessage);
                                finish();
                            }
                            else if(errorResponse.getSuccessUrl() != null && errorResponse.getCancelUrl() == null && errorResponse.getFailUrl() != null){
                                String errorMessage="Success Url Required.\nFail Url Required.";
                                Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
                                Log.e(TAG, errorMessage);
                                finish();
                            }
                            else {
                                // Shows the raw response body as the message.
                                Toast.makeText(mContext, response, Toast.LENGTH_SHORT).show();
                                Log.e(TAG, response);
                                finish();
                            }
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mContext, "Invalid response from server", Toast.LENGTH_SHORT).show();
                    Log.e(TAG, "Invalid response from server (" + ERROR_REQUEST_DATA_INVALID + "): " + response);
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Called on a network failure or on the timeout set below. The slide animation is
                // applied right after finish.
                queue.stop();
                Toast.makeText(mContext, "Server not responding", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(R.anim.move_left, R.anim.move_right);
            }
        }) {

            // Volley form-encodes this map into the POST body. The keys are the gateway's field
            // names, and the values come from both field objects.
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> stringPar = new HashMap<>();

                stringPar.put("cus_name", requiredFields.getCus_name());
                stringPar.put("cus_email", requiredFields.getCus_email());
                stringPar.put("cus_add1", requiredFields.getCus_add1());
                stringPar.put("cus_add2",optionalFields.getCus_add2());
                stringPar.put("cus_city", requiredFields.getCus_city());
                stringPar.put("cus_postcode", requiredFields.getCus_postcode());
                stringPar.put("cus_state", requiredFields.getCus_state());
                stringPar.put("cus_country", requiredFields.getCus_country());
                stringPar.put("cus_phone", requiredFields.getCus_phone());
                stringPar.put("cus_fax", optionalFields.getCus_fax());
                stringPar.put("amount", requiredFields.getAmount());
                stringPar.put("currency", requiredFields.getCurrency());
                stringPar.put("tran_id", requiredFields.getTran_id());
                stringPar.put("desc", requiredFields.getDesc());
                stringPar.put("store_id", requiredFields.getStore_id());
                stringPar.put("signature_key", requiredFields.getSignature_key());
                stringPar.put("ship_name", optionalFields.getShip_name());
                stringPar.put("ship_add1", optionalFields.getShip_add1());
                stringPar.put("ship_add2", optionalFields.getShip_add2());
                stringPar.put("ship_city", optionalFields.getShip_city());
                stringPar.put("ship_state", optionalFields.getShip_state());
                stringPar.put("ship_postcode", optionalFields.getShip_postcode());
                stringPar.put("ship_country", optionalFields.getShip_country());
                stringPar.put("opt_a", optionalFields.getOpt_a());
                stringPar.put("opt_b", optionalFields.getOpt_b());
                stringPar.put("opt_c", optionalFields.getOpt_c());
                stringPar.put("opt_d", optionalFields.getOpt_d());
                stringPar.put("success_url", requiredFields.getSuccess_url());
                stringPar.put("fail_url", requiredFields.getFail_url());
                stringPar.put("cancel_url", requiredFields.getCancel_url());
                return stringPar;
            }
        };
        // 15000 ms per attempt with 0 retries means exactly one try. If no answer comes within 15
        // s, onErrorResponse runs. With no retries, the backoff multiplier of 1f is never applied.
        int socketTimeOut = 15000;// 15 second
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeOut, 0, 1f);

        request.setRetryPolicy(policy);
        queue.add(request);
    }


    /**
     * Returns false when there is no active network, or when one exists but is not connected.
     */
    protected boolean checkInternetConnection() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Dispatches on resultCode alone. A code matching none of the four, such as RESULT_CANCELED
     * when WebViewActivity ends without setting a result, falls through every branch and leaves
     * this activity on its loading page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Success and failure both fetch the transaction record, and the code is passed through as
        // the status the listener receives.
        if (resultCode == PAYMENT_SUCCESSFUL) {
            getPaymentResponse(PAYMENT_SUCCESSFUL);
        } else if (resultCode == PAYMENT_FAILED) {
            getPaymentResponse(PAYMENT_FAILED);
        } else if (resultCode == CANCELED_BY_USER) {
            Toast.makeText(mContext, "You canceled your payment process.", Toast.LENGTH_SHORT).show();
            finish();
            overridePendingTransition(R.anim.move_left, R.anim.move_right);
        } else if (resultCode == CANCELED_BY_FORCE_USER) {
            Toast.makeText(mContext, "You canceled your payment process.", Toast.LENGTH_SHORT).show();
            finish();
            overridePendingTransition(R.anim.move_left, R.anim.move_right);
        }
    }

    /**
     * Hides the WebView and shows the loading layout while the record for trackID is fetched with
     * a GET from transactionRecordUrl.
     */
    protected void getPaymentResponse(final int paymentStatus) {
        webView.setVisibility(View.GONE);
        ll_loading.setVisibility(View.VISIBLE);
        String url = PayByAamarPay.transactionRecordUrl + "/aamarpay.php?track_id=" + trackID;
        RequestQueue queue = Volley.newRequestQueue(mContext);
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                queue.stop();
                webView.setVisibility(View.GONE);
                ll_loading.setVisibility(View.GONE);
                // Converts the JSONObject back to text so Gson can map it onto PaymentResponse.
                PaymentResponse paymentResponse = new Gson().fromJson(response.toString(), PaymentResponse.class);
                // Relies on payNow having set the static listener before this activity started.
                PayByAamarPay.onPaymentRequestListener.onPaymentResponse(paymentStatus, paymentResponse);
                finish();
                overridePendingTransition(R.anim.move_left, R.anim.move_right);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error the listener is not called; the user only sees a toast.
                queue.stop();
                webView.setVisibility(View.GONE);
                ll_loading.setVisibility(View.GONE);
                Log.e("Network Error", String.valueOf(error.getMessage()));
                Toast.makeText(mContext, "Server not responding", Toast.LENGTH_SHORT).show();
                finish();
                overridePendingTransition(R.anim.move_left, R.anim.move_right);
            }
        });
        queue.add(request);
    }


    /**
     * Puts ERROR_TRANSACTION_CANCLE and a message on this activity's own launching intent, returns
     * it as RESULT_CANCELED, and closes without calling the listener.
     */
    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        intent.putExtra("error", ERROR_TRANSACTION_CANCLE);
        intent.putExtra("errorMessage", "User canceled the transaction");

        setResult(RESULT_CANCELED, intent);
        finish();
    }
}
