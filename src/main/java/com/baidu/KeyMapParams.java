package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

/**
 * Holds the state attached to one key map. Identity rests on mapId alone: equals, hashCode and
 * toString read nothing else, so instances with the same mapId are equal whatever their other
 * fields hold.
 */
public final class KeyMapParams {
   public final byte mapId;
   public KeyItem2[] keys;
   public short flags;
   public KeyboardConfig keyboardConfig;
   public TracerConfigSnapshot themeData;
   public ImeRequestInfo extras;
   public KeyStyle3 keyStyle;
   public GestureData gestureData;
   public CandLayout layout;
   public ProtocolPacketState mapping;
   public CandidateRegion keyInfo;
   public LayoutSpec2 keySet;
   public KeyItem2[] keysArray;
   public List<CandidateRegion> keyInfos;
   public LayoutInfoHolder.LayoutInfo resultSet;
   public PressProfile pressProfile;
   public ShortcutInfo2 shortcut;
   public int count;
   /** The keyboard panel: its bounds, key counts and whether the skin may customise it. */
   public PanelSection panel;
   /** The spec section: item size, count, origin and padding of the layout. */
   public SpecData spec;
   public AuxiliaryData auxiliary;
   public LayoutExtra layoutExtra;
   /** Margin between keys, in pixels. */
   public short keyMargin;
   /** Index of the key that is chosen by default. */
   public int defaultIndex;
   /** The rectangles of the keymap's laid-out parts, with its scroll options; null until set. */
   public RectangleCache layoutMap;
   /**
    * Above 0 when keys draw an inline label over their cell (KeyboardPanel.drawInlineLabel). The
    * keymap key that holds it is not given by the code, so it stays 0.
    */
   public byte labelMode;
   /** The key animation boxes of the keymap's skin (read by ExtractorState and the panel). */
   public ExtractorState extractorState;

   /**
    * mapId is final and is set only here; every other field can be changed through its setter or
    * directly.
    */
   public KeyMapParams(byte mapId) {
      this.mapId = mapId;
   }

   public final int getLayoutHeight() {
      CandLayout layout = this.layout;
      // Yields 0 unless both a layout and a keys array are set; the layout height is narrowed to
      // int.
      return layout != null && this.keys != null && layout != null ? (int) layout.height : 0;
   }

   public final int getCount() {
      return this.count;
   }

   public final CandidateRegion getKeyInfo() {
      return this.keyInfo;
   }

   public final List<CandidateRegion> getKeyInfos() {
      return this.keyInfos;
   }

   public final KeyStyle3 getKeyStyle() {
      return this.keyStyle;
   }

   public final ProtocolPacketState getMapping() {
      return this.mapping;
   }

   public final short getFlags() {
      return this.flags;
   }

   public final KeyItem2[] getKeys() {
      return this.keys;
   }

   public final GestureData getGestureData() {
      return this.gestureData;
   }

   public final LayoutSpec2 getKeySet() {
      return this.keySet;
   }

   public final byte getMapId() {
      return this.mapId;
   }

   public final ImeRequestInfo getExtras() {
      return this.extras;
   }

   public final CandLayout getLayout() {
      return this.layout;
   }

   public final TracerConfigSnapshot getThemeData() {
      return this.themeData;
   }

   public final KeyboardConfig getKeyboardConfig() {
      return this.keyboardConfig;
   }

   public final PressProfile getPressProfile() {
      return this.pressProfile;
   }

   public final ShortcutInfo2 getShortcut() {
      return this.shortcut;
   }

   public final LayoutInfoHolder.LayoutInfo getResultSet() {
      return this.resultSet;
   }

   public final KeyItem2[] getKeysArray() {
      return this.keysArray;
   }

   public final void setKeySet(LayoutSpec2 keySet) {
      this.keySet = keySet;
   }

   public final void setKeysArray(KeyItem2[] keysArray) {
      this.keysArray = keysArray;
   }

   public final void setKeyInfo(CandidateRegion keyInfo) {
      this.keyInfo = keyInfo;
   }

   public final void setKeyInfos(List<CandidateRegion> keyInfos) {
      this.keyInfos = keyInfos;
   }

   public final void setKeyboardConfig(KeyboardConfig keyboardConfig) {
      this.keyboardConfig = keyboardConfig;
   }

   public final void setLayout(CandLayout layout) {
      this.layout = layout;
   }

   public final void setMapping(ProtocolPacketState mapping) {
      this.mapping = mapping;
   }

   public final void setKeyStyle(KeyStyle3 keyStyle) {
      this.keyStyle = keyStyle;
   }

   public final void setExtras(ImeRequestInfo extras) {
      this.extras = extras;
   }

   public final void setKeys(KeyItem2[] keys) {
      this.keys = keys;
   }

   public final void setPressProfile(PressProfile pressProfile) {
      this.pressProfile = pressProfile;
   }

   public final void setShortcut(ShortcutInfo2 shortcut) {
      this.shortcut = shortcut;
   }

   public final void setGestureData(GestureData gestureData) {
      this.gestureData = gestureData;
   }

   public final void setFlags(short flags) {
      this.flags = flags;
   }

   public final void setThemeData(TracerConfigSnapshot themeData) {
      this.themeData = themeData;
   }

   public final void setResultSet(LayoutInfoHolder.LayoutInfo resultSet) {
      this.resultSet = resultSet;
   }

   public final void setCount(int count) {
      this.count = count;
   }

   public final PanelSection getPanel() {
      return this.panel;
   }

   public final void setPanel(PanelSection panel) {
      this.panel = panel;
   }

   public final SpecData getSpec() {
      return this.spec;
   }

   public final void setSpec(SpecData spec) {
      this.spec = spec;
   }

   public final AuxiliaryData getAuxiliary() {
      return this.auxiliary;
   }

   public final void setAuxiliary(AuxiliaryData auxiliary) {
      this.auxiliary = auxiliary;
   }

   public final LayoutExtra getLayoutExtra() {
      return this.layoutExtra;
   }

   public final void setLayoutExtra(LayoutExtra layoutExtra) {
      this.layoutExtra = layoutExtra;
   }

   public final short getKeyMargin() {
      return this.keyMargin;
   }

   public final void setKeyMargin(short keyMargin) {
      this.keyMargin = keyMargin;
   }

   /**
    * The layout mode of the keymap's spec strip, which the candidate views are laid out in (0
    * without a spec: items from the origin).
    */
   public final short getLayoutMode() {
      SpecData spec = this.spec;
      return spec == null ? 0 : (short) spec.layoutMode;
   }

   public final ExtractorState getExtractorState() {
      return this.extractorState;
   }

   public final void setExtractorState(ExtractorState extractorState) {
      this.extractorState = extractorState;
   }

   public final int getDefaultIndex() {
      return this.defaultIndex;
   }

   public final void setDefaultIndex(int defaultIndex) {
      this.defaultIndex = defaultIndex;
   }

   /**
    * The keymap's panel mode, which the keyboard panel hands to the shared panel state on each
    * refresh. No parser sets it yet (the keymap key that holds it is not given by the code), so it
    * stays 0 until set.
    */
   public byte panelMode;

   public final byte getPanelMode() {
      return this.panelMode;
   }

   public final void setPanelMode(byte panelMode) {
      this.panelMode = panelMode;
   }

   public final byte getLabelMode() {
      return this.labelMode;
   }

   public final RectangleCache getLayoutMap() {
      return this.layoutMap;
   }

   public final void setLayoutMap(RectangleCache layoutMap) {
      this.layoutMap = layoutMap;
   }

   /**
    * Drops most references, but mapId, flags, count, keyboardConfig, themeData and resultSet keep
    * their values.
    */
   public final void clear() {
      AppMethodBeat.i(89826);
      this.keySet = null;
      this.layout = null;
      this.keyInfo = null;
      this.keyInfos = null;
      this.mapping = null;
      this.keyStyle = null;
      this.keys = null;
      this.extras = null;
      this.keysArray = null;
      this.pressProfile = null;
      this.shortcut = null;
      this.panel = null;
      this.spec = null;
      this.auxiliary = null;
      this.layoutExtra = null;
      this.layoutMap = null;
      // Gesture data is released before its reference is dropped; when it is already null nothing
      // runs, so a second clear does no more work.
      GestureData gestureData = this.gestureData;
      if (gestureData != null) {
         Preconditions4.checkNotNull(gestureData);
         gestureData.release();
         this.gestureData = null;
      }

      AppMethodBeat.o(89826);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof KeyMapParams)) {
         return false;
      } else {
         KeyMapParams params = (KeyMapParams)other;
         // Only mapId takes part, and hashCode must keep matching that.
         return this.mapId == params.mapId;
      }
   }

   @Override
   public int hashCode() {
      AppMethodBeat.i(89836);
      int result = Byte.hashCode(this.mapId);
      AppMethodBeat.o(89836);
      return result;
   }

   @Override
   public String toString() {
      AppMethodBeat.i(89834);
      StringBuilder builder = (new StringBuilder()).append("KeyMapParams(mapId=");
      byte mapId = this.mapId;
      builder.append(mapId).append(')');
      String result = builder.toString();
      AppMethodBeat.o(89834);
      return result;
   }

   /** The tag that names this key map in events: its {@link #mapId}. */
   public final byte getTag() {
      return mapId;
   }
}
