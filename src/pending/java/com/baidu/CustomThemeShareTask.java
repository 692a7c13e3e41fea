/*
 * Collects the inputs for sharing a custom theme and passes them all to the keyboard router in one
 * call. The constructor takes context, title, url, share callback and task listener. Skin name,
 * theme type and custom skin come from setters, which must run before share() because it reads the
 * fields at call time.
 */
package com.baidu;

import android.content.Context;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.simeji.CoreKeyboard;
import com.baidu.simeji.common.share.IShareCompelete;
import com.baidu.simeji.common.share.TaskListener;
import com.baidu.simeji.skins.entry.CustomNewSkin;

public class CustomThemeShareTask {
    public String skinName;
    public Context context;
    public String shareTitle;
    public String shareUrl;
    public IShareCompelete shareCallback;
    public TaskListener taskListener;
    public int themeType = 0;

    public CustomNewSkin customSkin;

    public CustomThemeShareTask(Context context, String weChatTitle, String shareUrl, IShareCompelete shareCallback, TaskListener taskListener) {
        this.context = context;
        this.shareTitle = weChatTitle;
        this.shareUrl = shareUrl;
        this.shareCallback = shareCallback;
        this.taskListener = taskListener;
    }


    public void setSkinName(String skinName) {
        this.skinName = skinName;
    }

    public void setThemeType(int themeType) {
        this.themeType = themeType;
    }

    public void setCustomSkin(CustomNewSkin customSkin) {
        this.customSkin = customSkin;
    }

    public void share() {
        AppMethodBeat.i(39756);
        // Fields never set are passed as null, and themeType as 0.
        CoreKeyboard.instance().getRouter().customNewThemeShareTask(context, shareTitle, shareUrl, shareCallback, taskListener, skinName, themeType, customSkin);
        AppMethodBeat.o(39756);
    }
}
