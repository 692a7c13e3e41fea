/*
 * Subclasses Kotlin's StringsKt with no members, exposing its string helpers under this name.
 */
package com.baidu;

import kotlin.text.StringsKt;

public class StringsFacade extends StringsKt {
}
