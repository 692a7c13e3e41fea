/*
 * Gson-mapped logo menu entry, with each field filled from the JSON key in its @SerializedName.
 * Besides getters and setters for redDot and priorityType, it defines value equality over all
 * thirteen fields, with the object-typed exposure, data and filters compared through
 * Intrinsics.areEqual. hashCode and toString cover every field as well.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Logo menu data entry.
 */
public final class LogoMenuData {
    @SerializedName("id")
    public int id;
    @SerializedName("res_type")
    public int resType;
    /**
     * activeAt and expireAt are plain ints taken straight from JSON; this class neither converts
     * their units nor checks their range.
     */
    @SerializedName("active_at")
    public int activeAt;
    @SerializedName("expire_at")
    public int expireAt;
    @SerializedName("create_at")
    public int createAt;
    @SerializedName("priority_type")
    public int priorityType;
    /**
     * exposure, data and filters stay null when Gson finds no value for them, and equals, hashCode
     * and toString all accept null.
     */
    @SerializedName("exposure")
    public ExposureDto exposure;
    @SerializedName("red_dot")
    public int redDot;
    @SerializedName("data")
    public DataDto data;
    @SerializedName("filters")
    public List<TagEntry> filters;
    @SerializedName("user_vip_condition")
    public int userVipCondition;
    @SerializedName("vip_expire_day")
    public int vipExpireDay;
    @SerializedName("vip_expire_day_to")
    public int vipExpireDayTo;

    public final int getActiveAt() {
        return this.activeAt;
    }

    /**
     * Only redDot and priorityType have setters. Both take part in equals and hashCode, so
     * changing them on an instance already stored in a hash set, or used as a map key, makes later
     * lookups miss it.
     */
    public final void setRedDot(int n) {
        this.redDot = n;
    }

    public final int getExpireAt() {
        return this.expireAt;
    }

    public final ExposureDto getExposure() {
        return this.exposure;
    }

    public final List<TagEntry> getFilters() {
        return this.filters;
    }

    public final int getId() {
        return this.id;
    }

    public final int getPriorityType() {
        return this.priorityType;
    }

    public final int getRedDot() {
        return this.redDot;
    }

    public final int getResType() {
        return this.resType;
    }

    public final void setPriorityType(int n) {
        this.priorityType = n;
    }

    public final DataDto getData() {
        return this.data;
    }

    @Override
    public boolean equals(Object object) {
        // Each early return calls AppMethodBeat.o first, so the i/o pair stays matched on every
        // exit path.
        AppMethodBeat.i(131866);
        if (this == object) {
            AppMethodBeat.o(131866);
            return true;
        }
        if (!(object instanceof LogoMenuData)) {
            AppMethodBeat.o(131866);
            return false;
        }
        // Fields are compared in declaration order, and the first mismatch returns false.
        object = (LogoMenuData)object;
        if (this.id != ((LogoMenuData)object).id) {
            AppMethodBeat.o(131866);
            return false;
        }
        if (this.resType != ((LogoMenuData)object).resType) {
            AppMethodBeat.o(131866);
            return false;
        }
        if (this.activeAt != ((LogoMenuData)object).activeAt) {
            AppMethodBeat.o(131866);
            return false;
        }
        if (this.expireAt != ((LogoMenuData)object).expireAt) {
            AppMethodBeat.o(131866);
            return false;
        }
        if (this.createAt != ((LogoMenuData)object).createAt) {
            AppMethodBeat.o(131866);
            return false;
        }
        if (this.priorityType != ((LogoMenuData)object).priorityType) {
            AppMethodBeat.o(131866);
            return false;
        }
        // exposure, data and filters are objects, so they go through Intrinsics.areEqual instead of !=.
        if (!Intrinsics.areEqual(this.exposure, ((LogoMenuData)object).exposure)) {
            AppMethodBeat.o(131866);
            return false;
        }
        if (this.redDot != ((LogoMenuData)object).redDot) {
            AppMethodBeat.o(131866);
            return false;
        }
        if (!Intrinsics.areEqual(this.data, ((LogoMenuData)object).data)) {
            AppMethodBeat.o(131866);
            return false;
        }
        if (!Intrinsics.areEqual(this.filters, ((LogoMenuData)object).filters)) {
            AppMethodBeat.o(131866);
            return false;
        }
        if (this.userVipCondition != ((LogoMenuData)object).userVipCondition) {
            AppMethodBeat.o(131866);
            return false;
        }
        if (this.vipExpireDay != ((LogoMenuData)object).vipExpireDay) {
            AppMethodBeat.o(131866);
            return false;
        }
        // Once all earlier fields match, the result is the comparison of the last field.
        boolean bl = this.vipExpireDayTo == ((LogoMenuData)object).vipExpireDayTo;
        AppMethodBeat.o(131866);
        return bl;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(131865);
        Object object = this.exposure;
        int n = 0;
        // Integer.hashCode(x) is x itself. With id=1, resType=2 and the other four ints 0, n2 is
        // 33 times 31 to the fourth power, which is 30476193.
        int n2 = ((((Integer.hashCode(this.id) * 31 + Integer.hashCode(this.resType)) * 31 + Integer.hashCode(this.activeAt)) * 31 + Integer.hashCode(this.expireAt)) * 31 + Integer.hashCode(this.createAt)) * 31 + Integer.hashCode(this.priorityType);
        // A null object field contributes 0, which matches Intrinsics.areEqual treating two nulls
        // as equal.
        int n3 = object == null ? 0 : object.hashCode();
        object = this.data;
        int n4 = object == null ? 0 : object.hashCode();
        object = this.filters;
        if (object != null) {
            n = ((List)object).hashCode();
        }
        // The fold continues in declaration order with the same multiplier of 31; overflow simply
        // wraps, as usual for int hash arithmetic.
        n4 = ((((((n2 * 31 + n3) * 31 + Integer.hashCode(this.redDot)) * 31 + n4) * 31 + n) * 31 + Integer.hashCode(this.userVipCondition)) * 31 + Integer.hashCode(this.vipExpireDay)) * 31 + Integer.hashCode(this.vipExpireDayTo);
        AppMethodBeat.o(131865);
        return n4;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(131864);
        // Lists every field as name=value, for example LogoMenuData(id=1, resType=2, ...,
        // vipExpireDayTo=0). Nested objects use their own toString, and null prints as null.
        String string = "LogoMenuData(" + "id=" + this.id + ", " + "resType=" + this.resType + ", " + "activeAt=" + this.activeAt + ", " + "expireAt=" + this.expireAt + ", " + "createAt=" + this.createAt + ", " + "priorityType=" + this.priorityType + ", " + "exposure=" + this.exposure + ", " + "redDot=" + this.redDot + ", " + "data=" + this.data + ", " + "filters=" + this.filters + ", " + "userVipCondition=" + this.userVipCondition + ", " + "vipExpireDay=" + this.vipExpireDay + ", " + "vipExpireDayTo=" + this.vipExpireDayTo + ')';
        AppMethodBeat.o(131864);
        return string;
    }
}
