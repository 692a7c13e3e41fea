/*
 * Parses a JSON string into a list of OperatingBean activities. transform casts its input to
 * String and calls parseOperatingList. That method reads the "activities" and "skin_activities"
 * arrays and appends both into one list, in that order. parseActivities fills one bean per array
 * entry, field by field, and uses toStringArray and addIntegers for the array-valued fields. A
 * failing entry is skipped. The whole result is null when the JSON cannot be parsed or when both
 * arrays are missing or empty.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.event.OperatingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OperatingActivityParser implements Transformer2 {
    /**
     * A null array adds nothing. optInt turns any entry that is not numeric into 0, so the entries
     * ["3","x"] add 3 and 0.
     */
    public static void addIntegers(List<Integer> targetList, JSONArray array) {
        AppMethodBeat.i(142344);
        if (array == null) {
            AppMethodBeat.o(142344);
            return;
        }
        int count = array.length();
        for (int i = 0; i < count; i++) {
            targetList.add(Integer.valueOf(array.optInt(i)));
        }
        AppMethodBeat.o(142344);
    }

    @Override // com.baidu.Transformer2
    public Object transform(Object data) {
        AppMethodBeat.i(142347);
        // Any input that is not a String raises ClassCastException here.
        List<OperatingBean> operatingList = parseOperatingList((String) data);
        AppMethodBeat.o(142347);
        return operatingList;
    }

    public List<OperatingBean> parseOperatingList(String data) {
        AppMethodBeat.i(142343);
        JSONObject dataObject = null;
        // Malformed JSON is swallowed, which leaves dataObject null so the method returns null
        // instead of throwing.
        try {
            dataObject = new JSONObject(data);
        } catch (JSONException ignored) {
        }
        if (dataObject == null) {
            AppMethodBeat.o(142343);
            return null;
        }
        JSONArray activitiesArray = dataObject.optJSONArray("activities");
        JSONArray skinActivityArray = dataObject.optJSONArray("skin_activities");
        // Gives null only when both arrays are absent or empty. {"activities":[1]} passes this
        // check but yields an empty list, because its one entry is not an object and is dropped.
        if ((activitiesArray == null || activitiesArray.length() == 0) && (skinActivityArray == null || skinActivityArray.length() == 0)) {
            AppMethodBeat.o(142343);
            return null;
        }
        List<OperatingBean> list = new ArrayList<>();
        parseActivities(list, activitiesArray);
        parseActivities(list, skinActivityArray);
        AppMethodBeat.o(142343);
        return list;
    }

    public static String[] toStringArray(JSONArray array) {
        AppMethodBeat.i(142345);
        // Returns null rather than an empty array for a missing or empty array; optString coerces
        // entries that are not strings.
        if (array == null || array.length() == 0) {
            AppMethodBeat.o(142345);
            return null;
        }
        int length = array.length();
        String[] temp = new String[length];
        for (int i = 0; i < length; i++) {
            temp[i] = array.optString(i);
        }
        AppMethodBeat.o(142345);
        return temp;
    }

    public final List<OperatingBean> parseActivities(List<OperatingBean> targetList, JSONArray array) {
        AppMethodBeat.i(142346);
        // Either list may be missing from the response
        if (array == null) {
            AppMethodBeat.o(142346);
            return targetList;
        }
        int length = array.length();
        for (int i = 0; i < length; i++) {
            // A JSONException drops only this entry and parsing goes on with the next one.
            try {
                // getJSONObject throws for an entry that is not an object; the catch below then
                // skips just that entry.
                JSONObject activity = array.getJSONObject(i);
                OperatingBean bean = new OperatingBean();
                bean.setId(activity.optInt("id"));
                bean.setName(activity.optString("name"));
                bean.setDesc(activity.optString("desc"));
                String[] tokens = toStringArray(activity.optJSONArray("valid_skin_token"));
                bean.setValidSkinTokens(tokens);
                String[] packages = toStringArray(activity.optJSONArray("app_package"));
                bean.setAppPackages(packages);
                List<Integer> idList = new ArrayList<>();
                addIntegers(idList, activity.optJSONArray("ctrid"));
                // ctrids is set only when at least one id was read; otherwise the bean keeps
                // whatever it had.
                if (idList.size() > 0) {
                    int[] ids = new int[idList.size()];
                    for (int j = 0; j < ids.length; j++) {
                        ids[j] = idList.get(j).intValue();
                    }
                    bean.setCtrids(ids);
                }
                bean.setMaxShowTimes(activity.optInt("max_show_times"));
                bean.setGlobalId(activity.optString("global_id"));
                // Slots 0 to 3 take the default, 480, 720 and 1080 icon URLs; the x variants below
                // use the same slot order.
                String[] iconUrls = bean.getIconUrls();
                iconUrls[0] = activity.optString("icon_url");
                iconUrls[1] = activity.optString("icon480");
                iconUrls[2] = activity.optString("icon720");
                iconUrls[3] = activity.optString("icon1080");
                String[] iconXUrls = bean.getIconXUrls();
                iconXUrls[0] = activity.optString("icon_url_x");
                iconXUrls[1] = activity.optString("icon480_x");
                iconXUrls[2] = activity.optString("icon720_x");
                iconXUrls[3] = activity.optString("icon1080_x");
                bean.setActivityUrl(activity.optString("activity_url"));
                long[] dates = bean.getDates();
                // Slot order is begin, mdate, end, even though end is written before mdate.
                dates[0] = activity.optLong("begin");
                dates[2] = activity.optLong("end");
                dates[1] = activity.optLong("mdate");
                // show_type defaults to 1, and draw_type below defaults to -1, when the key is
                // absent.
                bean.setShowType(activity.optInt("show_type", 1));
                bean.setCandidateWord(activity.optString("candidate_word"));
                // The index counts position within the array being parsed, so entries from
                // activities and from skin_activities can share an index.
                bean.setIndex(i);
                // A missing key or "1" (a numeric 1 also reads as "1") turns colour wash on; any
                // other value, such as "0", turns it off.
                if (activity.optString("is_color_wash", "1").equals("1")) {
                    bean.setColorWash(true);
                } else {
                    bean.setColorWash(false);
                }
                String[] backs = bean.getBackgrounds();
                backs[0] = activity.optString("background");
                backs[1] = activity.optString("background480");
                backs[2] = activity.optString("background720");
                backs[3] = activity.optString("background1080");
                String[] SET_CHUNK_METHODS = {"scale_string", "scale_string480", "scale_string720", "scale_string1080"};
                int[] indices = {0, 1, 2, 3};
                for (int j = 0; j < indices.length; j++) {
                    String str = activity.optString(SET_CHUNK_METHODS[j]);
                    if (!TextUtils.isEmpty(str)) {
                        // Splits on runs of commas or pipes, and only exactly six integer parts
                        // make a chunk. "1,2|3, 4,5,6" gives Chunk(1,2,3,4,5,6). A leading
                        // separator adds an empty first part, so ",1,2,3,4,5,6" has seven parts
                        // and is ignored. A part that is not numeric is swallowed and leaves the
                        // slot unset.
                        String[] parts = str.split("[,|]+");
                        if (parts != null && 6 == parts.length) {
                            try {
                                int[] values = {Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()), Integer.parseInt(parts[3].trim()), Integer.parseInt(parts[4].trim()), Integer.parseInt(parts[5].trim())};
                                bean.getChunks()[indices[j]] = new OperatingBean.Chunk(values[0], values[1], values[2], values[3], values[4], values[5]);
                            } catch (NumberFormatException e) {
                            }
                        }
                    }
                }
                bean.setDrawType(activity.optInt("draw_type", -1));
                bean.setCandidateTitle(activity.optString("candiate_title"));
                bean.setActionType(activity.optString("action_type"));
                bean.setTabAddress(activity.optString("tab_address"));
                bean.setWebAddress(activity.optString("web_address"));
                bean.setSort(activity.optInt("sort"));
                bean.setTabAddressForLite(activity.optString("tab_address_for_lite"));
                bean.setSwitch(activity.optInt("switch"));
                bean.setOpenImmediately(activity.optInt("open_immediately"));
                String[] voiceImageUrls = bean.getVoiceImages();
                // Slots 0 and 3 both read voice_img_1080; slots 1 and 2 read the 480 and 720 keys.
                voiceImageUrls[0] = activity.optString("voice_img_1080");
                voiceImageUrls[1] = activity.optString("voice_img_480");
                voiceImageUrls[2] = activity.optString("voice_img_720");
                voiceImageUrls[3] = activity.optString("voice_img_1080");
                JSONArray skinTokenArray = activity.optJSONArray("skin_token");
                if (skinTokenArray != null && skinTokenArray.length() != 0) {
                    ArrayList<String> skinTokens = new ArrayList<>();
                    for (int j = 0; j < skinTokenArray.length(); j++) {
                        // Unlike the opt reads, getString can throw JSONException, and that drops
                        // the whole activity. A missing or empty array sets the skin tokens to
                        // null.
                        skinTokens.add(skinTokenArray.getString(j));
                    }
                    bean.setSkinTokens(skinTokens);
                } else {
                    bean.setSkinTokens((ArrayList<String>) null);
                }
                // A bean is added only after every field read has succeeded, so a skipped entry
                // leaves no partial bean in the list.
                targetList.add(bean);
            } catch (JSONException ignored) {
            }
        }
        AppMethodBeat.o(142346);
        return targetList;
    }
}
