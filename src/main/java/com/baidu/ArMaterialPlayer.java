/*
 * Keeps the MediaPlayer instances for one AR material in a size-bounded LRU cache and lets callers
 * pause or release all of them together. When the cache evicts an entry, its listener releases
 * that player, so no player stays alive after it leaves the cache. pause and release2 are
 * synchronized and check released first, so once release2 has run, later calls leave the players
 * alone.
 */
package com.baidu;

import android.media.MediaPlayer;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emojis.material.ARMaterial;
import com.baidu.input.emotion.type.ar.armake.LruCache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ArMaterialPlayer {
    public ARMaterial material;
    public LruCache<Object, MediaPlayer> players;

    public boolean released;

    public ArMaterialPlayer(ARMaterial material, boolean decoded) {
        AppMethodBeat.i(117811);
        this.material = material;
        List<String> bgms = new ArrayList<>();
        List<String> audios = new ArrayList<>();
        // With a capacity of 3, adding a fourth player evicts the least recently used one, which
        // the listener below then releases.
        int MAX_SIZE_PLAYER = 3;
        players = new LruCache<>(MAX_SIZE_PLAYER, new LruCache.EntryRemovedListener<Object, MediaPlayer>() {
            @Override
            public void onEntryRemoved(Map.Entry<Object, MediaPlayer> entry) {
                AppMethodBeat.i(135131);
                if (DebugFlags2.enabled) {
                    Logger11.debug("devuser", "cacheRemove: " + entry.getKey());
                }
                // The evicted player is no longer reachable through the cache, so it is released
                // here to free its native resources.
                entry.getValue().release();
                AppMethodBeat.o(135131);
            }
        });
        AppMethodBeat.o(117811);
    }

    public synchronized void pause() {
        AppMethodBeat.i(117864);
        Logger5.log("ARLOG", "MediaTaskmute");
        if (!released) {
            Iterator<Map.Entry<Object, MediaPlayer>> iterator = players.entrySet().iterator();

            // 暂停所有

            while (iterator.hasNext()) {
                MediaPlayer temp = iterator.next().getValue();
                if (temp != null) {
                    temp.pause();
                    // Rewinding after the pause makes the next start play from the beginning
                    // rather than from where it stopped.
                    temp.seekTo(0);
                }
            }
        }
        AppMethodBeat.o(117864);
    }

    public synchronized void release2() {
        AppMethodBeat.i(117852);
        Logger5.log("ARLOG", "MediaTaskrelease");
        if (!released) {
            Iterator<Map.Entry<Object, MediaPlayer>> iterator = players.entrySet().iterator();

            // 释放所有

            while (iterator.hasNext()) {
                MediaPlayer temp = iterator.next().getValue();
                temp.release();
            }
            // Set only after every cached player is released, so a repeated release2 or a later
            // pause skips the loop.
            released = true;
        }
        AppMethodBeat.o(117852);
    }

    public synchronized void resume() {
        AppMethodBeat.i(117870);
        Logger5.log("ARLOG", "MediaTaskresume");
        AppMethodBeat.o(117870);
    }

    public ARMaterial getMaterial() {
        return material;
    }
}
