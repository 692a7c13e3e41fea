package com.vivo.vcodecommon;

/**
 * Facts about the phone that the logging switch depends on: the chip maker (MediaTek or Qualcomm,
 * from the platform properties) and whether logging starts on.
 */
public final class DeviceUtil {
    public static final boolean IS_MTK = "MTK".equalsIgnoreCase(
            SystemUtil.getSystemProperties("ro.vivo.product.solution", ""))
            || SystemUtil.getSystemProperties("ro.hardware", "").toLowerCase().startsWith("mt");
    public static final boolean IS_QCOM = !IS_MTK && "QCOM".equalsIgnoreCase(
            SystemUtil.getSystemProperties("ro.vivo.product.solution", ""))
            || SystemUtil.getSystemProperties("ro.hardware", "").toLowerCase().startsWith("qcom");
    /** Logging starts on when the system log switch reads "yes". */
    public static final boolean IS_LOG_ENABLED = "yes".equals(
            SystemUtil.getSystemProperties("persist.sys.log.ctrl", "no"));

    private DeviceUtil() {
    }
}
