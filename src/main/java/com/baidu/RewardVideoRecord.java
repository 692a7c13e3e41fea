/*
 * Gson-mapped record of reward-video watch counts and energy results, with value equality over all
 * five fields. The annotations map snake_case JSON keys to public fields, only three of which also
 * have getters; equals, hashCode and toString each cover all five fields in declaration order.
 */
package com.baidu;

import com.google.gson.annotations.SerializedName;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class RewardVideoRecord {

    /**
     * Renaming a Java field keeps parsing intact, but changing a SerializedName string stops that
     * JSON key from filling the field.
     */
    @SerializedName("current_watch_num")
    public int currentWatchNum;

    @SerializedName("left_watch_num")
    public int leftWatchNum;

    @SerializedName("current_get_num")
    public int currentGetNum;

    @SerializedName("is_get_energy")
    public boolean isGetEnergy;

    @SerializedName("get_energy_val")
    public int getEnergyVal;

    public final int getCurrentWatchNum() {
        return this.currentWatchNum;
    }

    public final int getLeftWatchNum() {
        return this.leftWatchNum;
    }

    public final boolean isGetEnergy() {
        return this.isGetEnergy;
    }

    @Override
    public boolean equals(Object other) {
        // Identity returns true at once; null or any other type returns false; otherwise each
        // field is compared in declaration order and the first mismatch returns false.
        if (this != other) {
            if (other instanceof RewardVideoRecord) {
                RewardVideoRecord record = (RewardVideoRecord) other;
                if (this.currentWatchNum != record.currentWatchNum) {
                    return false;
                }

                if (this.leftWatchNum != record.leftWatchNum) {
                    return false;
                }

                if (this.currentGetNum != record.currentGetNum) {
                    return false;
                }

                if (this.isGetEnergy != record.isGetEnergy) {
                    return false;
                }

                if (this.getEnergyVal != record.getEnergyVal) {
                    return false;
                }

                return true;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(25310);
        // Standard 31-multiplier fold with the boolean as 1 or 0, so records that are equal hash
        // alike; all zero and false gives 0, while only getEnergyVal set to 1 gives 1.
        int result = Integer.hashCode(this.currentWatchNum);
        result = result * 31 + Integer.hashCode(this.leftWatchNum);
        result = result * 31 + Integer.hashCode(this.currentGetNum);
        int energyFlag = this.isGetEnergy ? 1 : 0;
        result = result * 31 + energyFlag;
        result = result * 31 + Integer.hashCode(this.getEnergyVal);
        AppMethodBeat.o(25310);
        return result;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(25296);
        StringBuilder builder = new StringBuilder();
        // The printed label is ImeRewardVideoRecordResponse, not this class's name, so logs show
        // that prefix.
        builder.append("ImeRewardVideoRecordResponse(currentWatchNum=");
        builder.append(this.currentWatchNum);
        builder.append(", leftWatchNum=");
        builder.append(this.leftWatchNum);
        builder.append(", currentGetNum=");
        builder.append(this.currentGetNum);
        builder.append(", isGetEnergy=");
        builder.append(this.isGetEnergy);
        builder.append(", getEnergyVal=");
        builder.append(this.getEnergyVal);
        builder.append(")");
        String result = builder.toString();
        AppMethodBeat.o(25296);
        return result;
    }
}
