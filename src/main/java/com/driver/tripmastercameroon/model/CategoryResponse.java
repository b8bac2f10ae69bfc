/*
 * Gson maps the top-level "response" array onto a list of CategoryActors, and the getter returns
 * null when that key is absent.
 */
package com.driver.tripmastercameroon.model;

import com.driver.tripmastercameroon.webservice.model.BaseResponse;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryResponse extends BaseResponse {

    @SerializedName("response")
    private ArrayList<CategoryActors> catagories;


    public ArrayList<CategoryActors> getCatagories() {
        return catagories;
    }
}
