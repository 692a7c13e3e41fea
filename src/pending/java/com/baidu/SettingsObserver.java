/*
 * Content observer that, on any change, reloads its owner's value through the owner's manager with
 * getValue(0, null).
 */
package com.baidu;

import android.database.ContentObserver;

public class SettingsObserver extends ContentObserver {
	public SettingsOwner owner;

	@Override
	public void onChange(boolean selfChange) {
		if (owner != null) owner.value = owner.manager.getValue(0, null);
	}

	public SettingsObserver(SettingsOwner owner) {
		super(null);
		this.owner = owner;
	}
}
