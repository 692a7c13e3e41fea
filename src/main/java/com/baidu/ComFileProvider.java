/*
 * Supplies candidate items under the name comfile. getItems gathers the name lists of every
 * MetadataSource from ItemStore3 and keeps only paths that exist on disk. getConfig hands back a
 * ZipUploader as the upload target.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 提供ComFile的候选来源
 */
public class ComFileProvider implements CandidateSource {

    @Override
    public ArrayList<String> getItems() {
        AppMethodBeat.i(7755);
        ArrayList<String> files = new ArrayList<>();

        // 获取所有的ComFile
        List<MetadataSource> comfiles = ItemStore3.getItems();
        for (int i = 0; i < comfiles.size(); i++) {
            MetadataSource comFileIf = comfiles.get(i);
            List<String> vids = comFileIf.getNames();

            // Sources with a null name list contribute nothing, and duplicate paths across sources
            // are kept.
            if (vids != null) {
                Iterator<String> vidsIt = vids.iterator();
                while (vidsIt.hasNext()) {
                    String file = vidsIt.next();
                    File file2 = new File(file);
                    if (file2.exists()) {
                        files.add(file);
                    }
                }
            }
        }
        AppMethodBeat.o(7755);
        return files;
    }

    @Override
    public ZipUploadTarget getConfig() {
        AppMethodBeat.i(7760);
        // A new instance on every call.
        ZipUploader config = new ZipUploader();
        AppMethodBeat.o(7760);
        return config;
    }

    @Override
    public String getName2() {
        return "comfile";
    }
}
