/*
 * Base for reporters. init only logs a warning when reporting is disabled. runAsync runs commands
 * on a lazily built two-thread executor and drops them while reporting is off. The three report
 * methods do nothing here and are filled in by subclasses.
 */
package com.vivo.upgradelibrary.normal.report;

import android.app.Application;

import com.vivo.upgradelibrary.UpgradeConfig;
import com.vivo.upgradelibrary.common.log.Logger2;
import com.vivo.upgradelibrary.common.network.RequestParams;

import java.util.HashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ReportBase extends RequestParams {
	public ScheduledThreadPoolExecutor executor;
	/**
	 * Volatile so that when one thread sets it, report tasks on the executor threads see the
	 * change.
	 */
	public volatile boolean initialized = false;

	public void init(Application application) {
		if (!UpgradeConfig.reportEnabled) {
			Logger2.warn("ReportBase", "it's close report");
		}
	}

	public final void runAsync(Runnable command) {
		if (!UpgradeConfig.reportEnabled) {
			return;
		}
		if(executor == null) {
			// Built on first use; core threads time out after 60 idle seconds, so an unused pool
			// shrinks to no threads.
			executor = new ScheduledThreadPoolExecutor(2);
			executor.setMaximumPoolSize(2);
			executor.setKeepAliveTime(60L, TimeUnit.SECONDS);
			executor.allowCoreThreadTimeOut(true);
			executor.allowCoreThreadTimeOut(true);
		}
		executor.execute(command);
	}

	public void reportSync(String eventID, String wantVerCode, String wantLevel, String result, String originLevel, HashMap params) {
	}

	public void reportImmediate(String eventID, String wantVerCode, String wantLevel, String result, String originLevel, HashMap params) {
	}

	public void reportDelayed(String eventID, String wantVerCode, String wantLevel, String result, String originLevel, HashMap params) {
	}
}
