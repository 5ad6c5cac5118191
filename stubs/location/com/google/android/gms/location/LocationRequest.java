// Stand-in for Google Play services location (com.google.android.gms.location), which can't be had
// here: only the members the app calls, delivering what Android's LocationManager knows.
package com.google.android.gms.location;

/** How often and how finely updates are wanted. */
public final class LocationRequest {
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    long intervalMillis = 3600000L;
    long fastestIntervalMillis = 600000L;
    float smallestDisplacementMeters;

    private LocationRequest() {}

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public LocationRequest setInterval(long millis) {
        this.intervalMillis = millis;
        return this;
    }

    public LocationRequest setFastestInterval(long millis) {
        this.fastestIntervalMillis = millis;
        return this;
    }

    public LocationRequest setSmallestDisplacement(float meters) {
        this.smallestDisplacementMeters = meters;
        return this;
    }
}
