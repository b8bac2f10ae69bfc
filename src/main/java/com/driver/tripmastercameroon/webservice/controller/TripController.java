/*
 * Turns a trip response from the server into calls on a registered TripControllerCallBack.
 * handleTripResponse checks the generic status with ErrorJsonParsing, parses the body into the
 * shared TripModel, dispatches on the trip's status and then reports onTripResponseValid.
 * setTripControllerCallBack must be called before any status or response method, because every
 * branch calls the callback directly. The local variant dispatches on a status string supplied by
 * the caller instead of the parsed trip.
 */
package com.driver.tripmastercameroon.webservice.controller;

import com.driver.tripmastercameroon.grepixutils.CloudResponse;
import com.driver.tripmastercameroon.grepixutils.ErrorJsonParsing;
import com.driver.tripmastercameroon.model.TripModel;

public class TripController {

    /**
     * The same instance is filled in place by parseJsonWithTripModel and handed to every callback.
     */
    private final TripModel tripModel;
    private TripControllerCallBack tripControllerCallBack;

    public TripController(TripModel tripModel) {
        this.tripModel = tripModel;
    }

    // Stores the given status, but dispatches on the status of the parsed trip.
    public void setChnageTripStatus(String status) {
        tripModel.tripStatus = status;

        // Comparisons ignore case, so "Accept" matches "accept". Both "completed" and "paid" end
        // the trip, and both "cancel" and "paid_cancel" cancel it.
        if (tripModel.trip.getTrip_status().equalsIgnoreCase("request")) {
            tripControllerCallBack.onTripRequest(tripModel);
        } else if (tripModel.trip.getTrip_status().equalsIgnoreCase("arrive")) {
            tripControllerCallBack.onTripArrive(tripModel);
        } else if (tripModel.trip.getTrip_status().equalsIgnoreCase("accept")) {
            tripControllerCallBack.onTripAccept(tripModel);
        } else if (tripModel.trip.getTrip_status().equalsIgnoreCase("begin")) {
            tripControllerCallBack.onTripBegin(tripModel);
        } else if (tripModel.trip.getTrip_status().equalsIgnoreCase("completed") || tripModel.trip.getTrip_status().equalsIgnoreCase("paid")) {
            tripControllerCallBack.onTripEnd(tripModel);
        } else if (tripModel.trip.getTrip_status().equalsIgnoreCase("p_cancel_drop")) {
            tripControllerCallBack.onTripDriverCancelAtDrop(tripModel);
        } else if (tripModel.trip.getTrip_status().equalsIgnoreCase("cancel") || tripModel.trip.getTrip_status().equalsIgnoreCase("paid_cancel")) {
            tripControllerCallBack.onTripCancel(tripModel);
        } else if (tripModel.trip.getTrip_status().equalsIgnoreCase("p_cancel_pickup")) {
            tripControllerCallBack.onTripDriverCancelAtPickup(tripModel);
        }
        else if (tripModel.trip.getTrip_status().equalsIgnoreCase("expired")) {
            // An "expired" trip is reported through onTripError with "expired" as the message. Any
            // status not listed, including an empty one, gets the generic error text.
            tripControllerCallBack.onTripError("expired");
        }
        else {
            tripControllerCallBack.onTripError("Couldn't fetch response");
        }
    }

    /**
     * Uses the same mapping as setChnageTripStatus but keys it on the argument; status must be
     * non-null, since equalsIgnoreCase is called on it.
     */
    public void setChnageTripStatusLocal(String status) {
        tripModel.tripStatus = status;

        if (status.equalsIgnoreCase("request")) {
            tripControllerCallBack.onTripRequest(tripModel);
        } else if (status.equalsIgnoreCase("arrive")) {
            tripControllerCallBack.onTripArrive(tripModel);
        } else if (status.equalsIgnoreCase("accept")) {
            tripControllerCallBack.onTripAccept(tripModel);
        } else if (status.equalsIgnoreCase("begin")) {
            tripControllerCallBack.onTripBegin(tripModel);
        } else if (status.equalsIgnoreCase("completed") || status.equalsIgnoreCase("paid")) {
            tripControllerCallBack.onTripEnd(tripModel);
        } else if (status.equalsIgnoreCase("p_cancel_drop")) {
            tripControllerCallBack.onTripDriverCancelAtDrop(tripModel);
        } else if (status.equalsIgnoreCase("cancel") || status.equalsIgnoreCase("paid_cancel") ) {
            tripControllerCallBack.onTripCancel(tripModel);
        } else if (status.equalsIgnoreCase("p_cancel_pickup")) {
            tripControllerCallBack.onTripDriverCancelAtPickup(tripModel);
        }
        else if (status.equalsIgnoreCase("expired")) {
            tripControllerCallBack.onTripError("expired");
        }
        else {
            tripControllerCallBack.onTripError("Couldn't fetch response");
        }
    }


    public TripModel getTripModel() {
        return tripModel;
    }

    public void setTripControllerCallBack(TripControllerCallBack tripControllerCallBack) {
        this.tripControllerCallBack = tripControllerCallBack;
    }

    /**
     * A valid response triggers two callbacks in order: first the one chosen by the trip status,
     * then onTripResponseValid. Any failure triggers only onTripError.
     */
    public void handleTripResponse(String tripResponse) {

        // Concatenating with "" turns a null response into the string "null", so the parser always
        // receives a String.
        CloudResponse cloudResponse = new ErrorJsonParsing().getCloudResponse("" + tripResponse);
        if (cloudResponse.isStatus()) {
            if (TripModel.parseJsonWithTripModel(tripResponse, tripModel)) {
                setChnageTripStatus(tripModel.tripStatus);
                tripControllerCallBack.onTripResponseValid(tripModel);


            } else {
                // The envelope reported success, but the body could not be parsed into the trip
                // model.
                tripControllerCallBack.onTripError("Couldn't fetch response");
            }
        } else {
            // The server reported failure, and its error text is passed on unchanged.
            tripControllerCallBack.onTripError(cloudResponse.getError());
        }

    }

    /**
     * Each dispatch calls exactly one of the status methods or onTripError.
     */
    public interface TripControllerCallBack {

        void onTripRequest(TripModel tripModel);

        void onTripArrive(TripModel tripModel);

        void onTripAccept(TripModel tripModel);

        void onTripBegin(TripModel tripModel);

        void onTripEnd(TripModel tripModel);

        void onTripCancel(TripModel tripModel);

        void onTripDriverCancelAtPickup(TripModel tripModel);

        void onTripDriverCancelAtDrop(TripModel tripModel);

        void onTripResponseValid(TripModel tripModel);

        void onTripError(String message);

    }

}
