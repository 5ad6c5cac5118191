// Stand-in for Google Play services location (com.google.android.gms.location), which can't be had
// here: only the members the app calls, delivering what Android's LocationManager knows.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {}
}
