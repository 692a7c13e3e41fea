/*
 * Plain data holder for one recent item, with eighteen public fields, a constructor that sets all
 * of them and a no-argument constructor that sets none. The accessors only read or assign a field,
 * with no checks or copies. Every field has a getter, but only twelve have setters; code, label,
 * message, mode, tag and text can be set only through the full constructor or by writing the
 * public field directly.
 */
package com.baidu;

public class TietuRecentBean {
    /**
     * The fields are public, so callers can bypass the accessors and change any value directly.
     */
    public int code;
    public int flags;
    public String label;
    public String message;
    public int mode;
    public String name;
    public String path;
    public int priority;
    public String tag;
    public long timestamp;
    public String title;
    public String token;
    public String text;
    public int type;
    public String url;
    public String description;
    public int state;
    public int size;

    public void setState(int state) {
        this.state = state;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return this.name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTag() {
        return this.tag;
    }

    public int getMode() {
        return this.mode;
    }

    public int getFlags() {
        return this.flags;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDescription() {
        return this.description;
    }

    public int getSize() {
        return this.size;
    }

    public String getMessage() {
        return this.message;
    }

    public String getUrl() {
        return this.url;
    }

    public String getLabel() {
        return this.label;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public int getType() {
        return this.type;
    }

    public int getPriority() {
        return this.priority;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public String getToken() {
        return this.token;
    }

    public int getState() {
        return this.state;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPath() {
        return this.path;
    }

    public String getText() {
        return this.text;
    }

    public int getCode() {
        return this.code;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * The parameter order differs from the field declaration order, and many neighbouring
     * parameters share a type (title and description, or size and flags). Swapping two of them
     * therefore compiles without error and silently stores values in the wrong fields.
     */
    public TietuRecentBean(String name, int type, String title, String description, int size, int flags, String url, int priority, int state, String path, String label, String tag, String text, int code, String message, String token, int mode, long timestamp) {
        this.name = name;
        this.type = type;
        this.title = title;
        this.description = description;
        this.size = size;
        this.flags = flags;
        this.url = url;
        this.priority = priority;
        this.state = state;
        this.path = path;
        this.label = label;
        this.tag = tag;
        this.text = text;
        this.code = code;
        this.message = message;
        this.token = token;
        this.mode = mode;
        this.timestamp = timestamp;
    }

    /**
     * Leaves every int field and timestamp at 0 and every String field null until set.
     */
    public TietuRecentBean() {
    }
}
