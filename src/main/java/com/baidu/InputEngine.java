package com.baidu;

/**
 * The input engine of the service as its update steps see it: the cloud input settings that the
 * core keeps.
 */
public class InputEngine {

    private final CloudConfig cloudConfig = new CloudConfig();

    public CloudConfig getCloudConfig() {
        return cloudConfig;
    }

    /**
     * The cloud input whitelist's versions: the one the core holds and the one the server last
     * named. The whitelist wants an update while the server's is newer.
     */
    public static class CloudConfig {
        private volatile int localVersion;
        private volatile int serverVersion;

        /** Reads both versions anew from the core; nothing changes while the core is not open. */
        public void refresh() {
            IptCoreFacade core = IptCoreManager.getFeatureConfig();
            ImePad pad = IptCoreManager.getPlatformEnv();
            if (core == null || pad == null) {
                return;
            }
            localVersion = core.getCloudWhiteVer2();
            serverVersion = pad.getSrvCloudWhiteVer();
        }

        public boolean needsUpdate() {
            return serverVersion > localVersion;
        }
    }
}
