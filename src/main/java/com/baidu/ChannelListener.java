package com.baidu;

/**
 * Receives a channel's lifecycle, packet and error events. Errors, throwables and warnings carry
 * an int code and a message.
 */
public interface ChannelListener {
    void onConnect();

    void onError(int i, String str, Exception exc);

    void onInit();

    void onLogin();

    void onMessage(byte b, String str);

    void onPacket(DeviceLevel keymapLoader);

    void onPacketDispatched(DeviceLevel keymapLoader, byte b, int i, BaseStyleLoader styleLoader, DeviceLevel.LayoutInfo layoutInfo);

    void onPacketFlag(byte b, DeviceLevel keymapLoader);

    void onPacketResponse(DeviceLevel keymapLoader, BaseStyleLoader styleLoader);

    /** Runs a load step on the host's worker; true when it was queued. */
    boolean postLoadTask(Runnable runnable);

    /** The skin's running tasks are to be refreshed. */
    void onRefresh();

    void onRelease();

    void onThrowable(int i, String str, Throwable th);

    void onWarning(int i, String str, Exception exc);
}
