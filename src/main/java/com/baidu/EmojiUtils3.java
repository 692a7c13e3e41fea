/*
 * Converts small integer codes to EmojiSkin values and inserts a skin-tone modifier into an emoji
 * string. findSkin accepts codes 0 to 5 and returns the first enum value, in declaration order,
 * whose getValue equals the code. applySkinTone uses findZwjIndex to place the bean's modifier
 * just before the first U+200D zero-width joiner, or at the end when the string has none.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.data.db.greendao.gen.EmojiSkin;

public final class EmojiUtils3 {
  public static final EmojiSkin findSkin(int i) {
    AppMethodBeat.i(138721);
    EmojiSkin emojiSkin;
    // A code outside 0 to 5 returns UNSPECIFIED without searching the enum. A code inside that
    // range always goes through the lookup and the null check.
    if (i > 5 || i < 0) {
      emojiSkin = EmojiSkin.UNSPECIFIED;
    } else {
      EmojiSkin[] values = EmojiSkin.values();
      int i2 = 0;
      int length = values.length;
      EmojiSkin emojiSkin2 = (EmojiSkin) null;
      while (true) {
        if (i2 >= length) {
          break;
        }
        EmojiSkin emojiSkin3 = values[i2];
        if (!(emojiSkin3.getValue() == i)) {
          emojiSkin3 = null;
        }
        if (emojiSkin3 != null) {
          emojiSkin2 = emojiSkin3;
          break;
        }
        i2++;
      }
      Preconditions4.checkNotNull(emojiSkin2);
      emojiSkin = emojiSkin2;
    }
    AppMethodBeat.o(138721);
    return emojiSkin;
  }

  public static final String applySkinTone(String str, EmojiBean emojiBean) {
    AppMethodBeat.i(138722);
    // If the string or bean is null, or the bean has no skin, the input string is returned
    // unchanged.
    if (str != null && emojiBean != null && emojiBean.hasSkin()) {
      char[] charArray = str.toCharArray();
      Preconditions4.checkNotNullValue(charArray, "this as java.lang.String).toCharArray()");
      Integer findZwjIndex = findZwjIndex(charArray);
      if (findZwjIndex != null) {
        // Suppose the joiner is at index 2. The result is chars 0 and 1, then the modifier chars,
        // then the joiner and everything after it.
        String str2 = new String(kotlin.collections.ArraysKt.plus(kotlin.collections.ArraysKt.plus(kotlin.collections.ArraysKt.copyOfRange(charArray, 0, findZwjIndex.intValue()), emojiBean.getSkinInfo().getModifier()), kotlin.collections.ArraysKt.copyOfRange(charArray, findZwjIndex.intValue(), charArray.length)));
        str = str2;
      } else {
        str = new String(kotlin.collections.ArraysKt.plus(charArray, emojiBean.getSkinInfo().getModifier()));
      }
    }
    AppMethodBeat.o(138722);
    return str;
  }

  public static final Integer findZwjIndex(char[] cArr) {
    AppMethodBeat.i(138723);
    int length = cArr.length;
    for (int i = 0; i < length; i++) {
      // 8205 is U+200D. Only its first occurrence is reported, and null means the array has none,
      // including when the array is empty.
      if (cArr[i] == 8205) {
        Integer valueOf = Integer.valueOf(i);
        AppMethodBeat.o(138723);
        return valueOf;
      }
    }
    AppMethodBeat.o(138723);
    return null;
  }
}
