package com.baidu;

import org.json.JSONObject;

/**
 * Maps one JSON response to a sticker category (its rows of stickers).
 */
public interface ModuleParser {
  StickerCategoryBean parse(JSONObject response);
}
