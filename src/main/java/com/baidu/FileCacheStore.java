/*
 * Stores text files under a hidden ".helios" folder inside the app's data directory, which the
 * constructor creates eagerly. getSession lazily builds the root CacheDir. Its child() calls form
 * a tree of named folders, each resolving its File path on demand through its parent chain.
 * CacheDir's writeText and readText delegate to the static helpers with UTF-8, optionally passing
 * the bytes through ByteCodecWrapper. isolate() rebuilds a folder's relative path under another
 * root as a fixed, parentless CacheDir.
 */
package com.baidu;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class FileCacheStore {
    public Context context;
    /**
     * Null until the first getSession call, then reused.
     */
    public CacheDir cacheSession;

    public FileCacheStore(Context context) {
        this.context = context;
        getHeliosDir().mkdirs();
    }

    public File getDataDir() {
        return new File(context.getApplicationInfo().dataDir);
    }

    public final File getHeliosDir() {
        return new File(getDataDir(), ".helios");
    }

    /**
     * Synchronized so concurrent first callers share one root; having no parent, it resolves to
     * dataDir/.helios, the same folder as getHeliosDir.
     */
    public synchronized CacheDir getSession() {
        if (cacheSession == null) {
            cacheSession = new CacheDir(".helios", null);
        }
        return cacheSession;
    }

    public static void makeDirs(File dir) {
        dir.mkdirs();
    }

    /**
     * Returns false on any exception, including an unsupported charset; FileOutputStream truncates
     * an existing file on open, so a failed write can leave it empty or partial.
     */
    public static boolean writeText(File dir, String fileName, String text, String charset, boolean compress) {
        makeDirs(dir);
        File file = new File(dir, fileName);
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(file);
            // With compress set, the charset bytes go through ByteCodecWrapper.decode and that
            // output is what is written.
            if (compress) {
                ByteCodecWrapper wrapper = new ByteCodecWrapper();
                byte[] data = text.getBytes(charset);
                byte[] encode = wrapper.decode(data);
                os.write(encode);
            } else {
                os.write(text.getBytes(charset));
            }
        } catch (Exception e) {
            return false;
        } finally {
            IoUtils2.closeQuietly(os);
        }
        return true;
    }

    /**
     * Returns the empty string on any failure (missing file, bad charset, codec error), so a
     * failed read looks the same as an empty file.
     */
    public static String readText(File dir, String fileName, String charset, boolean uncompress) {
        // Creates the directory as a side effect, even when only reading.
        makeDirs(dir);
        File file = new File(dir, fileName);
        FileInputStream is = null;
        ByteArrayOutputStream bos = null;
        String result = "";
        try {
            bos = new ByteArrayOutputStream();
            is = new FileInputStream(file);
            byte[] buffer = new byte[8 * 1024];
            int count = 0;
            while ((count = is.read(buffer)) > 0) {
                bos.write(buffer, 0, count);
            }
            byte[] data = bos.toByteArray();
            byte[] uncompressed;
            // With uncompress set, the stored bytes pass through ByteCodecWrapper.encode before
            // charset decoding.
            if (uncompress) {
                ByteCodecWrapper codec = new ByteCodecWrapper();
                uncompressed = codec.encode(data);
            } else {
                uncompressed = data;
            }
            result = new String(uncompressed, charset);
        } catch (Exception e) {

        } finally {
            IoUtils2.closeQuietly(is);
            IoUtils2.closeQuietly(bos);
        }
        return result;
    }

    /**
     * Inner class, so each node uses its outer store's getDataDir; a node either has a fixed dir
     * (isolated) or derives one from name and parent.
     */
    public final class CacheDir {
        public String name;
        public CacheDir parent;
        public File dir;
        public boolean isolated = false;

        public CacheDir(File dir) {
            isolated = true;
            this.dir = dir;
            name = dir.getName();
        }

        public CacheDir(String name, CacheDir parent) {
            this.name = name;
            this.parent = parent;
            isolated = false;
        }

        public void ensureDir() {
            getDir().mkdirs();
        }

        /**
         * Resolves once and caches in dir, so later changes to name or parent do not move it;
         * example: root ".helios" with child "a" gives dataDir/.helios/a.
         */
        public File getDir() {
            if (dir != null) {
                return dir;
            }
            if (this.parent == null) {
                dir = new File(getDataDir(), name);
            } else {
                dir = new File(this.parent.getDir(), name);
            }
            return dir;
        }

        public String getName() {
            return name;
        }

        public CacheDir getParent() {
            return parent;
        }

        public File childFile(String childName) {
            return new File(getDir(), childName);
        }

        public boolean writeText(String name, String text, boolean compress) {
            return FileCacheStore.writeText(getDir(), name, text, "UTF-8", compress);
        }

        public String readText(String name, boolean uncompress) {
            return FileCacheStore.readText(getDir(), name, "UTF-8", uncompress);
        }

        /**
         * Example: for the chain .helios -> a -> b and newRootDir /x, names are gathered as [b, a,
         * .helios] and appended in reverse, giving /x/.helios/a/b as an isolated node.
         */
        public CacheDir isolate(File newRootDir) {
            if (isolated) {
                throw new IllegalStateException("isolate session is not support");
            }
            // 收集从当前目录到根的各层级目录名
            List<String> dirNames = new ArrayList<String>();
            CacheDir current = this;
            do {
                dirNames.add(current.getName());
                current = current.getParent();
            } while (current != null);
            File dir = newRootDir;
            for (int i = dirNames.size() - 1; i >= 0; i--) {
                dir = new File(dir, dirNames.get(i));
            }
            return new CacheDir(dir);
        }

        /**
         * A child of an isolated node is not isolated itself but resolves under its parent's fixed
         * dir.
         */
        public CacheDir child(String name) {
            return new CacheDir(name, this);
        }
    }
}
