/*
 * Stand-in for the service manager of the ACS accessibility-service client library (see
 * AcsClient), which is outside code that the build cannot have. It hands out the remote ACS
 * service; the stand-in's service is never bound, so its calls do nothing.
 */
package com.baidu;

public final class ServiceManager2 {
    private static final ServiceManager2 INSTANCE = new ServiceManager2();

    private final AcsService service = new AcsService() {
        @Override
        public void onIMEKeyboardBounced(String packageName) {
        }
    };

    private ServiceManager2() {
    }

    public static ServiceManager2 getInstance() {
        return INSTANCE;
    }

    /** The remote ACS service. */
    public AcsService getService() {
        return service;
    }

    /** The calls the input method makes on the ACS service. */
    public interface AcsService {
        /** The keyboard came up in the app with this package name. */
        void onIMEKeyboardBounced(String packageName);
    }
}
