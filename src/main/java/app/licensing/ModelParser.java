package app.licensing;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ModelParser implements Serializable {

    /**
     * Generic method for parsing a model
     * @param jsonStr JSON text of the model, may be null
     * @param classType target class
     * @param <T> any class type
     * @return the parsed model, or null when jsonStr is null
     */
    public static <T> T parseModel(String jsonStr, Class<T> classType) {
        // A null input yields null instead of reaching the parser.
        if (jsonStr != null) {
            return new Gson().fromJson(jsonStr, classType);
        }

        return null;
    }

    /**
     * Generic method for parsing a list of models
     * @param jsonStr JSON array text, may be null
     * @param classType target class of each element
     * @param <T> any class type
     * @return the parsed models, empty on null or invalid input
     */
    public static<T> List<T> parseModelList(String jsonStr, Class<T> classType) {
        ArrayList<T> output = new ArrayList<T>();
        if (jsonStr != null) {
            try {
                // A parse error stops the loop, but items already added stay in the list. For
                // example, [{...}, 5] keeps the first item and fails on the second.
                JSONArray jsonArray = new JSONArray(jsonStr);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    T t = parseModel(jsonObject.toString(), classType);
                    // Elements that parse to null are skipped, so the list never holds nulls.
                    if (t != null) {
                        output.add(t);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return output;
    }

    /**
     * Generic method for parsing the "response" field when it is an object
     * @param jsonStr JSON text holding a "response" field, may be null
     * @param classType target class
     * @param <T> any class type
     * @return the parsed model, or null
     */
    public static<T> T parseResponseModel(String jsonStr, Class<T> classType) {
        if (jsonStr != null) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);

                // A missing field, or one holding an array, gives null.
                if (jsonObject.has("response") && jsonObject.get("response") instanceof JSONObject) {
                    return parseModel(jsonObject.getJSONObject("response").toString(), classType);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Parses the "response" field as a single model; when it is an array,
     * the first element is returned
     * @param jsonStr JSON text holding a "response" field, may be null
     * @param classType target class
     * @return the parsed model, or null
     */
    public static <T> T parseResponseModelForSingleItem(String jsonStr, Class<T> classType) {
        if (jsonStr != null) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);

                if (jsonObject.has("response")) {
                    if (jsonObject.get("response") instanceof JSONObject) {
                        return parseModel(jsonObject.getJSONObject("response").toString(), classType);
                    }
                    else if (jsonObject.get("response") instanceof JSONArray) {
                        // The array is turned back into text so the list parser can be reused. An
                        // empty array ends in null.
                        List<T> list = parseModelList(jsonObject.getJSONArray("response").toString(), classType);
                        if (list.size() > 0) {
                            return list.get(0);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Generic method for parsing the "response" field when it is an array
     * @param jsonStr JSON text holding a "response" field, may be null
     * @param classType target class of each element
     * @param <T> any class type
     * @return the parsed models, empty when nothing could be parsed
     */
    public static<T> List<T> parseResponseModelList(String jsonStr, Class<T> classType) {
        if (jsonStr != null) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);

                // Callers call size() on the result directly, so this method never returns null.
                // An object-valued "response" gives an empty list.
                if (jsonObject.has("response") && jsonObject.get("response") instanceof JSONArray) {
                    return parseModelList(jsonObject.getJSONArray("response").toString(), classType);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Invalid JSON, a missing field and a non-array field all end here.
        return new ArrayList<T>();
    }
}
