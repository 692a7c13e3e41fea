/*
 * Immutable options object whose four fields are copied once from an OptionsBuilder at build time,
 * so later changes to the builder never reach an instance that is already built.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

/**
* 由 {@link OptionsBuilder} 构建的选项对象。
*/
public class Options2 {
	
	public final String tag;
	public final int count;
	public final boolean enabled;
	public final boolean verbose;

	public Options2(OptionsBuilder builder) {
		AppMethodBeat.i(142416);
		
		tag = OptionsBuilder.getTag(builder);
		count = OptionsBuilder.getCount(builder);
		enabled = OptionsBuilder.getEnabled(builder);
		verbose = OptionsBuilder.getVerbose(builder);
		
		AppMethodBeat.o(142416);
	}

	/**
	 * Setters return the same builder for chaining; an untouched builder gives tag null, count 0,
	 * enabled true and verbose false.
	 */
	public static class OptionsBuilder {
		public String tag = null;
		public int count = 0;
		public boolean enabled = true;
		public boolean verbose = false;

		/**
		 * The Options2 constructor reads the builder through these static getters.
		 */
		public static String  getTag(OptionsBuilder ogBuilder){
			return ogBuilder.tag;
		}
		
		public static int getCount(OptionsBuilder ogBuilder){
			return ogBuilder.count;
		}
		
		public static boolean getEnabled(OptionsBuilder ogBuilder){
			return ogBuilder.enabled;
		}
		
		public static boolean getVerbose(OptionsBuilder ogBuilder){
			return ogBuilder.verbose;
		}
		
		public OptionsBuilder setTag(String tag) {
			this.tag = tag;
			return this;
		}

		public OptionsBuilder setEnabled(boolean enabled) {
			this.enabled = enabled;
			return this;
		}

		public OptionsBuilder setCount(int count) {
			this.count = count;
			return this;
		}

		public OptionsBuilder setVerbose(boolean verbose) {
			this.verbose = verbose;
			return this;
		}

		/**
		 * Each call creates a new Options2 from the builder's current values, so one builder can
		 * produce several differing snapshots.
		 */
		public Options2 build() {
			AppMethodBeat.i(147828);
			Options2 options = new Options2(this);
			AppMethodBeat.o(147828);
			return options;
		}
	}

}
