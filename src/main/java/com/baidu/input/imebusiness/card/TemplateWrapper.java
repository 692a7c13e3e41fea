package com.baidu.input.imebusiness.card;

/**
 * One card template as the template list names it: its id, version, the url of its package, and
 * the change that the list asks for ("1" add or update, "2" remove).
 */
public class TemplateWrapper {

    public static final String TYPE_ADD = "1";
    public static final String TYPE_REMOVE = "2";

    public String templateId;
    public String templateVersion;
    public String templateUrl;
    public String type;

    public TemplateWrapper() {
    }

    public TemplateWrapper(String templateId, String templateVersion, String templateUrl, String type) {
        this.templateId = templateId;
        this.templateVersion = templateVersion;
        this.templateUrl = templateUrl;
        this.type = type;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getTemplateVersion() {
        return templateVersion;
    }

    public void setTemplateVersion(String templateVersion) {
        this.templateVersion = templateVersion;
    }

    public String getTemplateUrl() {
        return templateUrl;
    }

    public void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
    }

    /** "1" add or update, "2" remove; never null. */
    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
