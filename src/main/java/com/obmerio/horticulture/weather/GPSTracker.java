package com.obmerio.horticulture.weather;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * The device's last known position, from the first enabled provider that has one.
 */
public class GPSTracker {

	/** False when no enabled provider knows a position; the getters are then not to be used. */
	public boolean canGetLocation = false;
	private Location mLocation;

	public GPSTracker(Context context) {
		LocationManager locationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
		for (String provider : locationManager.getProviders(true)) {
			if (mLocation == null) {
				mLocation = locationManager.getLastKnownLocation(provider);
			}
		}
		canGetLocation = mLocation != null;
	}

	public double getLatitude() {
		return mLocation.getLatitude();
	}

	public double getLongitude() {
		return mLocation.getLongitude();
	}
}
