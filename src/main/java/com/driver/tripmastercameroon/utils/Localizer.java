/*
 * Translates a text key through a static JSON table shaped as key to {language code: text}, using
 * the language saved in preferences with "en" as its default. When the selected language has no
 * entry it falls back to the English one. When neither exists, or the key, the table or the
 * controller is missing, the key itself is returned.
 */
package com.driver.tripmastercameroon.utils;

import com.driver.tripmastercameroon.app.Controller;

import org.json.JSONException;
import org.json.JSONObject;

public class Localizer {
    public static JSONObject localizeJson;

    public static String getLocalizerString(String text) {

        String localizeString = text;
        Controller controller = Controller.getInstance();
        if (controller != null) {
            String selectedLanguage = Controller.getInstance().pref.getSelectedLanguage("en");
            // When the table is still null, controller.setLocalizeData() is called, and the null
            // check below runs again in case that call filled it.
            if (localizeJson == null) {
                controller.setLocalizeData();
            }
            if (localizeJson != null && localizeJson.has(localizeString)) {
                try {
                    JSONObject jsonStringLocalize = localizeJson.getJSONObject(localizeString);
                    if (jsonStringLocalize.has(selectedLanguage)) {
                        localizeString = jsonStringLocalize.getString(selectedLanguage);
                    } else if (!selectedLanguage.equalsIgnoreCase("en")) {
                        if (jsonStringLocalize.has("en")) {
                            localizeString = jsonStringLocalize.getString("en");
                        }
                    }
                } catch (JSONException e) {
                    // A malformed entry is only logged, and the untranslated key is returned.
                    e.printStackTrace();
                }
            }
        }

        return localizeString;
    }
}
