package com.baidu;

import android.content.ContentResolver;
import android.provider.Settings;

/**
 * The app-info handler's secure-settings read: state[1] is the ContentResolver, state[2] the key.
 */
public class AppInfoHandler2 extends JoinPointBase {
    public AppInfoHandler2(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        return Settings.Secure.getString((ContentResolver) state[1], (String) state[2]);
    }
}
