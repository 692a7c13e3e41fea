/*
 * Records the package name of each app that starts input, but only when the name is non-empty and
 * the user has accepted the privacy terms. Hiding the input window is forwarded to the same
 * storage helper. Background work runs on the shared work executor, and isCritical marks this
 * service as non-critical.
 */
package com.baidu;

import android.view.inputmethod.EditorInfo;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.modular.ObservableImeService;
import com.baidu.input.packagenamecollector.impl.StorageHelperKt;

import java.util.concurrent.ExecutorService;

/**
 * 输入时的pkgname记录相关业务逻辑类
 * 仅在用户同意隐私协议后记录包名
 * */
public final class InputPackageTracker extends ImeServiceBase {
    public InputPackageTracker(ObservableImeService imeService) {
        super(imeService);
    }

    @Override
    public ExecutorService getExecutor() {
        AppMethodBeat.i(4298);
        ExecutorService executor = ThreadPool2.getWorkExecutor();
        Preconditions4.checkNotNull(executor, "RxUtils.getWorkExecutor()");
        AppMethodBeat.o(4298);
        return executor;
    }

    @Override
    public void onStartInput(EditorInfo info, boolean restarting) {
        AppMethodBeat.i(4287);
        Preconditions4.checkParameterIsNotNull(info, "info");
        // The base class is notified first, so its handling runs even when recording is skipped.
        super.onStartInput(info, restarting);
        String pkg = info.packageName;
        if (pkg == null || pkg.length() == 0) {
            AppMethodBeat.o(4287);
            return;
        }

        // Consent is looked up at every input start, so a change takes effect at the next one.
        PrivacyConfig iPrivacy = ModuleManager2.get(PrivacyConfig.class);
        Preconditions4.checkNotNull(iPrivacy, "ModuleManager2.get(PrivacyConfig.class)");
        if (!iPrivacy.isPrivacyAgreed()) {
            AppMethodBeat.o(4287);
            return;
        }

        StorageHelperKt.recordPackageName(pkg);
        AppMethodBeat.o(4287);
    }

    @Override
    public void onWindowHidden() {
        AppMethodBeat.i(4290);
        super.onWindowHidden();
        StorageHelperKt.onWindowHidden();
        AppMethodBeat.o(4290);
    }

    @Override
    public boolean isCritical() {
        return false;
    }
}
