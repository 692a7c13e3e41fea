package com.torviria.widget.dialog;

public class VCustomScrollView {
}
