/*
 * Wraps a string as an encoded field of type 1 whose value is the string's UTF-8 bytes.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class ByteEncodedText extends EncodedField {
    public final String text;

    public ByteEncodedText(String text) {
        AppMethodBeat.i(28797);
        this.text = text;
        AppMethodBeat.o(28797);
    }

    @Override
    public void encode() throws Exception {
        AppMethodBeat.i(28805);
        type = 1;
        value = text.getBytes("UTF-8");
        // Length counts bytes, not chars: "né" gives 3.
        length = (byte) value.length;
        AppMethodBeat.o(28805);
    }
}
