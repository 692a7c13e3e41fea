/*
 * Serializable value holder for an upgrade dialog: its state, a version string, a description and
 * a size, each set through its own setter. The state has a setter but no getter here.
 */
package com.baidu.input.noti;

import com.baidu.input.VivoUpgradeDialog;

import java.io.Serializable;

public class UpgradeBean implements Serializable{

    /**
     * A fixed id keeps saved instances readable when compatible fields are added or changed.
     */
    private static final long serialVersionUID = 8855963412867257311L;
    private VivoUpgradeDialog.DialogState state;
    private String version;
    private String desc;
    private int size;

    public UpgradeBean(){

    }

    public void setState(VivoUpgradeDialog.DialogState state){
        this.state = state;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
