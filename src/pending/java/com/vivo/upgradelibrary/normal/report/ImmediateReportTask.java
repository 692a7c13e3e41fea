/*
 * A runnable that holds one event's fields and, on an executor thread, sends them through the
 * analytics library's immediate single-event call under key "165". It returns early if reporting
 * is off or the event id is empty, initializes its owner on first use, and uses the shared
 * ReportImpl.buildSingleEvent.
 */
package com.vivo.upgradelibrary.normal.report;

import android.text.TextUtils;

import com.vivo.analytics.VivoDataReport;
import com.vivo.upgradelibrary.UpgradeConfig;

import java.util.HashMap;
import java.util.Map;

public final class ImmediateReportTask implements Runnable {
	public final ReportImpl owner;
	public final String eventId;
	public final String targetVerCode;
	public final String level;
	public final String install;
	public final String originLevel;
	public final Map extras;

	public ImmediateReportTask(ReportImpl owner, String eventId, String targetVerCode, String level, String install, String originLevel, HashMap extras) {
		this.owner = owner;
		this.eventId = eventId;
		this.targetVerCode = targetVerCode;
		this.level = level;
		this.install = install;
		this.originLevel = originLevel;
		this.extras = extras;
	}

	@Override
	public void run() {
		if (!UpgradeConfig.reportEnabled) {
			return;
		}
		if(TextUtils.isEmpty(eventId)) {
			return;
		}
		// Initialization happens here on the executor thread when no earlier report has done it.
		if(!owner.initialized) {
			owner.ensureInitialized();
		}
		VivoDataReport.getInstance().onSingleImemediateEventBySDK("165", ReportImpl.buildSingleEvent(eventId, targetVerCode, level, install, originLevel, extras));
	}
}
