package com.baidu;

import android.view.View;

import java.util.ArrayList;

/**
 * Managers are kept in a list indexed by view type id. Reserved ids 0 to 6 are created lazily from
 * a keyboard host.
 */
public class ViewManagerRegistry {

	public static ArrayList<ViewManager> managers;

	/** Get view manager by its type of reserved view type id.*/
	public static synchronized ViewManager getManager(byte type) {
		// Only looks up; never creates. Returns null before the first creation or for an
		// out-of-range id.
		return managers != null && type >= 0 && type < managers.size() ?
			managers.get(type) :
			null;
	}

	/** Get view manager of type 3. */
	public static ViewManager getManagerType3() {
		return getManager((byte) 3);
	}

	/** Get view manager of type 4. */
	public static ViewManager getManagerType4() {
		return getManager((byte) 4);
	}

	/** Get view manager of type 2. */
	public static ViewManager getManagerType2() {
		return getManager((byte) 2);
	}

	/** Get view manager of type 0. */
	public static ViewManager getManagerType0() {
		return getManager((byte) 0);
	}

	/** Get a view manager by its id. */
	public static synchronized ViewManager getManagerWithDefaults(byte type) {
		return getOrCreateManager(type, ImeGlobal.imeService.keyboardHost);
	}

	/**
	 * Get a view manager by its id.
	 * @param type id for view. If id is reserved, init view by defaults.
	 * */
	public static ViewManager getManagerForType(byte type) {
		// Reserved ids are created on demand from the current keyboard; other ids are only looked
		// up.
		return type >= 0 && type < VALID_VIEW_TYPE_COUNT ?
			getManagerWithDefaults(type) :
			getManager(type);
	}

	/** set pause state of all view managers */
	public static synchronized void applyAllPaused(boolean status) {
		if (managers == null) return;
		for (ViewManager vm : managers)
			if (vm != null) vm.setPaused(status);
	}

	/** get or init view manager by type id. */
	public static synchronized ViewManager getOrCreateManager(byte type, KeyboardHost host) {
		if (type < 0 || type >= VALID_VIEW_TYPE_COUNT)
			throw new IllegalArgumentException("getOrCreateManager only accept reserved view type id"); // only access default viewId
		// Padded with seven nulls so that get and set by reserved id stay in range.
		if (managers == null) {
			managers = new ArrayList<>();
			for (int i = 0; i < VALID_VIEW_TYPE_COUNT; i++)
				managers.add(null);
		}
		ViewManager m = managers.get(type);
		if (m == null) {
			switch (type) {
				case 0:
					m = new ViewManager(host.getContainerView());
					break;

				// Type 4 starts hidden. For types 2, 4, 5 and 6, a null view leaves the slot null,
				// so a later call tries again.
				case 4:
					View view = host.getKeyboardView();
					if (view != null) {
						m = new ViewManager(view);
						m.setShown(false);
					}
					break;

				case 2:
					// Type 2 takes its view from the current keyboard, not from the host argument:
					// the keyboard host's candidate view, the one view of the host that no other
					// reserved type takes.
					view = ImeGlobal.imeService.keyboardHost.getCandidateView();
					if(view != null) {
						m = new ViewManager(view);
					}
					break;

				case 1:
					m = new ViewManager(host.getRootView());
					break;

				case 3:
					m = new InvalidatingDrawable(host.getRootView());
					break;

				case 5:
					view = host.getToolbarView();
					if(view != null) {
						m = new ViewManager(view);
					}
					break;
				case 6:
					view = host.getFloatingView();
					if(view != null) {
						m = new ViewManager(view);
					}
					break;
				default:
					return null;
			}
			managers.set(type, m);
		}
		return managers.get(type);
	}

	/**
	 * set enable status to all view managers.
	 * @param status enable status.
	 * */
	public static synchronized void setAllEnabled(boolean status) {
		if (managers == null) return;
		for (ViewManager vm : managers)
			if (vm != null) vm.setEnabled(status);
	}

	/**
	 * release all view managers.
	 */
	public static synchronized void releaseAll() {
		// Unpause all managers before they are dropped.
		applyAllPaused(false);
		AnimatorController.clearAll();
		// If entries beyond the reserved ids exist, only the reserved slots are cleared and the
		// rest are kept; otherwise the whole list is dropped.
		if(managers != null && managers.size() > VALID_VIEW_TYPE_COUNT) {
			for(int i = 0; i < VALID_VIEW_TYPE_COUNT; ++i) {
				managers.set(i, null);
			}
		} else {
			managers = null;
		}
	}


	/**
	 * Reserved view type ids are 0 to 6.
	 */
	private static final int VALID_VIEW_TYPE_COUNT = 7;

}
