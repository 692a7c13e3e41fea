/*
 * Holds one resource entry that is filled field by field from typed packets. sendPacket switches
 * on an int type code, parses the byte payload with BaseMessage and stores numbers, strings,
 * rectangles or DataBox references. onStateChanged with the same type code clears many of those
 * fields again. Keyed lookups come from "key_value|" text parsed into SparseArrays. getEntry and
 * getEntries then pick the first key that SettingsManager2 reports enabled, falling back to
 * defaultEntry or defaultEntries. Packet order matters in places, because some cases read fields
 * an earlier packet set.
 */
package com.baidu;

import android.graphics.Rect;
import android.util.SparseArray;

import java.io.UnsupportedEncodingException;

public abstract class ResourceEntry2 extends PacketSender implements EventCallback2 {

    /**
     * 类型
     */
    public byte typeFlag = 3;
    /**
     * 标示
     */
    public int typeCode;
    /**
     * 默认状态
     */
    public DataBox defaultEntry;
    /**
     * 默认状态
     */
    public DataBox[] defaultEntries;
    /**
     * Filled with ten DataBox entries by a type 24 packet and cleared by onStateChanged(24).
     */
    public DataBox[] alternateEntries;
    /**
     * 背景
     */
    public DataBox backgroundEntry;
    /**
     * ncolor
     */
    public int colorRef;
    /**
     * 开端状态
     */
    public DataBox startEntry;
    /**
     * 开端状态
     */
    public DataBox[] startEntries;
    /**
     * 末端状态
     */
    public DataBox endEntry;
	public DataBox spareEntry;

    public int spareValue;

    /**
     * Set by a type 9 packet and equal to sizeValue, except for 65536 or 131072: these get 2
     * added, and the payload is then also decoded into altText.
     */
    public int sizeRaw;
    public int labelRef;
    public int titleFlags;
    public int subtitleFlags;
    public int footerFlags;

    /**
     * 标题
     */
    public String title;
    public String subtitle;
    public String summary;
    public String footer;
    public String altText;
    public String label;

	public String[] tokens;

    /**
     * Counts from 1. hasValidLabels accepts 1 through tokens.length. The value is set by a type
     * 194 packet.
     */
    public int selectedIndex;

    public String key;
    public int weight;
    public int sizeValue;
    public int focusIndex;
    public short heightValue;

    /**
     * Both bounds are set together from the two ints of a type 210 packet.
     */
    public int rangeStart = 0;
    public int rangeEnd = 0;
    /**
     * 模式，1为默认状态
     */
    public int mode = 1;
    /**
     * 渲染区域
     */
    public Rect bounds = new Rect();
    /**
     * 可见区域
     */
    public Rect clipRect = new Rect();
    /**
     * 以","分割的5个开关
     */
    public String value;
    /**
     * Set by text packets of types 17, 18, 19, 20 and 68, and never reset anywhere in this class.
     */
    public boolean hasText = false;
    public boolean hasClip = false;
    /**
     * Once set by a type 45 packet, this stays true, because onStateChanged does not reset it.
     */
    public boolean hasEnabled = false;
    public boolean hasDisabled;
    /**
     * Flat number lists parsed from "a_b|" text. Their length is two per underscore in the
     * payload.
     */
    public short[] enabledIndexes = null;
    public short[] disabledIndexes = null;
    public int[] extraIds = null;

    @Deprecated
    public SparseArray<DataBox> entriesByKey;
    @Deprecated
    public SparseArray<DataBox[]> arrayEntriesByKey;


    /**
     * With three tokens, selectedIndex 3 passes while 0 or 4 fail, so the index is 1-based.
     */
    public boolean hasValidLabels() {
	return (tokens != null) && (tokens.length != 0) && (selectedIndex > 0)
		&& (selectedIndex <= tokens.length);
    }

    /**
     * @return rangeEnd.
     */
    public int getRangeEnd() {
	return rangeEnd;
    }

    /**
     * @return rangeStart.
     */
    public int getRangeStart() {
	return rangeStart;
    }

    /**
     * 设置默认词
     *
     * @param e 默认状态对应的候选词对象
     */
    public void setDefaultEntry(DataBox e) {
	this.defaultEntry = e;
    }

    /**
     * 设置默认词
     *
     * @param es 默认状态对应的候选词对象
     */
    public void setEntries(DataBox[] es) {
	defaultEntries = es;
    }

    /**
     * 设置按条件key保存的词
     *
     * @param map 按条件key保存的词条map
     */
    @Deprecated
    public void setEntriesByKey(SparseArray<DataBox> map) {
	entriesByKey = map;
    }

    /**
     * 是否默认状态
     *
     * @return <code>true</code> 默认状态; <code>false</code> 非默认状态
     */
    public boolean isDefault() {
	return (mode == 1);
    }

    /**
     * @return 是否设置了启用或禁用的索引
     */
    public boolean isModified() {
	return hasEnabled || hasDisabled;
    }

    /**
     * @return typeFlag为1时返回true
     */
    public final boolean isSimple() {
	// XOR with 1 is zero only when typeFlag is exactly 1, so the default of 3 gives false.
	return (typeFlag ^ 1) == 0;
    }

    /**
     * 判断value中对应位置的开关是否开启
     *
     * @param index 要判断的索引
     * @return <code>true</code> 开启; <code>false</code> 关闭
     */
    public boolean isFlagEnabled(int index) {
	// A missing or malformed switch string counts every switch as on.
	if (value == null) {
	    return true;
	}

	String[] earray = value.split(",");
	// String.split drops trailing empty strings, so "1,0,1,," yields three parts and every index
	// reports on.
	if ((earray == null) || (earray.length != 5)) {
	    return true;
	}

	// 索引与value中的位置并非一一对应
	switch (index) {
	    // Index order maps to positions 0, 2, 4, 3, 1. With value "0,0,1,0,0", index 1 reads
	    // position 2 and returns true, while index 2 reads position 4 and returns false.
	    case 0:
		return earray[0].equals("1");
	    case 1:
		return earray[2].equals("1");
	    case 2:
		return earray[4].equals("1");
	    case 3:
		return earray[3].equals("1");
	    case 4:
		return earray[1].equals("1");
	}

	// Indexes outside 0 to 4 are treated as on.
	return true;
    }

    /**
     * 资源向各指针里面填充数据
     *
     * @param buf     数据包数据内容
     * @param length  数据包长度
     */
    @Override
    public void sendPacket(BoardSource source, int type, byte[] buf, int length) {
	int[] is;

	// Each case overwrites only its own fields, and unknown type codes are ignored. Multi-value
	// payloads are read with fixed counts of 10, 4 or 2 ints.
	switch (type) {
	    case 6:
		defaultEntry = new DataBox(source, BaseMessage.parseInt(buf, length));
		break;
	    // Exactly ten ints are read, and each becomes a DataBox bound to the same source.
	    case 7:
		is = BaseMessage.parseInts(buf, length, 10);
		defaultEntries = new DataBox[10];
		for (int i = 0; i < 10; i++) {
		    DataBox db = new DataBox(source, is[i]);
		    defaultEntries[i] = db;
		}
		break;
	    case 9:
		sizeRaw = BaseMessage.parseInt(buf, length);
		sizeValue = sizeRaw;
		// titleFlags takes the size only while it is still 0, so a type 18 packet that arrives
		// first keeps its value.
		if (titleFlags == 0) {
		    titleFlags = sizeValue;
		}
		// The amount added matches the index under which getStringByIndex returns the decoded
		// string. 131072 here becomes 131074, and altText is the default index 2.
		if (sizeRaw == 65536 || sizeRaw == 131072) {
		    try {
			sizeRaw += 2;
			altText = new String(buf, 0, length, "UTF-8");
			// 如果subtitle为空，则用altText作为subtitle
			if (subtitle == null) {
			    titleFlags += 4;
			    subtitle = altText;
			}
		    } catch (UnsupportedEncodingException ex) {
		    }
		}
		break;
	    case 24:
		is = BaseMessage.parseInts(buf, length, 10);
		alternateEntries = new DataBox[10];
		for (int i = 0; i < 10; i++) {
		    DataBox db = new DataBox(source, is[i]);
		    alternateEntries[i] = db;
		}
		break;
	    case 103:
		startEntry = new DataBox(source, BaseMessage.parseInt(buf, length));
		break;
	    case 104:
		is = BaseMessage.parseInts(buf, length, 10);
		startEntries = new DataBox[10];
		for (int i = 0; i < 10; i++) {
		    DataBox db = new DataBox(source, is[i]);
		    startEntries[i] = db;
		}
		break;
	    case 105:
		endEntry = new DataBox(source, BaseMessage.parseInt(buf, length));
		break;
	    case 26:
	        is = BaseMessage.parseInts(buf, length, 4);
		// left, top, width, height
		hasClip = true;
		// Marking the clip as explicit stops a later type 16 packet from replacing it with the
		// bounds.
		clipRect.left = is[0];
		clipRect.top = is[1];
		clipRect.right = is[0] + is[2];
		clipRect.bottom = is[1] + is[3];
		break;
	    case 16:
		// 确认位置
		is = BaseMessage.parseInts(buf, length, 4);
		// left, top, width, height
		bounds.left = is[0];
		bounds.top = is[1];
		// The payload is left, top, width, height. For example, 10, 20, 30, 40 gives the Rect (10,
		// 20, 40, 60) and heightValue 40.
		bounds.right = is[0] + is[2];
		bounds.bottom = is[1] + is[3];
		// Without an earlier type 26 packet, the clip area follows the bounds.
		if (!hasClip) {
		    clipRect.set(bounds);
		}
		heightValue = (short) bounds.height();
		break;
	    case 93:
	        // keycode
		label = new String(buf, 0, length);
		// A type 193 token list sets the same type code, and onStateChanged(93) resets it to 0.
		typeCode = 0xF005D;
		break;
	    case 18:
		titleFlags = BaseMessage.parseInt(buf, length);
		// Subtitle is index 4 in getStringByIndex, hence the 4 added. For example, 65536 becomes
		// 65540.
		if (titleFlags == 65536 || titleFlags == 131072) {
		    try {
			titleFlags += 4;
			subtitle = new String(buf, 0, length, "UTF-8");
		    } catch (Exception e) {
		    }
		}
		hasText = true;
		break;
	    case 19:
		subtitleFlags = BaseMessage.parseInt(buf, length);
		// Summary is index 1, so 65536 becomes 65537.
		if (subtitleFlags == 65536 || subtitleFlags == 131072) {
		    try {
			subtitleFlags += 1;
			summary = new String(buf, 0, length, "UTF-8");
		    } catch (UnsupportedEncodingException ex) {
		    }
		}
		hasText = true;
		break;
	    case 20:
		footerFlags = BaseMessage.parseInt(buf, length);
		// Footer is index 3, so 131072 becomes 131075.
		if (footerFlags == 65536 || footerFlags == 131072) {
		    try {
			footerFlags += 3;
			footer = new String(buf, 0, length, "UTF-8");
		    } catch (UnsupportedEncodingException ex) {
		    }
		}
		hasText = true;
		break;
	    case 21:
		weight = BaseMessage.parseInt(buf, length);
		break;
	    case 17:
	    case 68:
		labelRef = BaseMessage.parseInt(buf, length);
		// Title is index 0, so the flags keep their value unchanged.
		if (labelRef == 65536 || labelRef == 131072) {
		    try {
			labelRef += 0;
			title = new String(buf, 0, length, "UTF-8");
		    } catch (UnsupportedEncodingException ex) {
		    }
		}
		hasText = true;
		break;
	    case 191:
		key = new String(buf, 0, length);
		break;
	    case 192:
		value = new String(buf, 0, length);
		break;
	    case 193:
		// Split on single spaces, so two spaces in a row produce an empty token between them.
		tokens = new String(buf, 0, length).split(" ");
		if (tokens != null && tokens.length >= 1) {
		    typeCode = 0xF005D;
		}
		break;
	    case 188:
		sizeValue = BaseMessage.parseInt(buf, length);
		break;
	    case 194:
		selectedIndex = BaseMessage.parseInt(buf, length);
		break;
	    case 65:
		// Narrowed to a byte. isSimple compares this value with 1.
		typeFlag = (byte) BaseMessage.parseInt(buf, length);
		break;
	    case 22:
	    case 66:
	        // 类型码
	        typeCode = BaseMessage.parseInt(buf, length);
		break;
	    case 67:
	        // ncolor
		colorRef = BaseMessage.parseInt(buf, length);
		break;
	    case 95:
		extraIds = BaseMessage.parseInts(buf, length, 2);
		break;
	    case 210:
		is = BaseMessage.parseInts(buf, length, 2);
		rangeStart = is[0];
		rangeEnd = is[1];
		break;
	    case 211:
		mode = BaseMessage.parseInt(buf, length);
		break;
	    case 213:
		// 生成条件索引
		entriesByKey = parseEntries(buf, length, source);
		break;
	    case 214:
		// 生成数组索引
		arrayEntriesByKey = parseArrayEntries(buf, length, source);
		break;
	    case 96:
		backgroundEntry = new DataBox(source, BaseMessage.parseInt(buf, length));
		break;
	    case 45:
		// parseEnabledIndexes always assigns a new array, so this sets hasEnabled to true.
		parseEnabledIndexes(buf, length);
		if (!hasEnabled) {
		    hasEnabled = (enabledIndexes != null);
		}
		break;
	    case 166:
		parseDisabledIndexes(buf, length);
		if (!hasDisabled) {
		    hasDisabled = (disabledIndexes != null);
		}
		break;
	    case 216:
		focusIndex = BaseMessage.parseInt(buf, length);
		break;
	}
    }

    /**
     * 解析"key_v1,v2,...|"格式的数据，每个key对应一组词
     */
    public final SparseArray<DataBox[]> parseArrayEntries(byte[] buf, int length, BoardSource source) {

	// Trace for "5_1,2|": 5 becomes the key at '_', 1 is stored at ',', and 2 is stored at '|'.
	// The array [1, 2, 0, ...] is then appended under key 5.
	SparseArray<DataBox[]> arrayEntriesByKey = new SparseArray<>();
	short value = 0;
	short key = -1;
	int index = 0;
	// The first group's array is prepared before the loop; every later group gets its own array at
	// '|'.
	DataBox[] dbs = createEntries(source);
	for (int i = 0; i < length; i++) {
	    if (buf[i] >= 0x30 && buf[i] <= 0x39) {
		// 数字字符
		value *= 10;
		// Decimal digits are accumulated into the current number, so "12" reads as twelve.
		value = (value += buf[i] & 0x0F);
	    } else {
		if (buf[i] == '_') {
		    // 下划线
		    key = value;
		} else if (buf[i] == ',') {
		    // 逗号
		    if (key != -1 && index < dbs.length) {
			dbs[index++] = new DataBox(source, value);
		    }
		} else if (buf[i] == '|') {
		    if (key != -1) {
			if (index < dbs.length) {
			    dbs[index] = new DataBox(source, value);
			}
			arrayEntriesByKey.append(key, dbs);
		    }
		    // A fresh array after each '|' keeps every key from sharing slots with the previous
		    // one.
		    dbs = createEntries(source);
		    key = -1;
		    index = 0;
		} else {
		    // Other bytes are skipped without resetting the number, so "1 2" reads as twelve.
		    continue;
		}
		value = 0;
	    }
	}

	// A final group with no closing '|' is kept only when its last number is above zero.
	if (value > 0) {
	    if (index < dbs.length) {
		dbs[index] = new DataBox(source, value);
	    }
	    arrayEntriesByKey.append(key, dbs);
	}

	return arrayEntriesByKey;
    }

    /**
     * 获得数组
     */
    public final DataBox[] createEntries(BoardSource source) {

	// Unfilled slots hold DataBox(source, 0) rather than null, so callers can index all ten.
	DataBox[] dbs = new DataBox[10];

	for (int i = 0; i < 10; i++) {
	    dbs[i] = new DataBox(source, 0);
	}

	return dbs;
    }

    /**
     * 解析"key_value|"格式的数据，每个key对应一个词
     */
    public final SparseArray<DataBox> parseEntries(byte[] buf, int length, BoardSource source) {

	// "3_7|4_9" yields 3 mapped to DataBox 7. The trailing 4_9 is added by the check after the
	// loop.
	SparseArray<DataBox> entriesByKey = new SparseArray<>();
	short value = 0;
	short key = -1;
	for (int i = 0; i < length; i++) {
	    if (buf[i] >= 0x30 && buf[i] <= 0x39) {
		// 数字字符
		value *= 10;
		value = (value += buf[i] & 0x0F);
	    } else {
		if (buf[i] == '_') {
		    // 下划线
		    key = value;
		} else if (buf[i] == '|') {
		    if (key != -1) {
			entriesByKey.append(key, new DataBox(source, value));
		    }
		    key = -1;
		} else {
		    continue;
		}
		value = 0;
	    }
	}

	// A last pair with no '|' is kept only when its value is above zero.
	if (value > 0) {
	    entriesByKey.append(key, new DataBox(source, value));
	}

	return entriesByKey;
    }

    /**
     * 按索引设置字符串
     */
    public final void setStringByIndex(int index, String value) {
	// Index 2 and any index not listed fall to altText, matching getStringByIndex.
	switch (index) {
	    case 0:
		title = value;
		break;
	    case 1:
		summary = value;
		break;
	    case 3:
		footer = value;
		break;
	    case 4:
		subtitle = value;
		break;
	    default:
		altText = value;
		break;
	}
    }

    /**
     * 按索引获得字符串
     */
    public final String getStringByIndex(int index) {
	switch (index) {
	    case 0:
		return title;
	    case 1:
		return summary;
	    case 3:
		return footer;
	    case 4:
		return subtitle;
	    default:
		return altText;
	}
    }

    /**
     * 获得满足条件的词条
     *
     * @return 默认为defaultEntry
     */
    public DataBox getEntry() {
	int key = findSupportedKey();
	// With no enabled key the default entry is returned, and it may still be null.
	return key == -1 ? defaultEntry : entriesByKey.get(key);
    }

    /**
     * 获得多个满足条件的词条
     *
     * @return 默认为defaultEntries
     */
    public DataBox[] getEntries() {
	int key = findSecondaryKey();
	return key == -1 ? defaultEntries : arrayEntriesByKey.get(key);
    }

    /**
     * 找出map中一个有效的条件key，{@link SettingsManager2#isKeyEnabled(int)}判断
     */
    public final int findSupportedKey() {
	// SparseArray keeps its keys in ascending order, so the smallest enabled key wins.
	if (entriesByKey != null) {
	    for (int i = 0; i < entriesByKey.size(); i++) {
		int key = entriesByKey.keyAt(i);
		if (SettingsManager2.getInstance().isKeyEnabled(key)) {
		    return key;
		}
	    }
	}
	return -1;
    }

    /**
     * 找出map中一个有效的条件key，{@link SettingsManager2#isArrayKeyEnabled(int)}判断
     */
    public final int findSecondaryKey() {
	if (arrayEntriesByKey != null) {
	    int i;
	    // Same rule for the array map: the first enabled key in ascending order is used.
	    for (i = 0; i < arrayEntriesByKey.size(); i++) {
		int key = arrayEntriesByKey.keyAt(i);
		if (SettingsManager2.getInstance().isArrayKeyEnabled(key)) {
		    return key;
		}
	    }
	}

	return -1;
    }

    /**
     * 清除内部应用的对象
     */
    public void clearRefs() {

	// Only DataBox references are dropped. The keyed maps, strings and rectangles keep their
	// values.
	defaultEntry = null;
	defaultEntries = null;
	alternateEntries = null;
	backgroundEntry = null;
	startEntry = null;
	startEntries = null;
	endEntry = null;
	spareEntry = null;
    }

    @Override
    public void onStateChanged(int type) {

        // Type codes mirror those in sendPacket. Types not listed, such as 9, 18 or 191, leave
        // their fields as they are.
        switch (type) {
	        case 6:
	            defaultEntry = null;
		    break;
		case 7:
		    defaultEntries = null;
		    break;
		case 16:
		    bounds.setEmpty();
		    break;
		case 24:
		    alternateEntries = null;
		    break;
		case 26:
		    clipRect.setEmpty();
		    break;
		case 93:
                    label = null;
                    typeCode = 0;
                    break;
		case 103:
		    startEntry = null;
		    break;
		case 104:
		    startEntries = null;
		    break;
		case 105:
		    endEntry = null;
		    break;
		case 21:
		    weight = 0;
		    break;
		case 22:
		case 66:
		    typeCode = 0;
		    break;
		case 67:
		    colorRef = 0;
		    break;
		case 95:
		    extraIds = null;
		    break;
		case 96:
		    backgroundEntry = null;
		    break;
		case 213:
		    entriesByKey = null;
		    break;
		case 214:
		    arrayEntriesByKey = null;
		    break;
        }
    }

    public final void parseDisabledIndexes(byte[] buf, int length) {

	int i;

	int count = 0;

	for (i = 0; i < length; i++) {
	    if (buf[i] == '_') {
		// '_', ++count
		count++;
	    }
	}

	// Two slots per underscore. "2_5|7_9|" has two underscores and gets four slots.
	disabledIndexes = new short[count << 1];

	parseShortIndexes(buf, length, disabledIndexes);
    }

    public final void parseEnabledIndexes(byte[] input, int length) {
	int i;

	int count = 0;

	for (i = 0; i < length; i++) {
	    if (input[i] == '_') {
		// '_', ++count
		count++;
	    }
	}

	enabledIndexes = new short[count << 1];

	parseShortIndexes(input, length, enabledIndexes);
    }

    /**
     * 统计'_'的个数，按byte计数
     */
    public final int countUnderscores(byte[] input, int length) {
	int count = 0;
	for (int i = 0; i < length; i++) {
	    if (input[i] == '_') {
		count++;
		count = (byte) count;
	    }
	}
	return count;
    }

    /**
     * Each '_' or '|' ends a number. "2_5|7_9|" fills [2, 5, 7, 9].
     */
    public final void parseShortIndexes(byte[] input, int length, short[] indexes) {
	int i;
	short value = 0;
	int index = 0;
	for (i = 0; i < length; i++) {
	    if (input[i] >= 0x30 && input[i] <= 0x39) {
		// 数字字符
		value *= 10;
		value = (value += input[i] & 0x0F);
	    } else if (input[i] == '_' || input[i] == '|') {
		// Numbers beyond the array length are dropped rather than growing it.
		if (index < indexes.length) {
		    indexes[index++] = value;
		}
		value = 0;
	    }
	}

	// A trailing number without a separator is stored only if it is above zero and a slot is still
	// free.
	if (value > 0 && index < indexes.length) {
	    indexes[index] = value;
	}

    }
}
