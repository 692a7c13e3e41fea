/*
 * Plain holder for a group of modules: an id, a url, a wrapped module result and a label. The
 * no-argument constructor leaves every field null, and the three-argument one leaves label null
 * until setLabel is called.
 */
package com.baidu;

public class ModuleGroup {
    public String id;
    public String url;
    public ResultWrapper<ModuleModel> modules;
    public String label;

    public ModuleGroup() {
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public String getUrl() {
        return url;
    }

    public String getId() {
        return id;
    }

    public ModuleGroup(String id, String url, ResultWrapper<ModuleModel> modules) {
        this.id = id;
        this.url = url;
        this.modules = modules;
    }

    public ResultWrapper<ModuleModel> getModules() {
        return modules;
    }
}
