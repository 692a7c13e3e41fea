/*
 * Presents a second Resources object that sends resource ids through a pluggable id map before
 * reading them from a wrapped base Resources. Each constructor points the superclass at the base's
 * internal ResourcesImpl through reflection, and from() picks a constructor by SDK level and
 * ResMapManager.isFitClassLoad(). Most lookups first call getMapId, which passes the base and the
 * current mIsDemesticPattern flag to mapHelper, then read the mapped id from the base. If that
 * throws, the lookup logs the entry names of both ids where it can and retries with the original
 * id. mapHelper starts as ContextBridge.EmptyResHelper.INSTANCE and can be replaced through
 * resMapHelper.
 */
package com.torviria.resmap.bridge;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.TorviRiaLog;
import com.torviria.resmap.ResMapManager;
import com.torviria.resmap.map.MapInterface;

import java.io.InputStream;
import java.lang.reflect.Field;

/**
 * A Resources subclass whose lookups go to mBase rather than to its own superclass state, except
 * in a few branches for older API levels that call super.
 */
public class ResourcesBridge extends Resources {
    public static final String TAG = "ResourcesBridge";
    /**
     * Written by setDemesticPattern and pushed into mapHelper again on every getMapId call, so a
     * helper installed later through resMapHelper still gets the current value.
     */
    public boolean mIsDemesticPattern;
    /**
     * Static and filled lazily by the first checkImpl call, so every instance reuses one Field for
     * Resources.mResourcesImpl.
     */
    public static Field mResourcesImplField;
    /**
     * Every delegated lookup and every mapHelper.getMapId call uses this wrapped instance.
     */
    public final Resources mBase;
    /**
     * Becomes true only when checkImpl finishes without an exception. The first two constructors
     * throw if it is still false.
     */
    private boolean mImplShared;

    public ResourcesBridge(Resources base) {
        // The superclass gets only a null argument, so this instance depends on checkImpl copying
        // the base's impl into it.
        super(null);
        AppMethodBeat.i(58609);
        // Set before checkImpl so mapHelper is never null, even if the constructor throws later.
        mapHelper = ContextBridge.EmptyResHelper.INSTANCE;

        mBase = base;
        checkImpl();
        // The exception lets from() catch the failure and build the fallback instance instead.
        if (!mImplShared) {
            throw new IllegalStateException("ResourcesBridge backing impl unavailable");
        }
        AppMethodBeat.o(58609);
    }

    /**
     * Used only from API 35 and only when ResMapManager.isFitClassLoad() is true. It hands the
     * context's class loader to the one-argument superclass constructor.
     */
    @RequiresApi(api = Build.VERSION_CODES.VANILLA_ICE_CREAM)
    public ResourcesBridge(Resources base, Context context) {
        super(context.getClassLoader());
        AppMethodBeat.i(58606);
        mapHelper = ContextBridge.EmptyResHelper.INSTANCE;
        mBase = base;
        checkImpl();
        if (!mImplShared) {
            throw new IllegalStateException("ResourcesBridge backing impl unavailable");
        }
        AppMethodBeat.o(58606);
    }

    /**
     * Fallback constructor. The superclass is built from the base's assets, display metrics and
     * configuration, so it has state of its own even if reflection fails. Because of that, the
     * result of checkImpl is not checked here.
     */
    public ResourcesBridge(Resources res, boolean empty) {
        super(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration());
        AppMethodBeat.i(58614);
        mapHelper = ContextBridge.EmptyResHelper.INSTANCE;

        mBase = res;
        checkImpl();
        AppMethodBeat.o(58614);
    }


    // Shares the base resources' ResourcesImpl with this instance via reflection.
    public void checkImpl() {
        AppMethodBeat.i(58621);
        try {
            // The private field is looked up and made accessible once. Every later call and every
            // instance reuses it.
            if (mResourcesImplField == null) {
                mResourcesImplField = Resources.class.getDeclaredField("mResourcesImpl");
                mResourcesImplField.setAccessible(true);
            }
            // Reads the impl held by the base and the one held by this instance, then compares
            // them by reference.
            Object origin = mResourcesImplField.get(mBase);
            Object dest = mResourcesImplField.get(this);
            // Writes only when the two differ, so calling this again after the base swaps its impl
            // puts the two back in step.
            if (origin != dest) {
                mResourcesImplField.set(this, origin);
                TorviRiaLog.logDebug(TAG, "checkImpl(), impl changed");
            }
            // Reached whether or not a write happened, so matching impls also count as shared.
            mImplShared = true;
        } catch (Exception e) {
            TorviRiaLog.logErrorWithThrowable(TAG, "checkImpl() error:", e);
        }
        AppMethodBeat.o(58621);
    }


    /**
     * Builds a bridge over orig. Any Exception, including the IllegalStateException from an
     * unshared impl, or a NoSuchMethodError while running the chosen constructor sends control to
     * the three-argument fallback.
     */
    public static ResourcesBridge from(Resources orig, Context appContext) {
        AppMethodBeat.i(58619);
        ResourcesBridge bridge;
        try {
            // Both conditions must hold for the class-loader constructor. Otherwise the plain
            // one-argument constructor is used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM && ResMapManager.isFitClassLoad()) {
                bridge = new ResourcesBridge(orig, appContext);
            } else {
                bridge = new ResourcesBridge(orig);
            }
        } catch (Exception | NoSuchMethodError e) {
            TorviRiaLog.logErrorWithThrowable(TAG, "ResourcesBridge init error:", e);
            // The boolean argument only selects this overload. The fallback never throws for an
            // unshared impl.
            ResourcesBridge fallback = new ResourcesBridge(orig, true);
            AppMethodBeat.o(58619);
            return fallback;
        }
        AppMethodBeat.o(58619);
        return bridge;
    }


    /**
     * Returns the wrapped Resources. The methods below call this rather than reading mBase
     * directly.
     */
    public Resources getBase() {
        return mBase;
    }

    @Override
    public Configuration getConfiguration() {
        AppMethodBeat.i(58636);
        Configuration configuration = getBase().getConfiguration();
        AppMethodBeat.o(58636);
        return configuration;
    }

    @Override
    public void getValue(int id, TypedValue outValue, boolean resolveRefs) throws NotFoundException {
        AppMethodBeat.i(58671);
        getBase().getValue(id, outValue, resolveRefs);
        AppMethodBeat.o(58671);
    }

    @Override
    public void getValueForDensity(int id, int density, TypedValue outValue, boolean resolveRefs) throws NotFoundException {
        AppMethodBeat.i(58672);
        getBase().getValueForDensity(id, density, outValue, resolveRefs);
        AppMethodBeat.o(58672);
    }

    /**
     * Never null once a constructor has run, because resMapHelper replaces null with
     * EmptyResHelper.INSTANCE.
     */
    public MapInterface mapHelper;

    /**
     * Returns this so the call can be chained right after from().
     */
    public ResourcesBridge resMapHelper(MapInterface helper) {
        mapHelper = helper == null ? ContextBridge.EmptyResHelper.INSTANCE : helper;
        return this;
    }

    /**
     * True exactly when the helper returns a different id. For example, if it maps id A to B, the
     * result is true, and an identity mapping gives false. The helper is consulted afresh each
     * time.
     */
    public boolean hasMapId(int id) {
        AppMethodBeat.i(58633);
        boolean z = getMapId(id) != id;
        AppMethodBeat.o(58633);
        return z;
    }

    /**
     * Returns the helper's replacement for id, or id itself when the helper maps it to itself.
     */
    public int getMapId(int id) {
        AppMethodBeat.i(58631);
        MapInterface map = mapHelper;
        // Pushes the flag before each lookup so the helper always works in the current mode.
        map.setDemesticPattern(mIsDemesticPattern);
        int dest = map.getMapId(mBase, id);
        // Names are read from mBase, not this. This class's getResourceName calls getMapId again,
        // so using it here would recurse without end.
        if (dest != id && TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebug(TAG, "getMapId(), origin:" + mBase.getResourceName(id) + ",  dest:" + mBase.getResourceName(dest));
        }
        AppMethodBeat.o(58631);
        return dest;
    }


    /**
     * Passes this bridge, not the base, to the helper along with the XML resource id.
     */
    public void loadIsolateResourceXml(int xmlId) {
        AppMethodBeat.i(58880);
        mapHelper.loadIsolateResourceXml(this, xmlId);
        AppMethodBeat.o(58880);
    }

    @Override
    @NonNull
    public XmlResourceParser getXml(int id) throws NotFoundException {
        AppMethodBeat.i(58852);
        try {
            XmlResourceParser xml = getBase().getXml(getMapId(id));
            AppMethodBeat.o(58852);
            return xml;
        } catch (Exception e) {
            try {
                // getResourceEntryName is not overridden here, so it runs on the superclass.
                // getMapId is called again for the second log line.
                TorviRiaLog.logInfo(TAG, id + " getXml exception:" + getResourceEntryName(id));
                TorviRiaLog.logInfo(TAG, id + " getXml exception mapID:" + getResourceEntryName(getMapId(id)));
            } catch (Exception ignore) {
            }
            XmlResourceParser xml = getBase().getXml(id);
            AppMethodBeat.o(58852);
            return xml;
        }
    }

    @Override
    @NonNull
    public InputStream openRawResource(int id) throws NotFoundException {
        AppMethodBeat.i(58859);
        try {
            InputStream _return = getBase().openRawResource(getMapId(id));
            AppMethodBeat.o(58859);
            return _return;
        } catch (Exception e) {
            try {
                TorviRiaLog.logInfo(TAG, id + " openRawResource exception:" + getResourceEntryName(id));
                TorviRiaLog.logInfo(TAG, id + " openRawResource exception mapID:" + getResourceEntryName(getMapId(id)));
            } catch (Exception ignore) {
            }
            InputStream _return = getBase().openRawResource(id);
            AppMethodBeat.o(58859);
            return _return;
        }
    }

    @Override
    @NonNull
    public InputStream openRawResource(int id, TypedValue value) throws NotFoundException {
        AppMethodBeat.i(58864);
        try {
            InputStream _return = getBase().openRawResource(getMapId(id), value);
            AppMethodBeat.o(58864);
            return _return;
        } catch (Exception e) {
            try {
                TorviRiaLog.logInfo(TAG, id + " openRawResource value exception:" + getResourceEntryName(id));
                TorviRiaLog.logInfo(TAG, id + " openRawResource value exception mapID:" + getResourceEntryName(getMapId(id)));
            } catch (Exception ignore) {
            }
            InputStream _return = getBase().openRawResource(id, value);
            AppMethodBeat.o(58864);
            return _return;
        }
    }

    @Override
    @NonNull
    public AssetFileDescriptor openRawResourceFd(int id) throws NotFoundException {
        AppMethodBeat.i(58871);
        try {
            AssetFileDescriptor _return = getBase().openRawResourceFd(getMapId(id));
            AppMethodBeat.o(58871);
            return _return;
        } catch (Exception e) {
            try {
                TorviRiaLog.logInfo(TAG, id + " openRawResourceFd value exception:" + getResourceEntryName(id));
                TorviRiaLog.logInfo(TAG, id + " openRawResourceFd value exception mapID:" + getResourceEntryName(getMapId(id)));
            } catch (Exception ignore) {
            }
            AssetFileDescriptor _return = getBase().openRawResourceFd(id);
            AppMethodBeat.o(58871);
            return _return;
        }
    }

    /**
     * Stores the flag and forwards it at once, so the helper has it even before the next getMapId
     * call pushes it again.
     */
    public void setDemesticPattern(boolean isDemesticPattern) {
        AppMethodBeat.i(58874);
        mIsDemesticPattern = isDemesticPattern;
        mapHelper.setDemesticPattern(isDemesticPattern);
        AppMethodBeat.o(58874);
    }

    @Override
    public XmlResourceParser getLayout(int id) throws NotFoundException {
        AppMethodBeat.i(58833);
        try {
            XmlResourceParser layout = getBase().getLayout(getMapId(id));
            AppMethodBeat.o(58833);
            return layout;
        } catch (Exception e) {
            try {
                TorviRiaLog.logInfo(TAG, id + " getLayout exception:" + getResourceEntryName(id));
                TorviRiaLog.logInfo(TAG, id + " getLayout exception mapID:" + getResourceEntryName(getMapId(id)));
            } catch (Exception ignore) {
            }
            XmlResourceParser layout = getBase().getLayout(id);
            AppMethodBeat.o(58833);
            return layout;
        }
    }

    @Override
    @NonNull
    public XmlResourceParser getAnimation(int id) throws NotFoundException {
        AppMethodBeat.i(58841);
        try {
            XmlResourceParser animation = getBase().getAnimation(getMapId(id));
            AppMethodBeat.o(58841);
            return animation;
        } catch (Exception e) {
            try {
                TorviRiaLog.logInfo(TAG, id + " getAnimation exception:" + getResourceEntryName(id));
                TorviRiaLog.logInfo(TAG, id + " getAnimation exception mapID:" + getResourceEntryName(getMapId(id)));
            } catch (Exception ignore) {
            }
            XmlResourceParser animation = getBase().getAnimation(id);
            AppMethodBeat.o(58841);
            return animation;
        }
    }

    @Override
    @Nullable
    public String getResourceName(int id) throws NotFoundException {
        AppMethodBeat.i(58658);
        try {
            String resourceName = getBase().getResourceName(getMapId(id));
            AppMethodBeat.o(58658);
            return resourceName;
        } catch (Exception e) {
            try {
                TorviRiaLog.logInfo(TAG, id + " getResourceName exception:" + getResourceEntryName(id));
                TorviRiaLog.logInfo(TAG, id + " getResourceName exception mapID:" + getResourceEntryName(getMapId(id)));
            } catch (Exception ignore) {
            }
            String resourceName = getBase().getResourceName(id);
            AppMethodBeat.o(58658);
            return resourceName;
        }
    }

    @Override
    public float getDimension(int id) throws NotFoundException {
        AppMethodBeat.i(58642);
        try {
            float dimension = getBase().getDimension(getMapId(id));
            AppMethodBeat.o(58642);
            return dimension;
        } catch (Exception e) {
            try {
                TorviRiaLog.logInfo(TAG, id + " getDimension exception:" + getResourceEntryName(id));
                TorviRiaLog.logInfo(TAG, id + " getDimension exception mapID:" + getResourceEntryName(getMapId(id)));
            } catch (Exception ignore) {
            }
            float dimension = getBase().getDimension(id);
            AppMethodBeat.o(58642);
            return dimension;
        }
    }

    @Override
    public int getDimensionPixelOffset(int id) throws NotFoundException {
        AppMethodBeat.i(58652);
        try {
            int dimensionPixelOffset = getBase().getDimensionPixelOffset(getMapId(id));
            AppMethodBeat.o(58652);
            return dimensionPixelOffset;
        } catch (Exception e) {
            try {
                TorviRiaLog.logInfo(TAG, id + " getDimensionPixelOffset exception:" + getResourceEntryName(id));
                TorviRiaLog.logInfo(TAG, id + " getDimensionPixelOffset exception mapID:" + getResourceEntryName(getMapId(id)));
            } catch (Exception ignore) {
            }
            int dimensionPixelOffset = getBase().getDimensionPixelOffset(id);
            AppMethodBeat.o(58652);
            return dimensionPixelOffset;
        }
    }

    @Override
    public int getDimensionPixelSize(int id) throws NotFoundException {
        AppMethodBeat.i(58668);
        try {
            int dimensionPixelSize = getBase().getDimensionPixelSize(getMapId(id));
            AppMethodBeat.o(58668);
            return dimensionPixelSize;
        } catch (Exception e) {
            try {
                TorviRiaLog.logInfo(TAG, id + " getDimensionPixelSize exception:" + getResourceEntryName(id));
                TorviRiaLog.logInfo(TAG, id + " getDimensionPixelSize exception mapID:" + getResourceEntryName(getMapId(id)));
            } catch (Exception ignore) {
            }
            int dimensionPixelSize = getBase().getDimensionPixelSize(id);
            AppMethodBeat.o(58668);
            return dimensionPixelSize;
        }
    }


    @Override
    @NonNull
    public Drawable getDrawableForDensity(int id, int density, @Nullable Theme theme) {
        AppMethodBeat.i(58800);
        try {
            Drawable drawableForDensity = getBase().getDrawableForDensity(getMapId(id), density, theme);
            AppMethodBeat.o(58800);
            return drawableForDensity;
        } catch (Exception e) {
            try {
                TorviRiaLog.logInfo(TAG, id + " getDrawableForDensity exception:" + getResourceEntryName(id));
                TorviRiaLog.logInfo(TAG, id + " getDrawableForDensity exception mapID:" + getResourceEntryName(getMapId(id)));
            } catch (Exception ignore) {
            }
            Drawable drawableForDensity = getBase().getDrawableForDensity(id, density, theme);
            AppMethodBeat.o(58800);
            return drawableForDensity;
        }
    }

    @Override
    public float getFloat(int id) {
        AppMethodBeat.i(58824);
        // From API 29 the mapped-then-original pattern is used. Below that, the superclass is
        // called with the unmapped id and there is no retry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                float aFloat = getBase().getFloat(getMapId(id));
                AppMethodBeat.o(58824);
                return aFloat;
            } catch (Exception e) {
                try {
                    TorviRiaLog.logInfo(TAG, id + " getFloat exception:" + getResourceEntryName(id));
                    TorviRiaLog.logInfo(TAG, id + " getFloat exception mapID:" + getResourceEntryName(getMapId(id)));
                } catch (Exception ignore) {
                }
                float aFloat = getBase().getFloat(id);
                AppMethodBeat.o(58824);
                return aFloat;
            }
        } else {
            float aFloat = super.getFloat(id);
            AppMethodBeat.o(58824);
            return aFloat;
        }
    }

    @Override
    @NonNull
    public Typeface getFont(int id) throws NotFoundException {
        AppMethodBeat.i(58708);
        // From API 26 the usual pattern applies. On older releases the superclass is called with
        // the mapped id, with no retry and no fallback to the original.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                Typeface font = getBase().getFont(getMapId(id));
                AppMethodBeat.o(58708);
                return font;
            } catch (Exception e) {
                try {
                    TorviRiaLog.logInfo(TAG, id + " getFont exception:" + getResourceEntryName(id));
                    TorviRiaLog.logInfo(TAG, id + " getFont exception mapID:" + getResourceEntryName(getMapId(id)));
                } catch (Exception ignore) {
                }
                Typeface font = getBase().getFont(id);
                AppMethodBeat.o(58708);
                return font;
            }
        } else {
            Typeface font = super.getFont(getMapId(id));
            AppMethodBeat.o(58708);
            return font;
        }
    }

    @Override
    @NonNull
    public CharSequence getQuantityText(int id, int quantity) throws NotFoundException {
        AppMethodBeat.i(58712);
        // The id is mapped first, like the getQuantityString overloads below.
        try {
            // Unlike the other lookups, a failure here retries with the original id without
            // logging.
            CharSequence quantityText = getBase().getQuantityText(getMapId(id), quantity);
            AppMethodBeat.o(58712);
            return quantityText;
        } catch (Exception e) {
            CharSequence quantityText = getBase().getQuantityText(id, quantity);
            AppMethodBeat.o(58712);
            return quantityText;
        }
    }

    @Override
    @NonNull
    public String[] getStringArray(int id) throws NotFoundException {
        AppMethodBeat.i(58776);
        try {
            String[] stringArray = getBase().getStringArray(getMapId(id));
            AppMethodBeat.o(58776);
            return stringArray;
        } catch (Exception e) {
            try {
                TorviRiaLog.logInfo(TAG, id + " getStringArray exception:" + getResourceEntryName(id));
                TorviRiaLog.logInfo(TAG, id + " getStringArray exception mapID:" + getResourceEntryName(getMapId(id)));
            } catch (Exception ignore) {
            }
            String[] stringArray = getBase().getStringArray(id);
            AppMethodBeat.o(58776);
            return stringArray;
        }
    }

    @Override
    @NonNull
    public int[] getIntArray(int id) throws NotFoundException {
        AppMethodBeat.i(58785);
        try {
            int[] intArray = getBase().getIntArray(getMapId(id));
            AppMethodBeat.o(58785);
            return intArray;
        } catch (Exception e) {
            try {
                TorviRiaLog.logInfo(TAG, id + " getIntArray exception:" + getResourceEntryName(id));
                TorviRiaLog.logInfo(TAG, id + " getIntArray exception mapID:" + getResourceEntryName(getMapId(id)));
            } catch (Exception ignore) {
            }
            int[] intArray = getBase().getIntArray(id);
            AppMethodBeat.o(58785);
            return intArray;
        }
    }

    @Override
    @NonNull
    public TypedArray obtainTypedArray(int id) throws NotFoundException {
        AppMethodBeat.i(58790);
        try {
            TypedArray typedArray = getBase().obtainTypedArray(getMapId(id));
            AppMethodBeat.o(58790);
            return typedArray;
        } catch (Exception e) {
            try {
                TorviRiaLog.logInfo(TAG, id + " obtainTypedArray exception:" + getResourceEntryName(id));
                TorviRiaLog.logInfo(TAG, id + " obtainTypedArray exception mapID:" + getResourceEntryName(getMapId(id)));
            } catch (Exception ignore) {
            }
            TypedArray typedArray = getBase().obtainTypedArray(id);
            AppMethodBeat.o(58790);
            return typedArray;
        }
    }

    @Override
    public int getColor(int id, @Nullable Theme theme) throws NotFoundException {
        AppMethodBeat.i(58805);
        // From API 23 the themed base call is used with a retry. Below that, the superclass is
        // called with the mapped id and there is no retry.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                int color = getBase().getColor(getMapId(id), theme);
                AppMethodBeat.o(58805);
                return color;
            } catch (Exception e) {
                try {
                    TorviRiaLog.logInfo(TAG, id + " getColor exception:" + getResourceEntryName(id));
                    TorviRiaLog.logInfo(TAG, id + " getColor exception mapID:" + getResourceEntryName(getMapId(id)));
                } catch (Exception ignore) {
                }
                int color = getBase().getColor(id, theme);
                AppMethodBeat.o(58805);
                return color;
            }
        } else {
            int color = super.getColor(getMapId(id), theme);
            AppMethodBeat.o(58805);
            return color;
        }
    }

    @Override
    @NonNull
    public ColorStateList getColorStateList(int id, @Nullable Theme theme) throws NotFoundException {
        AppMethodBeat.i(58811);
        // Same API split as getColor: themed base lookup with a retry from API 23, and a mapped
        // superclass call with no retry below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                ColorStateList colorStateList = getBase().getColorStateList(getMapId(id), theme);
                AppMethodBeat.o(58811);
                return colorStateList;
            } catch (Exception e) {
                try {
                    TorviRiaLog.logInfo(TAG, id + " getColorStateList exception:" + getResourceEntryName(id));
                    TorviRiaLog.logInfo(TAG, id + " getColorStateList exception mapID:" + getResourceEntryName(getMapId(id)));
                } catch (Exception ignore) {
                }
                ColorStateList colorStateList = getBase().getColorStateList(id, theme);
                AppMethodBeat.o(58811);
                return colorStateList;
            }
        } else {
            ColorStateList colorStateList = super.getColorStateList(getMapId(id), theme);
            AppMethodBeat.o(58811);
            return colorStateList;
        }
    }

    @Override
    public boolean getBoolean(int id) throws NotFoundException {
        AppMethodBeat.i(58816);
        try {
            boolean z = getBase().getBoolean(getMapId(id));
            AppMethodBeat.o(58816);
            return z;
        } catch (Exception e) {
            try {
                TorviRiaLog.logInfo(TAG, id + " getBoolean exception:" + getResourceEntryName(id));
                TorviRiaLog.logInfo(TAG, id + " getBoolean exception mapID:" + getResourceEntryName(getMapId(id)));
            } catch (Exception ignore) {
            }
            boolean z = getBase().getBoolean(id);
            AppMethodBeat.o(58816);
            return z;
        }
    }

    @Override
    public int getInteger(int id) throws NotFoundException {
        AppMethodBeat.i(58679);
        try {
            int integer = getBase().getInteger(getMapId(id));
            AppMethodBeat.o(58679);
            return integer;
        } catch (Exception e) {
            try {
                TorviRiaLog.logInfo(TAG, id + " getInteger exception:" + getResourceEntryName(id));
                TorviRiaLog.logInfo(TAG, id + " getInteger exception mapID:" + getResourceEntryName(getMapId(id)));
            } catch (Exception ignore) {
            }
            int integer = getBase().getInteger(id);
            AppMethodBeat.o(58679);
            return integer;
        }
    }

    @NonNull
    @Override
    public String getString(int id, Object... formatArgs) throws NotFoundException {
        AppMethodBeat.i(58729);
        try {
            String string = getBase().getString(getMapId(id), formatArgs);
            AppMethodBeat.o(58729);
            return string;
        } catch (Exception e) {
            try {
                TorviRiaLog.logInfo(TAG, id + " getString formatArgs exception:" + getResourceEntryName(id));
                TorviRiaLog.logInfo(TAG, id + " getString formatArgs exception mapID:" + getResourceEntryName(getMapId(id)));
            } catch (Exception ignore) {
            }
            String string = getBase().getString(id, formatArgs);
            AppMethodBeat.o(58729);
            return string;
        }
    }

    @NonNull
    @Override
    public String getQuantityString(int id, int quantity, Object... formatArgs) throws NotFoundException {
        AppMethodBeat.i(58736);
        try {
            String quantityString = getBase().getQuantityString(getMapId(id), quantity, formatArgs);
            AppMethodBeat.o(58736);
            return quantityString;
        } catch (Exception e) {
            try {
                TorviRiaLog.logInfo(TAG, id + " getQuantityString formatArgs exception:" + getResourceEntryName(id));
                TorviRiaLog.logInfo(TAG, id + " getQuantityString formatArgs exception mapID:" + getResourceEntryName(getMapId(id)));
            } catch (Exception ignore) {
            }
            String quantityString = getBase().getQuantityString(id, quantity, formatArgs);
            AppMethodBeat.o(58736);
            return quantityString;
        }
    }

    @NonNull
    @Override
    public String getQuantityString(int id, int quantity) throws NotFoundException {
        AppMethodBeat.i(58747);
        try {
            String quantityString = getBase().getQuantityString(getMapId(id), quantity);
            AppMethodBeat.o(58747);
            return quantityString;
        } catch (Exception e) {
            try {
                TorviRiaLog.logInfo(TAG, id + " getQuantityString exception:" + getResourceEntryName(id));
                TorviRiaLog.logInfo(TAG, id + " getQuantityString exception mapID:" + getResourceEntryName(getMapId(id)));
            } catch (Exception ignore) {
            }
            String quantityString = getBase().getQuantityString(id, quantity);
            AppMethodBeat.o(58747);
            return quantityString;
        }
    }

    @Override
    public CharSequence getText(int id, CharSequence def) {
        AppMethodBeat.i(58757);
        try {
            CharSequence text = getBase().getText(getMapId(id), def);
            AppMethodBeat.o(58757);
            return text;
        } catch (Exception e) {
            try {
                TorviRiaLog.logInfo(TAG, id + " getText exception:" + getResourceEntryName(id));
                TorviRiaLog.logInfo(TAG, id + " getText exception mapID:" + getResourceEntryName(getMapId(id)));
            } catch (Exception ignore) {
            }
            CharSequence text = getBase().getText(id, def);
            AppMethodBeat.o(58757);
            return text;
        }
    }

    @Override
    @NonNull
    public CharSequence[] getTextArray(int id) throws NotFoundException {
        AppMethodBeat.i(58767);
        try {
            CharSequence[] textArray = getBase().getTextArray(getMapId(id));
            AppMethodBeat.o(58767);
            return textArray;
        } catch (Exception e) {
            try {
                TorviRiaLog.logInfo(TAG, id + " getTextArray exception:" + getResourceEntryName(id));
                TorviRiaLog.logInfo(TAG, id + " getTextArray exception mapID:" + getResourceEntryName(getMapId(id)));
            } catch (Exception ignore) {
            }
            CharSequence[] textArray = getBase().getTextArray(id);
            AppMethodBeat.o(58767);
            return textArray;
        }
    }

    @NonNull
    @Override
    public CharSequence getText(int id) throws NotFoundException {
        AppMethodBeat.i(58697);
        try {
            CharSequence text = getBase().getText(getMapId(id));
            AppMethodBeat.o(58697);
            return text;
        } catch (Exception e) {
            try {
                TorviRiaLog.logInfo(TAG, id + " getText exception:" + getResourceEntryName(id));
                TorviRiaLog.logInfo(TAG, id + " getText exception mapID:" + getResourceEntryName(getMapId(id)));
            } catch (Exception ignore) {
            }
            CharSequence text = getBase().getText(id);
            AppMethodBeat.o(58697);
            return text;
        }
    }

    @Override
    public void getValue(String name, TypedValue outValue, boolean resolveRefs) throws NotFoundException {
        AppMethodBeat.i(58685);
        getBase().getValue(name, outValue, resolveRefs);
        AppMethodBeat.o(58685);
    }

}
