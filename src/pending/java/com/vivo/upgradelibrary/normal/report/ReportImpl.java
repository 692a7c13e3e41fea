/*
 * Sends upgrade events through the analytics library under key "165". ensureInitialized
 * initializes the library with the bridged context and SDK version, builds an identifier bitmask,
 * and pushes it through two APIs, each guarded against throwables. reportSync sends and flushes on
 * the caller's thread, while reportImmediate and reportDelayed queue tasks through runAsync.
 * buildSingleEvent fills the parameter map that every path sends.
 */
package com.vivo.upgradelibrary.normal.report;

import android.text.TextUtils;

import com.vivo.analytics.VivoDataReport;
import com.vivo.analytics.VivoSDKTracker;
import com.vivo.analytics.config.AppIdConfig;
import com.vivo.analytics.single.SingleEvent;
import com.vivo.upgradelibrary.UpgradeConfig;
import com.vivo.upgradelibrary.common.interfaces.IUserConfig;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridgeManager;
import com.vivo.upgradelibrary.common.modulebridge.ModuleBridge;
import com.vivo.upgradelibrary.common.utils.BuildFlags;
import com.vivo.upgradelibrary.common.utils.OsVersionUtils;
import com.vivo.upgradelibrary.common.utils.SystemUtils;

import java.util.HashMap;
import java.util.Map;

public final class ReportImpl extends ReportBase {

	/**
	 * Returns early when reporting is off or already initialized; initialized is set only at the
	 * end, so a throwable from initBySDK leaves it false and the next report tries again.
	 */
	public final void ensureInitialized() {
		if (!UpgradeConfig.reportEnabled) {
			return;
		}
		if(initialized) {
			return;
		}
		ModuleBridgeManager bridge = ModuleBridge.instance;
		VivoDataReport.getInstance().initBySDK(bridge.getContext(), "165", Integer.toString(bridge.sdkVersion));
		if(BuildFlags.isOversea) {
			// Bits are OR-ed in: with no user config the mask is 385; with a config that allows
			// the protocol it is 384, or 385 when a non-empty IMEI is present; otherwise it stays
			// 0.
			int identifierStatus = 0;
			IUserConfig userConfig = bridge.userConfig;
			if (userConfig == null) {
				identifierStatus |= 385;
				Logger2.info("ReportImpl","oversea config is null");
			} else {
				Logger2.info("ReportImpl","oversea config is not null");
				if (userConfig.isUserAllowProtocol()) {
					Logger2.info("ReportImpl","oversea config is allow");
					identifierStatus |= 384;
					if (bridge.identifierInter != null && !TextUtils.isEmpty(bridge.identifierInter.getImei())) {
						identifierStatus |= 1;
					}
				}
			}
			// Caught as Throwable so an error such as a method missing from the linked analytics
			// library is only logged and the next API is still tried.
			try {
				VivoDataReport.getInstance().setOverseaIdentifiers("165", identifierStatus);
				Logger2.info("ReportImpl","has setOverseaIdentifiers , this is new sdk , set globe Identifiers");
			} catch (Throwable o) {
				Logger2.error("ReportImpl","has no setOverseaIdentifiers , this is old sdk");
			}

			try {
				AppIdConfig appIdConfig = new AppIdConfig.Builder()
						.setOverseaIdentifiers(identifierStatus)
						.setDefaultIdentifiersEnable(false)
						.build();

				VivoSDKTracker.setAppIdConfig("165", appIdConfig);
				Logger2.info("ReportImpl","has setDefaultIdentifiersEnable , this is new sdk >3.0.0.3, set globe Identifiers");
			} catch (Throwable o) {
				Logger2.error("ReportImpl","has no setDefaultIdentifiersEnable , this is old sdk");
			}
		} else {
			// Stays 0 without a bridged identifier interface. A "tablet" device type adds 512 for
			// a non-empty SN, any other type adds 1 for a non-empty IMEI, and a VAID adds 0x20; a
			// phone with both IMEI and VAID gives 0x21.
			int identifierStatus = 0;
			if(bridge.identifierInter != null) {

				if ("tablet".equals(SystemUtils.getDeviceType())) {
					try {
						String sn = bridge.identifierInter.getSn();
						if (!TextUtils.isEmpty(sn)) {
							identifierStatus |= 512;
						}
					} catch (Throwable o) {
						Logger2.error("ReportImpl","has no sn , this is not pad sdk ");
					}
				} else {//is phone
					try {

						String imei = bridge.identifierInter.getImei();
						if (!TextUtils.isEmpty(imei)) {
							identifierStatus |= 1;
							Logger2.info("ReportImpl","not oversea report, getImei ok");
						}
					} catch (Throwable o) {
						Logger2.error("ReportImpl","has no imei , this is old sdk");
					}
				}

				try {
					String vaid = ModuleBridge.instance.identifierInter.getVaid();
					if (!TextUtils.isEmpty(vaid)) {
						identifierStatus |= 0x20;
						Logger2.info( "ReportImpl","not oversea report, getVaid ok");
					}
				} catch (Throwable o) {
					Logger2.error("ReportImpl","has no vaid , this is old sdk");
				}
			}

			try {
				VivoDataReport.getInstance().setIdentifiers("165", identifierStatus);
				Logger2.info("ReportImpl","has setIdentifiers , this is new sdk , set globe Identifiers");
			}
			catch (Throwable o) {
				Logger2.error("ReportImpl","has no setIdentifiers , this is old sdk");
			}

			try {
				AppIdConfig appIdConfig = new AppIdConfig.Builder()
						.setIdentifiers(identifierStatus)
						.setDefaultIdentifiersEnable(false)
						.build();
				VivoSDKTracker.setAppIdConfig("165", appIdConfig);
				Logger2.info("ReportImpl","has setDefaultIdentifiersEnable , this is new sdk >3.0.0.3 , set globe Identifiers");
			} catch (Throwable o) {
				Logger2.error("ReportImpl","has no setDefaultIdentifiersEnable , this is old sdk");
			}
		}
		initialized = true;
	}

	@Override
	public void reportSync(String eventID, String wantVerCode, String wantLevel, String result, String originLevel, HashMap params) {
		if (!UpgradeConfig.reportEnabled) {
			return;
		}
		if(TextUtils.isEmpty(eventID)) {
			return;
		}
		if(!initialized) {
			ensureInitialized();
		}
		// Sent on the calling thread and flushed right away; a throwable from flush is only
		// logged.
		VivoDataReport.getInstance().onSingleDelayEventBySDK("165", buildSingleEvent(eventID, wantVerCode, wantLevel, result, originLevel, params));
		try {
			VivoDataReport.getInstance().flush("165");
		}
		catch (Throwable o) {
			Logger2.error("ReportImpl", "old version ,do not have flush methord!");
		}
	}

	@Override
	public void reportImmediate(String eventID, String wantVerCode, String wantLevel, String result, String originLevel, HashMap params) {
		// Goes through runAsync, so nothing is queued while reporting is disabled; the task checks
		// again when it runs.
		runAsync(new ImmediateReportTask(this, eventID, wantVerCode, wantLevel, result, originLevel, params));
	}

	@Override
	public void reportDelayed(String eventID, String wantVerCode, String wantLevel, String result, String originLevel, HashMap params) {
		runAsync(new DelayedReportTask(this, eventID, wantVerCode, wantLevel, result, originLevel, params));
	}

	/**
	 * A null map is replaced by a new one, but a passed map is changed in place, so keys with
	 * these names are overwritten. Null version, level and originLevel become empty strings, while
	 * result is stored as given.
	 */
	public static SingleEvent buildSingleEvent(String eventID, String wantVerCode, String wantLevel, String result, String originLevel, Map params) {
		if(params == null) {
			params = new HashMap();
		}
		params.put("sdkVersion", Integer.toString(ModuleBridge.instance.state));
		params.put("targetVerCode", wantVerCode == null?"":wantVerCode);
		params.put("level", wantLevel == null?"":wantLevel);
		params.put("mfr", SystemUtils.getManufacturer());
		params.put("install", result);
		params.put("originLevel", originLevel == null?"":originLevel);
		// Oversea builds get osName, with a fixed fallback when none is found, instead of
		// deviceType; every build gets osVersion.
		if(!BuildFlags.isOversea) {
			params.put("deviceType", SystemUtils.getDeviceType());
		}

		if (BuildFlags.isOversea) {
			String osName = OsVersionUtils.getOsName();
			if (TextUtils.isEmpty(osName)) {
				Logger2.warn("k", "obtainOsName: defaultValue");
				osName = "Funtouch";
			}
			params.put("osName", osName);
		}
		params.put("osVersion", String.valueOf(OsVersionUtils.getOsVersion()));
		// The event time is the current epoch milliseconds as a string, with the constant "0" as
		// the third argument.
		return new SingleEvent(eventID, String.valueOf(System.currentTimeMillis()), "0", params);
	}
}
