package com.pelralin.aamarpay.model;

import java.io.Serializable;

/**
 * Optional Fields for customer information for initiating payment request to aamarPay server
 */

public class OptionalFields implements Serializable{

    /**
     * Values are kept exactly as given; this class never checks, trims or formats them.
     */
    private String cus_add2;
    private String cus_fax;
    private String ship_name;
    private String ship_add1;
    private String ship_add2;
    private String ship_city;
    private String ship_state;
    private String ship_postcode;
    private String ship_country;
    private String opt_a;
    private String opt_b;
    private String opt_c;
    private String opt_d;

    /**
     * Returns a new OptionalFields object with initial empty values. (Optional)
     */
    public OptionalFields() {
        // Every field starts as an empty string rather than null, so getters on an instance built
        // this way never return null.
        this.cus_add2 = "";
        this.cus_fax = "";
        this.ship_name = "";
        this.ship_add1 = "";
        this.ship_add2 = "";
        this.ship_city = "";
        this.ship_state = "";
        this.ship_postcode = "";
        this.ship_country = "";
        this.opt_a = "";
        this.opt_b = "";
        this.opt_c = "";
        this.opt_d = "";
    }

    /**
     * Returns a new OptionalFields object with provided values. (Optional)
     *
     * @param cus_add2 - Address line 2 of customer
     * @param cus_fax - Fax number of customer
     * @param ship_name - Shipping name of customer
     * @param ship_add1 - Shipping address line 1 of customer
     * @param ship_add2 - Shipping address line 2 of customer
     * @param ship_city - Shipping city of customer
     * @param ship_state - Shipping state of customer
     * @param ship_postcode - Shipping postal code of customer
     * @param ship_country - Shipping country of customer
     * @param opt_a - Optional Parameter A
     * @param opt_b - Optional Parameter B
     * @param opt_c - Optional Parameter C
     * @param opt_d - Optional Parameter D
     */
    public OptionalFields(String cus_add2, String cus_fax, String ship_name,
                          String ship_add1, String ship_add2, String ship_city,
                          String ship_state, String ship_postcode, String ship_country,
                          String opt_a, String opt_b, String opt_c, String opt_d) {
        // Arguments are stored without checks, so a null passed here comes back as null from its
        // getter, unlike the no-argument constructor.
        this.cus_add2 = cus_add2;
        this.cus_fax = cus_fax;
        this.ship_name = ship_name;
        this.ship_add1 = ship_add1;
        this.ship_add2 = ship_add2;
        this.ship_city = ship_city;
        this.ship_state = ship_state;
        this.ship_postcode = ship_postcode;
        this.ship_country = ship_country;
        this.opt_a = opt_a;
        this.opt_b = opt_b;
        this.opt_c = opt_c;
        this.opt_d = opt_d;
    }

    /**
     * There are no setters, so values are fixed once the object is constructed.
     */
    public String getCus_add2() {
        return cus_add2;
    }

    public String getCus_fax() {
        return cus_fax;
    }

    public String getShip_name() {
        return ship_name;
    }

    public String getShip_add1() {
        return ship_add1;
    }

    public String getShip_add2() {
        return ship_add2;
    }

    public String getShip_city() {
        return ship_city;
    }

    public String getShip_state() {
        return ship_state;
    }

    public String getShip_postcode() {
        return ship_postcode;
    }

    public String getShip_country() {
        return ship_country;
    }

    public String getOpt_a() {
        return opt_a;
    }

    public String getOpt_b() {
        return opt_b;
    }

    public String getOpt_c() {
        return opt_c;
    }

    public String getOpt_d() {
        return opt_d;
    }
}
