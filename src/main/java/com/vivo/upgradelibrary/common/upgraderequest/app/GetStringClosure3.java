/*
 * Wraps the second serial-key settings read so the privacy aspect can run it: run unpacks the
 * state array in the order getBaseAppUpdateParams fills it and calls readSettingSecond between
 * AppMethodBeat enter and exit marks sharing one id.
 */
package com.vivo.upgradelibrary.common.upgraderequest.app;

import android.content.ContentResolver;

import com.baidu.JoinPointBase;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

public class GetStringClosure3 extends JoinPointBase {
    public GetStringClosure3(Object[] objArr) {
        super(objArr);
    }

    @Override // com.baidu.JoinPointBase
    public Object run(Object[] objArr) {
        // The run argument is ignored; all inputs come from the state given at construction.
        AppMethodBeat.i(111241);
        Object[] objArr2 = this.state;
        Object readSettingSecond = AppUpgradeRequest.readSettingSecond((AppUpgradeRequest) objArr2[0], (ContentResolver) objArr2[1], (String) objArr2[2], (JoinPoint) objArr2[3]);
        AppMethodBeat.o(111241);
        return readSettingSecond;
    }
}
