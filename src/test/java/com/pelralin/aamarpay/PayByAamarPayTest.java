package com.pelralin.aamarpay;

import android.app.Activity;
import android.content.Intent;

import com.pelralin.aamarpay.activity.AamarPay;
import com.pelralin.aamarpay.interfaces.OnPaymentRequestListener;
import com.pelralin.aamarpay.model.OptionalFields;
import com.pelralin.aamarpay.model.RequiredFields;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PayByAamarPayTest {

    public static RequiredFields required(String tranId, String amount, String storeId, String signatureKey, String successUrl, String failUrl) {
        return new RequiredFields("Rahim Uddin", "rahim@example.com", "House 12, Road 5", "Dhaka", "Dhaka", "1207",
                "Bangladesh", "01700000000", "Two books", amount, "BDT", tranId, storeId, signatureKey,
                successUrl, failUrl, "https://merchant.example/cancel");
    }

    @Test
    public void eachPaymentStartsAamarPayWithItsOwnFields() {
        Activity merchant = Robolectric.buildActivity(Activity.class).setup().get();
        OnPaymentRequestListener listener = (status, response) -> { };
        OptionalFields optional = new OptionalFields();

        PayByAamarPay.getInstance(merchant, required("T-1", "100", "store", "key", "https://merchant.example/success", "https://merchant.example/fail"), optional)
                .payNow(listener);
        PayByAamarPay.getInstance(merchant, required("T-2", "250", "store", "key", "https://merchant.example/success", "https://merchant.example/fail"), optional)
                .payNow(listener);

        for (String[] expected : new String[][]{{"T-2", "250"}, {"T-1", "100"}}) {
            Intent started = shadowOf(merchant).getNextStartedActivity();
            assertEquals(AamarPay.class.getName(), started.getComponent().getClassName());
            RequiredFields fields = (RequiredFields) started.getSerializableExtra("required_fields");
            assertEquals(expected[0], fields.getTran_id());
            assertEquals(expected[1], fields.getAmount());
            assertSame(optional, started.getSerializableExtra("optional_fields"));
        }
        assertSame(listener, PayByAamarPay.onPaymentRequestListener);
    }
}
