/*
 * Holds gyroscope sensor settings as public int fields with defaults. They can be read and written
 * directly or through the matching getters and setters, and toString renders all seven on one line
 * for logging. Nothing here checks the values, so any int is accepted.
 */
package com.vivo.systemlighteffect.gyroscope.bean;

import androidx.annotation.Keep;

import com.baidu.flywheel.trace.core.AppMethodBeat;

@Keep
public class SensorConfig {
    public int sensorDelay = 1;
    public int sensorType = 66629;
    public int sensorMode = 1;
    public int sensorAngle = 3;
    public int sensorAxis = 0;
    public int sensorUiFps = 30;
    public int maxRotateRate = 100;

    public SensorConfig() {
    }

    public int getMaxRotateRate() {
        return this.maxRotateRate;
    }

    public int getSensorAngle() {
        return this.sensorAngle;
    }

    public int getSensorAxis() {
        return this.sensorAxis;
    }

    public int getSensorDelay() {
        return this.sensorDelay;
    }

    public int getSensorMode() {
        return this.sensorMode;
    }

    public int getSensorType() {
        return this.sensorType;
    }

    public int getSensorUiFps() {
        return this.sensorUiFps;
    }

    public void setMaxRotateRate(int maxRotateRate) {
        this.maxRotateRate = maxRotateRate;
    }

    public void setSensorAngle(int sensorAngle) {
        this.sensorAngle = sensorAngle;
    }

    public void setSensorAxis(int sensorAxis) {
        this.sensorAxis = sensorAxis;
    }

    public void setSensorDelay(int sensorDelay) {
        this.sensorDelay = sensorDelay;
    }

    public void setSensorMode(int sensorMode) {
        this.sensorMode = sensorMode;
    }

    public void setSensorType(int sensorType) {
        this.sensorType = sensorType;
    }

    public void setSensorUiFps(int sensorUiFps) {
        this.sensorUiFps = sensorUiFps;
    }

    @Override
    public String toString() {
        // The i and o calls share id 73599 and bracket the body; a return added between them would
        // skip the o call.
        AppMethodBeat.i(73599);
        // Labels drop the sensor prefix; with the defaults, sensorUiFps prints as fps=30 and
        // maxRotateRate as maxRotateRate=100.
        String result = "SensorConfig{delay=" + this.sensorDelay + ", type=" + this.sensorType + ", mode=" + this.sensorMode + ", angle=" + this.sensorAngle + ", axis=" + this.sensorAxis + ", fps=" + this.sensorUiFps + ", maxRotateRate=" + this.maxRotateRate + "}";
        AppMethodBeat.o(73599);
        return result;
    }
}
