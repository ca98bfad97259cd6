/*
 * Entry point for callers. getInstance builds an object holding the context and the two field
 * objects, and payNow starts the AamarPay activity with those fields as extras. payNow also parks
 * the listener in a static field, because the started activity is a separate instance that can
 * only reach it that way. The two static base addresses are read when the requests are built, so
 * they must be reassigned before payNow to take effect.
 */
package com.pelralin.aamarpay;

import android.content.Context;
import android.content.Intent;

import com.pelralin.aamarpay.activity.AamarPay;
import com.pelralin.aamarpay.interfaces.OnPaymentRequestListener;
import com.pelralin.aamarpay.model.OptionalFields;
import com.pelralin.aamarpay.model.RequiredFields;

public class PayByAamarPay extends AamarPay {

    protected Context mContext;
    protected RequiredFields requiredFields;
    protected OptionalFields optionalFields;
    /**
     * Overwritten by every getInstance call, so only the most recent instance is kept.
     */
    protected static PayByAamarPay payByAamarpay;
    /**
     * Read by AamarPay.getPaymentResponse after the payment page returns. It is replaced on each
     * payNow call, so a second payment reports to the newer listener.
     */
    public static OnPaymentRequestListener onPaymentRequestListener;
    /** Base address of the gateway's index.php and paynow.php. */
    public static String paymentGatewayUrl = "https://secure.aamarpay.com";
    /** Base address of the gateway's aamarpay.php, which answers a transaction's record. */
    public static String transactionRecordUrl = "https://paymentdemo.aamarpay.com";


    /**
     * Only stores its arguments. The object serves as a holder; the activity that runs the payment
     * is the AamarPay started in payNow.
     */
    protected PayByAamarPay(Context mContext, RequiredFields requiredFields, OptionalFields optionalFields) {
        this.mContext = mContext;
        this.requiredFields = requiredFields;
        this.optionalFields = optionalFields;
    }


    /**
     * Each call creates a fresh instance rather than reusing the stored one.
     */
    public static PayByAamarPay getInstance(Context context, RequiredFields requiredFields, OptionalFields optionalFields) {
        payByAamarpay = new PayByAamarPay(context, requiredFields, optionalFields);
        return payByAamarpay;
    }

    public void payNow(OnPaymentRequestListener paymentRequestListener) {
        onPaymentRequestListener = paymentRequestListener;
        Intent intent = new Intent(mContext, AamarPay.class);
        // These keys must match the ones AamarPay.initVariable reads.
        intent.putExtra("required_fields", requiredFields);
        intent.putExtra("optional_fields",optionalFields);
        mContext.startActivity(intent);
    }

}
