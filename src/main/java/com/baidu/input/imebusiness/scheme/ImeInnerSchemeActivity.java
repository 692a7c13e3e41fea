package com.baidu.input.imebusiness.scheme;

import com.baidu.input.ImeSchemeActivity;

/**
 * Scheme activity for links opened from inside the app (the router picks it when the link does
 * not come from outside): handles the link the same way as {@link ImeSchemeActivity}.
 */
public class ImeInnerSchemeActivity extends ImeSchemeActivity {
}
