/*
 * Holds one wallet transaction parsed by BaseModel's parseResponseModel. The @SerializedName names
 * map the reply's snake_case keys onto camelCase fields and the nested "User" object onto a User.
 * Every field carries @Expose, so it is still read by a Gson set to skip unannotated fields. The
 * getters return values as received, with no conversion, so a key missing from the reply reads as
 * null.
 */
package com.driver.tripmastercameroon.modules.walletNewModule;

import com.driver.tripmastercameroon.model.BaseModel;
import com.driver.tripmastercameroon.model.User;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One wallet transaction of tronsactionapi (gettransactions, addtriptrans): its type (Trip,
 * Recharge, Transfer, ...), what the driver's (d_) and the rider's (r_) wallet, cash and card
 * moved, and the rider or sender concerned. Amounts are kept as the server's strings.
 */
public class NewTransaction extends BaseModel {

    /**
     * Hands the reply to BaseModel's generic parser with this class as the target type.
     */
    public static NewTransaction parseResponseModel(String response) {
        return parseResponseModel(response, NewTransaction.class);
    }

    @Expose
    @SerializedName("transaction_id")
    private String transactionId;
    @Expose
    @SerializedName("trans_type")
    private String transType;
    @Expose
    @SerializedName("trans_desc")
    private String transDesc;
    @Expose
    @SerializedName("trans_date")
    private String transDate;
    @Expose
    @SerializedName("trip_id")
    private String tripId;
    @Expose
    @SerializedName("ref_id")
    private String refId;
    /**
     * "1" for a received transfer the driver may send back.
     */
    @Expose
    @SerializedName("is_refund")
    private String isRefund;
    @Expose
    @SerializedName("d_wallet")
    private String dWallet;
    @Expose
    @SerializedName("d_cash")
    private String dCash;
    @Expose
    @SerializedName("d_card")
    private String dCard;
    @Expose
    @SerializedName("d_curr")
    private String dCurr;
    @Expose
    @SerializedName("r_wallet")
    private String rWallet;
    @Expose
    @SerializedName("r_cash")
    private String rCash;
    @Expose
    @SerializedName("r_card")
    private String rCard;
    /**
     * The reply's key is capitalized, so the explicit name is needed for Gson to fill this field.
     */
    @Expose
    @SerializedName("User")
    private User user;

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransType() {
        return transType;
    }

    public String getTransDesc() {
        return transDesc;
    }

    public String getTransDate() {
        return transDate;
    }

    public String getTripId() {
        return tripId;
    }

    public String getRefId() {
        return refId;
    }

    public String getIsRefund() {
        return isRefund;
    }

    /**
     * The getter keeps the lower-case one-letter prefix of its field, so it is getdWallet, not
     * getDWallet; the same holds for the d and r getters below.
     */
    public String getdWallet() {
        return dWallet;
    }

    public String getdCash() {
        return dCash;
    }

    public String getdCard() {
        return dCard;
    }

    public String getdCurr() {
        return dCurr;
    }

    public String getrWallet() {
        return rWallet;
    }

    public String getrCash() {
        return rCash;
    }

    public String getrCard() {
        return rCard;
    }

    public User getUser() {
        return user;
    }
}
