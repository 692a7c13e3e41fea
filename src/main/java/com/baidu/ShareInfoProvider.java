/*
 * Builds share content for each platform code from one set of share parameters, filling title,
 * content, text and link differently for codes 1, 2 and all others. getShareInfos fills an array
 * for codes 1 to 5, plus two extra slots made from code 6 and relabelled. execute stops before
 * sharing when the task has been marked stopped.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.layout.share.ShareInfo;
import com.baidu.input_vivo.R;

public class ShareInfoProvider extends ShareTask {
    public ShareInfoProvider(ShareUtils.ShareCallback shareCallback, Context context, ShareManager2.ShareParams shareParamHolder) {
        this.shareParam = shareParamHolder;
        this.context = context;
        this.listener = shareCallback;
    }

    @Override
    public ShareInfo getShareInfo(byte b) {
        String str;
        AppMethodBeat.i(151117);
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setPlatform(platformName(b));
        String string = AppConfig3.getApplication().getResources().getString(R.string.browse_share);
        String str2 = null;
        String str3;
        // Only codes 1 and 2 have cases: code 1 keeps the raw title and code 2 formats it. Any
        // other code, 3 included, gets no title or text and puts the formatted title followed by
        // the text into the content.
        switch (b) {
            case (byte) 1:
                str3 = this.shareParam.title;
                str = this.shareParam.text;
                str2 = String.format(string, new Object[]{str3});
                break;
            case (byte) 2:
                str3 = String.format(string, new Object[]{this.shareParam.title});
                str = this.shareParam.text;
                str2 = String.format(string, new Object[]{this.shareParam.title});
                break;
            default:
                str = null;
                str3 = null;
                str2 = String.format(string, new Object[]{this.shareParam.title}) + this.shareParam.text;
                break;
        }
        shareInfo.setTitle(str3);
        shareInfo.setContent(str2);
        // Code 3 is the only one built without url and target url.
        if (b != (byte) 3) {
            shareInfo.setUrl(this.shareParam.link);
            shareInfo.setTargetUrl(this.shareParam.link);
        }
        shareInfo.setText(str);
        AppMethodBeat.o(151117);
        return shareInfo;
    }

    @Override
    public ShareInfo[] getShareInfos() {
        AppMethodBeat.i(151116);
        ShareInfo[] shareInfoArr = new ShareInfo[7];
        // Slot i holds code i for 1 to 5; slots 0 and 6 both come from code 6, with the platform
        // replaced by "more" and "sms".
        for (byte b = (byte) 1; b <= (byte) 5; b = (byte) (b + 1)) {
            shareInfoArr[b] = getShareInfo(b);
        }
        ShareInfo shareInfo = getShareInfo((byte) 6);
        shareInfo.setPlatform("more");
        shareInfoArr[0] = shareInfo;
        shareInfo = getShareInfo((byte) 6);
        shareInfo.setPlatform("sms");
        shareInfoArr[6] = shareInfo;
        AppMethodBeat.o(151116);
        return shareInfoArr;
    }

    @Override
    public void execute() {
        AppMethodBeat.i(151115);
        super.execute();
        if (this.stopped) {
            AppMethodBeat.o(151115);
            return;
        }
        runShare();
        AppMethodBeat.o(151115);
    }
}
