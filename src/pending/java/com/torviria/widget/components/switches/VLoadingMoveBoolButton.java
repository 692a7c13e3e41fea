package com.torviria.widget.components.switches;

public class VLoadingMoveBoolButton {
}
