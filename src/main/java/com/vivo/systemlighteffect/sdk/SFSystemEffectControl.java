/*
 * Sends light-effect resources and commands to the SurfaceFlinger system service over raw Binder
 * transactions, and passes light parameters to a view's ViewRootImpl by reflection. Callers reach
 * it through the lazily created singleton. The start, sync-start and stop methods each pick a
 * transaction code and delegate to transact. transact looks up and caches the SurfaceFlinger
 * binder, writes the resource map into a Parcel and sends it one-way. The receiving side reads the
 * Parcel in a fixed order, so the order of the writes here matters.
 */
package com.vivo.systemlighteffect.sdk;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.hardware.HardwareBuffer;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewRootImpl;

import com.baidu.ReflectUtils2;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.MeshWarpingData;
import com.baidu.Logger17;

import java.util.HashMap;

/**
 * 提供相关能力，与SF通信
 */
public final class SFSystemEffectControl {
    public static final String TAG = "SFSystemEffectControl";
    public static final int RES_ID_MESH_WARPING_DATA = 10000;
    public static final int RES_TYPE_IMAGE = 1;
    public static final int RES_TYPE_MESH_WARPING_DATA = 2;
    public static final String SERVICE_NAME_SURFACEFLINGER = "SurfaceFlinger";
    public static final String INTERFACE_TOKEN_ISURFACECOMPOSER = "android.ui.ISurfaceComposer";
    public static final int WAKEUP_TYPE_LONG_PRESS = 2;
    public static final int WAKEUP_TYPE_POWER_KEY = 0;
    public static final int WAKEUP_TYPE_VOICE = 1;
    /**
     * Volatile so that the double-checked locking in getInstance gives other threads a fully built
     * instance.
     */
    public static volatile SFSystemEffectControl sInstance;
    /**
     * Cached SurfaceFlinger binder. It stays null until a lookup succeeds, so a failed lookup is
     * tried again on the next call.
     */
    public IBinder mSurfaceFlinger = null;

    /**
     * 获取 SurfaceFlinger 服务
     */
    private IBinder getComposerService() {
        AppMethodBeat.i(61911);
        if (mSurfaceFlinger == null) {
            // ServiceManager is a hidden platform class, so it is reached by reflection. A result
            // that is not an IBinder, including null, leaves the cache unset.
            Object binder = ReflectUtils2.invokeStaticMethod("android.os.ServiceManager",
                    "getService", new Class[]{String.class},
                    new Object[]{SERVICE_NAME_SURFACEFLINGER});
            if (binder instanceof IBinder) {
                mSurfaceFlinger = (IBinder) binder;
            }
        }

        if (mSurfaceFlinger == null) {
            Logger17.error(TAG, "can not get composer service.");
        }

        // Returns null when the service could not be found, and callers must check for that before
        // sending anything.
        IBinder iBinder = mSurfaceFlinger;
        AppMethodBeat.o(61911);
        return iBinder;
    }

    public static SFSystemEffectControl getInstance() {
        AppMethodBeat.i(61905);
        if (sInstance == null) {
            synchronized (SFSystemEffectControl.class) {
                if (sInstance == null) {
                    sInstance = new SFSystemEffectControl();
                }
            }
        }

        SFSystemEffectControl sFSystemEffectControl = sInstance;
        AppMethodBeat.o(61905);
        return sFSystemEffectControl;
    }

    /**
     * 通过SF事务处理上下屏资源
     *
     * @param transactionId 事务id
     * @param type          参数类型
     * @param resMap        参数
     */
    private void transact(int transactionId, int type, HashMap<Integer, Object> resMap) {
        AppMethodBeat.i(61926);
        // Without the service nothing is sent; the only log entry is the lookup error written in
        // getComposerService.
        IBinder surfaceFlinger = getComposerService();
        if (surfaceFlinger != null) {
            Parcel parcel = Parcel.obtain();
            try {
                // Parcel layout: interface token, type, resource count, then one record per map
                // entry. A null or empty map sends a count of zero and no records.
                parcel.writeInterfaceToken(INTERFACE_TOKEN_ISURFACECOMPOSER);
                int resCount = 0;
                if (resMap != null) {
                    resCount = resMap.size();
                }

                parcel.writeInt(type);
                parcel.writeInt(resCount);

                // 添加图片或 mesh 数据到Parcel中
                if (resCount > 0) {
                    // Entries are written in HashMap iteration order, which is not key order, so
                    // each record carries its id.
                    resMap.forEach((id, res) -> {
                        AppMethodBeat.i(62003);
                        if (res instanceof Bitmap) {
                            parcel.writeInt(RES_TYPE_IMAGE);
                            parcel.writeInt(id);
                            Bitmap bitmap = (Bitmap) res;
                            // True only for a non-null bitmap that uses the HARDWARE config. For
                            // any other bitmap the record ends after this false flag, with no
                            // pixel data.
                            boolean isBitmapNullOrHardwareFormat =
                                    bitmap != null
                                            && bitmap.getConfig() == Bitmap.Config.HARDWARE;
                            parcel.writeBoolean(isBitmapNullOrHardwareFormat);
                            if (isBitmapNullOrHardwareFormat) {
                                // try-with-resources closes this local HardwareBuffer handle after
                                // it has been written into the Parcel.
                                try (HardwareBuffer hardwareBuffer = bitmap.getHardwareBuffer()) {
                                    parcel.writeParcelable(hardwareBuffer, 0);
                                }

                                ColorSpace colorSpace = bitmap.getColorSpace();
                                // A bitmap without a color space sends data space 0.
                                parcel.writeInt(colorSpace != null
                                        ? colorSpace.getDataSpace() : 0);
                            }
                        } else if (res instanceof MeshWarpingData) {
                            MeshWarpingData meshWarpingData = (MeshWarpingData) res;
                            parcel.writeInt(RES_TYPE_MESH_WARPING_DATA);
                            parcel.writeInt(id);
                            // mesh 数据先写入长度，再写入实际数据
                            int dataLength = meshWarpingData.getData().length;
                            parcel.writeInt(dataLength);
                            // writeByteArray writes the array length again before the bytes, so
                            // the length appears twice in a row in the Parcel.
                            parcel.writeByteArray(meshWarpingData.getData());
                        }
                        AppMethodBeat.o(62003);
                    });
                }
                // Flag 1 is IBinder.FLAG_ONEWAY: the call returns without waiting for the service,
                // so no reply Parcel is passed and nothing comes back from it.
                surfaceFlinger.transact(transactionId, parcel, null, 1);
            } catch (RemoteException e) {
                // Only RemoteException is caught here. The Parcel is recycled in finally whether
                // or not the call succeeds.
                Logger17.error(TAG, "failed to transact " + transactionId + " , msg = " + e.getMessage());
            } finally {
                parcel.recycle();
            }
        }

        AppMethodBeat.o(61926);
    }

    /**
     * 通过反射设置系统光效参数
     */
    public void setSystemLightParams(int locationX, float locationY, float originalRadius, float ration, float colorRation, float yOffset, boolean isAlgoReady,
            View view) {
        AppMethodBeat.i(61984);
        // A null view, or a view without a ViewRootImpl, makes this a no-op.
        if (view != null) {
            ViewRootImpl viewRootImpl = view.getViewRootImpl();
            if (viewRootImpl != null) {
                try {
                    // The Class array must match the target method's signature exactly. locationX
                    // is int while the other coordinates are float, and the primitives are boxed
                    // in the argument array. Any failure of the reflective call is caught and
                    // logged below.
                    ReflectUtils2.invokeMethod(viewRootImpl,
                            "setSystemLightParams",
                            new Class[]{int.class, float.class, float.class, float.class, float.class, float.class, boolean.class, View.class},
                            new Object[]{
                                    locationX, locationY, originalRadius, ration, colorRation, yOffset, isAlgoReady, view});
                } catch (Exception e) {
                    Logger17.error(TAG, "setSystemLightParams error: " + e.getMessage());
                }
            }
        }

        AppMethodBeat.o(61984);
    }

    /**
     * 启动bitmap动画
     * @param lefTopBufferMap 资源
     */
    @Deprecated
    public void startAnim(HashMap<Integer, Object> lefTopBufferMap) {
        AppMethodBeat.i(61952);
        Logger17.debug(TAG, "startAnim");
        // All three animation calls send type 0 and differ only in their transaction code.
        transact(120074, 0, lefTopBufferMap);
        AppMethodBeat.o(61952);
    }

    /**
     * 同步启动bitmap动画
     *
     * @param lefTopBufferMap 资源
     */
    public void startSyncAnim(HashMap<Integer, Object> lefTopBufferMap) {
        AppMethodBeat.i(61956);
        Logger17.debug(TAG, "startSyncAnim");
        transact(120075, 0, lefTopBufferMap);
        AppMethodBeat.o(61956);
    }

    /**
     * 关闭bitmap动画
     */
    public void stopAnim(HashMap<Integer, Object> lefTopBufferMap) {
        AppMethodBeat.i(61962);
        Logger17.debug(TAG, "stopAnim");
        transact(120076, 0, lefTopBufferMap);
        AppMethodBeat.o(61962);
    }

    /**
     * 通过SF事务传递bitmap资源
     * @param transactionId 事务id
     * @param bufferMap bitmap资源
     */
    private void transact(int transactionId, HashMap<Integer, Bitmap> bufferMap) {
        // Older layout with no type field: token, count, then per entry the id and the hardware
        // flag, followed by the buffer and data space when the flag is set. Records carry no kind
        // tag, so only bitmaps fit this layout.
        AppMethodBeat.i(61945);
        IBinder surfaceFlinger = getComposerService();
        if (surfaceFlinger != null) {
            Parcel parcel = Parcel.obtain();
            try {
                parcel.writeInterfaceToken(INTERFACE_TOKEN_ISURFACECOMPOSER);
                int resCount = 0;
                if (bufferMap != null) {
                    resCount = bufferMap.size();
                }
                // 1. 传递资源的数量
                parcel.writeInt(resCount);
                // 2. 循环存放bitmap
                if (resCount > 0) {
                    bufferMap.forEach((id, buffer) -> {
                        AppMethodBeat.i(61993);
                        parcel.writeInt(id);
                        // Same rule as in the other overload: true only for a non-null bitmap with
                        // the HARDWARE config.
                        boolean isBitmapNullOrHardwareFormat =
                                buffer != null
                                        && buffer.getConfig() == Bitmap.Config.HARDWARE;
                        parcel.writeBoolean(isBitmapNullOrHardwareFormat);
                        if (isBitmapNullOrHardwareFormat) {
                            parcel.writeParcelable(buffer.getHardwareBuffer(), 0);

                            ColorSpace colorSpace = buffer.getColorSpace();
                            parcel.writeInt(colorSpace != null
                                    ? colorSpace.getDataSpace() : 0);
                        }
                        AppMethodBeat.o(61993);
                    });
                }
                surfaceFlinger.transact(transactionId, parcel, null, 1);
            } catch (RemoteException e) {
                Logger17.error(TAG, "failed to transact " + transactionId + " , msg = " + e.getMessage());
            } finally {
                parcel.recycle();
            }
        }

        AppMethodBeat.o(61945);
    }
}
