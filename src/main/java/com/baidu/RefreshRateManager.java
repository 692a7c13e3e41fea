/*
 * Sends refresh-rate requests for this process to a system binder service registered as "rms", and
 * releases them later. acquireRefreshRate sends a 16-value request when a probe transaction
 * succeeds; otherwise it packs the options into an older 11-value form. Both forms carry an id
 * from nextRequestId, which the caller later passes to releaseRefreshRate. The binder and the
 * probe result are cached in static fields on first use. Acquire and release transactions use flag
 * 1 (IBinder.FLAG_ONEWAY), so a successful return only means the transaction was sent.
 */
package com.baidu;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ServiceManager;
import android.os.SystemProperties;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class RefreshRateManager {
    /**
     * This process's id, sent with both request forms and with every release.
     */
    public static final int pid = android.os.Process.myPid();
    /**
     * Guards the increment of sequence in nextRequestId.
     */
    public static final Object lock = new Object();
    public static long sequence = 0;
    /**
     * Read once at class load from the system property, with 0 as the default when it is unset.
     */
    public static final int refreshRateAdjusterVersion;
    /**
     * -1 means not yet probed, 1 means the probe transaction succeeded, 0 means it did not;
     * isServiceAvailable fills it in.
     */
    public static int sceneSupportedCache;

    static {
        AppMethodBeat.i(13686);
        refreshRateAdjusterVersion = SystemProperties.getInt("debug.rms.refresh_rate_adjuster_version", 0);
        if (SystemProperties.getBoolean("persist.sys.vivo.refresh_rate_adjuster", true)) {
            // The value read here is not used
            SystemProperties.getBoolean("persist.sys.vivo.refresh_rate_manager", true);
        }
        sceneSupportedCache = -1;
        AppMethodBeat.o(13686);
    }

    /**
     * Returns the id that was sent, or -1 when the binder is missing or the send threw. The newer
     * path forwards every argument in order, with pid inserted after i8. The legacy path drops i,
     * i2, i11 and i12 and packs i4, i5 and i10 into the flags word.
     */
    public static long acquireRefreshRate(String str, String str2, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9, int i10, int i11, int i12) {
        AppMethodBeat.i(13610);
        if (isServiceAvailable()) {
            long acquireRefreshRateV2 = RmsServiceProxy.acquireRefreshRateV2(nextRequestId(), str, str2, i, i2, i3, i4, i5, i6, i7, i8, pid, i9, i10, i11, i12);
            AppMethodBeat.o(13610);
            return acquireRefreshRateV2;
        }
        // Fall back to the legacy request, packing the options into a flags word
        int i14 = i4 & 255;
        // i4 and i5 keep only their low 8 bits and i6 its low 16 bits, so for example i5 = 300
        // becomes 44.
        int i15 = i5 & 255;
        int i16 = i6 & 65535;
        // Bit 4 of i10 travels as a separate boolean; bits 2, 1 and 8 of i10 become flag bits 1, 8
        // and 16.
        boolean z = (i10 & 4) != 0;
        int i17 = (i10 & 2) != 0 ? 1 : 0;
        if ((i10 & 1) != 0) {
            i17 |= 8;
        }
        if ((i10 & 8) != 0) {
            i17 |= 16;
        }
        // A nonzero i5 sets flag bit 4 and fills bits 8 to 15; for example, i5 = 3 with only bit 2
        // of i10 set gives 1 | 4 | 768 = 773.
        if (i15 > 0) {
            i17 |= 4 | (i15 << 8);
        }
        // i4 is dropped when it is not below i3. Otherwise a nonzero value sets flag bit 2 and
        // fills bits 16 to 23; for example, i3 = 120 and i4 = 60 add 2 | 3932160.
        if (i14 >= i3) {
            i14 = 0;
        }
        if (i14 > 0) {
            i17 |= 2 | (i14 << 16);
        }
        long acquireRefreshRate = RmsServiceProxy.acquireRefreshRate(nextRequestId(), str, str2, i3, i7, i8, pid, i9, i16, z, i17);
        AppMethodBeat.o(13610);
        return acquireRefreshRate;
    }

    /**
     * The first call returns 1 and each later call returns one more; the lock stops two threads
     * from receiving the same id.
     */
    public static long nextRequestId() {
        long j;
        synchronized (lock) {
            j = 1 + sequence;
            sequence = j;
        }
        return j;
    }

    /**
     * Ids of 0 or below, such as the -1 a failed acquire returns, count as released without
     * contacting the service.
     */
    public static boolean releaseRefreshRate(long j) {
        AppMethodBeat.i(13621);
        if (j <= 0) {
            AppMethodBeat.o(13621);
            return true;
        }
        boolean releaseRefreshRateById = RmsServiceProxy.releaseRefreshRateById(pid, j);
        AppMethodBeat.o(13621);
        return releaseRefreshRateById;
    }

    /**
     * The probe runs only while the cache holds -1; its true or false answer is then reused for
     * the life of the process.
     */
    public static boolean isServiceAvailable() {
        AppMethodBeat.i(13643);
        if (sceneSupportedCache == -1) {
            sceneSupportedCache = RmsServiceProxy.createRefreshRateScene() ? 1 : 0;
        }
        boolean z = sceneSupportedCache == 1;
        AppMethodBeat.o(13643);
        return z;
    }

    public static class RmsServiceProxy {
        private static final String RMS_SERVICE_NAME = ("rms");
        /**
         * Stays null when checkService finds nothing, so each later getService call looks it up
         * again.
         */
        public static IBinder service;

        /**
         * Returns the cached binder without locking once it is set. The class lock lets only one
         * thread call checkService at a time, and the re-check inside keeps a second thread from
         * replacing a binder another thread already stored.
         */
        public static IBinder getService() {
            AppMethodBeat.i(15700);
            if (service != null) {
                IBinder iBinder = service;
                AppMethodBeat.o(15700);
                return iBinder;
            }
            synchronized (RmsServiceProxy.class) {
                try {
                    if (service == null) {
                        service = ServiceManager.checkService(RMS_SERVICE_NAME);
                    }
                } catch (Throwable th) {
                    AppMethodBeat.o(15700);
                    throw th;
                }
            }
            IBinder iBinder2 = service;
            AppMethodBeat.o(15700);
            return iBinder2;
        }

        /**
         * Sends an empty two-way transaction with code 31. Returns true only when transact reports
         * success, and false when there is no service or the call throws. Both parcels are
         * recycled in every case.
         */
        public static boolean createRefreshRateScene() {
            boolean z = false;
            AppMethodBeat.i(15751);
            if (getService() == null) {
                AppMethodBeat.o(15751);
                return false;
            }
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                if (service.transact(31, obtain, obtain2, 0)) {
                    z = true;
                }
            } catch (Exception e) {
                TorviRiaLog.logError("RmsManager", "createRefreshRateScene failed: " + e);
            } finally {
                obtain.recycle();
                obtain2.recycle();
                AppMethodBeat.o(15751);
            }
            return z;
        }

        /**
         * Values are written in the fixed order the receiving side reads them, so reordering or
         * adding writes changes what the service sees. The transaction is sent one-way with code
         * 23; it returns j once sent, or -1 on no service or an exception.
         */
        public static long acquireRefreshRate(long j, String str, String str2, int i, int i2, int i3, int i4, int i5, int i6, boolean z, int i7) {
            AppMethodBeat.i(15702);
            if (getService() == null) {
                AppMethodBeat.o(15702);
                return -1;
            }
            Parcel obtain = Parcel.obtain();
            try {
                obtain.writeLong(j);
                obtain.writeString(str);
                obtain.writeString(str2);
                obtain.writeInt(i);
                obtain.writeInt(i2);
                obtain.writeInt(i3);
                obtain.writeInt(i4);
                obtain.writeInt(i5);
                obtain.writeInt(i6);
                obtain.writeInt(z ? 1 : 0);
                obtain.writeInt(i7);
                service.transact(23, obtain, null, 1);
                return j;
            } catch (Exception e) {
                TorviRiaLog.logError("RmsManager", "acquireRefreshRate failed: " + e);
                return -1;
            } finally {
                obtain.recycle();
                AppMethodBeat.o(15702);
            }
        }

        /**
         * Follows the same pattern as acquireRefreshRate with two strings and thirteen ints after
         * the id, sent one-way with code 31.
         */
        public static long acquireRefreshRateV2(long j, String str, String str2, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8, int i9, int i10, int i11, int i12, int i13) {
            AppMethodBeat.i(15709);
            if (getService() == null) {
                AppMethodBeat.o(15709);
                return -1;
            }
            Parcel obtain = Parcel.obtain();
            try {
                obtain.writeLong(j);
                obtain.writeString(str);
                obtain.writeString(str2);
                obtain.writeInt(i);
                obtain.writeInt(i2);
                obtain.writeInt(i3);
                obtain.writeInt(i4);
                obtain.writeInt(i5);
                obtain.writeInt(i6);
                obtain.writeInt(i7);
                obtain.writeInt(i8);
                obtain.writeInt(i9);
                obtain.writeInt(i10);
                obtain.writeInt(i11);
                obtain.writeInt(i12);
                obtain.writeInt(i13);
                service.transact(31, obtain, null, 1);
                return j;
            } catch (Exception e) {
                TorviRiaLog.logError("RmsManager", "acquireRefreshRateV2 failed: " + e);
                return -1;
            } finally {
                obtain.recycle();
                AppMethodBeat.o(15709);
            }
        }

        /**
         * Sends pid then the id one-way with code 24; true only means the send did not throw.
         */
        public static boolean releaseRefreshRateById(int i, long j) {
            AppMethodBeat.i(15718);
            if (getService() == null) {
                AppMethodBeat.o(15718);
                return false;
            }
            Parcel obtain = Parcel.obtain();
            try {
                obtain.writeInt(i);
                obtain.writeLong(j);
                service.transact(24, obtain, null, 1);
                return true;
            } catch (Exception e) {
                TorviRiaLog.logError("RmsManager", "releaseRefreshRate failed: " + e);
                return false;
            } finally {
                obtain.recycle();
                AppMethodBeat.o(15718);
            }
        }
    }
}
