package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.baidu.ActivityRouter2;
import com.baidu.input.gamekeyboard.beans.GameCorpusBean;
import com.baidu.input.ime.voicerecognize.NetCheckActivity;
import com.baidu.input.ime.voicerecognize.custom.VoiceCustomSettingsActivity;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Screens that the keyboard opens with the intents it sends: the voice input's custom corpus
 * settings and network check (LongVoiceSettingView's footer, BasicVoiceController's network
 * prompt), a game's quick phrases (GameCorpusPresenter.openCorpusActivity) and the user
 * experience agreement (router 41).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-xxhdpi")
public class KeyboardOpenedScreensTest {
    @Test
    public void voiceCustomCorpusSwitchesTurnOn() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VoiceCustomSettingsActivity.class);
        VoiceCustomSettingsActivity screen = Robolectric.buildActivity(VoiceCustomSettingsActivity.class, intent).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        Switch main = (Switch) root.getChildAt(0);
        Switch core = (Switch) root.getChildAt(1);
        assertTrue(!main.isChecked() && !core.isEnabled());
        main.performClick();
        assertTrue(VoiceCustomSettingsActivity.isCustomMainEnable());
        assertTrue(VoiceCustomSettingsActivity.isCoreCustomEnable());
        assertTrue(core.isEnabled());
        ScreenShots.draw(screen, "screen-voice-custom");

        NetCheckActivity check = Robolectric.buildActivity(NetCheckActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NetCheckActivity.class)).setup().get();
        ViewGroup checkRoot = (ViewGroup) ((ViewGroup) check.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((TextView) checkRoot.getChildAt(0)).getText().length() > 0);
        ScreenShots.draw(check, "screen-net-check");
    }

    @Test
    public void gameCorpusListsItsPhrases() throws Exception {
        GameCorpusBean corpus = new GameCorpusBean();
        corpus.setName("王者荣耀");
        corpus.setCorpusList(Arrays.asList("集合", "进攻", "撤退"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImeGameCorpusActivity.class)
                .putExtra("game_corpus_info", corpus).putExtra("title", corpus.getName());
        ImeGameCorpusActivity screen = Robolectric.buildActivity(ImeGameCorpusActivity.class, intent).setup().get();
        ListView list = (ListView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, list.getCount());
        assertEquals("进攻", list.getAdapter().getItem(1));
        assertEquals("王者荣耀", screen.getTitle().toString());
        ScreenShots.draw(screen, "screen-game-corpus");
    }

    @Test
    public void experienceAgreementAnswersItsOpener() throws Exception {
        byte[] confirmed = {-1};
        ImeUserExperienceActivity.callback = new ImeUserExperienceActivity.ExperienceCallback() {
            @Override
            public void onConfirm(byte type) {
                confirmed[0] = type;
            }

            @Override
            public void onCancel(byte type) {
            }
        };
        ActivityRouter2.navigate(RuntimeEnvironment.getApplication(), (byte) 41, null);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ImeUserExperienceActivity screen = Robolectric.buildActivity(ImeUserExperienceActivity.class, opened).setup().get();
        assertTrue(screen.dialog.isShowing());
        ScreenShots.draw(screen.dialog.getWindow().getDecorView(), "screen-user-experience");
        screen.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, confirmed[0]);
        assertTrue(screen.isFinishing());
    }
}
