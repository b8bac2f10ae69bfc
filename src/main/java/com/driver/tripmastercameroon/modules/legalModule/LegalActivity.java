/*
 * Shows the legal links configured in the app settings as a tappable list. onCreate parses the
 * JSON array stored under the 'legal' settings key into LegalOption objects, hands them to a
 * LegalAdapter together with legalClickListener, and sets the localized heading. A tap opens
 * WebPageActivity with the option's title and URL, or shows a toast when the option has no URL.
 */
package com.driver.tripmastercameroon.modules.legalModule;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.activities.BaseCompatActivity;
import com.driver.tripmastercameroon.activities.WebPageActivity;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.custom.CustomProgressDialog;

import java.util.ArrayList;

import org.json.JSONArray;

public class LegalActivity extends BaseCompatActivity {

    private static final String TAG = "LegalActivity";
    /**
     * Filled in onCreate and shared by reference with the adapter.
     */
    ArrayList<LegalOption> legalOptions = new ArrayList<>();
    private CustomProgressDialog progressDialog;
    private LegalAdapter legalAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the notification screen layout; the list, back button and heading come from its
        // view ids.
        setContentView(R.layout.activity_notification);
        RecyclerView rvLegalOptions = findViewById(R.id.not_rec);
        ImageButton btnBack = findViewById(R.id.noti_Back);

        progressDialog = new CustomProgressDialog(this);
        Controller controller = Controller.getInstance();

        if (legalOptions.size() == 0) {
            // A parse error stops the loop and is only logged: if the third element is not a JSON
            // object, the first two options stay listed and the rest are dropped.
            try {
                JSONArray optionArr = new JSONArray(controller.getSettingsValueForKeyEmpty("legal"));

                for (int i = 0; i < optionArr.length(); i++) {
                    legalOptions.add(LegalOption.parseLegalOption(optionArr.getJSONObject(i)));
                }
            } catch (Exception ex) {
                Log.e(TAG, "onCreate: " + ex.getMessage(), ex);
            }
        }

        rvLegalOptions.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvLegalOptions.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));

        // legalClickListener is an instance field set during construction, so it is ready here
        // although it is declared further down.
        legalAdapter = new LegalAdapter(legalOptions, this, legalClickListener);
        rvLegalOptions.setAdapter(legalAdapter);

        btnBack.setOnClickListener(v -> finish());
        setLocalizeData();
    }
    private void setLocalizeData(){
        TextView noteTxt=findViewById(R.id.textView14);
        noteTxt.setText(Localizer.getLocalizerString("k_2_s10_legal"));
    }

    // Listener
    private final View.OnClickListener legalClickListener = view -> {
        // The tag is the LegalOption the adapter bound to the tapped row.
        LegalOption legalOption = (LegalOption) view.getTag();

        // A null option, a null URL and an empty URL all lead to the toast instead of the web
        // page.
        if (legalOption != null && legalOption.getUrl() != null && !legalOption.getUrl().equalsIgnoreCase("")){
            Intent intent = new Intent(this, WebPageActivity.class);
            intent.putExtra("title", legalOption.getTitle());
            intent.putExtra("url", legalOption.getUrl());
            startActivity(intent);
        }
        else{
            Toast.makeText(this, Localizer.getLocalizerString("k_r2_s11_no_detail_avail"), Toast.LENGTH_SHORT).show();
        }

    };

}
