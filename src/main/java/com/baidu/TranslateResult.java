package com.baidu;

import com.google.gson.JsonElement;

import java.util.ArrayList;

/**
 * The data of a search or translation answer: a JSON array of result entries (each with its
 * template id "tplid" and the template's own fields), kept as parsed JSON so that readers can
 * serialize it back unchanged and pick the fields they need.
 */
public class TranslateResult extends ArrayList<JsonElement> {
}
