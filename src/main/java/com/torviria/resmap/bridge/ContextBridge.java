/*
 * Wraps a Context so that its Resources and LayoutInflater are swapped for bridge versions that
 * remap resource ids through a MapInterface. getResources lazily builds a ResourcesBridge and
 * rebuilds it whenever the base Resources object differs, and getSystemService wraps the inflater.
 * Setters return this for chaining; fitConfig registers or unregisters the base context with
 * ConfigMonitor.
 */
package com.torviria.resmap.bridge;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.view.LayoutInflater;

import com.torviria.resmap.ConfigMonitor;
import com.torviria.resmap.map.MapInterface;

public class ContextBridge extends ContextWrapper {
    /**
     * Null until setResourceHelper runs, so a bridge built by getResources before then receives
     * null as its helper.
     */
    public MapInterface mResHelper;
    public ResourcesBridge resourceBridge;
    public boolean fitConfig;

    public ContextBridge(Context base) {
        super(base);
    }

    public boolean isFitConfig() {
        return fitConfig;
    }

    public ContextBridge fitConfig(boolean fit) {
        this.fitConfig = fit;
        if (fit) {
            // Registration is keyed on the base context, so unregistering must come from a bridge
            // over the same base.
            ConfigMonitor.get().registerConfigChange(getBaseContext());
        } else {
            ConfigMonitor.get().unregisterConfigChange(getBaseContext());
        }
        return this;
    }

    /**
     * 隔离模式下可通过此方法加载系统替换xml资源
     * @param resId 待替换的系统资源id
     */
    public ContextBridge loadIsolateResourceXml(int resId) {
        // Any exception is dropped and the call still returns this.
        try {
            Resources resources = getResources();
            if (resources instanceof ResourcesBridge) {
                ResourcesBridge bridge = (ResourcesBridge) resources;
                bridge.loadIsolateResourceXml(resId);
            }
        } catch (Exception e) {
        }
        return this;
    }

    /**
     * 映射当前的context的资源映射方案，使用方按需自定义
     * <p>当传参resHelper=null时，代表关闭当前资源id映射。</p>
     */
    public ContextBridge setResourceHelper(MapInterface resHelper) {
        // Null becomes the identity helper, so getMapId afterwards returns ids unchanged.
        this.mResHelper = resHelper == null ? EmptyResHelper.INSTANCE : resHelper;
        Resources resources = getResources();
        if (resources instanceof ResourcesBridge) {
            ResourcesBridge bridge = (ResourcesBridge) resources;
            bridge.resMapHelper(mResHelper);
        }
        return this;
    }

    public int getResMapId(int id) {
        Resources resources = getResources();
        if (resources instanceof ResourcesBridge) {
            return ((ResourcesBridge) resources).getMapId(id);
        }
        return id;
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Compared by identity: a different base Resources object gets a fresh bridge carrying the
        // current helper; otherwise checkImpl is run on the existing one.
        if (resourceBridge == null || resourceBridge.getBase() != resources) {
            resourceBridge = ResourcesBridge.from(resources, this).resMapHelper(mResHelper);
        } else {
            resourceBridge.checkImpl();
        }
        return resourceBridge;
    }

    @Override
    public Object getSystemService(String name) {
        final Object service = getBaseContext().getSystemService(name);
        // Only an inflater not yet bridged is wrapped, so wrapping never nests; a new wrapper is
        // created on every call.
        if (service instanceof LayoutInflater) {
            if (!(service instanceof LayoutInflaterBridge)) {
                return LayoutInflaterBridge.from((LayoutInflater) service, this);
            }
        }
        return service;
    }

    public static class EmptyResHelper implements MapInterface {
        public static final EmptyResHelper INSTANCE = new EmptyResHelper();

        @Override
        public int getMapId(Resources resources, int id) {
            return id;
        }
    }
}
