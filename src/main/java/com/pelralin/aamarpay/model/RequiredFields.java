package com.pelralin.aamarpay.model;

import java.io.Serializable;

/**
 * Required Fields for customer information for initiating payment request to aamarPay server
 */
public class RequiredFields implements Serializable {

    /**
     * The only constructor takes all seventeen values, so there is no empty instance as
     * OptionalFields has.
     */
    private String store_id;
    private String amount;
    private String currency;
    private String tran_id;
    private String cus_name;
    private String cus_email;
    private String cus_add1;
    private String cus_city;
    private String cus_state;
    private String cus_postcode;
    private String cus_country;
    private String cus_phone;
    private String desc;
    private String success_url;
    private String fail_url;
    private String cancel_url;
    private String signature_key;

    /**
     * Returns a new RequiredFields object with provided values. (Required)
     *
     * @param cus_name - Name of customer
     * @param cus_email - Email address of customer
     * @param cus_add1 - Address line 1 of customer
     * @param cus_city - City of customer
     * @param cus_state - State of customer
     * @param cus_postcode - Postal Code of customer
     * @param cus_country - Country of customer
     * @param cus_phone - Phone Number of customer
     * @param desc - Product SKU Code/Description
     * @param amount - Payment amount
     * @param currency - Payment currency
     * @param tran_id - Unique transaction ID
     * @param store_id - Merchant ID
     * @param signature_key - Signature key provided by aamarPay
     * @param success_url - Success url provided by merchant
     * @param fail_url - Fail url provided by merchant
     * @param cancel_url - Cancel url provided by merchant
     */
    public RequiredFields(String cus_name, String cus_email, String cus_add1,
                          String cus_city, String cus_state, String cus_postcode,
                          String cus_country, String cus_phone, String desc,
                          String amount, String currency, String tran_id,
                          String store_id, String signature_key, String success_url,
                          String fail_url, String cancel_url) {
        // Parameter order differs from field order: customer details come first, then desc,
        // amount, currency, tran_id, store_id and signature_key, then the three URLs. With
        // seventeen String parameters, a swapped argument compiles and is stored under the wrong
        // field.
        this.store_id = store_id;
        this.amount = amount;
        this.currency = currency;
        this.tran_id = tran_id;
        this.cus_name = cus_name;
        this.cus_email = cus_email;
        this.cus_add1 = cus_add1;
        this.cus_city = cus_city;
        this.cus_state = cus_state;
        this.cus_postcode = cus_postcode;
        this.cus_country = cus_country;
        this.cus_phone = cus_phone;
        this.desc = desc;
        this.success_url = success_url;
        this.fail_url = fail_url;
        this.cancel_url = cancel_url;
        this.signature_key = signature_key;
    }

    /**
     * There are no setters, so every value is fixed once the object is constructed.
     */
    public String getStore_id() {
        return store_id;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    public String getTran_id() {
        return tran_id;
    }

    public String getCus_name() {
        return cus_name;
    }

    public String getCus_email() {
        return cus_email;
    }

    public String getCus_add1() {
        return cus_add1;
    }

    public String getCus_city() {
        return cus_city;
    }

    public String getCus_state() {
        return cus_state;
    }

    public String getCus_postcode() {
        return cus_postcode;
    }

    public String getCus_country() {
        return cus_country;
    }

    public String getCus_phone() {
        return cus_phone;
    }

    public String getDesc() {
        return desc;
    }

    public String getSuccess_url() {
        return success_url;
    }

    public String getFail_url() {
        return fail_url;
    }

    public String getCancel_url() {
        return cancel_url;
    }

    /**
     * The key is an ordinary non-transient field, so it is written out whenever this Serializable
     * object is serialized.
     */
    public String getSignature_key() {
        return signature_key;
    }
}
