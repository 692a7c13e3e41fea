/*
 * Compares two characters either exactly or ignoring case.
 */
package com.baidu;

public class CharEqualsUtil extends StringUtilsBase {
    public static final boolean equalsChar(char left, char right, boolean caseInsensitive) {
        if (left == right) {
            return true;
        }
        if (!caseInsensitive) {
            return false;
        }
        // Both the uppercase and lowercase forms are compared, so 'a' and 'A' match through
        // uppercasing when caseInsensitive is true, but fail at the earlier return when it is
        // false.
        char upperLeft = Character.toUpperCase(left);
        char upperRight = Character.toUpperCase(right);
        return upperLeft == upperRight
                || Character.toLowerCase(upperLeft) == Character.toLowerCase(upperRight);
    }

}
