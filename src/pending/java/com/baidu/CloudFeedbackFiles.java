/*
 * Candidate source named cloud that gathers files for a feedback upload. It reads config text from
 * path, falling back to CloudConfigParser's default, and parses it into CloudConfig entries. For
 * each entry it lists a directory under internal or external storage and keeps the files whose
 * names match the entry's pattern. getConfig supplies a ZipResourceDownloader built with mode.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.feedback.impl.data.cloudconfig.CloudConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class CloudFeedbackFiles implements CandidateSource {
    /**
     * Location of the config file; when it is null, the default config is used.
     */
    public String path;
    public int mode;

    public CloudFeedbackFiles(int aMode, String aPath) {
        path = aPath;
        mode = aMode;
    }

    public final String getRootPath(CloudConfig.RootPathType pathType) {
        AppMethodBeat.i(7192);
        switch (pathType) {
            case PRIVATE_STORAGE: {
                String rootPath = FilePathManager.getInstance().getInternalFilesPath("");
                AppMethodBeat.o(7192);
                return rootPath;
            }
            case EXTERNAL_STORAGE: {
                String rootPath = FilePathManager.getInstance().getExternalFilesPath("");
                AppMethodBeat.o(7192);
                return rootPath;
            }
            default:
                AppMethodBeat.o(7192);
                // Any other root type gives an empty root, which leaves the entry's directory as a
                // relative path.
                return "";
        }
    }

    @Override
    public String getName2() {
        return "cloud";
    }

    @Override
    public ArrayList<String> getItems() {
        AppMethodBeat.i(7165);
        ArrayList<String> res = collectFiles();
        AppMethodBeat.o(7165);
        return res;
    }

    @Override
    public ZipUploadTarget getConfig() {
        AppMethodBeat.i(7161);
        ZipResourceDownloader res =  new ZipResourceDownloader(mode);
        AppMethodBeat.o(7161);
        return res;
    }

    public final String readConfig() {
        AppMethodBeat.i(7206);
        FileInputStream is = null;
        String defaultConfig = null;
        // A null path, a missing file or a read error each leave defaultConfig null, so the
        // built-in default is used instead.
        if (path != null) {
            try {
                is = new FileInputStream(path);
            } catch (FileNotFoundException e) {
                Logger11.logException(e);
            }
            if (is != null) {
                try {
                    byte[] bytes = IoUtils4.readBytes(is);
                    // The bytes are decoded with the platform default charset.
                    defaultConfig = new String(bytes);
                } catch (IOException ignore) {
                } finally {
                    try {
                        is.close();
                    } catch (IOException ignore) {
                    }
                }
            }
        }
        if (defaultConfig == null) {
            defaultConfig = CloudConfigParser.defaultConfig();
            AppMethodBeat.o(7206);
            return defaultConfig;
        }
        AppMethodBeat.o(7206);
        return defaultConfig;
    }

    public final ArrayList<String> collectFiles() {
        AppMethodBeat.i(7187);
        String config = readConfig();
        if (config == null) {
            AppMethodBeat.o(7187);
            return null;
        }
        CloudConfigParser parser = new CloudConfigParser();
        List<CloudConfig> configs = parser.parse(config);
        ArrayList<String> queues = new ArrayList<>();
        for (int i = 0; i < configs.size(); i++) {
            CloudConfig cloudConfig = configs.get(i);
            String fullPath = cloudConfig.getPath();
            // The text after the last slash is a regular expression for file names, and the text
            // up to and including that slash is the directory. For example, logs/trace.* lists
            // logs/ and keeps names matching trace.*; logs/ keeps every file; a path with no slash
            // lists the root itself and keeps every file.
            int pathIndex = fullPath.lastIndexOf("/");
            String filePath = "*";
            if (pathIndex != -1 && (pathIndex + 1) < fullPath.length()) {
                filePath = fullPath.substring(pathIndex + 1);
            }
            String dirRootPath = getRootPath(cloudConfig.getRootPathType());
            String dirName = fullPath.substring(0, pathIndex + 1);
            String dirPath = dirRootPath + dirName;
            File parentDir = new File(dirPath);
            // Missing directories, non-directories and listings that return null are skipped
            // without any log.
            if (!parentDir.exists() || !parentDir.isDirectory()) {
                continue;
            }
            File[] files = parentDir.listFiles();
            if (files == null) {
                continue;
            }
            for (int j = 0; j < files.length; j++) {
                String fileName = files[j].getName();
                if (filePath.equals("*")) {
                    queues.add(files[j].getPath());
                } else if (matchesPattern(filePath, fileName)) {
                    queues.add(files[j].getPath());
                }
            }
        }
        // Logs the file count and each chosen path before returning.
        Logger5.info("CloudFeedbackFile", "preparing " + queues.size() + " files");
        for (int i = 0; i < queues.size(); i++) {
            String fileName = queues.get(i);
            Logger5.info("CloudFeedbackFile", "[" + i + "]" + fileName);
        }

        AppMethodBeat.o(7187);
        return queues;
    }

    public final boolean matchesPattern(String regEx, String src) {
        AppMethodBeat.i(7195);
        Pattern p = Pattern.compile(regEx);
        java.util.regex.Matcher m = p.matcher(src);
        // find accepts a match anywhere in the name, so the pattern log matches mylog.txt; an
        // invalid pattern makes Pattern.compile throw.
        boolean res = m.find();
        AppMethodBeat.o(7195);
        return res;
    }
}
