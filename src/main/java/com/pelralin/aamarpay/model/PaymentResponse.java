/*
 * Holds a payment response decoded from JSON, with one String field per key and a @SerializedName
 * annotation giving the exact key each field is read from. There is no explicit constructor and
 * there are no setters, so the values are written straight into the private fields by Gson's
 * reflective decoding or by Java deserialization. Callers then read them back through the getters.
 * A key missing from the JSON leaves its field null, and Gson drops JSON keys that match no
 * annotation.
 */
package com.pelralin.aamarpay.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable lets a whole decoded response travel through Java serialization. Every
 * field is a String, which is itself serializable, so no field needs special handling.
 */
public class PaymentResponse implements Serializable {

    /**
     * Every field is a String. Gson keeps JSON strings as they are and turns JSON numbers or
     * booleans into their text, so amounts, rates and dates below stay unparsed and callers must
     * convert them. A JSON object or array under one of these keys makes decoding fail.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("status_title")
    private String statusTitle;
    @SerializedName("curl")
    private String curl;
    @SerializedName("amount_discount")
    private String amountDiscount;
    /**
     * The opt_a to opt_d keys use the same names as the OptionalFields request fields. This class
     * stores whatever the JSON carries under them and does not compare those values with the
     * request.
     */
    @SerializedName("opt_a")
    private String optA;
    @SerializedName("lid")
    private String lid;
    @SerializedName("opt_b")
    private String optB;
    @SerializedName("opt_c")
    private String optC;
    @SerializedName("opt_d")
    private String optD;
    @SerializedName("cus_postcode")
    private String cusPostcode;
    @SerializedName("source")
    private String source;
    /**
     * The key is spelled "convertion_rate" exactly as the JSON sends it. The annotation value must
     * keep this spelling even if the Java field is renamed, or the value silently stays null.
     */
    @SerializedName("convertion_rate")
    private String convertionRate;
    @SerializedName("rec_amount")
    private String recAmount;
    /**
     * The field keeps a lowercase p, and its getter is getpDate rather than getPDate. Renaming
     * either one means updating every caller that uses this exact spelling.
     */
    @SerializedName("p_date")
    private String pDate;
    @SerializedName("amount_taxRatio")
    private String amountTaxRatio;
    @SerializedName("verify_status")
    private String verifyStatus;
    /**
     * amount_bdt, rec_amount, amount_original and the other amount keys are stored independently.
     * Nothing in this class sums them, relates them or checks that they agree.
     */
    @SerializedName("amount_bdt")
    private String amountBdt;
    @SerializedName("cus_add2")
    private String cusAdd2;
    @SerializedName("amount_processingfee_ratio")
    private String amountProcessingfeeRatio;
    @SerializedName("cus_add1")
    private String cusAdd1;
    @SerializedName("ship_name")
    private String shipName;
    @SerializedName("app_id")
    private String appId;
    @SerializedName("ipn_url")
    private String ipnUrl;
    /**
     * The key "convertion_datails" is matched character for character. A corrected spelling in the
     * annotation would no longer match the incoming key.
     */
    @SerializedName("convertion_datails")
    private String convertionDatails;
    @SerializedName("error_title")
    private String errorTitle;
    @SerializedName("ship_city")
    private String shipCity;
    @SerializedName("invoice_email")
    private String invoiceEmail;
    @SerializedName("ip")
    private String ip;
    @SerializedName("surl")
    private String surl;
    /**
     * The key "doc_recived" is likewise kept exactly as the JSON names it.
     */
    @SerializedName("doc_recived")
    private String docRecived;
    @SerializedName("cus_fax")
    private String cusFax;
    @SerializedName("pay_time")
    private String payTime;
    @SerializedName("ship_postcode")
    private String shipPostcode;
    @SerializedName("payment_type")
    private String paymentType;
    @SerializedName("cus_phone")
    private String cusPhone;
    @SerializedName("invoice_to")
    private String invoiceTo;
    /**
     * The key here is "Id" with a capital I. Gson matches names case-sensitively, so a lowercase
     * "id" in the JSON would leave this field null.
     */
    @SerializedName("Id")
    private String id;
    /**
     * status, pay_status and verify_status are three separate keys. Each is copied on its own,
     * with no cross-check between them in this class.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("note")
    private String note;
    @SerializedName("t_date")
    private String tDate;
    @SerializedName("amount_vatRatio")
    private String amountVatRatio;
    @SerializedName("ip_country")
    private String ipCountry;
    @SerializedName("bin_cardcategory")
    private String binCardcategory;
    @SerializedName("mid")
    private String mid;
    @SerializedName("ship_state")
    private String shipState;
    @SerializedName("amount_processingfee")
    private String amountProcessingfee;
    @SerializedName("merchant_id")
    private String merchantId;
    @SerializedName("bin_bank")
    private String binBank;
    /**
     * error, error_title and error_alert are separate raw strings. Whether an error happened is
     * not decided here, and all three may be null on a response that omits them.
     */
    @SerializedName("error")
    private String error;
    @SerializedName("bin_cardtype")
    private String binCardtype;
    @SerializedName("pay_status")
    private String payStatus;
    @SerializedName("email_send")
    private String emailSend;
    @SerializedName("error_alert")
    private String errorAlert;
    @SerializedName("bank_charges")
    private String bankCharges;
    @SerializedName("calculate_update")
    private String calculateUpdate;
    @SerializedName("amount_tax")
    private String amountTax;
    @SerializedName("amount_vat")
    private String amountVat;
    @SerializedName("source_details")
    private String sourceDetails;
    /**
     * "System_Version" mixes upper and lower case and must match the JSON key exactly.
     */
    @SerializedName("System_Version")
    private String systemVersion;
    @SerializedName("amount_currency")
    private String amountCurrency;
    @SerializedName("currency")
    private String currency;
    @SerializedName("cus_city")
    private String cusCity;
    @SerializedName("call_type")
    private String callType;
    @SerializedName("last_update_date")
    private String lastUpdateDate;
    @SerializedName("store_id")
    private String storeId;
    @SerializedName("charge")
    private String charge;
    @SerializedName("bin_country")
    private String binCountry;
    @SerializedName("bin_issuer")
    private String binIssuer;
    @SerializedName("cus_state")
    private String cusState;
    @SerializedName("final_reason")
    private String finalReason;
    @SerializedName("ipn_alert")
    private String ipnAlert;
    @SerializedName("amount_original")
    private String amountOriginal;
    @SerializedName("risk_level")
    private String riskLevel;
    @SerializedName("service_type")
    private String serviceType;
    @SerializedName("sms_send")
    private String smsSend;
    @SerializedName("ip_city")
    private String ipCity;
    @SerializedName("report_id")
    private String reportId;
    @SerializedName("furl")
    private String furl;
    @SerializedName("ship_add2")
    private String shipAdd2;
    @SerializedName("cus_country")
    private String cusCountry;
    @SerializedName("ship_add1")
    private String shipAdd1;
    @SerializedName("ratio")
    private String ratio;
    @SerializedName("currency_merchant")
    private String currencyMerchant;
    @SerializedName("ship_country")
    private String shipCountry;


    /**
     * Each getter returns the stored string unchanged. The result is null when the key was absent
     * or held JSON null, and there is no default value or trimming.
     */
    public String getDate() {
        return date;
    }

    public String getStatusTitle() {
        return statusTitle;
    }

    public String getCurl() {
        return curl;
    }

    public String getAmountDiscount() {
        return amountDiscount;
    }

    public String getOptA() {
        return optA;
    }

    public String getLid() {
        return lid;
    }

    public String getOptB() {
        return optB;
    }

    public String getOptC() {
        return optC;
    }

    public String getOptD() {
        return optD;
    }

    public String getCusPostcode() {
        return cusPostcode;
    }

    public String getSource() {
        return source;
    }

    public String getConvertionRate() {
        return convertionRate;
    }

    public String getRecAmount() {
        return recAmount;
    }

    /**
     * Returns the p_date value, named with the lowercase-p form that the field uses.
     */
    public String getpDate() {
        return pDate;
    }

    public String getAmountTaxRatio() {
        return amountTaxRatio;
    }

    public String getVerifyStatus() {
        return verifyStatus;
    }

    public String getAmountBdt() {
        return amountBdt;
    }

    public String getCusAdd2() {
        return cusAdd2;
    }

    public String getAmountProcessingfeeRatio() {
        return amountProcessingfeeRatio;
    }

    public String getCusAdd1() {
        return cusAdd1;
    }

    public String getShipName() {
        return shipName;
    }

    public String getAppId() {
        return appId;
    }

    public String getIpnUrl() {
        return ipnUrl;
    }

    public String getConvertionDatails() {
        return convertionDatails;
    }

    public String getErrorTitle() {
        return errorTitle;
    }

    public String getShipCity() {
        return shipCity;
    }

    public String getInvoiceEmail() {
        return invoiceEmail;
    }

    public String getIp() {
        return ip;
    }

    public String getSurl() {
        return surl;
    }

    public String getDocRecived() {
        return docRecived;
    }

    public String getCusFax() {
        return cusFax;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getShipPostcode() {
        return shipPostcode;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getCusPhone() {
        return cusPhone;
    }

    public String getInvoiceTo() {
        return invoiceTo;
    }

    /**
     * Returns the value read from the capitalised "Id" key.
     */
    public String getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getNote() {
        return note;
    }

    /**
     * Returns the t_date value. The getter name keeps the lowercase t of the field, matching
     * getpDate above.
     */
    public String gettDate() {
        return tDate;
    }

    public String getAmountVatRatio() {
        return amountVatRatio;
    }

    public String getIpCountry() {
        return ipCountry;
    }

    public String getBinCardcategory() {
        return binCardcategory;
    }

    public String getMid() {
        return mid;
    }

    public String getShipState() {
        return shipState;
    }

    public String getAmountProcessingfee() {
        return amountProcessingfee;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getBinBank() {
        return binBank;
    }

    public String getError() {
        return error;
    }

    public String getBinCardtype() {
        return binCardtype;
    }

    /**
     * Returns pay_status as received. Any comparison against expected status text is left to the
     * caller.
     */
    public String getPayStatus() {
        return payStatus;
    }

    public String getEmailSend() {
        return emailSend;
    }

    public String getErrorAlert() {
        return errorAlert;
    }

    public String getBankCharges() {
        return bankCharges;
    }

    public String getCalculateUpdate() {
        return calculateUpdate;
    }

    public String getAmountTax() {
        return amountTax;
    }

    public String getAmountVat() {
        return amountVat;
    }

    public String getSourceDetails() {
        return sourceDetails;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    /**
     * Returns amount_currency. Pairing this value with the currency or currency_merchant keys is
     * left to the caller.
     */
    public String getAmountCurrency() {
        return amountCurrency;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCusCity() {
        return cusCity;
    }

    public String getCallType() {
        return callType;
    }

    public String getLastUpdateDate() {
        return lastUpdateDate;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getCharge() {
        return charge;
    }

    public String getBinCountry() {
        return binCountry;
    }

    public String getBinIssuer() {
        return binIssuer;
    }

    public String getCusState() {
        return cusState;
    }

    public String getFinalReason() {
        return finalReason;
    }

    public String getIpnAlert() {
        return ipnAlert;
    }

    public String getAmountOriginal() {
        return amountOriginal;
    }

    public String getRiskLevel() {
        return riskLevel;
    }

    public String getServiceType() {
        return serviceType;
    }

    public String getSmsSend() {
        return smsSend;
    }

    public String getIpCity() {
        return ipCity;
    }

    public String getReportId() {
        return reportId;
    }

    public String getFurl() {
        return furl;
    }

    public String getShipAdd2() {
        return shipAdd2;
    }

    public String getCusCountry() {
        return cusCountry;
    }

    public String getShipAdd1() {
        return shipAdd1;
    }

    public String getRatio() {
        return ratio;
    }

    public String getCurrencyMerchant() {
        return currencyMerchant;
    }

    /**
     * Like the other getters, this returns null rather than an empty string when the response
     * omitted ship_country.
     */
    public String getShipCountry() {
        return shipCountry;
    }
}
