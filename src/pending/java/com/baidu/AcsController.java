package com.baidu;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

import com.baidu.acs.service.AcsService;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Routes numbered commands from an InputStyle to the accessibility service and writes the outcome
 * back into that same object's label.
 */
public class AcsController {

    public Context context;
    public AcsService acsService;
    public volatile int errorReportCount = 0;
    public boolean serviceRunning;
    public ErrorCallback2 errorListener;

    public ServiceManager2 serviceManager;

    /**
     * All four kinds of service error go to errorListener. The field is read when an error
     * arrives, so a listener set later still receives it.
     */
    public AcsController(Context context, ErrorCallback2 errorCallback) {
        AppMethodBeat.i(17853);
        this.context = context;
        serviceManager = ServiceManager2.getInstance();
        errorListener = errorCallback;

        serviceManager.setExceptionListener(new AcsService.ServiceExceptionListener() {
            @Override
            public void onDestroyError(Exception ex, String data) {
                AppMethodBeat.i(17769);
                if (errorListener != null) {
                    errorListener.onError(ex, data);
                }
                AppMethodBeat.o(17769);
            }

            @Override
            public void onEventError(Exception ex, String data) {
                AppMethodBeat.i(17763);
                if (errorListener != null) {
                    errorListener.onError(ex, data);
                }
                AppMethodBeat.o(17763);
            }

            @Override
            public void onStartError(Exception ex, String data) {
                AppMethodBeat.i(17755);
                if (errorListener != null) {
                    errorListener.onError(ex, data);
                }
                AppMethodBeat.o(17755);
            }

            @Override
            public void onImeError(Exception ex, String data) {
                AppMethodBeat.i(17749);
                if (errorListener != null) {
                    errorListener.onError(ex, data);
                }
                AppMethodBeat.o(17749);
            }
        });
        AppMethodBeat.o(17853);
    }

    /**
     * The service reference and running flag are refreshed on every call, and the helpers read
     * these two fields instead of fetching again. Any exception goes to errorListener and becomes
     * an "exception catched" status. Because the return sits in finally, the input is always
     * returned, even if the listener throws.
     */
    public InputStyle handleCommand(InputStyle input) {
        AppMethodBeat.i(17883);
        InputStyle reply = input;
        try {
            int commandType = input.getType();
            acsService = serviceManager.getAcsService();
            serviceRunning = (acsService == null) ? false : acsService.isServRunning();
            // Type 2 and any unlisted value fall through to the default, which only initialises
            // accessibility.
            switch (commandType) {
                case 0:
                    initAccessibilityService();
                    break;
                case 1:
                    openAccessibilitySettings();
                    break;
                case 3:
                case 4:
                case 7:
                case 8:
                    initService(input);
                    break;
                case 6:
                    queryRootWindow(input);
                    break;
                case 5:
                    checkServiceStatus(input);
                    break;
                // Types 9, 11 and 12 install the request's listener, handler and callback on
                // ServiceManager2. Type 10 clears its error listener.
                case 9:
                    applyConfig(input);
                    break;
                case 11:
                    setPrefValue(input);
                    break;
                case 12:
                    setConfigValue(input);
                    break;
                case 10:
                    clearListener();
                    break;
                default:
                    initAccessibilityService();
                    break;
            }
        } catch (Exception ex) {
            if (errorListener != null) {
                errorListener.onError(ex, getClass().getName());
            }
            replyStatus("exception catched", input);
        } finally {
            AppMethodBeat.o(17883);
            return reply;
        }
    }

    /**
     * Runs the request through the service. Below Jelly Bean, or with the service stopped, the
     * label gets a status JSON instead of a result.
     */
    public final void initService(final InputStyle input) throws Exception {
        AppMethodBeat.i(17937);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            replyStatus("sdk in low level", input);
            // Each early return closes the trace with the same id as its i call.
            AppMethodBeat.o(17937);
            return;
        }
        if (!serviceRunning) { //service is not running
            replyStatus("service not running", input);
            AppMethodBeat.o(17937);
            return;
        }
        if (acsService != null) {
            acsService.initAccessibility();
            // The webview retry limit is set to 5 before every execute.
            acsService.setWebviewMaxTryTimes(5);

            input.setLabel(acsService.execute(input));
        } else {
            replyStatus("service not running", input);
        }
        AppMethodBeat.o(17937);
    }

    public final void initAccessibilityService() {
        AppMethodBeat.i(17888);
        if (acsService != null) {
            acsService.initAccessibility();
        }
        AppMethodBeat.o(17888);
    }

    /**
     * A label of "0" means running and "1" means not running.
     */
    public final void checkServiceStatus(final InputStyle input) {
        AppMethodBeat.i(17917);
        if (serviceRunning && acsService != null) {
            input.setLabel("0");
        } else {
            input.setLabel("1");
            if (acsService != null) {
                String serviceName = context.getPackageName() + "/com.baidu.acs.service.AcsService";
                // pref is on, but service killed.
                if (errorReportCount == 0 && AccessibilityUtil.isServiceEnabled(context, serviceName)) {
                    // This is reported at most once per controller, since errorReportCount stays
                    // above zero afterwards.
                    ServiceManager2.getInstance().getAcsService().getAcsErrListener().onError(4, "acs service is killed but pref is on");
                    errorReportCount++;
                }
            }
        }
        AppMethodBeat.o(17917);
    }

    /**
     * Does nothing while the service is stopped. Below Jelly Bean, fillNodeInfo receives null.
     */
    public final void queryRootWindow(InputStyle input) {
        AppMethodBeat.i(17893);
        if (serviceRunning && acsService != null) {
            AccessibilityNodeInfo node2 = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                node2 = acsService.getRootInActiveWindow();
            }
            input.fillNodeInfo(node2);
        }
        AppMethodBeat.o(17893);
    }

    /**
     * Settings open only while the service is stopped. NEW_TASK is needed because the context need
     * not be an Activity, and CLEAR_TASK starts the settings task afresh.
     */
    public final void openAccessibilitySettings() {
        AppMethodBeat.i(17902);
        if (!serviceRunning) {
            Intent intent = new Intent("android.settings.ACCESSIBILITY_SETTINGS");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
        AppMethodBeat.o(17902);
    }

    public final void setConfigValue(InputStyle input) {
        AppMethodBeat.i(17974);
        ServiceManager2.getInstance().setCallback(input.getCallback());
        AppMethodBeat.o(17974);
    }

    public final void setPrefValue(InputStyle input) {
        AppMethodBeat.i(17965);
        ServiceManager2.getInstance().setHandler(input.getHandler());
        AppMethodBeat.o(17965);
    }

    public final void clearListener() {
        AppMethodBeat.i(17957);
        ServiceManager2.getInstance().setAcsErrListener((AcsErrListener) null);
        AppMethodBeat.o(17957);
    }

    /**
     * Writes, for example, {"message":[],"status":"service not running"} into the label, replacing
     * any earlier label.
     */
    public final void replyStatus(String status, InputStyle input) throws Exception {
        AppMethodBeat.i(17946);
        JSONObject result = new JSONObject();
        result.put("message", new JSONArray());
        result.put("status", status);

        input.setLabel(result.toString());
        AppMethodBeat.o(17946);
    }

    public final void applyConfig(InputStyle input) {
        AppMethodBeat.i(17954);
        ServiceManager2.getInstance().setListener(input.getListener());
        AppMethodBeat.o(17954);
    }
}
