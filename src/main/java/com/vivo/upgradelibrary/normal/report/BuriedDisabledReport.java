/*
 * Runs the base initialization, then calls setsIsReportBuried(false) to switch that flag off in
 * UpgradeConfig.
 */
package com.vivo.upgradelibrary.normal.report;

import android.app.Application;

import com.vivo.upgradelibrary.UpgradeConfig;

public final class BuriedDisabledReport extends ReportBase {
	@Override
	public final void init(Application application) {
		super.init(application);
		UpgradeConfig.setsIsReportBuried(false);
	}
}
