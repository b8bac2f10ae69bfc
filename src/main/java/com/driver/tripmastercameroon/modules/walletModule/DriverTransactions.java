package com.driver.tripmastercameroon.modules.walletModule;

import com.driver.tripmastercameroon.model.BaseModel;
import com.google.gson.Gson;

/**
 * The "Transaction" object of a transdrvapi/getdrvtrans entry: what the money was for (Trip,
 * Recharge, Subscription, ...), how it was paid and the commission taken.
 */
public class DriverTransactions extends BaseModel {
    /**
     * All values are the server's strings, amounts included; nothing is parsed here.
     */
    private String trans_type;
    private String trans_description;
    private String trans_pay_mode;
    private String commission_amt;
    private String trip_id;

    public static DriverTransactions parseJson(String json) {
        // Malformed JSON throws Gson's JsonSyntaxException; a missing key leaves its field null.
        return new Gson().fromJson(json, DriverTransactions.class);
    }

    public String getTrans_type() {
        return trans_type;
    }

    public String getTrans_description() {
        return trans_description;
    }

    public String getTrans_pay_mode() {
        return trans_pay_mode;
    }

    public String getCommission_amt() {
        return commission_amt;
    }

    public String getTrip_id() {
        return trip_id;
    }
}
