/*
 * Builds symbol layout plans for a keyboard type and merges them into the skin resource facade.
 * loadSymbols looks up the type's name entry, picks a default or alternate builder, and feeds it
 * the keys plus an optional synthetic KEY_LIST key. It then turns the builder's candidates and
 * slots into a list stored under the type. Special types that have no name entry are skipped
 * entirely.
 */
package com.baidu;

import androidx.collection.ArrayMap;
import android.graphics.Rect;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;
import java.util.Map;

public class SymbolLoader {
   /**
    * Never null after construction, because the constructor rejects null.
    */
   public SkinResources2 facadeLoader;

   public SymbolLoader(SkinResources2 facadeLoader) {
      AppMethodBeat.i(127820);
      if(null == facadeLoader) {
         IllegalArgumentException exception = new IllegalArgumentException("resource facadeLoader cannot be null");
         AppMethodBeat.o(127820);
         throw exception;
      } else {
         this.facadeLoader = facadeLoader;
         AppMethodBeat.o(127820);
      }
   }

   public void loadSymbols(String type, KeyItem2[] keys, LayoutSpec2 keyListInfo, boolean alternate) {
      AppMethodBeat.i(127824);
      LightEffectParams resource = this.facadeLoader.getNameEntry(type);
      // Example: "voice" with no entry is skipped, while an ordinary type with no entry still goes
      // ahead with a null resource.
      if(resource != null || !this.isSpecialSymbolType(type)) {
         ChannelDataSource builder = this.createBuilder(alternate);
         builder.fillCandidates(keys, this.createKeyListSymbol(keyListInfo), resource);
         List<LayoutSpec> entries = this.buildResults(builder, resource);
         ArrayMap<String, List<LayoutSpec>> symbols = new ArrayMap<>();
         symbols.put(type, entries);
         // The result list, which is null when the builder produced no candidates or slots, is
         // merged as a one-entry map keyed by type.
         this.facadeLoader.mergeLightNameLists(symbols);
      }

      AppMethodBeat.o(127824);
   }

   public final KeyItem2 createKeyListSymbol(LayoutSpec2 info) {
      AppMethodBeat.i(127827);
      // Only list layouts that have labels and layoutMode 0 get a synthetic key; any other case
      // returns null, and fillCandidates receives that null.
      if(info == null || info.labels == null || info.layoutMode != 0) {
         AppMethodBeat.o(127827);
         return null;
      } else {
         KeyItem2 key = new KeyItem2();
         int[] size = info.sizes;
         int rowCount = info.columns;
         int[] origin = info.offsets;
         int left = origin[0];
         int top = origin[1];
         // The height is the row height times columns. For example, offsets {10,20}, sizes
         // {100,40} and columns 3 give Rect(10,20,110,140). sizes and offsets need at least two
         // elements each.
         Rect bounds = new Rect(left, top, left + size[0], top + size[1] * rowCount);
         key.setName("KEY_LIST");
         key.bounds.set(bounds);
         AppMethodBeat.o(127827);
         return key;
      }
   }

   public final ChannelDataSource createBuilder(boolean alternate) {
      AppMethodBeat.i(127830);
      Object builder;
      if(alternate) {
         builder = new AlternateSymbolBuilder();
      } else {
         builder = new DefaultSymbolBuilder();
      }

      AppMethodBeat.o(127830);
      return (ChannelDataSource)builder;
   }

   public final List<LayoutSpec> buildResults(ChannelDataSource builder, LightEffectParams resource) {
      AppMethodBeat.i(127831);
      Map<String, Map<Integer, List<KeyItem2>>> keyGroups = builder.getCandidates();
      Map<Integer, Integer[]> rowIndexes = builder.getSlots(builder.getVersion());
      List<LayoutSpec> entries;
      // Both maps must be non-null and non-empty; otherwise no plans are built and null is
      // returned.
      if(keyGroups != null && !keyGroups.isEmpty() && rowIndexes != null && !rowIndexes.isEmpty()) {
         entries = builder.buildPlans(builder.buildIndex(keyGroups, rowIndexes), resource);
      } else {
         entries = null;
      }

      AppMethodBeat.o(127831);
      return entries;
   }

   public final boolean isSpecialSymbolType(String type) {
      AppMethodBeat.i(127838);
      boolean special = true;
      if(type == null) {
         AppMethodBeat.o(127838);
      } else if(!"hw_full".equals(type) && !"hw_grid".equals(type) && !"gen".equals(type) && !"voice".equals(type) && !"template".equals(type) && !type.contains("symbol") && !type.contains("sym_26_cn") && !type.contains("sym_26_en")) {
         special = false;
         AppMethodBeat.o(127838);
      } else {
         AppMethodBeat.o(127838);
      }

      return special;
   }
}
