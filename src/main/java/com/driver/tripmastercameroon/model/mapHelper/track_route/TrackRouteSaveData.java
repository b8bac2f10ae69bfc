/*
 * Keeps a process-wide list of a recorded route's points that survives restarts by serializing
 * itself to a file in the app's files directory. getInstance creates the single instance on first
 * use, trying the saved file first, and remembers the Context that saveData later needs for the
 * path. Points are stored as AppLatLng so the list can be serialized, and are turned back into new
 * LatLng objects when read. Adding points changes memory only; clearData and saveData write the
 * file.
 */
package com.driver.tripmastercameroon.model.mapHelper.track_route;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Vector;

public class TrackRouteSaveData implements Serializable {

    private final static transient String filename = "Saved_RouteData";
    private static transient TrackRouteSaveData trackRouteSaveData;
    private final Vector<AppLatLng> latLngsD = new Vector<>();
    private static transient Context context;

    private TrackRouteSaveData() {
    }

    public static TrackRouteSaveData getInstance(Context context) {
        // This is overwritten on every call, so saveData resolves the files directory from the
        // most recent caller's Context.
        TrackRouteSaveData.context = context;
        if (trackRouteSaveData == null) {
            trackRouteSaveData = loadSavedInstance(context);
            // A missing file, or any read or deserialization failure, yields null here, so the
            // route starts empty.
            if (trackRouteSaveData == null) {
                trackRouteSaveData = new TrackRouteSaveData();
            }
        }
        return trackRouteSaveData;
    }

    private static TrackRouteSaveData loadSavedInstance(Context context) {
        String filePath = context.getFilesDir() + "";
        File f = new File(filePath, filename);
        if (!f.exists())
            return null;
        try {
            FileInputStream fileIn = new FileInputStream(f);
            ObjectInputStream in = new ObjectInputStream(fileIn);
            Object object = in.readObject();
            in.close();

            return (TrackRouteSaveData) object;


        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void addLatLongD(LatLng latLng) {
        if (latLng != null)
            latLngsD.add(new AppLatLng(latLng));
    }

    public ArrayList<LatLng> getAllLatLngsD() {

        ArrayList<LatLng> aList = new ArrayList<>();

        for (AppLatLng latLng : latLngsD) {
            aList.add(new LatLng(latLng.lat, latLng.lng));
        }
        return aList;
    }

    public LatLng getLastLatLng() {
        AppLatLng latLng = null;

        if (latLngsD.size() > 0) {
            latLng = latLngsD.get(latLngsD.size() - 1);
        }

        if (latLng != null) {
            // Returns a fresh LatLng, or null when no point has been recorded.
            return new LatLng(latLng.lat, latLng.lng);
        }
        return null;
    }

    public void clearData() {
        latLngsD.clear();
        saveData();
    }

    public void saveData() {
        String filePath = context.getFilesDir() + "";
        File f = new File(filePath, filename);

        try {
            // Each save rewrites the whole file with the current list; static fields are never
            // part of the serialized state.
            ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(f));
            oos.writeObject(this);
            oos.flush();
            oos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
