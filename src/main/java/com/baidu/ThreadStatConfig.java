/*
 * Trace configuration that supplies a fixed id list, a log location under the internal files path
 * and a header written ahead of data, plus filters on type and id. A single instance is created
 * lazily with double-checked locking.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.BufferedOutputStream;

public class ThreadStatConfig extends TraceConfigBase {
    public ThreadStatConfig() {
        AppMethodBeat.i(47535);
        this.ids = new int[]{
                40000,
                40001,
                40004,
                40005,
                40006,
                40007,
                40009,
                40010,
                40011,
                40014,
                40016,
                40015
        };
        AppMethodBeat.o(47535);
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isDisabled() {
        return false;
    }

    @Override
    public void writeHeader(BufferedOutputStream os) throws Exception {
        AppMethodBeat.i(47554);
        os.write(ByteUtil.toBytes(0xffff));
        AppMethodBeat.o(47554);
    }

    @Override
    public String getLogKey() {
        AppMethodBeat.i(47547);
        String logKey = FilePathManager.getInstance().getInternalFilesPath("pre8409_log");
        AppMethodBeat.o(47547);
        return logKey;
    }

    @Override
    public boolean isValidType(int type) {
        // Accepts only types above 22, so 22 itself is rejected and 23 passes.
        return type > 22;
    }

    @Override
    public boolean isValidId(int id) {
        // Ids up to 40016 pass, ids 40017 through 40200 are rejected, and anything larger passes,
        // so 40100 fails while 40201 succeeds.
        return id <= 40016 || id > 40200;
    }

    /**
     * volatile makes the fully built instance visible to other threads once the locked second null
     * check in getInstance has assigned it.
     */
    public static volatile ThreadStatConfig instance = null;

    public static ThreadStatConfig getInstance() {
        AppMethodBeat.i(47544);
        if (instance == null) {
            synchronized (ThreadStatConfig.class) {
                if (instance == null) {
                    instance = new ThreadStatConfig();
                }
            }
        }
        AppMethodBeat.o(47544);
        return instance;
    }
}
