/*
 * Holds shared construction state for controllers. The one-argument constructor leaves host and
 * store null, so subclasses built that way must not read them.
 */
package com.baidu;

public abstract class BaseController implements Marker19 {
    public DeviceLevel options;
    public SkinResources2 host;
    public BoardSource store;

    public BaseController(SkinResources2 skinResources2, DeviceLevel options) {
        this.host = skinResources2;
        this.store = skinResources2.getController();
        this.options = options;
    }

    public BaseController(DeviceLevel options) {
        this.options = options;
    }
}
