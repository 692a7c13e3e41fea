/*
 * A bundle callback that returns a null label and ignores the bundle on restore.
 */
package com.baidu;

import android.os.Bundle;

public final class EmptyBundleCallback extends BaseBundleCallback {
	@Override
	public final String getLabel() {
		return null;
	}

	@Override
	public final void onRestoreState(Bundle bundle) {
	}
}
