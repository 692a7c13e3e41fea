/*
 * Immutable registry of Component instances keyed by class, assembled through the nested Builder:
 * build passes the builder to the constructor, which copies the builder's map into a new HashMap
 * and wraps it read-only, so later changes to the builder do not reach a built registry.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ComponentRegistry4 {

	public final Map<Class<?>, Component> components;

	public ComponentRegistry4(Builder builder) {
		super();
		AppMethodBeat.i(18013);
		this.components = Collections.unmodifiableMap(new HashMap<Class<?>, Component>(Builder.getComponents(builder)));
		AppMethodBeat.o(18013);
	}

	/**
	 * Matches by exact class key, so a component registered under another class does not answer
	 * for a subclass query.
	 */
	public boolean isRegistered(Class<? extends Component> componentClass) {
		AppMethodBeat.i(18023);
		boolean containsKey = this.components.containsKey(componentClass);
		AppMethodBeat.o(18023);
		return containsKey;
	}


	public interface Component {
	}

	public static final class Builder {
		public final Map<Class<?>, Component> components;

		public Builder() {
			AppMethodBeat.i(2821);
			this.components = new HashMap();
			AppMethodBeat.o(2821);
		}

		public static Map<Class<?>, Component> getComponents(Builder builder) {
			return builder.components;
		}

		public ComponentRegistry4 build() {
			AppMethodBeat.i(2838);
			ComponentRegistry4 ComponentRegistry4 = new ComponentRegistry4(this);
			AppMethodBeat.o(2838);
			return ComponentRegistry4;
		}
	}
}
