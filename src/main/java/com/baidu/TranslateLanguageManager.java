/*
 * Maps language codes from the WheelLngShorthand resource to display names and list positions. It
 * stores the chosen from/to pair as JSON in AppPrefs.defaultLog under pref_selected_languages. The
 * name map and both code arrays are built from resources on first use and then cached in fields.
 * updateSelected reads the saved pair, adjusts it from a translation response, and fills in
 * positions and names. The from position indexes a list with "auto" inserted at index 3, while the
 * to position indexes the raw resource list.
 */
package com.baidu;

import androidx.collection.ArrayMap;
import com.google.gson.Gson;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.searchservice.bean.TransResultBean;
import com.baidu.input.ime.searchservice.bean.WheelLangSelectedBean;
import com.baidu.input.ime.searchservice.bean.WheelTransBean;
import com.baidu.input_vivo.R;

public class TranslateLanguageManager {

    static {
        AppMethodBeat.i(56705);
        AppMethodBeat.o(56705);
    }

    public Context context;

    public TranslateLanguageManager(Context context) {
        this.context = context;
    }

    public String[] shorthands;

    public String[] rawShorthands;

    public ArrayMap<String, String> nameMap;

    /**
     * Display name stored in the map for the "auto" code.
     */
    public String autoLabel = "\u81ea";

    /**
     * Builds the name map if it is still empty, then looks the code up. An unknown code gives
     * null.
     */
    public String getLanguageName(String shorthand) {
        AppMethodBeat.i(56654);
        if (CollectionUtils2.isEmpty(nameMap)) {
            getLanguageMap();
        }
        String result = nameMap.get(shorthand);
        AppMethodBeat.o(56654);
        return result;
    }

    /**
     * On first use, builds a copy of the resource codes with "auto" inserted at index 3. A
     * resource array {a, b, c, d, e} becomes {a, b, c, auto, d, e}. Any code that is not found
     * maps to 0, and shorthand must be non-null since equals is called on it.
     */
    public int findShorthandIndex(String shorthand) {
        AppMethodBeat.i(56632);
        if (shorthands == null) {
            String[] push = context.getResources().getStringArray(R.array.WheelLngShorthand);

            shorthands = new String[push.length + 1];
            for (int i = 0; i < shorthands.length; i++) {
                if (i == 3) {
                    shorthands[i] = "auto";
                } else {
                    if (i < 3) {
                        shorthands[i] = push[i];
                    } else {
                        shorthands[i] = push[i - 1];
                    }
                }
            }
        }

        int position = 0;

        for (int i = 0; i < shorthands.length; i++) {
            if (shorthand.equals(shorthands[i])) {
                position = i;
                break;
            }
        }
        AppMethodBeat.o(56632);
        return position;
    }

    /**
     * Same search over the resource codes without the inserted "auto", so indexes from index 3
     * onward differ from findShorthandIndex by one. An unmatched code also gives 0.
     */
    public int findRawShorthandIndex(String shorthand) {
        AppMethodBeat.i(56639);
        if (rawShorthands == null) {
            rawShorthands = context.getResources().getStringArray(R.array.WheelLngShorthand);
        }

        int position = 0;

        for (int i = 0; i < rawShorthands.length; i++) {
            if (shorthand.equals(rawShorthands[i])) {
                position = i;
                break;
            }
        }

        AppMethodBeat.o(56639);
        return position;
    }

    /**
     * Returns null when parsing throws, and also for a null input, since Gson's fromJson returns
     * null for a null string.
     */
    public final WheelLangSelectedBean parseSelected(String selected) {
        AppMethodBeat.i(56702);
        WheelLangSelectedBean bean = null;

        try {
            Gson parser = new Gson();
            bean = parser.fromJson(selected, WheelLangSelectedBean.class);
        } catch (Exception e) {
            AppMethodBeat.o(56702);
            return bean;
        }
        AppMethodBeat.o(56702);
        return bean;
    }

    /**
     * Returns null if either side is missing. Each name is cut to its first character, and a null
     * or empty name leaves that name unset.
     */
    public WheelLangSelectedBean buildSelected(WheelTransBean fromWheel, WheelTransBean toWheel, int fromPos, int toPos) {
        AppMethodBeat.i(56663);
        if (fromWheel == null || toWheel == null) {
            AppMethodBeat.o(56663);
            return null;
        }
        WheelLangSelectedBean selected = new WheelLangSelectedBean();
        selected.setFrom(fromWheel.getShorthand());
        if (fromWheel.getLngName() != null && fromWheel.getLngName().length() > 0) {
            selected.setFromName(fromWheel.getLngName().substring(0, 1));
        }
        selected.setFromPos(fromPos);
        selected.setTo(toWheel.getShorthand());
        if (toWheel.getLngName() != null && toWheel.getLngName().length() > 0) {
            selected.setToName(toWheel.getLngName().substring(0, 1));
        }
        selected.setToPos(toPos);

        AppMethodBeat.o(56663);
        return selected;
    }

    // 速记符到中文名称的映射
    public ArrayMap<String, String> getLanguageMap() {
        AppMethodBeat.i(56647);
        if (CollectionUtils2.isEmpty(nameMap)) {
            String[] shorthand = context.getResources().getStringArray(R.array.WheelLngShorthand);
            String[] name = context.getResources().getStringArray(R.array.ZhLangShorthand);
            nameMap = new ArrayMap<>();
            int len = Math.min(shorthand.length, name.length);
            for (int i = 0; i < len; i++) {
                nameMap.put(shorthand[i], name[i]);
            }
            nameMap.put("auto", autoLabel);
        }
        AppMethodBeat.o(56647);
        return nameMap;
    }


    public WheelLangSelectedBean createSelected(String from, String to) {
        AppMethodBeat.i(56670);
        WheelLangSelectedBean selected = new WheelLangSelectedBean();
        selected.setFrom(from);
        selected.setFromName(getLanguageName(from));
        // Both positions are fixed at 3, whatever codes are passed. In the list built by
        // findShorthandIndex, index 3 holds "auto".
        selected.setFromPos(3);
        selected.setTo(to);
        selected.setToName(getLanguageName(to));
        selected.setToPos(3);
        AppMethodBeat.o(56670);
        return selected;
    }

    /**
     * Any exception during serialization yields null, and that null is what saveSelected then
     * stores.
     */
    public final String serializeSelected(WheelLangSelectedBean bean) {
        AppMethodBeat.i(56695);
        String result = null;

        try {
            Gson parser = new Gson();
            result = parser.toJson(bean);
        } catch (Exception e) {
            AppMethodBeat.o(56695);
            return result;
        }
        AppMethodBeat.o(56695);
        return result;
    }

    public void saveSelected(WheelLangSelectedBean bean) {
        AppMethodBeat.i(56673);
        PrefEditor settings = AppPrefs.defaultLog;
        settings.putString("pref_selected_languages", serializeSelected(bean));
        settings.apply();
        AppMethodBeat.o(56673);
    }

    /**
     * A missing preference gives null, which parseSelected turns into a null bean.
     */
    public WheelLangSelectedBean loadSelected() {
        AppMethodBeat.i(56675);
        String languages = AppPrefs.defaultLog.getString("pref_selected_languages", null);
        WheelLangSelectedBean bean = parseSelected(languages);
        AppMethodBeat.o(56675);
        return bean;
    }

    public WheelLangSelectedBean updateSelected(TransResultBean response) {
        AppMethodBeat.i(56692);
        WheelLangSelectedBean bean = loadSelected();

        String from;
        String to;
        // With no usable response or no saved pair, the result falls back to the pair "auto" to
        // "zh" and nothing is saved.
        if (response == null || TextUtils.isEmpty(response.getTo()) ||
                bean == null) {
            StatLogger.report(1537, "Translate: response is null or SelectedBean is null");
            bean = createSelected("auto", "zh");
            AppMethodBeat.o(56692);
            return bean;
        }

        // Only a saved "auto" source is adapted. If the response's source equals its target, the
        // target is swapped and needSecond is set: a response from "zh" to "zh" gives "en", and
        // one from "en" to "en" gives "zh". Otherwise the response's target is used. A saved fixed
        // source keeps both saved codes.
        if ("auto".equals(bean.getFrom())) {
            if (response.getFrom().equals(response.getTo())) {
                from = "auto";
                to = response.getTo().equals("zh") ? "en" : "zh";
                bean.setNeedSecond(true);
            } else {
                from = "auto";
                to = response.getTo();
                bean.setNeedSecond(false);
            }
        } else {
            from = bean.getFrom();
            to = bean.getTo();
            bean.setNeedSecond(false);
        }

        bean.setFrom(from);
        // The from code is indexed in the list that includes "auto", and the to code in the raw
        // list.
        bean.setFromPos(findShorthandIndex(from));
        bean.setTo(to);
        bean.setToPos(findRawShorthandIndex(to));
        bean.setFromName(getLanguageName(from));
        bean.setToName(getLanguageName(to));

        AppMethodBeat.o(56692);
        return bean;
    }
}
