/*
 * Contract for a named, typed, versioned data source whose entries are read by index (code, label,
 * name, display text, score, weight) or by string lookup, with loadWeights taking a name-to-float
 * map and reporting a boolean.
 */
package com.baidu;

import java.util.Map;

public interface ImeDataSource {
    String formatItem(ImeItem item, int i);

    String[] getAllNames();

    String getCodeAt(int i);

    String[] getCodes();

    int getCount();

    int getDefaultIndex();

    String getDefaultName();

    String getDisplayAt(int i);

    String getLabel(String str, int i);

    String getLabelAt(int i);

    String[] getLabels();

    String getName();

    String getNameAt(int i);

    int getPosition(String str, int i);

    int getRank(String str, int i);

    float getScoreAt(int i);

    int getSize();

    String getType();

    String getValue(String str, int i);

    String[] getValues();

    String getVersion();

    float getWeightAt(int i);

    int indexOf(String str);

    boolean loadWeights(Map<String, Float> map);
}
