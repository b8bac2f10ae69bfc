/*
 * Reads one driver-wallet entry with Gson, which fills the private fields by their snake_case
 * names. Every value, amounts included, stays the server's string. There are no setters, so an
 * instance is only ever produced by parsing.
 */
package com.driver.tripmastercameroon.modules.walletModule;

import com.driver.tripmastercameroon.model.BaseModel;
import com.google.gson.Gson;

/**
 * The driver-wallet side of one transdrvapi/getdrvtrans entry: the amount split into card and
 * wallet parts, and the balance after it.
 */
public class Transactions extends BaseModel {
    private String trans_drv_id;
    private String transaction_id;
    private String trans_type;
    private String amount;
    private String card_amt;
    private String wallet_amt;
    private String current_bal;
    private String created;

    /**
     * Nothing is caught here, so malformed JSON throws to the caller; a null or empty string gives
     * null.
     */
    public static Transactions parseJson(String json) {
        return new Gson().fromJson(json, Transactions.class);
    }

    public String getTrans_drv_id() {
        return trans_drv_id;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public String getTrans_type() {
        return trans_type;
    }

    public String getAmount() {
        return amount;
    }

    public String getCard_amt() {
        return card_amt;
    }

    public String getWallet_amt() {
        return wallet_amt;
    }

    public String getCurrent_bal() {
        return current_bal;
    }

    public String getCreated() {
        return created;
    }
}
