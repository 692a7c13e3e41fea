/*
 * Keeps the brand-word popup from lingering across keyboard window changes. When the window is
 * shown, it registers a key-input listener and a panel listener, and both of them dismiss the
 * popup. When the window is hidden, it dismisses the popup and flushes trigger-word statistics. A
 * configuration change also dismisses the popup. It reports no executor and marks itself as not
 * critical.
 */
package com.baidu;

import android.content.res.Configuration;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.cand.brandexposure.BrandWordLxGlobal;
import com.baidu.input.ime.cand.brandexposure.TriggerWordStatsHelper;
import com.baidu.input.modular.ObservableImeService;

import java.util.concurrent.ExecutorService;

public final class BrandWordImeService extends ImeServiceBase {
	public final KeyEventListener resetListener;
	public final BrandWordPanelListener lifecycleListener;

	public BrandWordImeService(ObservableImeService imeService) {
		super(imeService);
		AppMethodBeat.i(147899);
		// Both listeners are created once per service, so every show registers the same instances.
		resetListener = BrandWordImeService::onBrandWordTrigger;
		lifecycleListener = new BrandWordPanelListener();
		AppMethodBeat.o(147899);
	}

	@Override
	public void onWindowHidden() {
		AppMethodBeat.i(147900);
		super.onWindowHidden();
		BrandWordLxGlobal.INSTANCE.dismiss();
		// When the window hides, the popup is dismissed before the statistics are flushed.
		TriggerWordStatsHelper.INSTANCE.flush();
		AppMethodBeat.o(147900);
	}

	@Override
	public void onWindowShown() {
		AppMethodBeat.i(147901);
		super.onWindowShown();
		KeyboardContainer.getInstance(AppConfig3.getApplication()).onInputEvent(resetListener);
		AbstractImeTouchView.trailRenderer.addListener(lifecycleListener);
		AppMethodBeat.o(147901);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		AppMethodBeat.i(147902);
		super.onConfigurationChanged(newConfig);
		BrandWordLxGlobal.INSTANCE.dismiss();
		AppMethodBeat.o(147902);
	}

	@Override
	public ExecutorService getExecutor() {
		// Returns null rather than an executor.
		return null;
	}

	@Override
	public boolean isCritical() {
		return false;
	}

	/**
	 * Ignores the code and always returns true, after dismissing the popup if it is showing.
	 */
	public static final boolean onBrandWordTrigger(int code) {
		AppMethodBeat.i(147903);
		if (BrandWordLxGlobal.INSTANCE.isShowing()) {
			BrandWordLxGlobal.INSTANCE.dismiss();
		}
		AppMethodBeat.o(147903);
		return true;
	}
}
