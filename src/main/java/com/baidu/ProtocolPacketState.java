/*
 * Keeps three style indexes fed by typed packets: type 6 sets the primary, type 7 the secondary
 * and type 92 the current one. Once a type 92 packet arrives, type 7 stops moving the current
 * index until clear is called. A new instance starts from the styles in the key-map mapping when
 * one exists.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public class ProtocolPacketState extends PacketSender {
    public StyleIndex primaryPacket;
    public StyleIndex secondaryPacket;
    public StyleIndex currentPacket;
    public boolean hasExtraPacket;

    public ProtocolPacketState() {
        AppMethodBeat.i(124562);
        KeyMapParams keyMapParam = SettingsManager2.getKeyMapParams();
        if (keyMapParam != null) {
            // Only the three indexes are copied; hasExtraPacket always starts false.
            ProtocolPacketState mapping = keyMapParam.getMapping();
            if (mapping != null) {
                primaryPacket = mapping.primaryPacket;
                secondaryPacket = mapping.secondaryPacket;
                currentPacket = mapping.currentPacket;
            }
        }
        AppMethodBeat.o(124562);
    }

    @Override
    public void sendPacket(BoardSource channel, int type, byte[] key, int matchScore) {
        AppMethodBeat.i(124564);
        switch (type) {
            case 6:
                // The parsed long is cast to int, so bits above 32 are lost. Types other than 6, 7
                // and 92 change nothing.
                StyleIndex index = new StyleIndex(channel, (int) PathResolver.parseLong(key, matchScore));
                this.primaryPacket = index;
                break;
            case 7:
                StyleIndex index2 = new StyleIndex(channel, (int) PathResolver.parseLong(key, matchScore));
                this.secondaryPacket = index2;
                if (!hasExtraPacket) {
                    // For example, 92 then 7 updates the secondary index, while current keeps the
                    // value from 92.
                    this.currentPacket = this.secondaryPacket;
                    break;
                }
                break;
            case 92:
                this.hasExtraPacket = true;
                StyleIndex index3 = new StyleIndex(channel, (int) PathResolver.parseLong(key, matchScore));
                this.currentPacket = index3;
                break;
        }
        AppMethodBeat.o(124564);
    }

    public void reset() {
        // The extra-packet mark is kept, so after reset a type 7 packet still leaves current alone
        // if a type 92 was seen.
        this.primaryPacket = null;
        this.secondaryPacket = null;
        this.currentPacket = null;
    }

    /** Drops the three styles and the extra-packet mark, so type 7 sets the current style again. */
    public void clear() {
        reset();
        this.hasExtraPacket = false;
    }
}
