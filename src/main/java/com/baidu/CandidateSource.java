package com.baidu;

import java.util.ArrayList;

/**
 * Supplies candidate strings together with a name and a config.
 */
public interface CandidateSource {
   ZipUploadTarget getConfig();

   String getName2();

   ArrayList<String> getItems();

   /** Index of the candidate that has the accessibility focus, or -1 when none has. */
   default int getFocusedIndex() {
      return -1;
   }

   /** The candidate at this index as an item, or null when there is none. */
   default CandidateItem getItem(int index) {
      ArrayList<String> items = getItems();
      if (items == null || index < 0 || index >= items.size()) {
         return null;
      }
      return new CandidateItem(items.get(index), CandidateItem.TYPE_WORD);
   }
}
