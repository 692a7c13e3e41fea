/*
 * Fixed app identity. The signature comes from AppInfo3.Signer.sign applied to this object, and
 * tag, channel and app name are constant strings.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class AppIdentity implements AppInfo3 {
    @Override
    public String getSignature(){
        AppMethodBeat.i(8110);
        String sign = AppInfo3.Signer.sign(this);
        AppMethodBeat.o(8110);
        return sign;
    }

    @Override
    public String getTag() {
        return "";
    }

    @Override
    public String getChannel() {
        return "YOUR_APP_KEY";
    }

    @Override
    public String getAppName() {
        return "exampleapp";
    }
}
