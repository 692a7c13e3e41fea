package com.baidu;

/** The edit-mode control of a list row (its check box in the list's edit mode). */
public class EditControl {
}
