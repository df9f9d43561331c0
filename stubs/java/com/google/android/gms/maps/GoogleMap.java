/* Stand-in for the Google Maps SDK, whose map renderer is the Play services app (absent on a Robolectric device): the map lists its markers as text. */
package com.google.android.gms.maps;

import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    private final TextView view;
    private final List<Marker> markers = new ArrayList<>();
    private LatLng cameraTarget;

    GoogleMap(TextView view) {
        this.view = view;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        show();
        return marker;
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        show();
    }

    /**
     * Lists the camera target and markers as text where the real map draws them.
     */
    private void show() {
        StringBuilder text = new StringBuilder("Camera: " + cameraTarget);
        for (Marker marker : markers) {
            text.append("\n").append(marker.getTitle()).append(" - ").append(marker.getSnippet()).append(" at ").append(marker.getPosition());
        }
        view.setText(text);
    }
}
