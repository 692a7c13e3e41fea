package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.util.Base64Encoder;

public class DeviceIdFormatter {
    // Inserts the separator before every group of {@code length} characters and shifts each character.
    public static String groupWithSeparator(String deviceId, char separator, int length) {
        AppMethodBeat.i(152400);
        if (TextUtils.isEmpty(deviceId)) {
            AppMethodBeat.o(152400);
            return "";
        }
        StringBuilder builder = new StringBuilder();
        char[] chars = deviceId.toCharArray();
        int index = 0;
        while (index < chars.length) {
            // length must be positive; zero throws ArithmeticException once a second character is
            // reached.
            if (index != 0 && index % length == 0) {
                builder.append(separator);
            }
            builder.append(rotateChar(chars[index]));
            index++;
        }
        String result = builder.toString();
        AppMethodBeat.o(152400);
        return result;
    }

    public static String formatDeviceId() {
        AppMethodBeat.i(152399);
        // The encoded id is shifted and split into groups of six joined by '-'. The device id is
        // the cuid, encoded with the app's Base64 (null when the cuid is empty, giving "").
        String groupWithSeparator = groupWithSeparator(Base64Encoder.B64Encode(DeviceTokenUtil.getCuid(AppConfig3.getApplication()), "UTF-8"), '-', 6);
        AppMethodBeat.o(152399);
        return groupWithSeparator;
    }

    // Moves letters and digits to the next one, wrapping 'z', 'Z' and '9' to the start of their range.
    public static char rotateChar(char ch) {
        if (ch == 'z') {
            return 'a';
        }
        if (ch == 'Z') {
            return 'A';
        }
        if (ch == '9') {
            return '0';
        }
        // Upper bounds are exclusive because 'Z', 'z' and '9' wrap above; any other character
        // passes through unchanged.
        if ((ch >= 'A' && ch < 'Z') || ((ch >= 'a' && ch < 'z') || (ch >= '0' && ch < '9'))) {
            ch = (char) (ch + 1);
        }
        return ch;
    }
}
