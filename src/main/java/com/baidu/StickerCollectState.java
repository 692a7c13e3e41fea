/*
 * Immutable UI state that pairs a sticker image item with whether it is collected, and compares by
 * value. The superclass receives null and stickInfo must be non-null. equals, hashCode and
 * toString all use exactly these two fields, so two states with the same item and flag are
 * interchangeable as map or set keys.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

public final class StickerCollectState extends StickerUiState {

   public final ImageItem stickInfo;
   public final boolean isCollect;

   public StickerCollectState(ImageItem stickInfo, boolean isCollect) {
       super(null);
       // Rejects a null stickInfo before any field is assigned; hashCode depends on it being
       // non-null.
       Preconditions4.checkParameterNotNull(stickInfo, "stickInfo");
       AppMethodBeat.i(104326);
       this.stickInfo = stickInfo;
       this.isCollect = isCollect;
       AppMethodBeat.o(104326);
   }

   @Override
   public boolean equals(Object other) {
       AppMethodBeat.i(104361);
       if (this == other) {
           AppMethodBeat.o(104361);
           return true;
       } else if (!(other instanceof StickerCollectState)) {
           AppMethodBeat.o(104361);
           return false;
       } else {
           StickerCollectState state = (StickerCollectState)other;
           if (!Preconditions4.areEqual(this.stickInfo, state.stickInfo)) {
               AppMethodBeat.o(104361);
               return false;
           } else if (this.isCollect != state.isCollect) {
               AppMethodBeat.o(104361);
               return false;
           } else {
               AppMethodBeat.o(104361);
               return true;
           }
       }
   }

   @Override
   public int hashCode() {
       AppMethodBeat.i(104358);
       int stickInfoHash = this.stickInfo.hashCode();
       boolean collect = this.isCollect;
       AppMethodBeat.o(104358);
       // Combines the two fields with the usual multiplier of 31. For example, an item hash of 10
       // gives 311 when collected and 310 when not.
       return stickInfoHash * 31 + (collect ? 1 : 0);
   }

   @Override
   public String toString() {
       AppMethodBeat.i(104353);
       String text = "StickerCollectState(stickInfo=" + this.stickInfo + ", isCollect=" + this.isCollect + ")";
       AppMethodBeat.o(104353);
       return text;
   }
}
