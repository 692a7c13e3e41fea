package com.baidu;

/**
 * A voice change's settings: the pitch in semitones, the speed and the tempo factors.
 */
public class PitchTempoParams implements Marker6 {
    public float pitch;
    public float speed = 1.0f;
    public float tempo = 1.0f;

    public float getPitch() {
        return pitch;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getTempo() {
        return tempo;
    }

    public void setTempo(float tempo) {
        this.tempo = tempo;
    }
}
