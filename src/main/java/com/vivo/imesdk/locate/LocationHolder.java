/*
 * Holds a process-wide singleton cache of the latest network location and of the Address
 * reverse-geocoded from it. init must run first: it starts a HandlerThread and binds the handler
 * whose messages this class processes in handleMessage. getLatestLocationInfo refreshes from the
 * network provider's last known fix when the cache is empty or older than the configured locate
 * interval. updateLocation then stamps the time and calls mayRGC. mayRGC posts at most one
 * reverse-geocode request at a time, guarded by isRGC, and no sooner than the configured interval,
 * so the Geocoder runs on the locate thread. getLastAddress and getLastCity return the cached
 * result and otherwise start that lookup without waiting for it.
 */
package com.vivo.imesdk.locate;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Handler.Callback;
import android.os.HandlerThread;
import android.os.Message;

import com.vivo.imesdk.config.ConfigManager;
import com.vivo.imesdk.util.LogUtil;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public class LocationHolder implements Handler.Callback {

    private static final String TAG = "LocationHolder";
    private static final int MIN_DISTANCE = 50000;
    private static final long ONE_DAY = 1000 * 60 * 60 * 24;
    private static final int MSG_GET_ADDRESS = 1;
    /**
     * volatile is what makes the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile LocationHolder sInstance = null;
    private LocationManager mLocationManager;
    private Handler mHandler;
    private HandlerThread mLocateThread;
    private Location mLocation;
    private Context mContext;
    private Address mAddress;
    /**
     * Starts at 0, so the first mayRGC always passes the interval check. It is updated only after
     * a successful lookup.
     */
    private long mLastGetAddressTime;
    /**
     * A concurrent map lets deinit iterate and remove entries while other threads call
     * obtainHandler.
     */
    private Map<Callback, Handler> mHandlerMaps = new ConcurrentHashMap<Callback, Handler>();
    /**
     * Only ever incremented, so a thread created after deinit gets a new name suffix, for example
     * "AISdk-LocateThread1".
     */
    private volatile int mThreadCount; // only for named thread
    /**
     * Starts at 0, so needLocate is true until the first fix is stored.
     */
    private volatile long mLastLocateTime;
    // must use atomic to make sure isRGC availability between different method and threads
    private final AtomicBoolean isRGC = new AtomicBoolean(false);

    private LocationHolder() {
    }

    public static LocationHolder getInstance() {
        if (sInstance == null) {
            synchronized (LocationHolder.class) {
                if (sInstance == null) {
                    sInstance = new LocationHolder();
                }
            }
        }
        return sInstance;
    }

    public void init(Context context) {
        if (mLocateThread == null) {
            // A new thread is created only when none exists. deinit nulls this field, so a later
            // init starts a fresh thread.
            mLocateThread = new HandlerThread("AISdk-LocateThread" + mThreadCount++);
            mLocateThread.start();
        }
        // The application context is kept rather than the caller's context, since this singleton
        // outlives any single component.
        this.mContext = context.getApplicationContext();
        mLocationManager = (LocationManager) mContext.getSystemService(
                Context.LOCATION_SERVICE);
        mHandler = new Handler(mLocateThread.getLooper(), this);
    }

    public void deinit() {
        // Drops pending messages from every registered handler, then unregisters it. Removing
        // while iterating is allowed by ConcurrentHashMap.
        for (Callback callback : mHandlerMaps.keySet()) {
            final Handler remove = mHandlerMaps.get(callback);
            if (remove != null) {
                remove.removeCallbacksAndMessages(null);
            }
            mHandlerMaps.remove(callback);
        }
        mHandler.removeCallbacksAndMessages(null);
        // After this, obtainHandler and the locate handler need init to be called again before
        // use.
        mLocateThread.quitSafely();
        mLocateThread = null;
    }

    public Location getLatestLocationInfo() {
        LogUtil.d(TAG, "getLatestLocationInfo");
        // Without coarse-location permission, the cached value, which may be null, is returned
        // unchanged.
        if (checkPermission() && (mLocation == null || needLocate())) {
            LogUtil.d(TAG, "need locate, get last location");
            // A null fix from the provider clears the cache and leaves the timestamp alone, so the
            // next call tries again.
            mLocation = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (mLocation != null) {
                updateLocation(mLocation);
            }
        }
        LogUtil.d(TAG, "last location = " + mLocation);
        return mLocation;
    }

    boolean checkPermission() {
        if (mContext.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            LogUtil.w("location permission denied!");
            return false;
        }
    }

    void updateLocation(Location location) {
        LogUtil.d(TAG, "update location " + location);
        mLocation = location;
        mLastLocateTime = System.currentTimeMillis();
        mayRGC();
    }

    private void mayRGC() {
        // The check and the set happen under one lock on the flag object, so only one caller gets
        // past this block to post a lookup.
        synchronized (isRGC) {
            if (isRGC.get()) {
                LogUtil.d(TAG, "is RGC now, not rgc again");
                return;
            }
            // Null, out-of-range or (0, 0) locations start no lookup and leave the flag false.
            if (!GeoUtils.isValidLocation(mLocation)) {
                LogUtil.d(TAG, "location invalid, not rgc");
                return;
            }
            isRGC.set(true);
        }
        // rgc interval
        if (Math.abs(System.currentTimeMillis() - mLastGetAddressTime) >= ConfigManager.getInstance().getConfig().getRgcInterval()) {
            // The Geocoder call happens on the locate thread, and handleMessage clears the flag
            // afterwards.
            mHandler.sendEmptyMessage(MSG_GET_ADDRESS);
        } else {
            synchronized (isRGC) {
                isRGC.set(false);
            }
        }
    }

    Handler obtainHandler(Callback callback) {
        Handler remove = mHandlerMaps.get(callback);
        if (remove == null) {
            // One Handler per callback, reused on later calls, all sharing the locate looper,
            // which requires init to have run.
            remove = new Handler(mLocateThread.getLooper(), callback);
            mHandlerMaps.put(callback, remove);
        }
        return remove;
    }

    void removeHandler(Callback callback) {
        final Handler remove = mHandlerMaps.get(callback);
        if (remove != null) {
            remove.removeCallbacksAndMessages(null);
            mHandlerMaps.remove(callback);
        }
    }

    LocationManager getLocationManager() {
        return mLocationManager;
    }

    boolean needLocate() {
        // Example: with a 60000 ms interval and the last fix stored 30 s ago, this returns false
        // and the cached location is reused.
        return Math.abs(System.currentTimeMillis() - mLastLocateTime) >= ConfigManager.getInstance().getConfig().getLocateInterval();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_GET_ADDRESS:
                LogUtil.i(TAG, "start getCity");
                // A local snapshot keeps a concurrent updateLocation from changing the location
                // between the null check and its use.
                final Location location = mLocation;
                if (location != null) {
                    // A failed lookup sets mAddress to null, and because the time is not advanced
                    // the next mayRGC can retry at once.
                    mAddress = GeoUtils.location2Address(mContext, location.getLatitude(),
                            location.getLongitude());
                    if (mAddress != null) {
                        mLastGetAddressTime = System.currentTimeMillis();
                    }
                }
                // The flag is cleared whether the lookup succeeded or not, so a later mayRGC can
                // post again.
                synchronized (isRGC) {
                    isRGC.set(false);
                }
                break;
        }
        return false;
    }

    public Address getLastAddress() {
        if (mAddress != null) {
            return mAddress;
        }
        // This only schedules a lookup and does not wait for it, so the value returned here is
        // usually still null.
        mayRGC();
        return mAddress;
    }

    public String getLastCity() {
        // Returns an empty string rather than null when no address is cached, although getLocality
        // can still return null for a cached address.
        String city = "";
        if (mAddress != null) {
            city = mAddress.getLocality();
        } else {
            mayRGC();
        }
        return city;
    }
}
