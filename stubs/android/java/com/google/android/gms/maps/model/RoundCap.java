// Stand-in for com.google.android.gms.maps.model.RoundCap (Google Maps SDK, play-services-maps).
// Plain stand-in written from the app's callers: new RoundCap() given to startCap / endCap.
package com.google.android.gms.maps.model;

/** A round end on a polyline. */
public final class RoundCap {
}
