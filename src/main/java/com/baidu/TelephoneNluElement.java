package com.baidu;

import org.json.JSONObject;

/**
 * A spoken call command (domain "telephone"): whom to call, by name or number, as the
 * understanding of a recognition result gives it ({"intent": "call", "object": {"name": ...,
 * "telephone": ...}}). A contact card offers the matching contacts.
 */
public class TelephoneNluElement extends NluResultElement {
    public String name;
    public String telephone;

    public TelephoneNluElement(JSONObject json) {
        super(json);
        domain = 2;
    }

    /** The call command in the result, or null unless it names someone or a number. */
    public static TelephoneNluElement fromJson(JSONObject json) {
        if (json == null) {
            return null;
        }
        JSONObject obj = json.optJSONObject("object");
        if (obj == null) {
            return null;
        }
        TelephoneNluElement element = new TelephoneNluElement(json);
        element.name = obj.optString("name", "");
        element.telephone = obj.optString("telephone", "");
        if (element.name.isEmpty() && element.telephone.isEmpty()) {
            return null;
        }
        return element;
    }

    /** The name said, "" when only a number was. */
    public String getName() {
        return name;
    }

    /** The number said, "" when only a name was. */
    public String getTelephone() {
        return telephone;
    }
}
