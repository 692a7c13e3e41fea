package com.baidu.input.ime.ocr.bean;

/**
 * One entry of the asset that maps app package names to the app names shown with an OCR result
 * (JSON keys "packagename" and "name").
 */
public class OcrPackageInfoBean {
    private String packagename;
    private String name;

    public String getPackagename() {
        return packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
