/*
 * Lets the driver pick the app language from the list held by Controller, with the stored language
 * marked. Tapping an active, unchecked row moves the check mark and sends that code to the
 * server's driver profile update. Only after a successful reply is the code stored in preferences
 * and applied, and the app is restarted at MainActivity in a cleared task. attachBaseContext
 * applies the stored language to this screen's own context on Android O and later.
 */
package com.driver.tripmastercameroon.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.adaptor.CustomLangAdapter;
import com.driver.tripmastercameroon.adaptor.RecyclerItemClickListener;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.model.LangModel;
import com.driver.tripmastercameroon.modules.newAuthModule.main.MainActivity;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;
import com.driver.tripmastercameroon.utils.custom.BTextView;
import com.driver.tripmastercameroon.webservice.ServerApiCall;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class LanguageSelectionActivity extends BaseCompatActivity {

    /**
     * Compared only in the long-press handler. Nothing here assigns it, so it keeps its default of
     * 0.
     */
    int firstPos;
    /**
     * Languages shown in the list. setLang replaces it with Controller's list, and the adapter and
     * click handlers index it by row position.
     */
    private List<LangModel> langList;
    private Controller controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_selection);
        langList = new ArrayList<>();
        findViewById(R.id.ln_bt_back).setOnClickListener(view -> onBackPressed());
        BTextView tv_rating = findViewById(R.id.tv_rating);
        tv_rating.setText(Localizer.getLocalizerString("k_12_s4_a1_language"));
        controller = (Controller)getApplicationContext();
        setLang();
    }

    @Override
    protected void attachBaseContext(Context mcontext) {
        // On Android O and later, the context is rebuilt with the stored language's locale
        // (default "en"), and the JVM default locale is set to match. Below O the context passes
        // through unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            Configuration configuration = mcontext.getResources().getConfiguration();
            String lan = Controller.getInstance().pref.getSelectedLanguage("en");
            Locale locale = new Locale(lan);
            Locale.setDefault(locale);
            configuration.setLocale(locale);
            mcontext = mcontext.createConfigurationContext(configuration);
        }
        super.attachBaseContext(mcontext);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Sends the chosen code as d_lang together with a device description (brand, product, model),
     * the OS SDK level and the app version. The progress bar shows until a reply arrives, and both
     * branches of the listener hide it.
     */
    private void updateLanguageToServer(String language) {
        HashMap<String, String> params = new HashMap<>();
        params.put("d_lang",language);
        params.put("dev_type",android.os.Build.BRAND
                + " " + android.os.Build.PRODUCT + " " + android.os.Build.MODEL);
        params.put("os_ver", ""+android.os.Build.VERSION.SDK_INT);
        params.put("app_ver", "1.0.34");

        showProgressBar();
        ServerApiCall.callWithApiKeyAndDriverIdWithNoAlert(getApplicationContext(),
                params, "https://apps.ridehub.example/webservices/1.1.4/index.php/driverapi/updatedriverprofile?", new WebService.WebRequestResponseListener() {
            @Override
            public void onApiResponseListener(Object Response, boolean success, VolleyError error) {
                hideProgressBar();
                if (success){
                    onSusscessSavedLanguageToServer(language);
                }else {
                    // On failure the stored language stays as it was, while the list keeps the
                    // check mark already moved by the tap.
                    ServerApiCall.handleError(getApplicationContext(),error);
                }
            }
        });
    }

    private void onSusscessSavedLanguageToServer(String language) {
        // The code is stored before it is applied and before MainActivity starts, so the restarted
        // screens read the new language.
        Controller.getInstance().pref.setSelectedLanguage(language);
        Utils.applyAppLanguage(getApplicationContext());
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // NEW_TASK with CLEAR_TASK replaces the whole task with a fresh MainActivity, so every
        // screen is rebuilt in the new locale.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // finishAffinity closes this activity and every activity below it in the task.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            finishAffinity();
        } else {
            finish();
        }

    }

    private void setLang()
    {
        // Checks the first language whose code equals the stored one; the break keeps at most one
        // row checked. An empty list leaves nothing checked.
        langList = controller.getLangList("0");
        String lan = Controller.getInstance().pref.getSelectedLanguage("en");
        if(langList.size() > 0)
        {
            for (LangModel m : langList) {
                if(m.getCode().equals(lan))
                {
                    m.setisChecked(true);
                    break;
                }
            }
        }

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.lang_list);
        CustomLangAdapter adapter = new CustomLangAdapter(this, langList);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this,LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);

        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getApplicationContext(), recyclerView,
                        new RecyclerItemClickListener.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position)
                            {
                                // Only rows whose active flag is "1" react. Tapping the row that
                                // is already checked does nothing, so no repeat server call is
                                // made.
                                if(langList.get(position).getActive().equalsIgnoreCase("1"))
                                {
                                    if(!langList.get(position).getisChecked())
                                    {
                                        // Every check is cleared first, so exactly the tapped row
                                        // ends up checked.
                                        for(int i=0; i < langList.size();i++)
                                        {
                                            if(langList.get(i).getisChecked())
                                            {
                                                langList.get(i).setisChecked(false);
                                            }
                                        }

                                        langList.get(position).setisChecked(true);
                                        adapter.notifyDataSetChanged();
                                        setLanguage(position);
                                    }

                                }


                            }

                            @Override
                            public void onItemLongClick(View view, int position) {

                                // A long press skips the active and checked tests and sends the
                                // language of any row except the one at firstPos.
                                if(firstPos != position)
                                    setLanguage(position);
                            }
                        })
        );
    }

    void setLanguage(int position)
    {
        // A negative position is ignored; otherwise the row's code is logged and sent to the
        // server.
        if (position >= 0)
        {
            LangModel langModel = langList.get(position);
            Log.e("LanguageSelected", "" + langModel.getCode());
            updateLanguageToServer(langModel.getCode());
        }
    }

}
