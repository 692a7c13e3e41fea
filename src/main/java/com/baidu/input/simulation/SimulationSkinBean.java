package com.baidu.input.simulation;

/** The sound and feel saved with a mechanical-keyboard (simulation) skin: vibration, volume and axis type. */
public class SimulationSkinBean {
    private int vibrate;
    private int volume;
    private int axisType;
    /** The token of the skin (brand) the settings belong to. */
    private String token;

    public SimulationSkinBean() {
    }

    public SimulationSkinBean(String token, int axisType, int volume, int vibrate) {
        this.token = token;
        this.axisType = axisType;
        this.volume = volume;
        this.vibrate = vibrate;
    }

    public String getToken() {
        return token;
    }

    public int getVibrate() {
        return vibrate;
    }

    public void setVibrate(int vibrate) {
        this.vibrate = vibrate;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    /** The switch (axis) type whose sound the keys make. */
    public int getAxisType() {
        return axisType;
    }

    public void setAxisType(int axisType) {
        this.axisType = axisType;
    }
}
