package com.baidu;

import android.content.Context;

/**
 * The CTA state of one permission type (0 basic, 1 network, 2 storage, 3 location, 4 camera,
 * 5 contacts, 6 SMS, 7 microphone, 8 account, 9 phone, 10 clipboard), as OptionHandlerFactory
 * hands it to CtaPermissionManager. The explanation is asked for (enabled) until the user agrees
 * to the CTA dialog; the type's system permissions (tags) are granted when it is visible.
 */
public abstract class CtaTypeState implements PanelState {
    private final int type;
    private final String[] permissions;
    private boolean active;

    protected CtaTypeState(int type, String... permissions) {
        this.type = type;
        this.permissions = permissions;
    }

    @Override
    public int getCount() {
        return type;
    }

    @Override
    public String[] getTags() {
        return permissions.clone();
    }

    /** The user has not agreed to the CTA yet, so this type still needs its explanation. */
    @Override
    public boolean isEnabled() {
        return !SystemModeUtil.isUserAgreed();
    }

    /** Agreed to and every system permission of the type held. */
    @Override
    public boolean isReady() {
        return !isEnabled() && isVisible();
    }

    /** Every system permission of the type is held (a type without any always is). */
    @Override
    public boolean isVisible() {
        Context context = AppConfig3.getAppContext();
        for (String permission : permissions) {
            if (context == null || !PermissionUtils2.hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void reset() {
        active = false;
    }

    @Override
    public void setActive(boolean active) {
        this.active = active;
    }

    /** Whether this type's explanation is the one being shown. */
    public boolean isActive() {
        return active;
    }
}
