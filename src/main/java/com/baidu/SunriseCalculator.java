/*
 * Computes, for a millisecond timestamp and a latitude and longitude in degrees, the day's two
 * event times and whether the timestamp falls between them. The results are stored in fields of a
 * lazily created shared instance.
 */
package com.baidu;

public class SunriseCalculator {
    public static SunriseCalculator instance;
    public int dayState;
    public long sunriseTime;
    public long sunsetTime;

    public static SunriseCalculator getInstance() {
        // Created on the first call; later calls return the same object, whose fields each
        // calculate call overwrites.
        if (instance == null) {
            instance = new SunriseCalculator();
        }
        return instance;
    }

    // Solar position from days since 2000-01-01 12:00 UTC; dayState is 0 between the two computed times, 1 otherwise
    public void calculate(long time, double latitude, double longitude) {
        float days = (time - 946728000000L) / 8.64E7f;
        float meanAnomaly = 0.01720197f * days + 6.24006f;
        double anomaly = meanAnomaly;
        double eclipticLongitude = Math.sin(anomaly) * 0.03341960161924362d + anomaly + Math.sin(2.0f * meanAnomaly) * 0.00034906598739326d
                + Math.sin(meanAnomaly * 3.0f) * 5.236000106378924E-6d + 1.796593063d + 3.141592653589793d;
        double longitudeOffset = -longitude / 360.0d;
        // Rounds to the nearest whole day adjusted by longitude, then adds small sine corrections
        // to get the transit as a fractional day count.
        double solarTransit = Math.round(days - 9.0E-4f - longitudeOffset) + 9.0E-4f + longitudeOffset
                + Math.sin(anomaly) * 0.0053d + Math.sin(2.0d * eclipticLongitude) * -0.0069d;
        double declination = Math.asin(Math.sin(eclipticLongitude) * Math.sin(0.4092797040939331d));
        double latitudeRad = 0.01745329238474369d * latitude;
        double cosHourAngle = (Math.sin(-0.10471975803375244d) - Math.sin(latitudeRad) * Math.sin(declination))
                / (Math.cos(latitudeRad) * Math.cos(declination));
        // A cosHourAngle outside (-1, 1) has no arc cosine. At 1 or above dayState becomes 1, at
        // -1 or below it becomes 0, and in both cases the two times are set to -1.
        if (cosHourAngle >= 1.0d) {
            this.dayState = 1;
            this.sunriseTime = -1;
            this.sunsetTime = -1;
        } else if (cosHourAngle <= -1.0d) {
            this.dayState = 0;
            this.sunriseTime = -1;
            this.sunsetTime = -1;
        } else {
            // Converts the angle to a fraction of a day; a cosHourAngle of 0 gives 0.25, putting
            // the two times six hours either side of the transit.
            double hourAngle = (float) (Math.acos(cosHourAngle) / 6.283185307179586d);
            this.sunriseTime = Math.round((solarTransit - hourAngle) * 8.64E7d) + 946728000000L;
            this.sunsetTime = Math.round((solarTransit + hourAngle) * 8.64E7d) + 946728000000L;
            if (this.sunriseTime >= time || this.sunsetTime <= time) {
                this.dayState = 1;
            } else {
                this.dayState = 0;
            }
        }
    }
}
