/* Stand-in for Google Play services, whose client only talks to the Play services app (absent on a Robolectric device). */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** Answers from android.location.LocationManager's GPS and network providers. */
public class FusedLocationProviderClient {
    private final LocationManager manager;
    private final Map<LocationCallback, android.location.LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<Location> getLastLocation() {
        try {
            // This stub tries the GPS provider's last fix, then the network provider's, unlike
            // Play services, which combines sources itself.
            Location location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location == null) {
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
            return Task.forResult(location);
        } catch (SecurityException e) {
            return Task.forException(e);
        }
    }

    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        android.location.LocationListener listener = location -> callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
        try {
            // This stub ignores the request's priority and uses only the GPS provider.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.getInterval(), 0, listener, looper != null ? looper : Looper.getMainLooper());
        } catch (SecurityException e) {
            return Task.forException(e);
        }
        listeners.put(callback, listener);
        return Task.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        android.location.LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            manager.removeUpdates(listener);
        }
        return Task.forResult(null);
    }
}
