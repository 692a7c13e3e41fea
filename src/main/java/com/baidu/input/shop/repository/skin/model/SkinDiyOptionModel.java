package com.baidu.input.shop.repository.skin.model;

/**
 * One option of the skin editor: its id, its type ("1": its resource ships in the app's assets),
 * the title shown with it, its value (the colour or the thumbnail's address) and its resource (the
 * package that the skin is made from: a file name, or an address to fetch it from).
 */
public final class SkinDiyOptionModel {
    public String id = "";
    public String type = "";
    public String title = "";
    public String value = "";
    public String resource = "";

    public SkinDiyOptionModel() {
    }

    public SkinDiyOptionModel(String id, String type, String title, String value, String resource) {
        this.id = id;
        this.type = type;
        this.title = title;
        this.value = value;
        this.resource = resource;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getResource() {
        return resource;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SkinDiyOptionModel && id.equals(((SkinDiyOptionModel) o).id)
                && resource.equals(((SkinDiyOptionModel) o).resource);
    }

    @Override
    public int hashCode() {
        return id.hashCode() * 31 + resource.hashCode();
    }

    @Override
    public String toString() {
        return "SkinDiyOptionModel(id=" + id + ", type=" + type + ", title=" + title + ")";
    }
}
