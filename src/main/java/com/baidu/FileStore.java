/*
 * Stores text files under the app's data directory in a tree rooted at .cesium. The constructor
 * creates that root; getRootSession lazily creates one root Session, createChild adds named
 * children, and each Session resolves its directory on first getDir by walking up its parents,
 * then caches it. Sessions read and write through the static readText and writeText, which create
 * the directory first and can pass bytes through DataCodec. rebaseOnto rebuilds a session's path
 * under another base as an isolated session fixed to that directory.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class FileStore {

    /**
     * The mkdirs result is ignored, so an uncreatable directory shows up only when a file in it is
     * opened.
     */
    public static void ensureDir(File cesiumDir) {
        AppMethodBeat.i(48431);
        cesiumDir.mkdirs();
        AppMethodBeat.o(48431);
    }

    public final class Session {
        public File dir;
        public Session parent;
        public String name;
        /**
         * Isolated sessions have a fixed dir and no parent; rebaseOnto refuses them.
         */
        public boolean isolated = false;
        /**
         * Leaves dir null; getDir resolves it on first use from the parent chain.
         */
        public Session(String name, Session parent) {
            this.name = name;
            this.parent = parent;
            isolated = false;
        }
        public Session(File dir) {
            AppMethodBeat.i(48495);
            this.isolated = true;
            this.dir = dir;
            name = dir.getName();
            AppMethodBeat.o(48495);
        }
        public void ensureDir() {
            AppMethodBeat.i(48500);
            getDir().mkdirs();
            AppMethodBeat.o(48500);
        }
        public String getName() {
            return name;
        }
        public Session getParent() {
            return parent;
        }
        /**
         * Nothing is created on disk here; the directory appears on ensureDir or the first read or
         * write.
         */
        public Session createChild(final String name) {
            AppMethodBeat.i(48519);
            Session child = new Session(name, this);

            AppMethodBeat.o(48519);
            return child;
        }

        /**
         * Reads the dir field without resolving it, so it points under the session directory only
         * after getDir has run or for an isolated session.
         */
        public File resolveFile(final String fileName) {
            AppMethodBeat.i(48523);
            File file = new File(dir, fileName);
            AppMethodBeat.o(48523);
            return file;
        }
        public boolean writeText(final String fileName,
                                 final String text, boolean compress) {
            AppMethodBeat.i(48535);
            boolean success = FileStore.writeText(getDir(), fileName, text, "UTF-8", compress);
            AppMethodBeat.o(48535);
            return success;

        }
        public String readText(final String fileName, boolean compress) {
            AppMethodBeat.i(48539);
            String text = FileStore.readText(getDir(), fileName, "UTF-8", compress);
            AppMethodBeat.o(48539);
            return text;
        }
        /**
         * Example: session b under a under the root .cesium collects [b, a, .cesium] and, read
         * backwards, gives baseDir/.cesium/a/b. The result is isolated, so it cannot be rebased
         * again.
         */
        public Session rebaseOnto(File baseDir) {
            AppMethodBeat.i(48554);
            if (isolated) {
                IllegalStateException e = new IllegalStateException("isolate session is not support");
                AppMethodBeat.o(48554);
                throw e;
            }

            // collect the names from this session up to the root, then rebuild the path under baseDir
            List<String> paths = new ArrayList<String>();
            Session parent = this;
            do {
                paths.add(parent.getName());
                parent = parent.getParent();
            } while (parent != null);
            File base = baseDir;
            for (int i = paths.size() - 1; i >= 0; i--) {
                String name = paths.get(i);
                base = new File(base, name);
            }

            Session session = new Session(base);
            AppMethodBeat.o(48554);
            return session;
        }

        /**
         * Not synchronized, but concurrent callers compute the same path. A root session resolves
         * against the data dir, so the root's directory equals getCesiumDir.
         */
        public File getDir() {
            AppMethodBeat.i(48511);
            if (dir != null) {
                AppMethodBeat.o(48511);
                return dir;
            }
            if (parent == null) {
                dir = new File(getDataDir(), name);
            } else {
                dir = new File(parent.getDir(), name);
            }
            AppMethodBeat.o(48511);
            return dir;
        }
    }

    public Context context;

    public Session rootSession;

    public FileStore(Context context) {
        AppMethodBeat.i(48415);
        this.context = context;
        // Creates the same directory the root session resolves to.
        getCesiumDir().mkdirs();
        AppMethodBeat.o(48415);
    }

    public File getDataDir() {
        AppMethodBeat.i(48420);
        File dir = new File(context.getApplicationInfo().dataDir);
        AppMethodBeat.o(48420);
        return dir;
    }

    /**
     * Synchronized so concurrent first callers share one root session.
     */
    public synchronized Session getRootSession() {
        AppMethodBeat.i(48430);
        if (rootSession == null) {
            rootSession = new Session(".cesium", null);
        }
        Session session = rootSession;
        AppMethodBeat.o(48430);
        return session;
    }

    public final File getCesiumDir() {
        AppMethodBeat.i(48424);
        File file = new File(getDataDir(), ".cesium");
        AppMethodBeat.o(48424);
        return file;
    }

    /**
     * Reads in 8192-byte chunks until read returns -1 at end of file, decodes with DataCodec when
     * compress is set, then turns bytes into text with charset. Any exception, including a missing
     * file, gives an empty string, so an empty file and a failure look alike. Creates dir as a
     * side effect.
     */
    public static String readText(File dir, String fileName, String charset, boolean compress) {
        AppMethodBeat.i(48455);
        ensureDir(dir);
        File file = new File(dir, fileName);
        FileInputStream fileIn = null;
        ByteArrayOutputStream byteOut = null;
        try {
            byteOut = new ByteArrayOutputStream();
            fileIn = new FileInputStream(file);
            byte[] data = new byte[8192];
            while (true) {
                int read = fileIn.read(data);
                if (read <= 0) {
                    break;
                }
                byteOut.write(data, 0, read);
            }
            byte[] fileBytes = byteOut.toByteArray();
            if (compress) {
                fileBytes = new DataCodec().decode(fileBytes);
            }
            return new String(fileBytes, charset);
        } catch (Exception e) {
            return "";
        } finally {
            FileTextUtils.closeQuietly(fileIn);
            FileTextUtils.closeQuietly(byteOut);
            AppMethodBeat.o(48455);
        }
    }

    /**
     * Replaces any existing contents. Returns true only once the whole write has finished;
     * exceptions are swallowed and give false, and the stream is closed either way.
     */
    public static boolean writeText(File dir, String fileName,
                                    String text, String charset, boolean compress) {
        AppMethodBeat.i(48441);
        ensureDir(dir);
        File file = new File(dir, fileName);
        FileOutputStream out = null;
        boolean success = false;
        try {
            out = new FileOutputStream(file);
            if (compress) {
                out.write(new DataCodec().encode(text.getBytes()));
            } else {
                out.write(text.getBytes(charset));
            }
            success = true;
        } catch (Exception e) {
        } finally {
            FileTextUtils.closeQuietly(out);
            AppMethodBeat.o(48441);
        }
        return success;
    }
}
