/* Stand-in for the Google Maps SDK, whose map renderer is the Play services app (absent on a Robolectric device): the map lists its markers as text. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public class CameraUpdate {
    final LatLng target;

    CameraUpdate(LatLng target) {
        this.target = target;
    }
}
