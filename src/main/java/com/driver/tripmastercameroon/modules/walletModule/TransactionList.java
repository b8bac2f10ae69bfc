/*
 * Builds one wallet entry from a JSON string. The whole string goes to Transactions.parseJson, and
 * when a "Transaction" key holds an object, that object is parsed into driverTransactions, which
 * otherwise stays null.
 */
package com.driver.tripmastercameroon.modules.walletModule;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class TransactionList
        implements Serializable {

    public Transactions transactions;
    public DriverTransactions driverTransactions;

    public static TransactionList parseJson(String json) {
        TransactionList transactionList = new TransactionList();
        transactionList.transactions = Transactions.parseJson(json);
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.has("Transaction") && obj.get("Transaction") instanceof JSONObject){
                transactionList.driverTransactions = DriverTransactions.parseJson(obj.getJSONObject("Transaction").toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return transactionList;

    }
}
