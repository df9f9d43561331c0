/*
 * Shows one map marker at the position given by the latS and lngS extras, labelled with the title
 * and description extras; the map loads asynchronously, and onMapReady places the marker and
 * centres on it.
 */
package com.teldevio.guardone.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.teldevio.guardone.R;

/**
 * Shows one marker at the latS/lngS extras, titled with the title and description extras.
 */
public class MapsActivity extends AppCompatActivity implements OnMapReadyCallback {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        setTitle(getIntent().getStringExtra("title"));
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Both coordinates arrive as strings parsed by Double.parseDouble, so each extra must be
        // present and numeric, as in "51.5", or this call throws.
        LatLng place = new LatLng(Double.parseDouble(getIntent().getStringExtra("latS")), Double.parseDouble(getIntent().getStringExtra("lngS")));
        googleMap.addMarker(new MarkerOptions().position(place).title(getIntent().getStringExtra("title")).snippet(getIntent().getStringExtra("description")));
        // Zoom 12 is applied at once, without animation.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(place, 12));
    }
}
