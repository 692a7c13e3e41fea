package com.baidu;

import java.util.ArrayList;
import java.util.List;

/** A symbol (emoticon) package: its texts, each of which may run over several lines. */
public class SymbolPackage {
    public final List<Item> items = new ArrayList<>();

    public static class Item {
        public final String text;

        public Item(String text) {
            this.text = text;
        }
    }
}
