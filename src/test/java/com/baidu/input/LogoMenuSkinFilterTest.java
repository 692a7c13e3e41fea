package com.baidu.input;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.baidu.LogoMenuData;
import com.baidu.ProcessMatchFilter;
import com.baidu.TagEntry;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The logo menu's skin filter asks the skin service for the skin in force: on a fresh install
 * that is the default skin, so an entry shown only with it passes and one withheld from it does
 * not.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoMenuSkinFilterTest {
    @Test
    public void filterFollowsSkinInForce() {
        // Tag types of the filter: 3 the skins the entry shows with, 4 the skins it is withheld from.
        assertTrue(new ProcessMatchFilter().matchesFilter(entryFor(3, "默认")));
        assertFalse(new ProcessMatchFilter().matchesFilter(entryFor(4, "默认")));
    }

    private static LogoMenuData entryFor(int type, String skinName) {
        TagEntry filter = new TagEntry();
        filter.type = type;
        filter.tags = Collections.singletonList(skinName);
        LogoMenuData data = new LogoMenuData();
        data.filters = Collections.singletonList(filter);
        return data;
    }
}
