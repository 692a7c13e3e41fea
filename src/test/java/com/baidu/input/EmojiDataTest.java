package com.baidu.input;

import static org.junit.Assert.assertEquals;

import com.baidu.EmojiBean;
import com.baidu.EmojiDictionary;
import com.baidu.ModuleManager2;
import com.baidu.input.emotion.cocomodule.IEmotion;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The emoji table that the emotion module converts the keyboard's emoji keys with comes from the
 * set bundled in the app's assets on a fresh install: each category lists its emoji, and an emoji
 * index turns into the text that is typed.
 */
@RunWith(RobolectricTestRunner.class)
public class EmojiDataTest {
    @Test
    public void bundledSetLoads() {
        IEmotion emotion = ModuleManager2.get(IEmotion.class);
        // Form 1 is the emoji as typed (with its chosen skin tone; these have none).
        assertEquals("🐶", emotion.getStringConverter().convert(3, (byte) 1));
        List<EmojiBean> animals = EmojiDictionary.getInstance().categoryEmojis.get(2);
        assertEquals(2, animals.size());
        assertEquals(4, animals.get(1).getEmojiId());
    }
}
