/*
 * Application subclass that the other classes reach by casting getApplicationContext(). It creates
 * one OmatiDatabase and one MySoapClient on first use, behind synchronized getters so concurrent
 * callers share a single instance. It also answers device facts on demand: the language,
 * ANDROID_ID, manufacturer and model, an IPv4 address and the last known coordinates.
 */
package com.fennolor.omati;

import android.annotation.SuppressLint;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import com.fennolor.Utils.MySoapClient;
import com.fennolor.database.OmatiDatabase;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Holds the app-wide services: the language flag, the local database, the service client and the
 * device facts sent with each request.
 */
public class OmatiApp extends Application {
    private OmatiDatabase localdb;
    private MySoapClient mySoapClient;

    public boolean getIsarabic() {
        // Read from the current configuration on each call, so a later language change is seen.
        return "ar".equals(getResources().getConfiguration().locale.getLanguage());
    }

    public synchronized OmatiDatabase getlocaldb() {
        if (localdb == null)
            localdb = new OmatiDatabase(this);
        return localdb;
    }

    public synchronized MySoapClient getMySoapClient() {
        if (mySoapClient == null)
            mySoapClient = new MySoapClient(this);
        return mySoapClient;
    }

    @SuppressLint("HardwareIds")
    public String get_Deviceid() {
        // FreindsActivity and HomeActivity send this as DEVICENO.
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * The first IPv4 address of this device that is not a loopback address, "" when there is none.
     */
    public String getIp_Address() {
        try {
            // The first match follows the order in which the system lists interfaces and
            // addresses; IPv6 and loopback addresses are skipped.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address)
                        return address.getHostAddress();
                }
            }
        } catch (Exception e) {
            // Any failure while listing, including a SocketException, ends in the empty string.
            e.printStackTrace();
        }
        return "";
    }

    public String get_latitude() {
        Location location = getLastLocation();
        // Latitude and longitude each look up a location, so the pair can come from two different
        // readings.
        return location == null ? "" : String.valueOf(location.getLatitude());
    }

    public String get_longitude() {
        Location location = getLastLocation();
        return location == null ? "" : String.valueOf(location.getLongitude());
    }

    /**
     * The newest last known location of any provider, or null without one or without permission.
     */
    @SuppressLint("MissingPermission")
    private Location getLastLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        Location best = null;
        try {
            // getProviders(true) lists only the enabled providers.
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                // Keeps the location with the latest fix time; for example, a fix at time 2000
                // replaces one at time 1000.
                if (location != null && (best == null || location.getTime() > best.getTime()))
                    best = location;
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return best;
    }
}
