/*
 * Keeps a JSON record of dynamic templates, keyed by template id, in an internal file and merges
 * it with the list bundled in assets. loadAllTemplates reads the asset list, lays the saved
 * entries over it, writes the merged map back through saveTemplateInfo and returns it. toJson
 * writes a data array of tplid, tpl_version and tpl_url objects, and TemplateListParser turns file
 * text back into wrappers that toTemplateMap keys by id.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.imebusiness.card.TemplateWrapper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateInfoStore {

    public static final String templateDir;

    static {
        AppMethodBeat.i(3034);
        // Resolved once at class load; every file path below is built from it.
        templateDir = FilePathManager.getInstance().getInternalFilesPath("dynamic_template/");
        AppMethodBeat.o(3034);
    }

    public static boolean saveTemplateInfo(Map<String, TemplateWrapper> map) {
        AppMethodBeat.i(3022);
        try {
            File file = new File(getTemplateInfoPath());
            // The old file is deleted and recreated before writing, so the file holds only the
            // given map.
            FileUtils8.forceDelete(file);
            FileUtils8.createFile(file);
            FileWriter fw = new FileWriter(file);
            fw.write(toJson(map));
            fw.close();
            AppMethodBeat.o(3022);
            return true;
        } catch (IOException | JSONException e) {
            Logger5.error("TemplateInfo", "saveTemplateInfo error", e);
        }
        AppMethodBeat.o(3022);
        return false;
    }

    public static String getTemplateInfoPath() {
        AppMethodBeat.i(3024);
        String templateInfoPath = templateDir + "template.info";
        AppMethodBeat.o(3024);
        return templateInfoPath;
    }

    public static Map<String, TemplateWrapper> loadTemplateInfo() {
        AppMethodBeat.i(3023);
        Map<String, TemplateWrapper> map;

        try {
            String content = FileUtils7.readFileToString(getTemplateInfoPath());
            TemplateListParser parser = new TemplateListParser();
            // Duplicate ids in the file collapse to the last one, because toTemplateMap keys
            // entries by id.
            map = toTemplateMap(parser.parse(content));
        } catch (IOException e) {
            e.printStackTrace();
            AppMethodBeat.o(3023);
            // A read failure returns null, which loadAllTemplates treats as having no saved
            // entries.
            return null;
        }
        AppMethodBeat.o(3023);
        return map;
    }

    public static String toJson(Map<String, TemplateWrapper> map) throws JSONException {
        AppMethodBeat.i(3026);
        JSONObject root = new JSONObject();
        JSONArray array = new JSONArray();
        for (Map.Entry<String, TemplateWrapper> entry : map.entrySet()) {
            JSONObject item = new JSONObject();
            item.put("tplid", entry.getValue().getTemplateId());
            item.put("tpl_version", entry.getValue().getTemplateVersion());
            item.put("tpl_url", entry.getValue().getTemplateUrl());
            array.put(item);
        }
        root.put("data", array);
        String json = root.toString();
        AppMethodBeat.o(3026);
        return json;
    }

    public static Map<String, TemplateWrapper> toTemplateMap(List<TemplateWrapper> list) {
        AppMethodBeat.i(3030);
        Map<String, TemplateWrapper> map = new HashMap<>();
        for (TemplateWrapper wrapper : list) {
            // A later wrapper with the same id replaces an earlier one.
            map.put(wrapper.getTemplateId(), wrapper);
        }
        AppMethodBeat.o(3030);
        return map;
    }

    public static Map<String, TemplateWrapper> loadAllTemplates() {
        AppMethodBeat.i(3033);
        Map<String, TemplateWrapper> map = new HashMap<>();
        InputStream stream = FileUtils8.openAssetStream(AppConfig3.getApplication().getApplicationContext(), "template/template.info");
        String content = FileUtils8.readStreamToString(stream);
        TemplateListParser parser = new TemplateListParser();
        Map<String, TemplateWrapper> templateMap = toTemplateMap(parser.parse(content));
        if (templateMap != null) {
            map.putAll(templateMap);
        }
        Map<String, TemplateWrapper> savedMap = null;
        File file = new File(getTemplateInfoPath());
        if (file.exists()) {
            savedMap = loadTemplateInfo();
        }
        if (savedMap != null) {
            // This putAll runs after the asset entries, so a saved entry replaces a bundled one
            // with the same id. Example: asset version 1 and saved version 3 for one id keep
            // version 3.
            map.putAll(savedMap);
        }
        // The merged map is written back on every call; a failed save is only logged, and the map
        // is still returned.
        saveTemplateInfo(map);
        AppMethodBeat.o(3033);
        return map;
    }
}
