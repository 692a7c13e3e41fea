/*
 * A serializable set of string fields for a translation template, filled through public fields or
 * plain setters and mapped from JSON by Gson. No setter checks or transforms its value.
 */
package com.baidu.input.ime.searchservice.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TransTempBean implements Serializable {
  public static final long serialVersionUID = 3473360135959925611L;
  public String display;
  public String tplid;
  public String intent;
  public String query;
  public String url;
  public String keyword;
  public String translatedText;
  /**
   * Gson reads and writes this field under the JSON key "body_content"; the other fields use their
   * Java names under Gson's default naming.
   */
  @SerializedName("body_content")
  public String bodyContent;

  public void setBodyContent(String bodyContent) {
    this.bodyContent = bodyContent;
  }

  public void setDisplay(String display) {
    this.display = display;
  }

  public void setIntent(String intent) {
    this.intent = intent;
  }

  public void setKeyword(String keyword) {
    this.keyword = keyword;
  }

  public void setQuery(String query) {
    this.query = query;
  }

  public void setTplid(String tplid) {
    this.tplid = tplid;
  }

  public void setTranslatedText(String translatedText) {
    this.translatedText = translatedText;
  }

  public void setUrl(String url) {
    this.url = url;
  }
}
