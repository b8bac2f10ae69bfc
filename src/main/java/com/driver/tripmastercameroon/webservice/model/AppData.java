/*
 * Holds the app-wide driver and trip state as a lazily created singleton, saved with Java
 * serialization to a file in the app's files directory. getInstance first tries to read that file
 * and falls back to an empty instance. setDriver and the clear methods write the whole object back
 * through saveData. setTripModel instead mirrors the trip as Gson JSON into Pref under
 * "trip_response" and leaves the file unchanged until a later save. Bulder reads the stored driver
 * to build request parameter maps.
 */
package com.driver.tripmastercameroon.webservice.model;

import android.content.Context;

import com.driver.tripmastercameroon.app.Pref;
import com.driver.tripmastercameroon.model.Driver;
import com.driver.tripmastercameroon.model.TripMaster;
import com.driver.tripmastercameroon.model.TripModel;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;

public class AppData implements Serializable {

    private static transient AppData instance;
    /**
     * Transient, so it is null after deserialization until getInstance assigns it; saveData and
     * the Pref writes depend on it.
     */
    private transient Context context;
    private static final transient String filename = "Saved_app_data";
    private TripModel tripModel;
    private Driver driver;
    private TripMaster tripMaster;

    private AppData() {
    }

    public static AppData getInstance(Context context) {
        if (instance == null) {
            instance = loadSavedInstance(context);
        }
        if (instance == null) {
            instance = new AppData();
        }
        // Reassigned on every call, so the most recent caller's Context is the one later saves
        // use.
        instance.context = context;
        return instance;
    }

    /**
     * Returns null when the file is absent or an I/O or class-loading error occurs, and
     * getInstance then creates an empty instance.
     */
    private static AppData loadSavedInstance(Context context) {
        File file = context.getFilesDir();
        File auditFile = new File(file, filename);
        if (!auditFile.exists()) {
            return null;
        }
        try {
            FileInputStream fis = new FileInputStream(auditFile);
            ObjectInputStream ois = new ObjectInputStream(fis);
            Object object = ois.readObject();
            ois.close();
            return (AppData) object;
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public TripModel getTripModel() {

        return tripModel;
    }

    public AppData setTripModel(TripModel tripModel) {

        // Only the Pref copy is written here; the serialized file still holds the previous trip
        // until saveData runs.
        new Pref(context).setString("trip_response",new Gson().toJson(tripModel));

        this.tripModel = tripModel;

        return this;
    }

    public void clearTrip() {
        // Clears the Pref mirror as well as the file copy, unlike clearDelivery, which leaves
        // "trip_response" in place.
        new Pref(context).setString("trip_response",null);
        tripModel = null;
        saveTripTrip();
    }

    public void clearDelivery() {
        tripModel = null;
        saveDelivery();
    }

    public void saveDelivery() {
        saveData();
    }

    public void saveTripTrip() {
        saveData();
    }


    /**
     * Keeps tripMaster. Returns whether the rewrite of the file succeeded.
     */
    public boolean clearData() {
        driver = null;
        tripModel = null;
        return saveData();
    }

    public Driver getDriver() {
        return driver;
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
        saveData();
    }


    /**
     * Overwrites the file with the whole object, including driver, tripModel and tripMaster, and
     * returns false on an IOException.
     */
    public boolean saveData() {
        File file = context.getFilesDir();
        File auditFile = new File(file, filename);
        try {
            ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(auditFile));
            oos.writeObject(this);
            oos.flush();
            oos.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public TripMaster getTripMaster() {
        return tripMaster;
    }

    /**
     * Changes memory only; the value reaches the file on the next saveData.
     */
    public AppData setTripMaster(TripMaster tripMaster) {
        this.tripMaster = tripMaster;
        return this;
    }

    /**
     * Each add method calls getInstance, which also rebinds the singleton's Context to this
     * builder's. When no driver is stored, the key is left out rather than put with null. build
     * returns the internal map itself, so adds made after build change the same map.
     */
    public static class Bulder implements Serializable {

        private HashMap<String, String> hashMap;
        private Context context;

        public Bulder(Context context) {
            this.context = context;
            hashMap = new HashMap<>();
        }

        public Bulder addApiKey() {
            if (AppData.getInstance(context).getDriver() != null) {
                hashMap.put("api_key", AppData.getInstance(context).getDriver().getApiKey());
            }
            return this;
        }

        public Bulder addDriverId() {
            if (AppData.getInstance(context).getDriver() != null) {
                hashMap.put("driver_id", AppData.getInstance(context).getDriver().getDriverId());
            }
            return this;
        }

        public HashMap<String, String> build() {
            return hashMap;
        }

        public Bulder create() {
            return this;
        }
    }


}
