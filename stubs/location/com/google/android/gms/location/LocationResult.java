// Stand-in for Google Play services location (com.google.android.gms.location), which can't be had
// here: only the members the app calls, delivering what Android's LocationManager knows.
package com.google.android.gms.location;

import android.location.Location;
import java.util.Collections;
import java.util.List;

/** A batch of locations, oldest first. */
public final class LocationResult {
    private final List<Location> locations;

    private LocationResult(List<Location> locations) {
        this.locations = Collections.unmodifiableList(locations);
    }

    public static LocationResult create(List<Location> locations) {
        return new LocationResult(locations);
    }

    public List<Location> getLocations() {
        return locations;
    }
}
