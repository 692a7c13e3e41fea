package com.baidu;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the emoticon list out of the server answer: the data when the answer carries no error,
 * else an empty list.
 */
public class EmoticonListMapper implements ApiFunction<ApiResponse5<List<EmoticonItem>>, List<EmoticonItem>> {
    @Override
    public List<EmoticonItem> apply(ApiResponse5<List<EmoticonItem>> response) {
        if (response == null || response.error != 0 || response.data == null) {
            return new ArrayList<>();
        }
        return response.data;
    }
}
