package com.baidu;

/**
 * A collected sticker, one row of TIETU_COLLECTION_BEAN (see TietuCollectionBeanDao). The id is the
 * collection key of the image (its local uri or the hash of its url); type is the source type.
 */
public class TietuCollectionBean {
    public String id;
    public int type;
    public String originId;
    public String originUrl;
    public int originWidth;
    public int originHeight;
    public String thumbUrl;
    public int width;
    public int height;
    public String keyword;
    public String tietuId;
    public String name;
    public String cand;
    public int candType;
    public String size;
    public String desc;
    public int order;
    public long timeStamp;
    /** Parts of the file name of rows written before localPath was kept; not stored in the table. */
    public transient String query;
    public transient String alias;
    public transient String fileName;

    public TietuCollectionBean() {
    }

    public TietuCollectionBean(String id, int type, String originId, String originUrl, int originWidth, int originHeight, String thumbUrl, int width, int height, String keyword, String tietuId, String name, String cand, int candType, String size, String desc, int order, long timeStamp) {
        this.id = id;
        this.type = type;
        this.originId = originId;
        this.originUrl = originUrl;
        this.originWidth = originWidth;
        this.originHeight = originHeight;
        this.thumbUrl = thumbUrl;
        this.width = width;
        this.height = height;
        this.keyword = keyword;
        this.tietuId = tietuId;
        this.name = name;
        this.cand = cand;
        this.candType = candType;
        this.size = size;
        this.desc = desc;
        this.order = order;
        this.timeStamp = timeStamp;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOriginId() {
        return originId;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    public int getOriginWidth() {
        return originWidth;
    }

    public void setOriginWidth(int originWidth) {
        this.originWidth = originWidth;
    }

    public int getOriginHeight() {
        return originHeight;
    }

    public void setOriginHeight(int originHeight) {
        this.originHeight = originHeight;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getTietuId() {
        return tietuId;
    }

    public void setTietuId(String tietuId) {
        this.tietuId = tietuId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCand() {
        return cand;
    }

    public void setCand(String cand) {
        this.cand = cand;
    }

    public int getCandType() {
        return candType;
    }

    public void setCandType(int candType) {
        this.candType = candType;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
