/* Stand-in for the Google Maps SDK, whose map renderer is the Play services app (absent on a Robolectric device): the map lists its markers as text. */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
