/*
 * Formats one log entry as a single comma-separated line: a millisecond timestamp, then sceneId,
 * appVersion, channel, deviceModel, message, extra and detail. The timestamp is taken when
 * toString runs, not when the record is built. The last three fields are cut to their first 20
 * characters, while the first four are kept whole.
 */
package com.baidu;

import android.text.TextUtils;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class LogRecord {
    public String appVersion;
    public String channel;
    public String deviceModel;
    public String detail;
    public String extra;
    public String message;
    public String sceneId;

    /**
     * Parameters map in this order: sceneId, appVersion, channel, deviceModel, message, extra,
     * detail.
     */
    public LogRecord(String str, String str2, String str3, String str4, String str5, String str6, String str7) {
        AppMethodBeat.i(27930);
        this.sceneId = str;
        this.appVersion = str2;
        this.channel = str3;
        this.deviceModel = str4;
        this.message = str5;
        this.extra = str6;
        this.detail = str7;
        AppMethodBeat.o(27930);
    }

    @Override
    public String toString() {
        AppMethodBeat.i(27955);
        // The pattern yields 17 digits with no separators, in the default time zone; a new
        // formatter is made per call, since SimpleDateFormat is not thread-safe to share.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Calendar instance = Calendar.getInstance();
        StringBuffer stringBuffer = new StringBuffer(simpleDateFormat.format(instance.getTime()));
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(",");
        // A null field is appended as the text null, because StringBuilder.append(String) writes
        // null that way.
        stringBuilder.append(this.sceneId);
        StringBuffer append = stringBuffer.append(stringBuilder.toString());
        stringBuilder = new StringBuilder();
        stringBuilder.append(",");
        stringBuilder.append(this.appVersion);
        append = append.append(stringBuilder.toString());
        stringBuilder = new StringBuilder();
        stringBuilder.append(",");
        stringBuilder.append(this.channel);
        append = append.append(stringBuilder.toString());
        stringBuilder = new StringBuilder();
        stringBuilder.append(",");
        stringBuilder.append(this.deviceModel);
        stringBuffer = append.append(stringBuilder.toString());
        String substring;
        StringBuilder stringBuilder2;
        // A value that is null, empty or shorter than 20 characters is appended as is; otherwise
        // only characters 0 to 19 are kept, so a 25-character message contributes its first 20.
        // The same rule repeats for extra and detail.
        if (TextUtils.isEmpty(this.message) || this.message.length() < 20) {
            stringBuilder2 = new StringBuilder();
            stringBuilder2.append(",");
            substring = this.message;
        } else {
            stringBuilder2 = new StringBuilder();
            stringBuilder2.append(",");
            substring = this.message.substring(0, 20);
        }
        stringBuilder2.append(substring);
        stringBuffer = stringBuffer.append(stringBuilder2.toString());
        if (TextUtils.isEmpty(this.extra) || this.extra.length() < 20) {
            stringBuilder2 = new StringBuilder();
            stringBuilder2.append(",");
            substring = this.extra;
        } else {
            stringBuilder2 = new StringBuilder();
            stringBuilder2.append(",");
            substring = this.extra.substring(0, 20);
        }
        stringBuilder2.append(substring);
        append = stringBuffer.append(stringBuilder2.toString());
        if (TextUtils.isEmpty(this.detail) || this.detail.length() < 20) {
            stringBuilder2 = new StringBuilder();
            stringBuilder2.append(",");
            substring = this.detail;
        } else {
            stringBuilder2 = new StringBuilder();
            stringBuilder2.append(",");
            substring = this.detail.substring(0, 20);
        }
        stringBuilder2.append(substring);
        substring = append.append(stringBuilder2.toString()).toString();
        AppMethodBeat.o(27955);
        return substring;
    }
}
