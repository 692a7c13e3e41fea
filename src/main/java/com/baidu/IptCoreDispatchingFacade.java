/*
 * Wraps each inherited IptCoreFacade operation so that the superclass call runs only inside
 * guard.runIfOpened, and turns a null outcome from that call into a fixed fallback value. Every
 * override follows the same path. It opens an AppMethodBeat trace with an outer number and hands a
 * lambda to the guard. The lambda opens its own inner trace, calls the superclass version, closes
 * the inner trace and returns the value. Back in the override, int and boolean results are unboxed
 * with a default of -1, 0 or false, while object and array results, including null, go back to the
 * caller unchanged. The only shared state is the final guard field set by the constructor.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.iptcore.info.IptCellInfo;
import com.baidu.iptcore.info.IptKwdCellInfo;
import com.baidu.iptcore.info.IptPhraseGroup;
import com.baidu.iptcore.info.IptPhraseItem;

/**
 * Декоратор IptCoreFacade.
 */
public class IptCoreDispatchingFacade extends IptCoreFacade {
	/**
	 * The one dispatcher that every override hands its superclass call to. It is assigned once in
	 * the constructor and never replaced, so all calls on one instance share it. The constructor
	 * does not check it, so a null guard surfaces as a NullPointerException on the first delegated
	 * call rather than at construction.
	 */
	public final IptCoreDispatcher guard;

	/**
	 * Only stores the dispatcher; there is no other setup, so the instance is usable as soon as
	 * this returns.
	 */
	public IptCoreDispatchingFacade(IptCoreDispatcher guard) {
		this.guard = guard;
	}

	/**
	 * Forwards flag and cellId unchanged and uses -1 as the fallback when the guard yields null.
	 */
	@Override
	public int uninstallCell2(int flag, int cellId) {
		// The outer trace number opened here must be closed with the same number on every exit
		// path; here the only exit is after the guard returns.
		AppMethodBeat.i(25674);
		// The lambda captures flag and cellId, so both must stay effectively final; reassigning
		// either before this line stops the code compiling.
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26798);
			// Inside the lambda, super still names IptCoreFacade's method rather than this
			// override, so the call does not loop back into the guard; the int it returns is boxed
			// so the lambda result can be compared with null afterwards.
			Integer value = super.uninstallCell2(flag, cellId);
			AppMethodBeat.o(26798);
			return value;
		});
		// The conditional unboxes result only after the null test, so a null never reaches
		// unboxing: null gives -1 and a returned 2 gives 2.
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(25674);
		return ret;
	}

	/**
	 * A count query whose fallback is 0 rather than -1, so a null from the guard reads as no
	 * items, and a loop bounded by this count runs zero times.
	 */
	@Override
	public int getPhraseItemCount2(int groupIndex, String groupName) {
		AppMethodBeat.i(25724);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26755);
			Integer value = super.getPhraseItemCount2(groupIndex, groupName);
			AppMethodBeat.o(26755);
			return value;
		});
		// For example, null becomes 0 and a superclass result of 5 is returned as 5.
		int ret = result == null ? 0 : result;
		AppMethodBeat.o(25724);
		return ret;
	}

	/**
	 * Same shape as uninstallCell2: cellId and fileName pass through untouched, and null maps to
	 * -1.
	 */
	@Override
	public int installCell2(int cellId, String fileName) {
		AppMethodBeat.i(25668);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26803);
			Integer value = super.installCell2(cellId, fileName);
			AppMethodBeat.o(26803);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(25668);
		return ret;
	}

	/**
	 * Object results have no fallback: a null from the guard and a null from the superclass both
	 * reach the caller as null, so callers must null-check.
	 */
	@Override
	public IptCellInfo getCellInfoByIndex2(int cellIndex) {
		AppMethodBeat.i(25824);
		IptCellInfo result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26655);
			IptCellInfo value = super.getCellInfoByIndex2(cellIndex);
			AppMethodBeat.o(26655);
			return value;
		});
		AppMethodBeat.o(25824);
		return result;
	}

	/**
	 * Like the other object-returning overrides, null passes straight through, so a caller cannot
	 * tell whether the guard or the superclass produced it.
	 */
	@Override
	public IptPhraseGroup getPhraseGroup2(int groupIndex) {
		AppMethodBeat.i(25691);
		IptPhraseGroup result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26775);
			IptPhraseGroup value = super.getPhraseGroup2(groupIndex);
			AppMethodBeat.o(26775);
			return value;
		});
		AppMethodBeat.o(25691);
		return result;
	}

	/**
	 * Falls back to 0, so a loop from 0 up to this count makes no getPhraseGroup2 calls when the
	 * guard yields null.
	 */
	@Override
	public int getPhraseGroupCount2() {
		AppMethodBeat.i(25687);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26782);
			Integer value = super.getPhraseGroupCount2();
			AppMethodBeat.o(26782);
			return value;
		});
		int ret = result == null ? 0 : result;
		AppMethodBeat.o(25687);
		return ret;
	}

	/**
	 * Id queries fall back to -1, which keeps the fallback distinct from an id of 0.
	 */
	@Override
	public int getPopWordCellId2() {
		AppMethodBeat.i(25843);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26635);
			Integer value = super.getPopWordCellId2();
			AppMethodBeat.o(26635);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(25843);
		return ret;
	}

	/**
	 * wordFilterLevel is forwarded without a range check, so any int reaches the superclass.
	 */
	@Override
	public int reduceUsWord2(int wordFilterLevel) {
		AppMethodBeat.i(25773);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26714);
			Integer value = super.reduceUsWord2(wordFilterLevel);
			AppMethodBeat.o(26714);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(25773);
		return ret;
	}

	/**
	 * fileName is passed on as given, null included; this layer does no path checking.
	 */
	@Override
	public int importUsWord2(String fileName) {
		AppMethodBeat.i(25783);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26700);
			Integer value = super.importUsWord2(fileName);
			AppMethodBeat.o(26700);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(25783);
		return ret;
	}

	/**
	 * Version queries here default to 0, not -1, so a caller comparing versions sees the lowest
	 * value when the guard yields null.
	 */
	@Override
	public int getZhuyinCzVersion2() {
		AppMethodBeat.i(26042);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26450);
			Integer value = super.getZhuyinCzVersion2();
			AppMethodBeat.o(26450);
			return value;
		});
		int ret = result == null ? 0 : result;
		AppMethodBeat.o(26042);
		return ret;
	}

	/**
	 * Export result: null from the guard maps to -1.
	 */
	@Override
	public int symExport2(String fileName) {
		AppMethodBeat.i(25995);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26496);
			Integer value = super.symExport2(fileName);
			AppMethodBeat.o(26496);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(25995);
		return ret;
	}

	@Override
	public int usrinfoExport2(String fileName) {
		AppMethodBeat.i(26020);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26468);
			Integer value = super.usrinfoExport2(fileName);
			AppMethodBeat.o(26468);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(26020);
		return ret;
	}

	/**
	 * groupIndex is not bounds-checked here; the superclass receives it as given.
	 */
	@Override
	public int deletePhraseGroup2(int groupIndex) {
		AppMethodBeat.i(25702);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26768);
			Integer value = super.deletePhraseGroup2(groupIndex);
			AppMethodBeat.o(26768);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(25702);
		return ret;
	}

	/**
	 * Another version query that falls back to 0.
	 */
	@Override
	public int getCloudWhiteVer2() {
		AppMethodBeat.i(25849);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26626);
			Integer value = super.getCloudWhiteVer2();
			AppMethodBeat.o(26626);
			return value;
		});
		int ret = result == null ? 0 : result;
		AppMethodBeat.o(25849);
		return ret;
	}

	/**
	 * Returns the item object untouched, or null.
	 */
	@Override
	public IptPhraseItem getPhraseItem2(int index) {
		AppMethodBeat.i(25729);
		IptPhraseItem result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26749);
			IptPhraseItem value = super.getPhraseItem2(index);
			AppMethodBeat.o(26749);
			return value;
		});
		AppMethodBeat.o(25729);
		return result;
	}

	/**
	 * Import result: null maps to -1, matching the export methods.
	 */
	@Override
	public int usrinfoImport2(String fileName) {
		AppMethodBeat.i(26016);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26471);
			Integer value = super.usrinfoImport2(fileName);
			AppMethodBeat.o(26471);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(26016);
		return ret;
	}

	/**
	 * groupName is forwarded as is, so a null or empty name is handled only by the superclass.
	 */
	@Override
	public int addPhraseGroup2(String groupName) {
		AppMethodBeat.i(25697);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26771);
			Integer value = super.addPhraseGroup2(groupName);
			AppMethodBeat.o(26771);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(25697);
		return ret;
	}

	/**
	 * The keyword cell info passes through with no fallback object.
	 */
	@Override
	public IptKwdCellInfo getKwdCellInfoByCellId2(int cellId) {
		AppMethodBeat.i(25875);
		IptKwdCellInfo result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26602);
			IptKwdCellInfo value = super.getKwdCellInfoByCellId2(cellId);
			AppMethodBeat.o(26602);
			return value;
		});
		AppMethodBeat.o(25875);
		return result;
	}

	/**
	 * Keyword export: -1 when the guard yields null.
	 */
	@Override
	public int exportKwd2(String fileName) {
		AppMethodBeat.i(25879);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26599);
			Integer value = super.exportKwd2(fileName);
			AppMethodBeat.o(26599);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(25879);
		return ret;
	}

	@Override
	public int exportUeWord2(String fileName) {
		AppMethodBeat.i(25802);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26681);
			Integer value = super.exportUeWord2(fileName);
			AppMethodBeat.o(26681);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(25802);
		return ret;
	}

	@Override
	public int exportUsWord2(String fileName) {
		AppMethodBeat.i(25789);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26692);
			Integer value = super.exportUsWord2(fileName);
			AppMethodBeat.o(26692);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(25789);
		return ret;
	}

	/**
	 * Array results come back as the same reference the lambda produced; no copy is made here, and
	 * null passes through.
	 */
	@Override
	public byte[] encodeHwPoint(int value) {
		AppMethodBeat.i(25893);
		byte[] result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26584);
			// The lambda local is called encoded because value is already the parameter name, and
			// a lambda local may not reuse an enclosing parameter name.
			byte[] encoded = super.encodeHwPoint(value);
			AppMethodBeat.o(26584);
			return encoded;
		});
		AppMethodBeat.o(25893);
		return result;
	}

	@Override
	public int importUeWord2(String fileName) {
		AppMethodBeat.i(25797);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26688);
			Integer value = super.importUeWord2(fileName);
			AppMethodBeat.o(26688);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(25797);
		return ret;
	}

	/**
	 * Falls back to 0 like the version queries, although it is not named as a version.
	 */
	@Override
	public int getZhuyinCzInfo2() {
		AppMethodBeat.i(26047);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26446);
			Integer value = super.getZhuyinCzInfo2();
			AppMethodBeat.o(26446);
			return value;
		});
		int ret = result == null ? 0 : result;
		AppMethodBeat.o(26047);
		return ret;
	}

	/**
	 * wordInfo is forwarded unchanged, and the fallback is -1.
	 */
	@Override
	public int uswordGetAction2(int wordInfo) {
		AppMethodBeat.i(26186);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26351);
			Integer value = super.uswordGetAction2(wordInfo);
			AppMethodBeat.o(26351);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(26186);
		return ret;
	}

	@Override
	public int getZhuyinHzVersion2() {
		AppMethodBeat.i(26035);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26456);
			Integer value = super.getZhuyinHzVersion2();
			AppMethodBeat.o(26456);
			return value;
		});
		int ret = result == null ? 0 : result;
		AppMethodBeat.o(26035);
		return ret;
	}

	@Override
	public int vkwordExport2(String fileName) {
		AppMethodBeat.i(26015);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26473);
			Integer value = super.vkwordExport2(fileName);
			AppMethodBeat.o(26473);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(26015);
		return ret;
	}

	@Override
	public int editPhraseGroup2(int groupIndex, String groupName) {
		AppMethodBeat.i(25711);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26763);
			Integer value = super.editPhraseGroup2(groupIndex, groupName);
			AppMethodBeat.o(26763);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(25711);
		return ret;
	}

	@Override
	public int deletePhraseItem2(int index) {
		AppMethodBeat.i(25752);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26736);
			Integer value = super.deletePhraseItem2(index);
			AppMethodBeat.o(26736);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(25752);
		return ret;
	}

	/**
	 * The String result passes through, null included.
	 */
	@Override
	public String contactVoiceFindAddressbook2(String input) {
		AppMethodBeat.i(25955);
		String result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26525);
			String value = super.contactVoiceFindAddressbook2(input);
			AppMethodBeat.o(26525);
			return value;
		});
		AppMethodBeat.o(25955);
		return result;
	}

	/**
	 * A no-argument overload with its own trace numbers; like the two-argument overload above, it
	 * falls back to 0.
	 */
	@Override
	public int getPhraseItemCount2() {
		AppMethodBeat.i(26200);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26342);
			Integer value = super.getPhraseItemCount2();
			AppMethodBeat.o(26342);
			return value;
		});
		int ret = result == null ? 0 : result;
		AppMethodBeat.o(26200);
		return ret;
	}

	/**
	 * Although this is a count, its fallback is -1, unlike the phrase counts, so callers must
	 * reject negatives before using it as a size.
	 */
	@Override
	public int uswordGetCnWordCount2() {
		AppMethodBeat.i(26174);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26364);
			Integer value = super.uswordGetCnWordCount2();
			AppMethodBeat.o(26364);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(26174);
		return ret;
	}

	/**
	 * All four arguments are forwarded in the same order; swapping groupName and phraseValue would
	 * still compile because both are String.
	 */
	@Override
	public int addPhraseItem2(String groupName, String phraseValue, int flag, int groupIndex) {
		AppMethodBeat.i(25738);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26746);
			Integer value = super.addPhraseItem2(groupName, phraseValue, flag, groupIndex);
			AppMethodBeat.o(26746);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(25738);
		return ret;
	}

	/**
	 * Cell count falls back to 0.
	 */
	@Override
	public int getCellCount2() {
		AppMethodBeat.i(25821);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26660);
			Integer value = super.getCellCount2();
			AppMethodBeat.o(26660);
			return value;
		});
		int ret = result == null ? 0 : result;
		AppMethodBeat.o(25821);
		return ret;
	}

	@Override
	public String contactVoiceFind2(String input) {
		AppMethodBeat.i(25951);
		String result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26530);
			String value = super.contactVoiceFind2(input);
			AppMethodBeat.o(26530);
			return value;
		});
		AppMethodBeat.o(25951);
		return result;
	}

	/**
	 * The keyword cell count falls back to -1, not 0, so a caller must check for a negative value
	 * before looping.
	 */
	@Override
	public int getKwdCellCount2() {
		AppMethodBeat.i(25866);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26610);
			Integer value = super.getKwdCellCount2();
			AppMethodBeat.o(26610);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(25866);
		return ret;
	}

	/**
	 * The recent count for a group also falls back to -1.
	 */
	@Override
	public int getRecentCount2(int groupIndex) {
		AppMethodBeat.i(25861);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26616);
			Integer value = super.getRecentCount2(groupIndex);
			AppMethodBeat.o(26616);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(25861);
		return ret;
	}

	/**
	 * The converted String, or null, passes through.
	 */
	@Override
	public String getFtByUni2(String input) {
		AppMethodBeat.i(26082);
		String result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26420);
			String value = super.getFtByUni2(input);
			AppMethodBeat.o(26420);
			return value;
		});
		AppMethodBeat.o(26082);
		return result;
	}

	@Override
	public int getSysWordCellId2() {
		AppMethodBeat.i(25848);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26629);
			Integer value = super.getSysWordCellId2();
			AppMethodBeat.o(26629);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(25848);
		return ret;
	}

	/**
	 * action is forwarded without validation; -1 is the fallback.
	 */
	@Override
	public int uswordDoAction2(int action) {
		AppMethodBeat.i(26194);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26347);
			Integer value = super.uswordDoAction2(action);
			AppMethodBeat.o(26347);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(26194);
		return ret;
	}

	/**
	 * The char[] result passes through as the same reference, or null.
	 */
	@Override
	public char[] keywordFindVoiceEgg2(String input) {
		AppMethodBeat.i(26216);
		char[] result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26337);
			char[] value = super.keywordFindVoiceEgg2(input);
			AppMethodBeat.o(26337);
			return value;
		});
		AppMethodBeat.o(26216);
		return result;
	}

	@Override
	public String uswordGetStr2(int wordInfo) {
		AppMethodBeat.i(26182);
		String result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26357);
			String value = super.uswordGetStr2(wordInfo);
			AppMethodBeat.o(26357);
			return value;
		});
		AppMethodBeat.o(26182);
		return result;
	}

	/**
	 * isWubiVkbrd is forwarded unchanged, so the superclass alone decides how the flag changes the
	 * import.
	 */
	@Override
	public int vkwordImport2(String fileName, boolean isWubiVkbrd) {
		AppMethodBeat.i(26012);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26483);
			Integer value = super.vkwordImport2(fileName, isWubiVkbrd);
			AppMethodBeat.o(26483);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(26012);
		return ret;
	}

	/**
	 * The byte[] passes through with no copy and no empty-array substitute for null.
	 */
	@Override
	public byte[] getContactNamesInPb2() {
		AppMethodBeat.i(26249);
		byte[] result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26316);
			byte[] value = super.getContactNamesInPb2();
			AppMethodBeat.o(26316);
			return value;
		});
		AppMethodBeat.o(26249);
		return result;
	}

	/**
	 * groupIndex and phraseIndex are both int, so the argument order here must keep matching the
	 * superclass signature exactly.
	 */
	@Override
	public int editPhraseItem2(int groupIndex, String groupName, String newValue, int phraseIndex) {
		AppMethodBeat.i(25743);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26742);
			Integer value = super.editPhraseItem2(groupIndex, groupName, newValue, phraseIndex);
			AppMethodBeat.o(26742);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(25743);
		return ret;
	}

	/**
	 * isEnabled is passed straight through; -1 is the fallback.
	 */
	@Override
	public int enablePhraseGroup2(int groupIndex, boolean isEnabled) {
		AppMethodBeat.i(25716);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26759);
			Integer value = super.enablePhraseGroup2(groupIndex, isEnabled);
			AppMethodBeat.o(26759);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(25716);
		return ret;
	}

	@Override
	public int contactBuildAddBlackName2(String simpleName) {
		AppMethodBeat.i(25941);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26542);
			Integer value = super.contactBuildAddBlackName2(simpleName);
			AppMethodBeat.o(26542);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(25941);
		return ret;
	}

	/**
	 * The parameter named groupIndex is forwarded unchanged as the superclass's single argument.
	 */
	@Override
	public IptCellInfo getCellInfoByCellId2(int groupIndex) {
		AppMethodBeat.i(25830);
		IptCellInfo result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26650);
			IptCellInfo value = super.getCellInfoByCellId2(groupIndex);
			AppMethodBeat.o(26650);
			return value;
		});
		AppMethodBeat.o(25830);
		return result;
	}

	/**
	 * Falls back to 0 like the other version queries.
	 */
	@Override
	public int getHwVersion2() {
		AppMethodBeat.i(26055);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26436);
			Integer value = super.getHwVersion2();
			AppMethodBeat.o(26436);
			return value;
		});
		int ret = result == null ? 0 : result;
		AppMethodBeat.o(26055);
		return ret;
	}

	@Override
	public int contactBuildAddName2(String simpleName) {
		AppMethodBeat.i(25918);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26555);
			Integer value = super.contactBuildAddName2(simpleName);
			AppMethodBeat.o(26555);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(25918);
		return ret;
	}

	/**
	 * allowDuplicate is forwarded, and this layer does no duplicate filtering.
	 */
	@Override
	public int importPhrase2(String fileName, boolean allowDuplicate) {
		AppMethodBeat.i(25758);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26727);
			Integer value = super.importPhrase2(fileName, allowDuplicate);
			AppMethodBeat.o(26727);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(25758);
		return ret;
	}

	@Override
	public int contactBuildAddValue2(String simpleName, String value) {
		AppMethodBeat.i(25964);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26522);
			// The lambda local can be called ret only because the outer ret is declared after the
			// lambda; moving the outer declaration above the guard call would make this a compile
			// error.
			Integer ret = super.contactBuildAddValue2(simpleName, value);
			AppMethodBeat.o(26522);
			return ret;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(25964);
		return ret;
	}

	@Override
	public int oldUeExport2(String ueName, String loginId) {
		AppMethodBeat.i(25969);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26519);
			Integer value = super.oldUeExport2(ueName, loginId);
			AppMethodBeat.o(26519);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(25969);
		return ret;
	}

	/**
	 * Unlike the other overrides, this one checks its input first: a null iptCellInfo returns
	 * false without reaching the guard.
	 */
	@Override
	public boolean updateCellLocInfo(IptCellInfo iptCellInfo, int dictType, int flag) {
		AppMethodBeat.i(25838);
		if (iptCellInfo == null) {
			// Closing the trace before the early return keeps the i and o calls paired on this
			// path as well.
			AppMethodBeat.o(25838);
			return false;
		}
		// copy() runs before the guard is entered, even if the guard then skips the call, and the
		// lambda receives what copy() returns instead of iptCellInfo itself.
		IptCellInfo safeInfo = iptCellInfo.copy();
		Boolean result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26642);
			Boolean value = super.updateCellLocInfo(safeInfo, dictType, flag);
			AppMethodBeat.o(26642);
			return value;
		});
		// A null Boolean becomes false; otherwise the superclass result is unboxed, so true stays
		// true.
		boolean ret = result == null ? false : result;
		AppMethodBeat.o(25838);
		return ret;
	}

	/**
	 * flag is forwarded untouched; -1 is the fallback.
	 */
	@Override
	public int exportPhrase2(String fileName, int flag) {
		AppMethodBeat.i(25767);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26721);
			Integer value = super.exportPhrase2(fileName, flag);
			AppMethodBeat.o(26721);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(25767);
		return ret;
	}

	@Override
	public int sylianImport2(String fileName, boolean isExt) {
		AppMethodBeat.i(26008);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26487);
			Integer value = super.sylianImport2(fileName, isExt);
			AppMethodBeat.o(26487);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(26008);
		return ret;
	}

	/**
	 * isEncrypted is only passed on; this layer reads nothing from the file.
	 */
	@Override
	public int symImport2(String fileName, boolean isEncrypted) {
		AppMethodBeat.i(25987);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26501);
			Integer value = super.symImport2(fileName, isEncrypted);
			AppMethodBeat.o(26501);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(25987);
		return ret;
	}

	/**
	 * A version query with a fallback of 0.
	 */
	@Override
	public int getCangjieVersion2() {
		AppMethodBeat.i(26053);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26442);
			Integer value = super.getCangjieVersion2();
			AppMethodBeat.o(26442);
			return value;
		});
		int ret = result == null ? 0 : result;
		AppMethodBeat.o(26053);
		return ret;
	}

	@Override
	public int enableCell2(int cellId, boolean isEnabled) {
		AppMethodBeat.i(25853);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26620);
			Integer value = super.enableCell2(cellId, isEnabled);
			AppMethodBeat.o(26620);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(25853);
		return ret;
	}

	/**
	 * This overload takes a boolean second argument; a call with true binds here and a call with
	 * an int binds to the overload further down, and each lambda calls its matching superclass
	 * overload.
	 */
	@Override
	public int createUswordManager2(String dictName, boolean flag) {
		AppMethodBeat.i(26027);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26463);
			Integer value = super.createUswordManager2(dictName, flag);
			AppMethodBeat.o(26463);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(26027);
		return ret;
	}

	/**
	 * Returns -1 when the guard yields null; nothing here records whether the call ran.
	 */
	@Override
	public int contactBuildStart2() {
		AppMethodBeat.i(25914);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26560);
			Integer value = super.contactBuildStart2();
			AppMethodBeat.o(26560);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(25914);
		return ret;
	}

	@Override
	public int candContextExport2(String fileName) {
		AppMethodBeat.i(26077);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26424);
			Integer value = super.candContextExport2(fileName);
			AppMethodBeat.o(26424);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(26077);
		return ret;
	}

	@Override
	public int importOldUsFile2(String str, String ext) {
		AppMethodBeat.i(25929);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26550);
			Integer value = super.importOldUsFile2(str, ext);
			AppMethodBeat.o(26550);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(25929);
		return ret;
	}

	@Override
	@Deprecated
	public int oldCpExport2(String ueName, String loginId) {
		AppMethodBeat.i(26088);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26415);
			Integer value = super.oldCpExport2(ueName, loginId);
			AppMethodBeat.o(26415);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(26088);
		return ret;
	}

	/**
	 * addOnly is forwarded unchanged, and null maps to -1.
	 */
	@Override
	public int contactBuildEnd2(boolean addOnly) {
		AppMethodBeat.i(25937);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26545);
			Integer value = super.contactBuildEnd2(addOnly);
			AppMethodBeat.o(26545);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(25937);
		return ret;
	}

	/**
	 * spMap is handed over by reference, so any writes the superclass makes to it are visible to
	 * the caller after return; key is forwarded as given.
	 */
	@Override
	public int getSpMapYun2(byte key, byte[] spMap) {
		AppMethodBeat.i(26116);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26403);
			Integer value = super.getSpMapYun2(key, spMap);
			AppMethodBeat.o(26403);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(26116);
		return ret;
	}

	/**
	 * The array is passed as is, so null and empty arrays are left for the superclass to handle.
	 */
	@Override
	public int userSymImport2(String[] fileNames) {
		AppMethodBeat.i(26004);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26491);
			Integer value = super.userSymImport2(fileNames);
			AppMethodBeat.o(26491);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(26004);
		return ret;
	}

	@Override
	public int destroyUswordManager2() {
		AppMethodBeat.i(26170);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26367);
			Integer value = super.destroyUswordManager2();
			AppMethodBeat.o(26367);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(26170);
		return ret;
	}

	/**
	 * Same as getSpMapYun2: the caller's array and key go to the superclass unchanged.
	 */
	@Override
	public int getSpMapSheng2(byte key, byte[] spMap) {
		AppMethodBeat.i(26111);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26407);
			Integer value = super.getSpMapSheng2(key, spMap);
			AppMethodBeat.o(26407);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(26111);
		return ret;
	}

	/**
	 * Each coreRefresh2 overload is chosen at compile time by its argument types, and each lambda
	 * calls the superclass overload with the same types.
	 */
	@Override
	public int coreRefresh2(int cellId, String fileName) {
		AppMethodBeat.i(26141);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26386);
			Integer value = super.coreRefresh2(cellId, fileName);
			AppMethodBeat.o(26386);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(26141);
		return ret;
	}

	/**
	 * The single-int overload has its own trace numbers and also falls back to -1.
	 */
	@Override
	public int coreRefresh2(int flag) {
		AppMethodBeat.i(26146);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26382);
			Integer value = super.coreRefresh2(flag);
			AppMethodBeat.o(26382);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(26146);
		return ret;
	}

	/**
	 * The int second argument selects this overload over the boolean one above, for example
	 * createUswordManager2(name, 1) rather than createUswordManager2(name, true).
	 */
	@Override
	public int createUswordManager2(String fileName, int gameInfo) {
		AppMethodBeat.i(26163);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26372);
			Integer value = super.createUswordManager2(fileName, gameInfo);
			AppMethodBeat.o(26372);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(26163);
		return ret;
	}

	/**
	 * iptCellIds and texts are passed as the caller's own arrays, so any entries the superclass
	 * stores in them are visible after return; -1 is the fallback.
	 */
	@Override
	public int keywordFindVoiceLian2(String input, int[] iptCellIds, String[] texts) {
		AppMethodBeat.i(26211);
		Integer result = guard.runIfOpened(() -> {
			AppMethodBeat.i(26340);
			Integer value = super.keywordFindVoiceLian2(input, iptCellIds, texts);
			AppMethodBeat.o(26340);
			return value;
		});
		int ret = result == null ? -1 : result;
		AppMethodBeat.o(26211);
		return ret;
	}
}
