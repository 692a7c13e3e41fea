/*
 * Collects one category's patch packets and replays them later. sendPacket reads a type-160
 * one-byte packet as the current action and copies every other packet into modifyDataList, tagged
 * DELETE or REPLACE. applyModifyData walks that list in order, calling onStateChanged on the
 * executor for DELETE entries and sendPacket for REPLACE entries. An action packet therefore has
 * to arrive before the data packets it governs.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.ime.params.patch.PatchModifyType;

import java.util.ArrayList;
import java.util.List;

/**
 * 操作集合
 *
 */
public class PatchRule<T extends PacketSender> implements ItemListener2 {
    /**
     * toString prints its three low bytes as characters, so 0x414243 shows as ABC*.
     */
    public final int cateType;
    /**
     * Null until an action packet arrives; MODIFY and INSERT are stored here, but data packets
     * that follow them are still recorded as REPLACE.
     */
    public PatchModifyType modifyType;

    public List<PatchParser> modifyDataList;

    public PatchRule(int cateType) {
        AppMethodBeat.i(123074);
        modifyType = null;
        modifyDataList = new ArrayList<>();
        this.cateType = cateType;
        AppMethodBeat.o(123074);
    }

    public void sendPacket(BoardSource source, int pType, byte[] pData, int pLength) {
        AppMethodBeat.i(123086);
        // type 160 carries the modify action, any other type carries replacement data
        if (pType != 160) {
            // Only the first pLength bytes are copied, so the caller may reuse pData after this
            // call.
            byte[] bytes = new byte[pLength];
            System.arraycopy(pData, 0, bytes, 0, pLength);
            // Data packets are stored as DELETE while modifyType is DELETE, else as REPLACE.
            modifyDataList.add(new PatchParser(
                    pType, modifyType == PatchModifyType.DELETE ? PatchModifyType.DELETE : PatchModifyType.REPLACE, bytes
            ));
        } else if (pLength == 1) {
            // An action packet with a length other than 1, or with a byte other than M, A, D or R,
            // leaves modifyType unchanged.
            if (pData[0] == 'M') {
                modifyType = PatchModifyType.MODIFY;
            } else if (pData[0] == 'A') {
                modifyType = PatchModifyType.INSERT;
            } else if (pData[0] == 'D') {
                modifyType = PatchModifyType.DELETE;
            } else if (pData[0] == 'R') {
                modifyType = PatchModifyType.REPLACE;
            }
        }
        AppMethodBeat.o(123086);
    }

    public PatchModifyType isHolderEnabled() {
        return modifyType;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(123109);
        StringBuilder str = new StringBuilder();
        str.append(String.format("PatchRule{cateType=%c%c%c*,modify=%s,modifyDataList(%d):[", (char) ((cateType >> 16) & 0xFF),
                (char) ((cateType >> 8) & 0xFF),
                (char) (cateType & 0xFF),
                modifyType,
                modifyDataList != null ? modifyDataList.size() : 0));
        if (modifyDataList != null) {
            for (PatchParser modify : modifyDataList) {
                str.append(modify.toString() + ",");
            }
        }
        str.append("]}");
        String result = str.toString();
        AppMethodBeat.o(123109);
        return result;
    }

    @SuppressWarnings("unused")
    public void applyPatch(T executor, BoardSource source) {
        AppMethodBeat.i(123097);
        applyModifyData(executor, source);
        AppMethodBeat.o(123097);
    }

    public void applyModifyData(T executor, BoardSource source) {
        AppMethodBeat.i(123090);
        // A null list or executor makes this a no-op, and null entries are skipped.
        if (modifyDataList == null || executor == null) {
            AppMethodBeat.o(123090);
            return;
        }
        for (PatchParser modifyData : modifyDataList) {
            if (modifyData == null) {
                continue;
            }
            // sendPacket adds only DELETE and REPLACE entries, the two types handled here; a
            // REPLACE entry with null bytes is skipped.
            switch (modifyData.getModifyType()) {
                case DELETE:
                    executor.onStateChanged(modifyData.getStyleId());
                    break;
                case REPLACE:
                    int styleId = modifyData.getStyleId();
                    if (null == modifyData.getBytes()) {
                        continue;
                    }
                    executor.sendPacket(source, styleId, modifyData.getBytes(), modifyData.length());
                    break;
            }
        }
        AppMethodBeat.o(123090);
    }

    @SuppressWarnings("unused")
    public boolean canApply(T executor) {
        // Always true, and applyPatch does not consult it.
        return true;
    }

    public int getCateType() {
        return cateType;
    }
}
