/*
 * Appends one element to an Appendable. It uses the transform when one is given; otherwise it
 * chooses how to append by the element's runtime type.
 */
package com.baidu;

import kotlin.jvm.functions.Function1;

import java.io.IOException;

public class AppendableKt {
    public static final <T> void appendElement(Appendable appendable, T element, Function1<? super T, ? extends CharSequence> transform) throws IOException {
        Preconditions4.checkNotNullParameter(appendable, "<this>");
        // A transform wins over every type check, so even a null element reaches it.
        if (transform != null) {
            appendable.append(transform.invoke(element));
        } else if (element == null ? true : element instanceof CharSequence) {
            appendable.append((CharSequence) element);
        } else if (element instanceof Character) {
            appendable.append(((Character) element).charValue());
        } else {
            appendable.append(String.valueOf(element));
        }
    }
}
