/*
 * Mutable record of an audio clip's id, path, start time and duration, whose identity depends on
 * the id alone.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class AudioInfo {
    public String audioId;
    public String audioPath;
    public long duration;
    public long startTime;

    public String getAudioId() {
        return this.audioId;
    }

    public String getAudioPath() {
        return this.audioPath;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public long getDuration() {
        return this.duration;
    }

    public boolean equals(Object obj) {
        AppMethodBeat.i(132814);
        // A null or non-AudioInfo argument fails the instanceof test and gives false.
        if (!(obj instanceof AudioInfo)) {
            AppMethodBeat.o(132814);
            return false;
        }
        // Path and times are ignored when comparing; if this object's id is null this throws
        // NullPointerException, while hashCode maps a null id to 0.
        boolean equals = this.audioId.equals(((AudioInfo) obj).getAudioId());
        AppMethodBeat.o(132814);
        return equals;
    }

    public int hashCode() {
        return this.audioId == null ? 0 : this.audioId.hashCode();
    }

    public String toString() {
        AppMethodBeat.i(132813);
        // Duration is left out of the text.
        String str = "AudioInfo{mAudioId='" + this.audioId + '\'' + ", mAudioPath='" + this.audioPath + '\'' + ", mStartTime=" + this.startTime + '}';
        AppMethodBeat.o(132813);
        return str;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
