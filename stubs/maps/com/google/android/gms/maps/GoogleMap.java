// Stand-in for Google Play services maps (com.google.android.gms.maps), which can't be had here:
// only the members the app and android-maps-utils call, written from those callers.
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.ArrayList;
import java.util.List;

/**
 * A map that draws nothing: it keeps its camera, markers and listeners in memory. A camera move
 * takes effect at once; the idle listener and the move's callback follow on the main looper, as
 * the real map calls them when the move has ended.
 */
public final class GoogleMap {
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    /** The fragment's view while it exists: its size is what the projection shows. */
    View view;
    private CameraPosition camera = new CameraPosition(new LatLng(0.0, 0.0), 0f);
    private boolean buildingsEnabled = true;
    private boolean indoorEnabled = true;
    private boolean myLocationEnabled;
    OnCameraIdleListener onCameraIdleListener;
    OnMarkerClickListener onMarkerClickListener;
    OnMarkerDragListener onMarkerDragListener;
    OnInfoWindowClickListener onInfoWindowClickListener;
    OnInfoWindowLongClickListener onInfoWindowLongClickListener;
    InfoWindowAdapter infoWindowAdapter;

    GoogleMap(Context context) {
        this.context = context;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        camera = update.position;
        mainHandler.post(() -> {
            if (onCameraIdleListener != null) onCameraIdleListener.onCameraIdle();
            if (callback != null) callback.onFinish();
        });
    }

    public Projection getProjection() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int width = view != null && view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
        int height = view != null && view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
        return new Projection(camera, width, height, metrics.density);
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker(options, markers);
    }

    /** Removes every marker from the map. */
    public void clear() {
        markers.clear();
    }

    public UiSettings getUiSettings() { return uiSettings; }
    public boolean isBuildingsEnabled() { return buildingsEnabled; }
    public void setBuildingsEnabled(boolean enabled) { buildingsEnabled = enabled; }
    public boolean isIndoorEnabled() { return indoorEnabled; }
    public void setIndoorEnabled(boolean enabled) { indoorEnabled = enabled; }
    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    /** As on the real map, turning the my-location layer on needs a location permission. */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled
                && context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("my location requires ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
        }
        myLocationEnabled = enabled;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) { onCameraIdleListener = listener; }
    public void setOnMarkerClickListener(OnMarkerClickListener listener) { onMarkerClickListener = listener; }
    public void setOnMarkerDragListener(OnMarkerDragListener listener) { onMarkerDragListener = listener; }
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) { onInfoWindowClickListener = listener; }
    public void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) { onInfoWindowLongClickListener = listener; }
    public void setInfoWindowAdapter(InfoWindowAdapter adapter) { infoWindowAdapter = adapter; }

    public interface CancelableCallback {
        void onFinish();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);
        void onMarkerDrag(Marker marker);
        void onMarkerDragEnd(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnInfoWindowLongClickListener {
        void onInfoWindowLongClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);
        View getInfoContents(Marker marker);
    }
}
