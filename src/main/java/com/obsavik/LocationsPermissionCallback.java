/*
 * Declares one no-argument callback that implementers run when a user location is requested.
 */
package com.obsavik;

public interface LocationsPermissionCallback {

    void onUserLocationRequested();
}
