/*
 * A serializable holder of three maps with integer keys: hot-word arrays, switch arrays, and
 * vertical-category arrays. The constructor copies each non-empty map it is given into its own
 * HashMap and skips the empty ones, so a skipped map leaves an empty field rather than a null one.
 * The getters return the array stored for a key, or null when the key is absent. equals and
 * hashCode are both built from the same three maps, so they stay consistent.
 */
package com.baidu.input.ime.searchservice.bean;

import com.baidu.CollectionUtils2;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class CommendatoryHotWordBean implements Serializable {
  public static final long serialVersionUID = -3897267791394626838L;
  public final HashMap<Integer, String[]> commendatoryHotMap;
  public final HashMap<Integer, String[]> switchMap;
  public final HashMap<Integer, VerticalCategoryBean[]> verticalCategoryMap;

  public CommendatoryHotWordBean(Map<Integer, String[]> hotWords, Map<Integer, String[]> switches,
      Map<Integer, VerticalCategoryBean[]> verticalCategories) {
    AppMethodBeat.i(151739);
    // putAll copies the entries, not the arrays, so the stored arrays are the caller's own
    // objects.
    this.commendatoryHotMap = new HashMap<>();
    this.switchMap = new HashMap<>();
    this.verticalCategoryMap = new HashMap<>();
    if (!CollectionUtils2.isEmpty(hotWords)) {
      this.commendatoryHotMap.putAll(hotWords);
    }
    if (!CollectionUtils2.isEmpty(switches)) {
      this.switchMap.putAll(switches);
    }
    if (!CollectionUtils2.isEmpty(verticalCategories)) {
      this.verticalCategoryMap.putAll(verticalCategories);
    }
    AppMethodBeat.o(151739);
  }

  /**
   * Returns the map's live values view, not a snapshot.
   */
  public Collection<VerticalCategoryBean[]> categoryValues() {
    AppMethodBeat.i(151745);
    Collection<VerticalCategoryBean[]> values = this.verticalCategoryMap.values();
    AppMethodBeat.o(151745);
    return values;
  }

  @Override
  public boolean equals(Object other) {
    AppMethodBeat.i(151740);
    if (this == other) {
      AppMethodBeat.o(151740);
      return true;
    }
    if (other != null) {
      // Requires the exact class, so a subclass instance never equals a CommendatoryHotWordBean.
      if (CommendatoryHotWordBean.class != other.getClass()) {
        AppMethodBeat.o(151740);
        return false;
      }
      CommendatoryHotWordBean bean = (CommendatoryHotWordBean) other;
      // Map equality compares array values with Object.equals, which is identity, so arrays with
      // the same contents but separate instances do not match.
      if (!this.commendatoryHotMap.equals(bean.commendatoryHotMap)) {
        AppMethodBeat.o(151740);
        return false;
      }
      if (!this.switchMap.equals(bean.switchMap)) {
        AppMethodBeat.o(151740);
        return false;
      }
      boolean bool = this.verticalCategoryMap.equals(bean.verticalCategoryMap);
      AppMethodBeat.o(151740);
      return bool;
    }
    AppMethodBeat.o(151740);
    return false;
  }

  public String[] getHotWords(int key) {
    AppMethodBeat.i(151742);
    String[] hotWords = this.commendatoryHotMap.get(key);
    AppMethodBeat.o(151742);
    return hotWords;
  }

  public String[] getSwitch(int key) {
    AppMethodBeat.i(151743);
    String[] switches = this.switchMap.get(key);
    AppMethodBeat.o(151743);
    return switches;
  }

  public VerticalCategoryBean[] getVerticalCategory(int key) {
    AppMethodBeat.i(151744);
    VerticalCategoryBean[] categories = this.verticalCategoryMap.get(key);
    AppMethodBeat.o(151744);
    return categories;
  }

  @Override
  public int hashCode() {
    AppMethodBeat.i(151741);
    int i = this.commendatoryHotMap.hashCode();
    int j = this.switchMap.hashCode();
    int k = this.verticalCategoryMap.hashCode();
    AppMethodBeat.o(151741);
    // Combines the three map hashes with multiplier 31; for hashes 1, 2 and 3 this gives
    // (1*31+2)*31+3 = 1026.
    return (i * 31 + j) * 31 + k;
  }
}
