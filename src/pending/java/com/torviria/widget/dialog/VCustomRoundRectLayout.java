package com.torviria.widget.dialog;

public class VCustomRoundRectLayout {
}
