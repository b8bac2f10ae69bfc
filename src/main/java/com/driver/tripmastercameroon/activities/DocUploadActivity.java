/*
 * Collects a vehicle's details and two photos and posts them to the server as one driver asset.
 * The city spinner is filled from the cities the Controller holds, and each city chosen fetches
 * that city's categories into the second spinner. pickImage records which photo slot is being
 * filled before the base class opens the picker. Both picker results go through showPicture, which
 * stores the picture as a base64 JPEG in that slot. uploadAsset checks every field in a fixed
 * order and sends them all in one request, and only a reply whose status is true moves on through
 * goOn.
 */
package com.driver.tripmastercameroon.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.databinding.ActivityDocUpload1Binding;
import com.driver.tripmastercameroon.grepixutils.CloudResponse;
import com.driver.tripmastercameroon.grepixutils.ErrorJsonParsing;
import com.driver.tripmastercameroon.model.CategoryActors;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;
import com.driver.tripmastercameroon.webservice.Constants;
import com.driver.tripmastercameroon.webservice.ServerApiCall;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The vehicle and its photos, sent after registration (extra isFromRegister) as a driver asset:
 * city and category (the categories of the chosen city), car name, model, maker and registration
 * number, and a front and back photo taken with the camera or picked from the gallery. Sent or
 * skipped, a new driver goes on to the home screen; otherwise the screen closes.
 */
public class DocUploadActivity extends BasePickerCompatActivity {

    private ActivityDocUpload1Binding binding;
    private Controller controller;
    /**
     * Holds the same city objects as the spinner's name list, in the same order, so a spinner
     * position indexes straight into it.
     */
    private final List<JSONObject> cities = new ArrayList<>();
    /**
     * Replaced each time a city's categories arrive, in the order of the category spinner's
     * adapter. It stays empty until the first successful reply, so uploadAsset reports the
     * category as missing until then.
     */
    private List<CategoryActors> categories = new ArrayList<>();
    /**
     * The picker results carry no slot of their own, so pickImage sets this flag just before the
     * picker opens and showPicture reads it when the picture comes back.
     */
    private boolean isPickingBack;
    /**
     * Base64 JPEG text of the front and back photos. Each stays null until a picture is chosen,
     * and uploadAsset counts null as missing.
     */
    private String carImage, carImageBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDocUpload1Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        controller = Controller.getInstance();

        binding.tvVehicalInfo.setText(Localizer.getLocalizerString("Vehicle information"));
        binding.tvUploadDocuments.setText(Localizer.getLocalizerString("Vehicle photos"));
        binding.tilCarName.setHint(Localizer.getLocalizerString("Car name"));
        binding.tilCarModel.setHint(Localizer.getLocalizerString("Car model"));
        binding.tilCarMFG.setHint(Localizer.getLocalizerString("Manufacturer"));
        binding.tilCarRegNum.setHint(Localizer.getLocalizerString("Registration number"));
        binding.bbCarImage.setText(Localizer.getLocalizerString("Front photo"));
        binding.bbCarImageBack.setText(Localizer.getLocalizerString("Back photo"));
        binding.confirmdoc.setText(Localizer.getLocalizerString("k_s10_contne"));
        binding.nextdoc.setText(Localizer.getLocalizerString("k_22_s8_skip"));
        binding.ivCarImageCheck.setVisibility(View.INVISIBLE);
        binding.ivCarImageCheckBack.setVisibility(View.INVISIBLE);

        // Cancel and skip both go through goOn, so they end up where a successful upload does.
        binding.canceldoc.setOnClickListener(v -> goOn());
        binding.nextdoc.setOnClickListener(v -> goOn());
        binding.bbCarImage.setOnClickListener(v -> pickImage(false));
        binding.ivCarImage.setOnClickListener(v -> pickImage(false));
        binding.bbCarImageBack.setOnClickListener(v -> pickImage(true));
        binding.ivCarImageBack.setOnClickListener(v -> pickImage(true));
        binding.confirmdoc.setOnClickListener(v -> uploadAsset());

        // One loop fills both lists, which keeps a name's spinner position equal to its city's
        // index in cities.
        List<String> cityNames = new ArrayList<>();
        for (JSONObject city : controller.getCities()) {
            cities.add(city);
            cityNames.add(city.optString("city_name"));
        }
        // The spinner shows only the names; the ids are read back from cities by position.
        binding.spCity.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, cityNames));
        binding.spCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The city id is read from the stored JSON of the chosen row and sent as city_id.
                loadCategories(cities.get(position).optString("city_id"));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void loadCategories(String cityId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("city_id", cityId);
        // When the request fails, the previous categories and the spinner's adapter are left as
        // they were.
        ServerApiCall.callWithApiKeyAndDriverId(this, params, Constants.Urls.GET_CAR_CATEGORY, (response, isSuccess, error) -> {
            if (!isSuccess) return;
            // The reply is written to the stored category response and read back through the
            // Controller, so the rest of the app sees this city's categories from now on.
            controller.pref.setCategoryResponse(response.toString());
            // Replacing the list before rebuilding the adapter keeps a spinner position valid as
            // an index into categories.
            categories = controller.getCategoryResponseList();
            List<String> names = new ArrayList<>();
            for (CategoryActors category : categories) names.add(category.getCat_name());
            binding.categorylist.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
        });
    }

    private void pickImage(boolean back) {
        // Must be set before selectImage: a picture that comes back is stored in whichever slot
        // this flag names at that moment.
        isPickingBack = back;
        selectImage();
    }

    @Override
    public void onStorageImageResult(Uri uri) {
        // The Uri is not used here; both picker paths read the picture from the base view model
        // instead.
        showPicture();
    }

    @Override
    public void onCameraImageResult() {
        showPicture();
    }

    private void showPicture() {
        // The bitmap is the one the base class's picker left in its view model.
        Bitmap bitmap = getBaseViewModel().getPictureBitmap();
        // The encoded text is what gets uploaded; the bitmap itself is only shown in the matching
        // image view.
        String encoded = Utils.getEncoded64ImageStringFromBitmap(bitmap, Bitmap.CompressFormat.JPEG);
        if (isPickingBack) {
            carImageBack = encoded;
            binding.ivCarImageBack.setImageBitmap(bitmap);
            // The check mark shows that this slot now holds a picture.
            binding.ivCarImageCheckBack.setVisibility(View.VISIBLE);
        } else {
            carImage = encoded;
            binding.ivCarImage.setImageBitmap(bitmap);
            binding.ivCarImageCheck.setVisibility(View.VISIBLE);
        }
    }

    private String text(TextInputLayout til) {
        // Returns an empty string when the layout has no edit text, so such a field counts as
        // empty.
        return til.getEditText() == null ? "" : til.getEditText().getText().toString().trim();
    }

    private void uploadAsset() {
        // getSelectedItemPosition gives -1 when nothing is selected, for example while a spinner's
        // list is still empty, and the range checks below catch that.
        int city = binding.spCity.getSelectedItemPosition(), category = binding.categorylist.getSelectedItemPosition();
        String carName = text(binding.tilCarName), carModel = text(binding.tilCarModel), carMfg = text(binding.tilCarMFG), carRegNo = text(binding.tilCarRegNum);
        // Picks the first missing field in this order: city, category, car name, model, maker,
        // registration number, front photo, back photo. Example: every text field filled and only
        // the front photo taken gives "Back photo". A null result means nothing is missing.
        String missing = city < 0 || city >= cities.size() ? "City"
                : category < 0 || category >= categories.size() ? "k_31_s7_ctgry"
                : carName.isEmpty() ? "Car name" : carModel.isEmpty() ? "Car model" : carMfg.isEmpty() ? "Manufacturer"
                : carRegNo.isEmpty() ? "Registration number" : carImage == null ? "Front photo" : carImageBack == null ? "Back photo" : null;
        if (missing != null) {
            // Both the prefix and the field's label are looked up in the Localizer, so the
            // category is named through its key and the other fields through their plain words.
            Toast.makeText(this, Localizer.getLocalizerString("Please fill in") + ": " + Localizer.getLocalizerString(missing), Toast.LENGTH_LONG).show();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // The city and category ids are read at the spinner positions checked above, so both
        // indexes are in range here.
        params.put("city_id", cities.get(city).optString("city_id"));
        params.put("category_id", categories.get(category).getCategory_id());
        params.put("car_name", carName);
        params.put("car_model", carModel);
        params.put("car_mfg", carMfg);
        params.put("car_reg_no", carRegNo);
        params.put("car_image", carImage);
        params.put("car_image_back", carImageBack);
        // The progress bar stays up until the reply arrives and is hidden before the reply is
        // looked at.
        showProgressBar();
        ServerApiCall.callWithApiKeyAndDriverId(this, params, Constants.Urls.URL_ADD_DRIVER_ASSET, (response, isSuccess, error) -> {
            hideProgressBar();
            if (!isSuccess) return;
            // The reply is turned into a string and parsed for its status. Only a true status
            // moves on; otherwise the server's error text is shown and the screen stays.
            CloudResponse cloudResponse = new ErrorJsonParsing().getCloudResponse("" + response);
            if (cloudResponse.isStatus()) {
                goOn();
            } else {
                Toast.makeText(this, cloudResponse.getError(), Toast.LENGTH_LONG).show();
            }
        });
    }

    private void goOn() {
        // The extra defaults to true, so any start without it is treated as coming from
        // registration. Example: SlideMainActivity's upload button starts this screen with no
        // extra, and after a send it opens SlideMainActivity again on a cleared task.
        if (getIntent().getBooleanExtra("isFromRegister", true)) {
            Intent intent = new Intent(this, SlideMainActivity.class);
            // CLEAR_TASK together with NEW_TASK empties the task, so back cannot return to the
            // screens that led here.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        // Finishes in every case, whether or not the home screen was started.
        finish();
    }
}
