/*
 * Joins LocationsPermissionCallback with QrCodeScanningCallback so that one implementer serves
 * both; it adds no methods.
 */
package com.obsavik.screen.nearby;

import com.obsavik.LocationsPermissionCallback;
import com.obsavik.screen.QrCodeScanningCallback;

public interface NearbyStationsCallbacks extends LocationsPermissionCallback, QrCodeScanningCallback {
}
