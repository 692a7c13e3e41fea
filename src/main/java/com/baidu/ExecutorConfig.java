/*
 * Routes CoreConfig reads and writes through an IptCoreDispatcher. Each setter posts a task that
 * later calls the base CoreConfig setter with the captured arguments, while getInt and getString
 * run the base getter through runIfOpened and return its result. The anonymous tasks call
 * ExecutorConfig.super rather than the overridden methods, because calling this class's own setter
 * again would only post another task instead of writing. setConfig differs by packing its twelve
 * arguments into a ConfigUpdateTask, and setConfigInternal reaches the base setConfig without
 * posting.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.iptcore.CoreConfig;


public class ExecutorConfig extends CoreConfig {
    /**
     * The dispatcher used by every override; all base CoreConfig access in this class except
     * setConfigInternal goes through it.
     */
    public final IptCoreDispatcher executor;

    public ExecutorConfig(IptCoreDispatcher iptCoreDispatcher) {
        this.executor = iptCoreDispatcher;
    }

    @Override // com.baidu.iptcore.CoreConfig
    public void setInt(final int i, final int i2) {
        AppMethodBeat.i(31838);
        this.executor.post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                AppMethodBeat.i(31965);
                ExecutorConfig.super.setInt(i, i2);
                AppMethodBeat.o(31965);
            }
        });
        AppMethodBeat.o(31838);
    }

    @Override // com.baidu.iptcore.CoreConfig
    public int getInt(final int i) {
        AppMethodBeat.i(31845);
        // A null result from runIfOpened is turned into 0 below, so a caller cannot tell a stored
        // 0 from a value that was not read.
        Integer num = this.executor.runIfOpened(new IptCoreDispatcher.ResultSupplier<Integer>() {
            @Override
            public Integer get() {
                AppMethodBeat.i(31961);
                Integer result = Integer.valueOf(ExecutorConfig.super.getInt(i));
                AppMethodBeat.o(31961);
                return result;
            }
        });
        int value = num == null ? 0 : num.intValue();
        AppMethodBeat.o(31845);
        return value;
    }

    @Override // com.baidu.iptcore.CoreConfig
    public String getString(final int i) {
        AppMethodBeat.i(31877);
        // Unlike getInt, a null from runIfOpened is passed straight to the caller, so getString
        // callers must handle null.
        String str = this.executor.runIfOpened(new IptCoreDispatcher.ResultSupplier<String>() {
            @Override
            public String get() {
                AppMethodBeat.i(31943);
                String value = ExecutorConfig.super.getString(i);
                AppMethodBeat.o(31943);
                return value;
            }
        });
        AppMethodBeat.o(31877);
        return str;
    }

    @Override // com.baidu.iptcore.CoreConfig
    public void setBoolean(final int i, final boolean z) {
        AppMethodBeat.i(31851);
        this.executor.post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                AppMethodBeat.i(31958);
                ExecutorConfig.super.setBoolean(i, z);
                AppMethodBeat.o(31958);
            }
        });
        AppMethodBeat.o(31851);
    }

    @Override // com.baidu.iptcore.CoreConfig
    public void setLong(final int i, final long j) {
        AppMethodBeat.i(31868);
        this.executor.post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                AppMethodBeat.i(31952);
                ExecutorConfig.super.setLong(i, j);
                AppMethodBeat.o(31952);
            }
        });
        AppMethodBeat.o(31868);
    }

    @Override // com.baidu.iptcore.CoreConfig
    public void setIntOption(final int i, final int i2) {
        AppMethodBeat.i(31887);
        this.executor.post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                AppMethodBeat.i(31937);
                ExecutorConfig.super.setIntOption(i, i2);
                AppMethodBeat.o(31937);
            }
        });
        AppMethodBeat.o(31887);
    }

    @Override // com.baidu.iptcore.CoreConfig
    public void setString(final int i, final String str) {
        AppMethodBeat.i(31872);
        this.executor.post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                AppMethodBeat.i(31949);
                ExecutorConfig.super.setString(i, str);
                AppMethodBeat.o(31949);
            }
        });
        AppMethodBeat.o(31872);
    }

    /**
     * Calls the base setConfig directly on the caller's thread, so unlike setConfig it does not go
     * through the dispatcher.
     */
    public void setConfigInternal(String str, int i, String str2, int i2, String str3, int i3, String str4, int i4, String str5, int i5, boolean z, boolean z2) {
        AppMethodBeat.i(31934);
        super.setConfig(str, i, str2, i2, str3, i3, str4, i4, str5, i5, z, z2);
        AppMethodBeat.o(31934);
    }

    @Override // com.baidu.iptcore.CoreConfig
    public void setConfig(String str, int i, String str2, int i2, String str3, int i3, String str4, int i4, String str5, int i5, boolean z, boolean z2) {
        AppMethodBeat.i(31899);
        // ConfigUpdateTask receives this instance along with all twelve arguments in their
        // original order.
        this.executor.post(new ConfigUpdateTask(this, str, i, str2, i2, str3, i3, str4, i4, str5, i5, z, z2));
        AppMethodBeat.o(31899);
    }

    @Override // com.baidu.iptcore.CoreConfig
    public void setLongs(final long[] jArr) {
        AppMethodBeat.i(31912);
        // The array is captured by reference, not copied, so changes the caller makes to it before
        // the task runs reach the base setter.
        this.executor.post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                AppMethodBeat.i(31925);
                ExecutorConfig.super.setLongs(jArr);
                AppMethodBeat.o(31925);
            }
        });
        AppMethodBeat.o(31912);
    }

    @Override // com.baidu.iptcore.CoreConfig
    public void setEntry(final String str, final int i) {
        AppMethodBeat.i(31917);
        this.executor.post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                AppMethodBeat.i(31922);
                ExecutorConfig.super.setEntry(str, i);
                AppMethodBeat.o(31922);
            }
        });
        AppMethodBeat.o(31917);
    }
}
