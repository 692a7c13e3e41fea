package com.baidu;

import org.json.JSONObject;

/**
 * Maps one JSON response to a BannerResult.
 */
public interface ModuleParser {
  BannerResult parse(JSONObject response);
}
