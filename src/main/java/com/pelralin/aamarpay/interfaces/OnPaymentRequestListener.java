/*
 * Callback interface that hands a payment status code and the decoded response to its implementer.
 */
package com.pelralin.aamarpay.interfaces;

import com.pelralin.aamarpay.model.PaymentResponse;

public interface OnPaymentRequestListener {
    void onPaymentResponse(int paymentStatus, PaymentResponse paymentResponse);
}
