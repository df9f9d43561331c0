/* Stand-in for the Google Maps SDK, whose map renderer is the Play services app (absent on a Robolectric device): the map lists its markers as text. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdateFactory {

    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        // Zoom is dropped, unlike the Maps SDK, where the update sets it.
        return new CameraUpdate(target);
    }
}
