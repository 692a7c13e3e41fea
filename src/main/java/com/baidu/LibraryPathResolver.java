/*
 * Declares operations for resolving and loading native libraries and supplies two helpers.
 * DataDirHolder computes the app's /data/data directory once. NativeLibPaths builds the full path
 * of a shared library, either under that directory or under the platform's native library
 * directory.
 */
package com.baidu;

import android.os.Build;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;

public interface LibraryPathResolver {

    String getAbsolutePath(String str);

    boolean exists3(String str);

    String resolveName(String str);

    String resolvePath(String str);

    boolean isInitialized();

    boolean loadLibrary(String str);

    public final class NativeLibPaths {
        public static String buildLibraryPath(LibraryPathResolver path, String soName) {
            String dataDir;
            AppMethodBeat.i(63504);
            Preconditions4.checkParameterNotNull(path, "this");
            Preconditions4.checkParameterNotNull(soName, "soName");
            // 0x10000000 is FLAG_EXTRACT_NATIVE_LIBS: libraries are not extracted to nativeLibraryDir
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (AppConfig3.getApplication().getApplicationInfo().flags & 268435456) == 0) {
                dataDir = Preconditions4.concat(DataDirHolder.getDataDirectory(), (Object) "/lib-main/");
            } else {
                dataDir = "";
            }
            // An empty dataDir only comes from the else branch above, and it selects
            // nativeLibraryDir with a trailing separator. soName is then appended after one more
            // separator.
            String nativeLibraryFolder = dataDir.length() == 0
                    ? Preconditions4.concat(AppConfig3.getApplication().getApplicationInfo().nativeLibraryDir, (Object) File.separator)
                    : dataDir;
            String sb = new StringBuilder().append(nativeLibraryFolder).append(File.separator).append(soName).toString();
            AppMethodBeat.o(63504);
            return sb;
        }
    }

    public final class DataDirHolder {
        public static final DataDirHolder INSTANCE;
        public static final String dataDir;

        static {
            // Runs once at class load and reads the package name here, so
            // AppConfig3.getApplication() must return the application by the time this class is
            // first used.
            AppMethodBeat.i(62033);
            INSTANCE = new DataDirHolder();
            dataDir = Preconditions4.concat("/data/data/", (Object) AppConfig3.getApplication().getPackageName());
            AppMethodBeat.o(62033);
        }

        public static final String getDataDirectory() {
            return dataDir;
        }
    }
}
