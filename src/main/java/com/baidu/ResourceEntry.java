/*
 * Mutable record pairing an integer id and a name with an integer state that starts at 0 and
 * changes through setState or direct field access.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ResourceEntry {
	public int id;
	public String name;
	public int state;

	public ResourceEntry(int id, String name) {
		this.name = name;
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public int getState() {
		return state;
	}

	public String toString() {
		AppMethodBeat.i(146415);
		// Formats as, for example, "home, id=3, state=0".
		String res = name + ", id=" + id + ", state=" + state;
		AppMethodBeat.o(146415);
		return res;
	}

	public void setState(int state) {
		this.state = state;
	}
}
