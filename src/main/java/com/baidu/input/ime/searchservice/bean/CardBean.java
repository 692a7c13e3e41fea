package com.baidu.input.ime.searchservice.bean;

import org.json.JSONObject;

/**
 * Holds a card's template id, its JSON payload, whether it is local, and a recommend flag that can
 * be changed after construction.
 */
public class CardBean {
  public final String templateId;
  public final boolean isLocal;
  public final JSONObject jsonObject;
  /**
   * The only mutable field; it is false until setRecommend is called.
   */
  public boolean isRecommend;

  public CardBean(String templateId, JSONObject jsonObject) {
    // The two-argument form always creates a card that is not local.
    this(templateId, false, jsonObject);
  }

  public CardBean(String templateId, boolean isLocal, JSONObject jsonObject) {
    this.templateId = templateId;
    this.isLocal = isLocal;
    this.jsonObject = jsonObject;
  }

  public JSONObject getJsonObject() {
    return this.jsonObject;
  }

  public String getTemplateId() {
    return this.templateId;
  }

  public boolean isLocal() {
    return this.isLocal;
  }

  public boolean isRecommend() {
    return this.isRecommend;
  }

  public void setRecommend(boolean isRecommend) {
    this.isRecommend = isRecommend;
  }
}
