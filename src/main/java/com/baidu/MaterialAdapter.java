package com.baidu;

/**
 * The AR materials, as the manager's grid shows them (opened from the material panel).
 */
public class MaterialAdapter extends EmojiAdapter2 {
}
