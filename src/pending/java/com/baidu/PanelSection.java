package com.baidu;

public class PanelSection {
}
