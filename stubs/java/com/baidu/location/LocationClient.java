// Stand-in for the Baidu location SDK's LocationClient. It reads Android's own LocationManager (the last known
// location of any provider, GPS first) and android.location.Geocoder for the city and address, and delivers
// the result to the listeners on the main looper after start()/requestLocation(), repeating every scanSpan ms
// while started when scanSpan >= 1000. Coordinates are passed on as the device reports them (no bd09
// conversion). Without a fix the result has type TypeCriteriaException and a null city. One Geocoder serves
// the process (static field "geocoder"), so a host can reach it to set the addresses it answers.
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static Geocoder geocoder;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = locate();
            for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.scanSpan >= 1000) {
                handler.postDelayed(this, option.scanSpan);
            }
        }
    };

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
        if (geocoder == null) {
            geocoder = new Geocoder(this.context);
        }
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        if (!started) {
            started = true;
            handler.post(deliver);
        }
    }

    public void requestLocation() {
        if (started) {
            handler.removeCallbacks(deliver);
            handler.post(deliver);
        }
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(deliver);
    }

    private BDLocation locate() {
        BDLocation result = new BDLocation();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return result;
        }
        List<String> providers = new ArrayList<String>(manager.getAllProviders());
        providers.remove(LocationManager.GPS_PROVIDER);
        if (option.openGps) {
            providers.add(0, LocationManager.GPS_PROVIDER);
        }
        Location fix = null;
        for (String provider : providers) {
            try {
                fix = manager.getLastKnownLocation(provider);
            } catch (RuntimeException e) {
                // no permission or no such provider: try the next one
            }
            if (fix != null) {
                break;
            }
        }
        if (fix == null) {
            return result;
        }
        // Any fix not from GPS counts as a network fix here; the SDK also reports offline
        // (TypeOffLineLocation) and error results, which this stub never yields.
        result.locType = LocationManager.GPS_PROVIDER.equals(fix.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        result.latitude = fix.getLatitude();
        result.longitude = fix.getLongitude();
        result.radius = fix.getAccuracy();
        try {
            List<Address> addresses = Geocoder.isPresent()
                    ? geocoder.getFromLocation(fix.getLatitude(), fix.getLongitude(), 1) : null;
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                result.city = address.getLocality();
                result.addrStr = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
            }
        } catch (Exception e) {
            // no address for this fix: city and address stay null
        }
        return result;
    }
}
