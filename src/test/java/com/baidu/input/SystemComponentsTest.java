package com.baidu.input;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.IBinder;
import android.media.AudioManager;
import android.os.Looper;

import com.baidu.ClipboardRecordFactory;
import com.baidu.ClipboardRecordManager;
import com.baidu.AbsTouchEffect;
import com.baidu.ImeHolder;
import com.baidu.ImeServiceBinder;
import com.baidu.LatinInputBridge;
import com.baidu.SoundManager;
import com.baidu.KvStoreRegistry;
import com.baidu.MultiProcessPreferences;
import com.baidu.SharedPreferenceManager;
import com.baidu.input.common.storage.sp.Mode;
import com.baidu.input.common.storage.sp.PreferenceType;
import com.baidu.input.ime.event.ImeForWebService;
import com.baidu.input.ime.front.clipboard.Record;
import com.baidu.input.ime.front.clipboard.RecordService;
import com.baidu.input.ime.toucheffect.HeadsetPlugReceiver;
import com.baidu.input.ime.toucheffect.VolumeBroadcastReceiver;
import com.baidu.simeji.developer.DeveloperReceiver;
import com.baidu.simeji.dictionary.facilitator.SimejiDictionaryFacilitator;
import com.baidu.simeji.dictionary.manager.DictionaryUpdateReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The receivers, services and providers that the system delivers to or starts by intent. */
@RunWith(RobolectricTestRunner.class)
public class SystemComponentsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void storageProviderAnswersOtherProcesses() {
        // what the main process stored, read as another process reads the store: through the
        // content resolver and MultiProcessStorageProvider
        KvStoreRegistry.manager.getPreference("mmkv").putString("clip_key", "hi").apply();
        MultiProcessPreferences other = new MultiProcessPreferences(app, new SharedPreferenceManager.PreferenceConfig(
                "mmkv", null, null, 0, false, PreferenceType.MMKV, Mode.MULTY_PROCESS, false, null));
        assertEquals("hi", other.getString("clip_key", null));
        other.putInt("count", 3).apply();
        assertEquals(3, KvStoreRegistry.manager.getPreference("mmkv").getInt("count", 0));
    }

    @Test
    public void developerActionsReachTheDeveloperReceiver() {
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(
                new Intent(DeveloperReceiver.ACTION_SET_DEBUG_LOG).setPackage(app.getPackageName()), 0);
        assertEquals(DeveloperReceiver.class.getName(), receivers.get(0).activityInfo.name);
        app.sendBroadcast(new Intent(DeveloperReceiver.ACTION_CLEAR_LEARN));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(DeveloperReceiver.ACTION_CLEAR_LEARN)));
    }

    @Test
    public void clipboardWritesRunInRecordService() {
        ClipboardRecordManager manager = ClipboardRecordManager.getInstance(app);
        Record record = ClipboardRecordFactory.newRecord("copied text");
        manager.upsert(record);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(RecordService.class.getName(), started.getComponent().getClassName());
        ServiceController<RecordService> service = Robolectric.buildService(RecordService.class, started).create();
        service.startCommand(0, 1);
        Looper worker = ReflectionHelpers.getField(service.get(), "mServiceLooper");
        shadowOf(worker).idle();
        assertEquals("copied text", manager.queryLatest().getContent());
    }

    @Test
    public void webPagesBindImeForWebService() {
        ImeForWebService service = Robolectric.buildService(ImeForWebService.class).create().get();
        IBinder binder = service.onBind(new Intent(app, ImeForWebService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ImeForWebService.class), binder);
        List<Integer> requests = new ArrayList<>();
        ImeForWebService.RequestListener listener = requests::add;
        ImeForWebService.addRequestListener(listener);
        boolean[] connected = new boolean[1];
        ImeServiceBinder webBinder = new ImeServiceBinder(app, () -> connected[0] = true);
        webBinder.bind();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(connected[0]);
        webBinder.sendMessage(5);
        shadowOf(Looper.getMainLooper()).idle();
        ImeForWebService.removeRequestListener(listener);
        assertEquals(List.of(5), requests);
    }

    @Test
    public void keySoundsFollowTheHeadsetAndTheRingVolume() throws Exception {
        ImeOnField ime = ImeOnField.start();
        ime.showWindow();
        ime.service.showWindow(true);
        // a headset plugged in, as the system announces it: the key sounds move to the headset's stream
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        AudioManager audio = app.getSystemService(AudioManager.class);
        audio.setStreamVolume(AudioManager.STREAM_RING, 3, 0);
        app.sendBroadcast(new Intent(VolumeBroadcastReceiver.ACTION_VOLUME_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(HeadsetPlugReceiver.isHeadsetOn);
        assertEquals(7, ((AbsTouchEffect) SoundManager.getTouchEffect()).streamType());
        assertEquals(3, VolumeBroadcastReceiver.currentVolume);
        // and back to the ring stream once it is pulled out
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ((AbsTouchEffect) SoundManager.getTouchEffect()).streamType());
    }

    @Test
    public void dictionaryUpdatesReachTheLatinEngine() throws Exception {
        ImeOnField ime = ImeOnField.start();
        // the Latin engine as the bridge makes it at a Latin input start
        LatinInputBridge.getInstance().ensureManagerCreated();
        SimejiDictionaryFacilitator dictionaries = (SimejiDictionaryFacilitator)
                ImeHolder.getInstance().dictionaryManager.getSimejiFacilitator();
        dictionaries.addWord("hello");
        // an updated dictionary announced: the English dictionaries are reset for the same locale,
        // keeping the words they learned
        Intent update = new Intent(DictionaryUpdateReceiver.ACTION);
        assertTrue(shadowOf(app).hasReceiverForIntent(update));
        app.sendBroadcast(update);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hello", dictionaries.getSuggestions("he", 5).get(0).mWord);
        LatinInputBridge.getInstance().release();
        assertTrue(shadowOf(app).getReceiversForIntent(update).isEmpty());
    }
}
