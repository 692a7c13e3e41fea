package com.baidu;

public class LayoutChooserDialog {
}
