/*
 * Holds the integer codes shared by the payment screens: error codes in the 1000 range, the
 * request code used to launch the payment page, and the result codes that WebViewActivity sends
 * back to AamarPay.
 */
package com.pelralin.aamarpay;

public class ErrorKeys {

    public static final int ERROR_UNKNOWN_ERROR = 1000;
    public static final int ERROR_INTERNET_CONNECTION = 1001;
    public static final int ERROR_TRANSACTION = 1002;
    public static final int ERROR_TRANSACTION_CANCLE = 1003;
    public static final int ERROR_INVALID_DATA = 1004;
    public static final int ERROR_REQUEST_DATA_INVALID = 1005;
    public static final int ERROR_USER_INPUTSET = 1006;
    public static final int ERROR_BACK_FROM_BANK_PAGE = 1007;
    public static final int ERROR_SERVER_NOT_RESPONDING = 1008;
    /**
     * Request code passed to startActivityForResult in AamarPay.redirectToWebPage.
     */
    public static final int reqCode = 1100;

    /**
     * These four are the result codes WebViewActivity sets. They differ from the platform's
     * RESULT_CANCELED (0) and RESULT_OK (-1), so AamarPay.onActivityResult can tell them apart.
     */
    public static final int CANCELED_BY_FORCE_USER = -3;
    public static final int CANCELED_BY_USER = -2;
    public static final int PAYMENT_SUCCESSFUL = 2;
    public static final int PAYMENT_FAILED = 3;
}
