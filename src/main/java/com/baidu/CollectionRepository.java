package com.baidu;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Reads the symbol collection files: the collection that the old versions kept in a file of the
 * app (read by EmoticonCollectionManager once, to move it into the database) and the symbol packs
 * under .sym/ (EmojiLoader).
 * <p>
 * File format: a placeholder, the code does not give it. Here the first non-empty line is the
 * collection's name and every further non-empty line is one item's content.
 */
public final class CollectionRepository {

    /** The legacy collection as {@link #runOnce} read it, null until then or when there is none. */
    private static volatile CollectionInfo legacyCollection;

    private CollectionRepository() {
    }

    /**
     * Reads the collection file {@code name} of the app: from the app's files folder, or from its
     * assets when {@code fromAssets}.
     * The collection {@link #runOnce} read is given back for "collection". Null when there is no
     * such file or it can't be read.
     */
    public static CollectionInfo read(Context context, String name, boolean fromAssets) {
        if (!fromAssets && "collection".equals(name) && legacyCollection != null) {
            return legacyCollection;
        }
        if (fromAssets) {
            try (InputStream in = context.getAssets().open(name)) {
                return parse(in);
            } catch (IOException e) {
                return null;
            }
        }
        return parse(context, new File(context.getFilesDir(), name).getPath(), false);
    }

    /**
     * Parses the collection file at {@code path} (an asset path when {@code fromAssets}). Null when
     * there is no such file or it can't be read.
     */
    public static CollectionInfo parse(Context context, String path, boolean fromAssets) {
        if (path == null) {
            return null;
        }
        if (fromAssets) {
            try (InputStream in = context.getAssets().open(path)) {
                return parse(in);
            } catch (IOException e) {
                return null;
            }
        }
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return parse(in);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Writes the collection file at {@code path} in the format {@link #parse(InputStream)} reads:
     * the collection's name, then the contents of {@code entries} from {@code start} on. Writing
     * the app's "collection" file also replaces the copy {@link #runOnce} read, so that the next
     * {@link #read} gives the new list. False when the file can't be written.
     */
    public static boolean write(String path, List<ClipEntry> entries, int start, CollectionInfo info) {
        String name = info != null && info.name != null ? info.name : new File(path).getName();
        CollectionInfo written = new CollectionInfo();
        written.name = name;
        try (Writer out = new OutputStreamWriter(new FileOutputStream(path), StandardCharsets.UTF_8)) {
            out.write(name);
            out.write('\n');
            for (int i = Math.max(start, 0); i < entries.size(); i++) {
                String content = entries.get(i).content;
                if (content == null || content.trim().isEmpty()) {
                    continue;
                }
                out.write(content);
                out.write('\n');
                written.items.add(new EmojiItem(String.valueOf(written.items.size()), content));
            }
        } catch (IOException e) {
            return false;
        }
        Context context = AppConfig3.getApplication();
        if (legacyCollection != null && context != null
                && new File(context.getFilesDir(), "collection").getPath().equals(new File(path).getPath())) {
            legacyCollection = written;
        }
        return true;
    }

    /**
     * One-time step of the first start (CoreHandler.initOnce, under AB flag 2625): reads the legacy
     * collection of the app's files folder once, so that later reads of it are served from memory.
     */
    public static void runOnce() {
        Context context = AppConfig3.getApplication();
        if (context == null) {
            return;
        }
        legacyCollection = parse(context, new File(context.getFilesDir(), "collection").getPath(), false);
    }

    private static CollectionInfo parse(InputStream in) throws IOException {
        CollectionInfo info = new CollectionInfo();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        String line;
        int index = 0;
        while ((line = reader.readLine()) != null) {
            if (line.trim().isEmpty()) {
                continue;
            }
            if (info.name == null) {
                info.name = line;
            } else {
                info.items.add(new EmojiItem(String.valueOf(index++), line));
            }
        }
        return info;
    }
}
