/*
 * Handles a JavaScript bridge command: it reads resourceID from the command's JSON, opens the AR
 * experience screen with that id and replies with a result code.
 */
package com.baidu;

import com.baidu.JsMessageHandler;

import android.content.Context;
import android.content.Intent;

import com.baidu.input.ImeARExperienceActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ArExperienceJsHandler implements JsMessageHandler {
  public Context context;

  public int experienceId;

  public ArExperienceJsHandler(Context context) {
    this.context = context;
  }

  @Override public void onMessage(String cmd, JsonCallback jsonCallback) {
    JSONObject result = new JSONObject();
    try {
      // Invalid JSON throws JSONException before the activity starts, giving result -1. A missing
      // resourceID still starts the activity, with id -1.
      parseExperienceId(new JSONObject(cmd));
      Intent intent = new Intent(context, ImeARExperienceActivity.class);
      intent.putExtra("experience_id", experienceId);
      context.startActivity(intent);
      result.put("result", 0);
    } catch (JSONException e) {
      try {
        result.put("result", -1);
      } catch (JSONException e1) {
        // 写入失败时返回空结果
      }
    } finally {
      // Runs in finally, so a non-null callback gets a reply even when parsing fails, for example
      // {"result":0} on success.
      if (jsonCallback != null) jsonCallback.onResult(result.toString());
    }
  }

  public final void parseExperienceId(JSONObject jsonObject) {
    experienceId = jsonObject.optInt("resourceID", -1);
  }
}
