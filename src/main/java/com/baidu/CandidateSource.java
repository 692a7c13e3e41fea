package com.baidu;

import java.util.ArrayList;

/**
 * Supplies candidate strings together with a name and a config.
 */
public interface CandidateSource {
   ResourceLoader4 getConfig();

   String getName2();

   ArrayList<String> getItems();
}
