package com.baidu;

import com.baidu.input.spdownload.store.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The download client: the settings that every download runs with (ClientConfig: connections,
 * network checks, progress store, status delivery, log), and the Wi-Fi-only downloads that wait
 * for Wi-Fi.
 */
public final class DownloadEngine {
    private static volatile DownloadEngine instance;

    private final ClientConfig config;
    private final List<DownloadInfo> waiting = new ArrayList<>();

    private DownloadEngine(ClientConfig config) {
        this.config = config;
    }

    public static synchronized void init(ClientConfig config) {
        instance = new DownloadEngine(config);
        Logger12.backend = config.getLogger();
    }

    /** The client set up at the start, or one with the default settings if none was. */
    public static DownloadEngine getInstance() {
        if (instance == null) {
            synchronized (DownloadEngine.class) {
                if (instance == null) {
                    init(new ClientConfig.ClientConfigBuilder(AppConfig3.getAppContext()).build());
                }
            }
        }
        return instance;
    }

    public ClientConfig getConfig() {
        return config;
    }

    public DownloadTaskStore getStore() {
        return config.getStateStore();
    }

    /** A Wi-Fi-only download off Wi-Fi waits; it starts again once Wi-Fi connects. */
    public void waitForWifi(DownloadInfo downloadInfo) {
        synchronized (waiting) {
            if (waiting.contains(downloadInfo)) {
                return;
            }
            waiting.add(downloadInfo);
            if (waiting.size() == 1) {
                config.getSink().registerNetworkReceiver();
            }
        }
    }

    /** The network changed: restarts the waiting downloads when Wi-Fi is there. */
    public void onNetworkChanged() {
        List<DownloadInfo> ready;
        synchronized (waiting) {
            if (waiting.isEmpty() || !config.getSink().isWifiConnected()) {
                return;
            }
            ready = new ArrayList<>(waiting);
            waiting.clear();
            config.getSink().unregisterNetworkReceiver();
        }
        for (DownloadInfo downloadInfo : ready) {
            downloadInfo.start();
        }
    }
}
