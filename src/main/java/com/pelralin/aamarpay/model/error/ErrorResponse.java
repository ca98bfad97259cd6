package com.pelralin.aamarpay.model.error;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The gateway's reply when required URLs are missing: each key present names one missing URL.
 */
public class ErrorResponse implements Serializable {

    @SerializedName("success_url")
    private String successUrl;
    @SerializedName("fail_url")
    private String failUrl;
    @SerializedName("cancel_url")
    private String cancelUrl;

    public String getSuccessUrl() {
        return successUrl;
    }

    public String getFailUrl() {
        return failUrl;
    }

    public String getCancelUrl() {
        return cancelUrl;
    }
}
