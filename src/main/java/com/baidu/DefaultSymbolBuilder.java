package com.baidu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the key light animation of a keyboard type from the skin's light parameters (see
 * SymbolLoader): the keys are grouped into rows by where they lie, and the light sweeps over the
 * rows from top to bottom, one row per frame, each lit key taking the colours of the parameters.
 * {@link AlternateSymbolBuilder} sweeps over columns instead.
 */
public class DefaultSymbolBuilder implements ChannelDataSource {
    /** The name of the one key group that the builder makes. */
    public static final String GROUP = "KEY_ALL";

    public KeyItem2[] keys;
    public KeyItem2 keyList;
    public LightEffectParams params;

    @Override
    public void fillCandidates(KeyItem2[] items, KeyItem2 item, LightEffectParams params) {
        this.keys = items;
        this.keyList = item;
        this.params = params;
    }

    /** The coordinate of a key that decides its line: its top for rows. */
    protected int lineOf(KeyItem2 key) {
        return key.bounds.top;
    }

    /** The far edge of a key across its line: its bottom for rows. */
    protected int lineEndOf(KeyItem2 key) {
        return key.bounds.bottom;
    }

    /** Version 0: lines are rows. */
    @Override
    public int getVersion() {
        return 0;
    }

    private List<KeyItem2> namedKeys() {
        List<KeyItem2> list = new ArrayList<>();
        if (keys != null) {
            for (KeyItem2 key : keys) {
                if (key != null && key.getKeyName() != null) {
                    list.add(key);
                }
            }
        }
        if (keyList != null && keyList.getKeyName() != null) {
            list.add(keyList);
        }
        return list;
    }

    /** The keys by line, lines numbered from 0 in the order they lie. */
    @Override
    public Map<String, Map<Integer, List<KeyItem2>>> getCandidates() {
        TreeMap<Integer, List<KeyItem2>> byStart = new TreeMap<>();
        for (KeyItem2 key : namedKeys()) {
            List<KeyItem2> line = byStart.get(lineOf(key));
            if (line == null) {
                line = new ArrayList<>();
                byStart.put(lineOf(key), line);
            }
            line.add(key);
        }
        Map<Integer, List<KeyItem2>> lines = new LinkedHashMap<>();
        int index = 0;
        for (List<KeyItem2> line : byStart.values()) {
            lines.put(index++, line);
        }
        Map<String, Map<Integer, List<KeyItem2>>> groups = new HashMap<>();
        if (!lines.isEmpty()) {
            groups.put(GROUP, lines);
        }
        return groups;
    }

    /** For each line its start and end (pixels), read from the keys of the line. */
    @Override
    public Map<Integer, Integer[]> getSlots(int version) {
        Map<Integer, Integer[]> slots = new LinkedHashMap<>();
        Map<Integer, List<KeyItem2>> lines = getCandidates().get(GROUP);
        if (lines == null) {
            return slots;
        }
        for (Map.Entry<Integer, List<KeyItem2>> line : lines.entrySet()) {
            int start = Integer.MAX_VALUE;
            int end = Integer.MIN_VALUE;
            for (KeyItem2 key : line.getValue()) {
                start = Math.min(start, lineOf(key));
                end = Math.max(end, lineEndOf(key));
            }
            slots.put(line.getKey(), new Integer[]{start, end});
        }
        return slots;
    }

    /**
     * One frame per line that has a slot: the frame lights the keys of that line ("KEY_" and the
     * key's name) with the parameters' colours.
     */
    @Override
    public Map<String, List<StringIntListMap>> buildIndex(Map<String, Map<Integer, List<KeyItem2>>> groups, Map<Integer, Integer[]> slots) {
        Map<String, List<StringIntListMap>> frames = new HashMap<>();
        List<Integer> colors = params != null && params.getColors() != null ? params.getColors() : new ArrayList<Integer>();
        for (Map.Entry<String, Map<Integer, List<KeyItem2>>> group : groups.entrySet()) {
            List<StringIntListMap> list = new ArrayList<>();
            for (Map.Entry<Integer, List<KeyItem2>> line : group.getValue().entrySet()) {
                if (!slots.containsKey(line.getKey())) {
                    continue;
                }
                StringIntListMap frame = new StringIntListMap();
                frame.indexMap = new HashMap<>();
                for (KeyItem2 key : line.getValue()) {
                    String name = key.getKeyName();
                    frame.indexMap.put(name.startsWith("KEY_") ? name : "KEY_" + name, new ArrayList<>(colors));
                }
                list.add(frame);
            }
            frames.put(group.getKey(), list);
        }
        return frames;
    }

    /** One light animation per group, timed by the parameters. */
    @Override
    public List<LayoutSpec> buildPlans(Map<String, List<StringIntListMap>> frames, LightEffectParams params) {
        List<LayoutSpec> plans = new ArrayList<>();
        for (List<StringIntListMap> list : frames.values()) {
            if (list == null || list.isEmpty()) {
                continue;
            }
            LightAnimationInfo info = new LightAnimationInfo();
            info.setFrames(list);
            if (params != null) {
                info.setDuration(params.getDuration());
                info.setDelay(params.getDelay());
                info.setStartOffset(params.getOffset());
                info.setRepeatCount(params.getCount());
                info.setFillMode(params.getFillMode());
                info.setColors(params.getColors());
                if (params.getDuration() > 0) {
                    info.setFrameInterval(params.getDuration() / list.size());
                }
            }
            plans.add(info);
        }
        return plans;
    }
}
