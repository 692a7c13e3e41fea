package com.baidu;

import com.baidu.input.noti.AbsNotiClick;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One notice of the notice centre: its key (the notice's number, the same for the same message),
 * the server's id, title, text, time, whether it was read, and what a touch on it does.
 */
public class NotiData {
    public int key;
    protected int id;
    public String title;
    public String content;
    public long time;
    public boolean read;
    public AbsNotiClick click;

    /** The type stored with the notice: 0 a plain notice, 1 a skin, 2 a profile, 3 a mode. */
    protected int type() {
        return 0;
    }

    public int getId() {
        return id;
    }

    /** A notice from a message that the notice centre fetched; opening it shows its detail. */
    public static NotiData from(TaskBase task) {
        NotiData data = new NotiData();
        data.key = task.index;
        data.id = task.category;
        data.title = task.title;
        data.content = task.text;
        data.time = task.lastTime > 0 ? task.lastTime : System.currentTimeMillis();
        data.click = newClick(AbsNotiClick.NotiClickAction.DEFAULT, data);
        data.click.initFrom(null, data);
        return data;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("type", type());
        json.put("key", key);
        json.put("id", id);
        json.put("title", title);
        json.put("content", content);
        json.put("time", time);
        json.put("read", read);
        if (click != null) {
            json.put("click", click.toJson());
        }
        return json;
    }

    public static NotiData fromJson(JSONObject json) {
        NotiData data;
        switch (json.optInt("type")) {
            case 1:
                SkinData skin = new SkinData();
                skin.skinType = json.optInt("skin_type");
                skin.skinId = json.optInt("skin_id");
                skin.token = json.optString("token", null);
                data = skin;
                break;
            case 2:
                ThemeData theme = new ThemeData();
                theme.value = json.optInt("value");
                data = theme;
                break;
            case 3:
                ModeData mode = new ModeData();
                mode.value = json.optInt("value");
                data = mode;
                break;
            default:
                data = new NotiData();
                break;
        }
        data.key = json.optInt("key");
        data.id = json.optInt("id");
        data.title = json.optString("title", null);
        data.content = json.optString("content", null);
        data.time = json.optLong("time");
        data.read = json.optBoolean("read");
        JSONObject click = json.optJSONObject("click");
        data.click = newClick(AbsNotiClick.NotiClickAction.fromOrdinal(click == null ? 0 : click.optInt("action")), data);
        data.click.loadFrom(click, data);
        return data;
    }

    /** The click of an action: a detail opens the notice (or its skin, profile or mode page). */
    static AbsNotiClick newClick(AbsNotiClick.NotiClickAction action, NotiData data) {
        switch (action) {
            case BROWSE:
                return new AbsNotiClick.BrowseClick();
            case VIEW:
                return new AbsNotiClick.TabClick();
            case DETAIL:
                if (data instanceof SkinData) {
                    return new AbsNotiClick.SkinClick();
                } else if (data instanceof ThemeData) {
                    return new AbsNotiClick.ProfileClick();
                } else if (data instanceof ModeData) {
                    return new AbsNotiClick.ModeClick();
                }
                return new AbsNotiClick.KeyClick();
            default:
                return new AbsNotiClick.KeyClick();
        }
    }

    /** A notice offering a skin. */
    public static class SkinData extends NotiData {
        int skinType;
        int skinId;
        public String token;

        /** The skin page's tab of the notice's tab; none (negative) is the first. */
        public static int toTab(int tab) {
            return tab < 0 ? 0 : tab;
        }

        public int getSkinType() {
            return skinType;
        }

        public int getSkinId() {
            return skinId;
        }

        @Override
        protected int type() {
            return 1;
        }

        @Override
        public JSONObject toJson() throws JSONException {
            return super.toJson().put("skin_type", skinType).put("skin_id", skinId).put("token", token);
        }
    }

    /** A notice offering a profile. */
    public static class ThemeData extends NotiData {
        int value;

        public int getValue() {
            return value;
        }

        @Override
        protected int type() {
            return 2;
        }

        @Override
        public JSONObject toJson() throws JSONException {
            return super.toJson().put("value", value);
        }
    }

    /** A notice offering a mode. */
    public static class ModeData extends NotiData {
        int value;

        public int getValue() {
            return value;
        }

        @Override
        protected int type() {
            return 3;
        }

        @Override
        public JSONObject toJson() throws JSONException {
            return super.toJson().put("value", value);
        }
    }
}
