/*
 * Semantic-parse result for the person domain, holding a list of Keyword spans that name a person
 * in the query. fromJson reads the spans from the keywords array under an object node, and
 * fromText treats the whole text as one span; both constructors set domain to 6. toString prints
 * the keywords followed by the parent's description.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonNluElement extends NluResultElement {

    /**
     * 名人关键字的位置
     */
    public static class Keyword {

        // 名字
        public String person;

        // 起止位置
        public int start;
        /**
         * Stored as given; fromText passes 0 and the text length, an end-exclusive span, for
         * example 0 and 3 for a three-character name.
         */
        public int end;

        /**
         * 构造函数，设置每个成员变量对应的实际内容
         *
         * @param person   名人名称
         * @param start 起始下标
         * @param end   结束下标
         */
        public Keyword(String person, int start, int end) {
            this.person = person;
            this.start = start;
            this.end = end;
        }

        @Override
        public String toString() {
            AppMethodBeat.i(33198);
            String str =
                    "Keyword{"
                            + "person='"
                            + person
                            + '\''
                            + ", start="
                            + start
                            + ", end="
                            + end
                            + '}';
            AppMethodBeat.o(33198);
            return str;
        }
    }

    /**
     * 解析出来的名人关键字列表
     */
    public ArrayList<Keyword> keywords = null;

    /**
     * 构造函数，设置名人业务域
     */
    public PersonNluElement(JSONObject json) {
        super(json);
        // keywords stays null on this path until fromJson fills it, so an element built straight
        // from JSON returns null from getKeywords.
        domain = 6;
    }

    /**
     * 构造函数
     *
     * @param veriname 名人
     */
    public PersonNluElement(String veriname) {
        // A null name throws NullPointerException at veriname.length().
        super(null, 1.0);
        domain = 6;
        keywords = new ArrayList<Keyword>();

        Keyword key = new Keyword(veriname, 0, veriname.length());
        keywords.add(key);
    }

    /**
     * 从文本
     *
     * @param query 要检查的文本
     * @return 名人语义解析结果元素类
     */
    public static PersonNluElement fromText(String query) {
        AppMethodBeat.i(32858);
        PersonNluElement nluElement = new PersonNluElement(query);
        AppMethodBeat.o(32858);
        return nluElement;
    }

    /**
     * 从Json初始化名人语义解析元素
     *
     * @param json 解析出来的结果
     * @return null或者是PersonNluElement结果
     */
    public static PersonNluElement fromJson(JSONObject json) {
        AppMethodBeat.i(32867);
        // Returns null when the JSON or its object node is absent; otherwise it always returns an
        // element, with an empty list when the keywords array is missing.
        if (json == null) {
            AppMethodBeat.o(32867);
            return null;
        }
        JSONObject jhuman = json.optJSONObject("object");
        if (jhuman == null) {
            AppMethodBeat.o(32867);
            return null;
        }

        PersonNluElement search = new PersonNluElement(json);

        search.keywords = new ArrayList<>();
        JSONArray jarrtlist = jhuman.optJSONArray("keywords");
        // The null check sits in the loop condition, so a missing array gives zero iterations.
        for (int itm = 0; jarrtlist != null && itm < jarrtlist.length(); ++itm) {
            try {
                // An item that is not a JSON object throws JSONException, which is printed and
                // skipped, so the list can be shorter than the array; missing fields become an
                // empty string and 0 through optString and optInt.
                JSONObject jitem = jarrtlist.getJSONObject(itm);
                String person = jitem.optString("person");
                int start = jitem.optInt("start");
                int end = jitem.optInt("end");

                Keyword key = new Keyword(person, start, end);

                search.keywords.add(key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        AppMethodBeat.o(32867);
        return search;
    }

    public List<Keyword> getKeywords() {
        return keywords;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(32872);
        String str =
                "PersonNluElement{"
                        + "mKeywords="
                        + ((keywords == null) ? "" : Arrays.toString(keywords.toArray()))
                        + '}'
                        + super.toString();
        AppMethodBeat.o(32872);
        return str;
    }
}
