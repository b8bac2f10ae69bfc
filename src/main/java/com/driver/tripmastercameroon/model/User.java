/*
 * Holds a rider's account and profile data as strings. The object is filled either by Gson from a
 * JSON object or field by field through setters, as TripModel's compact request parser does. Most
 * getters return the stored value as is. A few normalise it: they map the text "null" to null for
 * the device fields and the profile image, return "" for missing first and last names, and shorten
 * the display name to fit 25 characters.
 */
package com.driver.tripmastercameroon.model;

import com.driver.tripmastercameroon.utils.Utils;
import com.google.gson.Gson;

import java.util.Objects;

public class User extends BaseModel {
    private String user_id;
    private String api_key;
    private String u_lang;
    private String group_id;
    private String username;
    private String user_password;
    private String u_name;
    private String u_fname;
    private String u_lname;
    private String u_email;
    private String u_password;
    private String u_phone;
    private String u_address;
    private String u_profile_image_path;
    private String rating;
    private String rating_count;
    private String u_city;
    private String u_state;
    private String u_country;
    private String u_zip;
    private String u_lat;
    private String u_lng;
    private String u_degree;
    private String image_id;
    private String u_device_type;
    /**
     * This field is public, so it can be read or written directly, bypassing the "null" check in
     * its getter.
     */
    public String u_device_token;
    private String u_is_available;
    /**
     * is_new is sent by TripModel.getParams as is_u_new when a trip completes.
     */
    private String is_new, city_id;
    private String u_wallet, iso_code;
    private String fire_id, c_code;

    /**
     * Gson matches JSON keys to fields of the same name. Keys with no matching field are ignored,
     * and keys that are missing leave their field null.
     */
    public static User parseJson(String jsonStr) {
        return new Gson().fromJson(jsonStr, User.class);
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getRating() {
        return rating;

    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getRating_count() {
        return rating_count;
    }

    public void setRating_count(String rating_count) {
        this.rating_count = rating_count;
    }

    public String getUProfileImagePath() {
        return u_profile_image_path;
    }

    public String getU_city() {
        return u_city;
    }

    public String getU_state() {
        return u_state;
    }

    public String getU_country() {
        return u_country;
    }

    public String getU_zip() {
        return u_zip;
    }

    public String getU_lat() {
        return u_lat;
    }

    public String getU_lng() {
        return u_lng;
    }

    public String getU_degree() {
        return u_degree;
    }

    public String getImage_id() {
        return image_id;
    }

    /**
     * The text "null", in any letter case, is treated the same as a missing value.
     */
    public String getU_device_type() {
        if (u_device_type == null || u_device_type.equalsIgnoreCase("null"))
            return null;
        return u_device_type;
    }

    public String getU_device_token() {
        if (u_device_token == null || u_device_token.equalsIgnoreCase("null"))
            return null;
        return u_device_token;
    }

    public String getU_is_available() {
        return u_is_available;
    }

    public String getUserId() {
        return user_id;
    }

    public String getUser_api_key() {
        return api_key;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getUserName() {
        return username;
    }

    /**
     * True for null or empty. Unlike getUProfileImagePathNull, this check counts the text "null"
     * as a path.
     */
    public boolean isProfileImagePathEmpty() {
        if (getUProfileImagePath() == null) {
            return true;
        }
        Objects.requireNonNull(getUProfileImagePath());
        return getUProfileImagePath().isEmpty();
    }

    public String getUser_password() {
        return user_password;
    }

    public String getU_lang() {
        return this.u_lang;
    }

    public void setU_lang(String u_lang) {
        this.u_lang = u_lang;
    }

    /**
     * With isFull, the stored full name is returned. Otherwise a short name is built from the
     * first and last names, which are never null here. A first name over 22 characters becomes its
     * initial. If the whole name still exceeds 25 characters, the first name is cut to its
     * initial, and if that is not enough, the last name is cut too. Example: a 10-letter first and
     * 21-letter last name give 11 + 21 = 32 > 25. The first name becomes an initial plus ". ",
     * giving 3 + 21 = 24, which is kept.
     */
    public String getU_name(boolean isFull) {
        // An empty full name returns "" even when first and last names are set.
        if(Utils.isNullOrEmpty(u_name)){
            return "";
        }
        if(isFull){
            return u_name;
        }else{
            String firstName = getU_fname();
            String lastName = getU_lname();
            if(firstName.length()>22){
                firstName = firstName.substring(0,1).toUpperCase()+". ";
            }else{
                firstName = firstName+" ";
            }
            String expectedName = firstName+lastName;
            if(expectedName.length()>25){
                firstName = firstName.substring(0,1).toUpperCase()+". ";
            }
            expectedName = firstName+lastName;
            // Only when the shortened form is still too long is the last name cut to its initial.
            // An empty last name stays empty.
            if (expectedName.length()>25){
                lastName = (lastName.length() == 0)?"":lastName.substring(0,1).toUpperCase()+".";
            }
            return  firstName+lastName;
        }
    }
    /**
     * Returns "" rather than null, so getU_name can join and measure the name without a null
     * check.
     */
    public String getU_fname() {
        return Utils.isNullOrEmpty(u_fname) ? "" : u_fname;
    }

    public String getU_lname() {
        return Utils.isNullOrEmpty(u_lname) ? "" : u_lname;
    }

    public String getU_email() {
        return u_email;
    }

    public String getU_password() {
        return u_password;
    }

    public String getU_phone() {
        return u_phone;
    }

    public String getU_address() {
        return u_address;
    }

    public String getC_code() {
        return c_code;
    }

    public void setC_code(String c_code) {
        this.c_code = c_code;
    }

    public String getFire_id() {
        return fire_id;
    }

    public void setFire_id(String fire_id) {
        this.fire_id = fire_id;
    }

    /**
     * setIsNew and setIs_new both write the same is_new field.
     */
    public String getIsNew() {
        return is_new;
    }

    public void setIsNew(String is_new) {
        this.is_new = is_new;
    }


    public String getU_wallet() {
        return u_wallet;
    }

    /**
     * Returns null for a missing, empty or literal "null" path, so callers need to test only one
     * condition.
     */
    public String getUProfileImagePathNull() {
        if (u_profile_image_path == null || u_profile_image_path.isEmpty() || u_profile_image_path.equalsIgnoreCase("null"))
            return null;
        return u_profile_image_path;
    }

    /**
     * setUFname and setU_fname write the same field, as do setULname and setU_lname.
     */
    public void setUFname(String u_fname) {
        this.u_fname = u_fname;
    }

    public void setULname(String u_lname) {
        this.u_lname = u_lname;
    }

    public void setU_device_token(String u_device_token) {
        this.u_device_token = u_device_token;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setApi_key(String api_key) {
        this.api_key = api_key;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUser_password(String user_password) {
        this.user_password = user_password;
    }

    public void setU_name(String u_name) {
        this.u_name = u_name;
    }

    public void setU_fname(String u_fname) {
        this.u_fname = u_fname;
    }

    public void setU_lname(String u_lname) {
        this.u_lname = u_lname;
    }

    public void setU_email(String u_email) {
        this.u_email = u_email;
    }

    public void setU_password(String u_password) {
        this.u_password = u_password;
    }

    public void setU_phone(String u_phone) {
        this.u_phone = u_phone;
    }

    public void setU_address(String u_address) {
        this.u_address = u_address;
    }

    public void setU_profile_image_path(String u_profile_image_path) {
        this.u_profile_image_path = u_profile_image_path;
    }

    public void setU_city(String u_city) {
        this.u_city = u_city;
    }

    public void setU_state(String u_state) {
        this.u_state = u_state;
    }

    public void setU_country(String u_country) {
        this.u_country = u_country;
    }

    public void setU_zip(String u_zip) {
        this.u_zip = u_zip;
    }

    public void setU_lat(String u_lat) {
        this.u_lat = u_lat;
    }

    public void setU_lng(String u_lng) {
        this.u_lng = u_lng;
    }

    public void setU_degree(String u_degree) {
        this.u_degree = u_degree;
    }

    public void setImage_id(String image_id) {
        this.image_id = image_id;
    }

    public void setU_device_type(String u_device_type) {
        this.u_device_type = u_device_type;
    }

    public void setU_is_available(String u_is_available) {
        this.u_is_available = u_is_available;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }


    public void setU_wallet(String u_wallet) {
        this.u_wallet = u_wallet;
    }

    public void setIso_code(String iso_code) {
        this.iso_code = iso_code;
    }

}
