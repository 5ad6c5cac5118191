/*
 * Combines LocationsPermissionCallback and QrCodeScanningCallback into one type and declares no
 * methods of its own.
 */
package com.obsavik.screen.map;

import com.obsavik.LocationsPermissionCallback;
import com.obsavik.screen.QrCodeScanningCallback;

public interface MapScreenCallbacks extends LocationsPermissionCallback, QrCodeScanningCallback {
}
