/*
 * Immutable token record holding Lottie shape groups with a symbol, weight, label and tag.
 * hashCode is built from symbol, tag and label only, so items and weight do not affect it.
 */
package com.baidu;

import com.airbnb.lottie.model.content.ShapeGroup;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.List;

public class TokenEntry{
    public final List<ShapeGroup> items;
    public final char symbol;
    public final double weight;
    public final String label;
    public final String tag;

    public TokenEntry(List<ShapeGroup> items, char symbol,
                      double width, double weight, String label, String tag) {
        this.items = items;
        this.symbol = symbol;
        this.weight = weight;
        this.label = label;
        this.tag = tag;
    }

    public static int computeHash(char symbol, String tag, String label) {
        AppMethodBeat.i(38177);
        int result = (int) symbol;
        // Example: for symbol 'A' (65) the hash is (65*31 + tag.hashCode())*31 + label.hashCode().
        // A null tag or label throws NullPointerException.
        result = 31 * result + tag.hashCode();
        result = 31 * result + label.hashCode();
        AppMethodBeat.o(38177);
        return result;
    }

    public double getWeight() {
        return weight;
    }

    @Override
    public int hashCode() {
        AppMethodBeat.i(38191);
        int result = computeHash(symbol, tag, label);
        AppMethodBeat.o(38191);
        return result;
    }

    public List<ShapeGroup> getItems() {
        return items;
    }
}
