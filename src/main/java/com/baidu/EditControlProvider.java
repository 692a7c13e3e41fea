package com.baidu;

/** A list row that hands out the edit control of the list's edit mode (its check box). */
public interface EditControlProvider {
    EditControl getEditControl();
}
