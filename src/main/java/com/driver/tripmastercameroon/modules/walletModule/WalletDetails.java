/*
 * Shows one wallet transaction, passed in the launching Intent as a serializable "transaction"
 * extra. A Trip entry gets the money-received heading. Any other type gets the money-added
 * heading, with the recharge layout shown and the driver and user layouts hidden. The amount, date
 * and ids are then filled in, and the back button closes the screen.
 */
package com.driver.tripmastercameroon.modules.walletModule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.activities.BaseCompatActivity;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;

public class WalletDetails extends BaseCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_details);
        Controller controller = (Controller) getApplicationContext();

        ImageButton back = (ImageButton) findViewById(R.id.recancel);
        TextView paid_text = (TextView) findViewById(R.id.paid_text);
        TextView amt = (TextView) findViewById(R.id.amt);
        TextView dateview = (TextView) findViewById(R.id.date);
        TextView order_id = (TextView) findViewById(R.id.order_id);
        TextView txn_id = (TextView) findViewById(R.id.txn_id);
        TextView add_txn_id = (TextView) findViewById(R.id.add_txn_id);
        RelativeLayout recharge_layout = (RelativeLayout) findViewById(R.id.recharge_layout);
        RelativeLayout driver_layout = (RelativeLayout) findViewById(R.id.driver_layout);
        RelativeLayout user_layout = (RelativeLayout) findViewById(R.id.user_layout);
        Intent intent = getIntent();
        // If the extra is absent this returns null, and the next line throws a
        // NullPointerException.
        TransactionList transactionList = (TransactionList) intent.getSerializableExtra("transaction");
        // For Trip entries the three layouts keep the visibility set in the layout file.
        if (transactionList.driverTransactions.getTrans_type().equalsIgnoreCase("Trip")) {
            paid_text.setText(Localizer.getLocalizerString("k_4_s18_mny_recv"));
        } else {
            paid_text.setText(Localizer.getLocalizerString("k_5_s18_mny_add"));
            recharge_layout.setVisibility(View.VISIBLE);
            driver_layout.setVisibility(View.GONE);
            user_layout.setVisibility(View.GONE);
        }

        // Both add_txn_id and txn_id show trans_drv_id, while order_id shows transaction_id. The
        // "Wallet Txn ID" label is a fixed string rather than a localized one.
        add_txn_id.setText("Wallet Txn ID: " + transactionList.transactions.getTrans_drv_id());
        amt.setText(controller.formatAmountWithCurrencyUnit(transactionList.transactions.getAmount()));
        dateview.setText(Utils.convertServerDateToAppLocalDate(transactionList.transactions.getCreated()));
        order_id.setText("Wallet Txn ID: " + transactionList.transactions.getTransaction_id());
        txn_id.setText(transactionList.transactions.getTrans_drv_id());

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the activity returns to whichever screen started it.
                finish();
            }
        });
    }
}
