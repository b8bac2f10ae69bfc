/*
 * Drives the first page of the phone sign-in flow and lets the user switch the app language. The
 * view shows an animated asset GIF through Fresco and localized header and button text. The
 * forward button hands control to the host PhoneAuthActivity to move to the next page. The
 * language picker lists the languages from Controller in a popup. Picking one stores its code in
 * preferences, applies it, and restarts MainActivity in a cleared task so every screen is rebuilt
 * in that language.
 */
package com.driver.tripmastercameroon.modules.phoneAuthModule.pages;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.modules.newAuthModule.main.MainActivity;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.model.LangModel;
import com.driver.tripmastercameroon.modules.phoneAuthModule.PhoneAuthActivity;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;
import com.driver.tripmastercameroon.utils.custom.CustomProgressDialog;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link IntroFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class IntroFragment extends BaseFragment {

    private static final String TAG = IntroFragment.class.getSimpleName();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private SimpleDraweeView ivIntroImage;
    private TextView tvPageHeader;
    private MaterialButton ivForward;
    /**
     * Kept between taps so that a second tap on the picker closes the open popup instead of
     * opening another.
     */
    private ListPopupWindow popupWindow;
    private CustomProgressDialog progressDialog;
    private Controller controller;

    public IntroFragment() {
    }

    /**
     * Puts both strings in the argument bundle so they outlive fragment recreation; onCreate reads
     * them back.
     */
    public static IntroFragment newInstance(String param1, String param2) {
        IntroFragment fragment = new IntroFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        controller=Controller.getInstance();
        // Built in onCreate rather than with the view, so showProgress and hideProgress can use it
        // as soon as the fragment is created.
        progressDialog=new CustomProgressDialog(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_intro, container, false);
        ivIntroImage = view.findViewById(R.id.ivIntroImage);
        tvPageHeader = view.findViewById(R.id.tvPageHeader);
        ivForward = view.findViewById(R.id.ivForward);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Points at a GIF packaged in the app assets; with auto-play on, Fresco starts the
        // animation as soon as it has loaded.
        Uri uri = Uri.parse("asset:///reg_bottom_bg.gif");
        AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();
        ivIntroImage.setController(draweeController);
        ivForward.setText(Localizer.getLocalizerString("k_s10_gt_strtd"));
        tvPageHeader.setText(Localizer.getLocalizerString("k_s6_dvr_hdg"));
        // Back is handled by the host activity, so the activity's own back logic decides which
        // page appears.
        view.findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() != null)
                    getActivity().onBackPressed();
            }
        });
        ivForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disables the button for 500 ms so a quick double tap cannot call gotoNextPage
                // twice and skip a page.
                v.setClickable(false);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setClickable(true);
                    }
                }, 500);

                // The null check covers a tap that arrives after the fragment has detached; the
                // cast requires the host to be PhoneAuthActivity.
                if (getActivity() != null) {
                    ((PhoneAuthActivity) getActivity()).gotoNextPage();
                }
            }
        });

        View llSelectLang = view.findViewById(R.id.llSelectLang);
        TextView tvLanguage = view.findViewById(R.id.tvLanguage);
        // The same list instance is used for the label, the picker visibility and the popup, so
        // popup positions match list indexes.
        List<LangModel> langList = controller.getLangList("1");
        // Falls back to "en" when no language has been saved yet.
        String langcode = Controller.getInstance().pref.getSelectedLanguage("en");

        // Shows the name of the first language whose code matches the saved code, ignoring case;
        // with saved "EN" and an entry coded "en", that entry's name is shown; if nothing matches,
        // the text from the layout stays.
        for (int i = 0; i < langList.size(); i++) {
            if (langList.get(i).getCode().equalsIgnoreCase(langcode)) {
                tvLanguage.setText(langList.get(i).getName());
                break;
            }
        }

        // With zero or one language there is nothing to choose, so the picker is hidden.
        llSelectLang.setVisibility(langList.size() <= 1 ? View.GONE : View.VISIBLE);
        llSelectLang.setOnClickListener(v -> {
            showListMenu(v, langList);
        });

    }

    @Override
    public void incomingData(Bundle bundle) {
        super.incomingData(bundle);
    }
    /**
     * Errors from the dialog are swallowed, so a call made while no window can show it does
     * nothing.
     */
    public void showProgress() {
        try {
            progressDialog.showDialog();
        }catch (Exception e){

        }
    }
    public void hideProgress() {
        try {
            progressDialog.dismiss();
        }catch (Exception e){

        }
    }
    private void showListMenu(View view, List<LangModel> langModelList) {
        // A tap while the popup is open only closes it; the next tap builds a new one.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        popupWindow = new ListPopupWindow(getContext());
        ArrayList<String> list = getLangNames(langModelList);
        // Names are added in list order, so a row's position is also its index in langModelList.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), R.layout.list_item_lang_drop_down, list);

        popupWindow.setAdapter(adapter);
        popupWindow.setAnchorView(view);
        popupWindow.setDropDownGravity(Gravity.END);
        // The width is given in dp and converted to pixels, because ListPopupWindow expects
        // pixels.
        popupWindow.setWidth(Utils.dpToPx(120));
        popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's position selects the language from the same list the names were
                // built from.
                setLanguage(position, langModelList);
                popupWindow.dismiss();
            }
        });

        popupWindow.show();
    }
    void setLanguage(int position, List<LangModel> langModelList) {
        // Ignores negative positions, which would otherwise make get() throw.
        if (position >= 0) {

            onSusscessSavedLanguageToServer(langModelList.get(position).getCode());
        }

    }

    /**
     * Saves the language code to local preferences and applies it app-wide; no network call is
     * made in this method.
     */
    private void onSusscessSavedLanguageToServer(String code) {
        Controller.getInstance().pref.setSelectedLanguage(code);
        Utils.applyAppLanguage(controller);
        Intent intent = new Intent(controller, MainActivity.class);
        intent.putExtra("reLoadData", false);
        // NEW_TASK with CLEAR_TASK removes the existing task, so no screen still showing the old
        // language stays on the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Finishes this activity and every activity below it in the same task.
        getActivity().finishAffinity();
    }

    /**
     * Collects the display names in list order for the popup adapter.
     */
    private ArrayList<String> getLangNames(List<LangModel> langModelList) {

        ArrayList<String> list = new ArrayList<String>();
        for (LangModel langModel : langModelList)
        {
            list.add(langModel.getName());
        }
        return list;
    }
}
