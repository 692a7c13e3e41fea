/*
 * Wraps Android's Location and Geocoder for three jobs: straight-line distance, reverse geocoding
 * (coordinates to an Address, a city or an address line) and forward geocoding (a name to an
 * Address). Every reverse lookup goes through the private four-argument location2Address. It
 * range-checks the coordinates, asks the Geocoder for up to a given number of results and returns
 * only the first match, or null. I/O failures from the Geocoder are logged and become a null
 * result instead of an exception. No state is kept apart from the log tag, and the validity checks
 * at the end are what LocationHolder uses to decide whether a lookup is worth running.
 */
package com.vivo.imesdk.locate;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.TextUtils;

import com.vivo.imesdk.util.LogUtil;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GeoUtils {

    private static final String TAG = LogUtil.genTag(GeoUtils.class);

    /**
     * @return distance in meters, or positive infinity if a coordinate is out of range
     */
    public static double getDistance(double lon1, double lat1, double lon2, double lat2) {
        LogUtil.d(TAG, "getDistance");
        // Every branch below overwrites this starting value.
        double calculateDistance = 0;
        // Latitude is checked before longitude, so only the latitude message is logged when both
        // are out of range. Either failure returns positive infinity, which is larger than any
        // finite distance threshold.
        if (lat1 < -90 || lat1 > 90 || lat2 < -90 || lat2 > 90) {
            LogUtil.e(TAG, "location2Address error latitude illegal");
            calculateDistance = Double.POSITIVE_INFINITY;
        } else if (lon1 < -180 || lon1 > 180 || lon2 < -180 || lon2 > 180) {
            LogUtil.e(TAG, "location2Address error longitude illegal");
            calculateDistance = Double.POSITIVE_INFINITY;
        } else if ((lon2 == lon1) && (lat2 == lat1)) {
            calculateDistance = 0;
        } else {
            // This method takes longitude first, but distanceBetween takes latitude first, hence
            // the swapped order. A one-element array receives only the distance in meters.
            float[] result = new float[1];
            Location.distanceBetween(lat1, lon1, lat2, lon2, result);
            calculateDistance = result[0];
        }
        return calculateDistance;
    }

    /**
     * Rgc to city.
     *
     * @param context   the context
     * @param latitude  the latitude
     * @param longitude the longitude
     * @return city name
     */
    public static String getCity(Context context, double latitude, double longitude) {
        // A null address, or a null or empty locality, both end as null, so a caller gets either
        // null or a non-empty city.
        Address address = location2Address(context, latitude, longitude);
        if (address != null) {
            String city = address.getLocality();
            if (!TextUtils.isEmpty(city)) {
                return city;
            }
        }
        return null;
    }

    /**
     * 根据经纬度位置得到城市信息
     *
     * @param context   the context
     * @param latitude  the latitude
     * @param longitude the longitude
     * @return city
     */
    public static String getCityByBD09(Context context, double latitude, double longitude) {
        // Same as getCity, but it goes through location2AddressByBD09, which requests up to 14
        // candidates. Only the first candidate is used.
        Address address = location2AddressByBD09(context, latitude, longitude);
        if (address != null) {
            String city = address.getLocality();
            if (!TextUtils.isEmpty(city)) {
                return city;
            }
        }
        return null;
    }

    public static Address location2Address(Context context, double latitude, double longitude) {
        LogUtil.d(TAG, "location2Address");
        // A limit of 1, since only the first result is kept anyway.
        return location2Address(context, latitude, longitude, 1);
    }

    public static Address location2AddressByBD09(Context context, double latitude,
            double longitude) {
        LogUtil.d(TAG, "location2AddressByBD09");
        // The private overload still keeps only index 0 of the up to 14 results.
        return location2Address(context, latitude, longitude, 14);
    }

    /**
     * 反向地理编码：根据经纬度得到地址
     */
    private static Address location2Address(Context context, double latitude, double longitude,
            int maxResult) {
        LogUtil.d(TAG, "location2Address maxResult = " + maxResult);
        Address address = null;
        // Out-of-range coordinates skip the Geocoder and return null. NaN passes both comparisons
        // and is handed to the Geocoder.
        if (latitude < -90 || latitude > 90) {
            LogUtil.e(TAG, "location2Address error latitude == " + latitude);
        } else if (longitude < -180 || longitude > 180) {
            LogUtil.e(TAG, "location2Address error latitude == " + longitude);
        } else {
            // A new Geocoder is made on each call with the device's default locale, so the address
            // text follows the current system language.
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            List<Address> result = null;
            try {
                // getFromLocation is a blocking call. LocationHolder runs it on its own handler
                // thread, not on the caller's.
                result = geocoder.getFromLocation(latitude, longitude, maxResult);

            } catch (IOException e) {
                LogUtil.e(TAG, "location2Address error!!" + e);
            } catch (IllegalArgumentException e) {
                LogUtil.e(TAG, "location2Address error!!" + e);
            }
            // A null or empty result list leaves address as null.
            if (result != null && !result.isEmpty()) {
                address = result.get(0);
            }
        }
        return address;
    }

    /**
     * 反向地理编码：根据经纬度得到位置名称
     */
    public static String location2Name(Context context, double latitude, double longitude) {
        LogUtil.d(TAG, "location2Name");
        String name = null;
        Address address = location2Address(context, latitude, longitude);
        if (address != null) {
            // The first address line can itself be null when the Address has no lines.
            name = address.getAddressLine(0);
        }
        return name;
    }

    /**
     * 正向地理编码：根据指定的地址名称获取经度和纬度
     */
    public static Address name2Location(Context context, String name) {
        LogUtil.d(TAG, "name2Location: " + name);
        Address location = null;
        // A null or empty name returns null without touching the Geocoder.
        if (!TextUtils.isEmpty(name)) {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            List<Address> list = null;
            try {
                // Up to 5 candidates are requested, but only the first is returned. Here only
                // IOException is caught.
                list = geocoder.getFromLocationName(name, 5);

            } catch (IOException e) {
                LogUtil.e(TAG, "name2LocationError" + e);
            }
            if (list != null && !list.isEmpty()) {
                location = list.get(0);
            } else {
                LogUtil.i(TAG, "name2Location: null");
            }
        }
        return location;
    }

    /**
     * Dumps an Address to the debug log field by field. A null address logs a note and returns.
     */
    public static void printAddress(Address address) {
        if (address == null) {
            LogUtil.d(TAG, "address is null.");
            return;
        }
        LogUtil.d(TAG, address.getFeatureName() + ", " +
                address.getLocality() + ", " +
                address.getAdminArea() + ", " +
                address.getCountryName());

        LogUtil.d(TAG, "locale:" + address.getLocale().getDisplayName());
        LogUtil.d(TAG, "Premises:" + address.getPremises());
        LogUtil.d(TAG, "Thoroughfare:" + address.getThoroughfare());
        LogUtil.d(TAG, "SubThoroughfare:" + address.getSubThoroughfare());
        LogUtil.d(TAG, "SubLocality:" + address.getSubLocality());
        LogUtil.d(TAG, "SubAdminArea:" + address.getSubAdminArea());
        LogUtil.d(TAG, "Url:" + address.getUrl());
        LogUtil.d(TAG, "Longitude:" + address.getLongitude());
        LogUtil.d(TAG, "Latitude:" + address.getLatitude());
        // getMaxAddressLineIndex is the highest valid index, or -1 when there are no lines, so the
        // loop uses <= and runs zero times for an empty Address.
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            LogUtil.d(TAG, "addressLine " + i + ":" + address.getAddressLine(i));
        }
    }

    /**
     * The bounds are inclusive. NaN yields true because both comparisons are false.
     */
    public static boolean isValidLongitude(double longitude) {
        return !(longitude < -180 || longitude > 180);
    }

    public static boolean isValidLatitude(double latitude) {
        return !(latitude < -90 || latitude > 90);
    }

    public static boolean isValidLocation(Location location) {
        if (location == null) {
            return false;
        } else {
            if (!isValidLatitude(location.getLatitude())) {
                return false;
            }
            if (!isValidLongitude(location.getLongitude())) {
                return false;
            }
            // The exact point (0, 0) is rejected even though it is within range.
            if (location.getLongitude() == 0 && location.getLatitude() == 0) {
                LogUtil.i(TAG, "longitude and latitude both zero");
                return false;
            }
        }
        return true;
    }
}
