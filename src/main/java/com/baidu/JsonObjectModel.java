/*
 * Fixes the JsonModel type parameter to org.json's JSONObject and adds no members.
 */
package com.baidu;

import org.json.JSONObject;

public class JsonObjectModel extends JsonModel<JSONObject> {
}
