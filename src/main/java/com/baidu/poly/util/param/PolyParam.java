/*
 * Parcelable holder that carries two Bundles together through a Parcel, for example inside an
 * Intent. writeToParcel writes firstBundle and then secondBundle, and the Parcel constructor reads
 * them back in that same order. Changing either order on its own would swap or corrupt the fields.
 * CREATOR is what Android uses to rebuild instances, and it delegates to the Parcel constructor.
 */
package com.baidu.poly.util.param;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class PolyParam implements Parcelable {
    public Bundle firstBundle;
    public Bundle secondBundle;
    /**
     * Required by the Parcelable contract. createFromParcel and newArray forward to typed helpers,
     * which either call the Parcel constructor or allocate an array of the requested length.
     */
    public static final Parcelable.Creator<PolyParam> CREATOR;

    static {
        AppMethodBeat.i(6393);
        CREATOR = new Parcelable.Creator<PolyParam>() {
            @Override
            public PolyParam createFromParcel(Parcel parcel) {
                AppMethodBeat.i(6356);
                PolyParam createFromParcelTyped = createFromParcelTyped(parcel);
                AppMethodBeat.o(6356);
                return createFromParcelTyped;
            }

            @Override
            public PolyParam[] newArray(int i) {
                AppMethodBeat.i(6351);
                PolyParam[] newArrayTyped = newArrayTyped(i);
                AppMethodBeat.o(6351);
                return newArrayTyped;
            }

            public PolyParam createFromParcelTyped(Parcel parcel) {
                AppMethodBeat.i(6342);
                PolyParam polyParam = new PolyParam(parcel);
                AppMethodBeat.o(6342);
                return polyParam;
            }

            public PolyParam[] newArrayTyped(int i) {
                return new PolyParam[i];
            }
        };
        AppMethodBeat.o(6393);
    }

    /**
     * Both bundles start null; callers assign the public fields directly.
     */
    public PolyParam() {
    }

    public Bundle getSecondBundle() {
        return this.secondBundle;
    }

    public Bundle getFirstBundle() {
        return this.firstBundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        AppMethodBeat.i(6389);
        // A null bundle is written as a null marker, and readBundle turns it back into null, so an
        // unset field round-trips as null.
        parcel.writeBundle(this.firstBundle);
        parcel.writeBundle(this.secondBundle);
        AppMethodBeat.o(6389);
    }

    public PolyParam(Parcel parcel) {
        AppMethodBeat.i(6366);
        this.firstBundle = parcel.readBundle();
        this.secondBundle = parcel.readBundle();
        AppMethodBeat.o(6366);
    }
}
