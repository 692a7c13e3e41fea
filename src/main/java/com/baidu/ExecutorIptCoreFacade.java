package com.baidu;

import com.baidu.iptcore.info.IptCellInfo;
import com.baidu.iptcore.info.IptKwdCellInfo;
import com.baidu.iptcore.info.IptPhraseGroup;
import com.baidu.iptcore.info.IptPhraseItem;

/**
 * Runs every {@link IptCoreFacade} call on the core thread through the dispatcher, waiting for
 * its result; while the core is not open, calls answer 0, false or null.
 */
public class ExecutorIptCoreFacade extends IptCoreFacade {
    public final IptCoreDispatcher executor;

    public ExecutorIptCoreFacade(IptCoreDispatcher executor) {
        this.executor = executor;
    }

    @Override
    public int installCell2(final int y, final String str) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.installCell2(y, str));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int uninstallCell2(final int y, final int i) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.uninstallCell2(y, i));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int getPhraseGroupCount2() {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.getPhraseGroupCount2());
        return result == null ? 0 : result.intValue();
    }

    @Override
    public IptPhraseGroup getPhraseGroup2(final int i) {
        return executor.runIfOpened(() -> ExecutorIptCoreFacade.super.getPhraseGroup2(i));
    }

    @Override
    public int addPhraseGroup2(final String str) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.addPhraseGroup2(str));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int deletePhraseGroup2(final int i) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.deletePhraseGroup2(i));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int editPhraseGroup2(final int i, final String str) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.editPhraseGroup2(i, str));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int enablePhraseGroup2(final int i, final boolean z) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.enablePhraseGroup2(i, z));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int getPhraseItemCount2(final int i, final String str) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.getPhraseItemCount2(i, str));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public IptPhraseItem getPhraseItem2(final int i) {
        return executor.runIfOpened(() -> ExecutorIptCoreFacade.super.getPhraseItem2(i));
    }

    @Override
    public int addPhraseItem2(final String str, final String str2, final int i, final int i2) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.addPhraseItem2(str, str2, i, i2));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int deletePhraseItem2(final int i) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.deletePhraseItem2(i));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int editPhraseItem2(final int i, final String str, final String str2, final int i2) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.editPhraseItem2(i, str, str2, i2));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int importPhrase2(final String str, final boolean z) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.importPhrase2(str, z));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int exportPhrase2(final String str, final int i) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.exportPhrase2(str, i));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int reduceUsWord2(final int i) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.reduceUsWord2(i));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int importUsWord2(final String str) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.importUsWord2(str));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int exportUsWord2(final String str) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.exportUsWord2(str));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int importUeWord2(final String str) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.importUeWord2(str));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int exportUeWord2(final String str) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.exportUeWord2(str));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int importOldUsFile2(final String str, final String str2) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.importOldUsFile2(str, str2));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int candContextExport2(final String str) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.candContextExport2(str));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int getCangjieVersion2() {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.getCangjieVersion2());
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int getHwVersion2() {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.getHwVersion2());
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int getZhuyinHzVersion2() {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.getZhuyinHzVersion2());
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int getZhuyinCzVersion2() {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.getZhuyinCzVersion2());
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int getZhuyinCzInfo2() {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.getZhuyinCzInfo2());
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int sylianImport2(final String str, final boolean z) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.sylianImport2(str, z));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int vkwordImport2(final String str, final boolean z) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.vkwordImport2(str, z));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int otherwordImport2(final String str, final boolean z) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.otherwordImport2(str, z));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int usrinfoImport2(final String str) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.usrinfoImport2(str));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int symImport2(final String str, final boolean z) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.symImport2(str, z));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int symExport2(final String str) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.symExport2(str));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int userSymImport2(final String[] strArr) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.userSymImport2(strArr));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int vkwordExport2(final String str) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.vkwordExport2(str));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int usrinfoExport2(final String str) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.usrinfoExport2(str));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int contactBuildStart2() {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.contactBuildStart2());
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int contactBuildAddName2(final String str) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.contactBuildAddName2(str));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int contactBuildAddValue2(final String str, final String str2) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.contactBuildAddValue2(str, str2));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int contactBuildAddBlackName2(final String str) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.contactBuildAddBlackName2(str));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int contactBuildEnd2(final boolean z) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.contactBuildEnd2(z));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public String contactVoiceFind2(final String str) {
        return executor.runIfOpened(() -> ExecutorIptCoreFacade.super.contactVoiceFind2(str));
    }

    @Override
    public String contactVoiceFindAddressbook2(final String str) {
        return executor.runIfOpened(() -> ExecutorIptCoreFacade.super.contactVoiceFindAddressbook2(str));
    }

    @Override
    public int oldCpExport2(final String str, final String str2) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.oldCpExport2(str, str2));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int oldUeExport2(final String str, final String str2) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.oldUeExport2(str, str2));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public IptCellInfo getCellInfoByIndex2(final int i) {
        return executor.runIfOpened(() -> ExecutorIptCoreFacade.super.getCellInfoByIndex2(i));
    }

    @Override
    public int getCellCount2() {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.getCellCount2());
        return result == null ? 0 : result.intValue();
    }

    @Override
    public IptCellInfo getCellInfoByCellId2(final int i) {
        return executor.runIfOpened(() -> ExecutorIptCoreFacade.super.getCellInfoByCellId2(i));
    }

    @Override
    public boolean updateCellLocInfo(final IptCellInfo iptCellInfo, final int i, final int i2) {
        Boolean result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.updateCellLocInfo(iptCellInfo, i, i2));
        return result == null ? false : result.booleanValue();
    }

    @Override
    public int getPopWordCellId2() {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.getPopWordCellId2());
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int getSysWordCellId2() {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.getSysWordCellId2());
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int getCloudWhiteVer2() {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.getCloudWhiteVer2());
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int enableCell2(final int i, final boolean z) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.enableCell2(i, z));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int getRecentCount2(final int i) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.getRecentCount2(i));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int getKwdCellCount2() {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.getKwdCellCount2());
        return result == null ? 0 : result.intValue();
    }

    @Override
    public IptKwdCellInfo getKwdCellInfoByCellId2(final int i) {
        return executor.runIfOpened(() -> ExecutorIptCoreFacade.super.getKwdCellInfoByCellId2(i));
    }

    @Override
    public int exportKwd2(final String str) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.exportKwd2(str));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public byte[] encodeHwPoint(final int i) {
        return executor.runIfOpened(() -> ExecutorIptCoreFacade.super.encodeHwPoint(i));
    }

    @Override
    public String getFtByUni2(final String str) {
        return executor.runIfOpened(() -> ExecutorIptCoreFacade.super.getFtByUni2(str));
    }

    @Override
    public int getSpMapYun2(final byte b, final byte[] bArr) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.getSpMapYun2(b, bArr));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int getSpMapSheng2(final byte b, final byte[] bArr) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.getSpMapSheng2(b, bArr));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int coreRefresh2(final int i, final String str) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.coreRefresh2(i, str));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int coreUnload2(final int i) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.coreUnload2(i));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int createUswordManager2(final String str, final int i) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.createUswordManager2(str, i));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int destroyUswordManager2() {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.destroyUswordManager2());
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int uswordGetCount2() {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.uswordGetCount2());
        return result == null ? 0 : result.intValue();
    }

    @Override
    public String uswordGetStr2(final int i) {
        return executor.runIfOpened(() -> ExecutorIptCoreFacade.super.uswordGetStr2(i));
    }

    @Override
    public int uswordGetAction2(final int i) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.uswordGetAction2(i));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int uswordDoAction2(final int i) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.uswordDoAction2(i));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int uswordGetCnWordCount2() {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.uswordGetCnWordCount2());
        return result == null ? 0 : result.intValue();
    }

    @Override
    public int keywordFindVoiceLian2(final String str, final int[] iArr, final String[] strArr) {
        Integer result = executor.runIfOpened(() -> ExecutorIptCoreFacade.super.keywordFindVoiceLian2(str, iArr, strArr));
        return result == null ? 0 : result.intValue();
    }

    @Override
    public char[] keywordFindVoiceEgg2(final String str) {
        return executor.runIfOpened(() -> ExecutorIptCoreFacade.super.keywordFindVoiceEgg2(str));
    }

    @Override
    public byte[] getContactNamesInPb2() {
        return executor.runIfOpened(() -> ExecutorIptCoreFacade.super.getContactNamesInPb2());
    }
}
