/*
 * Builds InputLanguage trees of input types and their layouts, each labelled by a ValueProvider4
 * that yields display text. createSubtype turns one Subtype into a language with a single input
 * type, whose layouts come from SubtypeManager. createChineseSubtype builds a fixed Chinese
 * language with several input types and records each type name's index in the static
 * subtypeIndexMap. Labels are either fixed strings or string resources that are resolved each time
 * get is called. isChineseSubtype recognizes that language by the id createChineseSubtype gives
 * it.
 */
package com.baidu;

import com.baidu.facemoji.subtype.Subtype;
import com.baidu.facemoji.subtype.SubtypeManager;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input_vivo.R;

import java.util.HashMap;
import java.util.Map;

public class SubtypeLayoutFactory {
    /**
     * null until createChineseSubtype first runs, and replaced by a new map on each call; each
     * value is the position of the type name in that method's name array.
     */
    public static Map<String, Integer> subtypeIndexMap;

    public static InputLanguage createSubtype(Subtype subtype) {
        AppMethodBeat.i(148490);
        // Every Subtype-built language gets this same id, which differs from the id
        // isChineseSubtype tests for.
        InputLanguage inputLanguage = new InputLanguage(16777216, subtype.getLocaleValue());
        ValueProvider4<String> literalSupplier = literalSupplier(SubtypeManager.getDisplayName(subtype));
        // The single input type uses the locale of the language and shares the display-name label
        // with it.
        InputType inputType = new InputType(android.R.attr.theme, inputLanguage.getLocale(), literalSupplier);
        inputLanguage.addInputType(inputType);
        String[] layoutsOfLocale = SubtypeManager.getLayoutsOfLocale(subtype);
        // An empty layout array leaves the input type with no layouts instead of failing.
        if (!CollectionUtils2.isEmpty(layoutsOfLocale)) {
            for (String str : layoutsOfLocale) {
                // Each layout name also serves as its own label.
                inputType.addLayout(new LayoutItem2(android.R.attr.transcriptMode, str, literalSupplier(str)));
            }
        }
        AppMethodBeat.o(148490);
        return inputLanguage;
    }

    /**
     * The label is fixed when the supplier is created; get returns str unchanged, even when it is
     * null.
     */
    public static ValueProvider4<String> literalSupplier(final String str) {
        AppMethodBeat.i(148491);
        ValueProvider4<String> supplier = new ValueProvider4<String>() {

            @Override // com.baidu.ValueProvider4
            public String get() {
                AppMethodBeat.i(144781);
                String text = getText();
                AppMethodBeat.o(144781);
                return text;
            }

            public String getText() {
                return str;
            }
        };
        AppMethodBeat.o(148491);
        return supplier;
    }

    /**
     * Resolves the resource on every get rather than once, so a supplier created before AppConfig3
     * has an application still works later; until then get returns null.
     */
    public static ValueProvider4<String> resourceSupplier(final int i) {
        AppMethodBeat.i(148492);
        ValueProvider4<String> supplier = new ValueProvider4<String>() {

            @Override // com.baidu.ValueProvider4
            public String get() {
                AppMethodBeat.i(143673);
                String text = getText();
                AppMethodBeat.o(143673);
                return text;
            }

            public String getText() {
                AppMethodBeat.i(143672);
                if (AppConfig3.getApplication() != null) {
                    String string = AppConfig3.getApplication().getApplicationContext().getString(i);
                    AppMethodBeat.o(143672);
                    return string;
                }
                AppMethodBeat.o(143672);
                return null;
            }
        };
        AppMethodBeat.o(148492);
        return supplier;
    }

    public static InputLanguage createChineseSubtype() {
        AppMethodBeat.i(148493);
        // Starts a new map on every call, so only the latest call's mapping remains.
        subtypeIndexMap = new HashMap();
        String[] strArr = {"拼音", "英文", "手写", "五笔", "笔画", "语音", "仓颉", "注音"};
        String[] strArr2 = {"9键", "26键"};
        String[] strArr3 = {"半屏", "全屏"};
        InputLanguage inputLanguage = new InputLanguage(33554432, "zh");
        // Each block below follows one pattern: create the type with an id, a name from strArr and
        // a resource label, add its layouts, attach it to the language, then record the name's
        // index.
        ValueProvider4<String> resourceSupplier = resourceSupplier(R.string.input_type_py);
        InputType inputType = new InputType(33619968, strArr[0], resourceSupplier);
        inputType.addLayout(new LayoutItem2(33620224, strArr2[0], resourceSupplier(R.string.layout_t9)));
        inputType.addLayout(new LayoutItem2(33620480, strArr2[1], resourceSupplier(R.string.layout_t26)));
        inputLanguage.addInputType(inputType);
        subtypeIndexMap.put("拼音", 0);
        ValueProvider4<String> resourceSupplier2 = resourceSupplier(R.string.input_type_en);
        InputType inputType2 = new InputType(33685504, strArr[1], resourceSupplier2);
        inputType2.addLayout(new LayoutItem2(33685760, strArr2[0], resourceSupplier(R.string.layout_t9)));
        inputType2.addLayout(new LayoutItem2(33686016, strArr2[1], resourceSupplier(R.string.layout_t26)));
        inputLanguage.addInputType(inputType2);
        subtypeIndexMap.put("英文", 1);
        ValueProvider4<String> resourceSupplier3 = resourceSupplier(R.string.input_type_hw);
        InputType inputType3 = new InputType(33751040, strArr[2], resourceSupplier3);
        inputType3.addLayout(new LayoutItem2(33751296, strArr3[0], resourceSupplier(R.string.layout_half)));
        inputType3.addLayout(new LayoutItem2(33751552, strArr3[1], resourceSupplier(R.string.layout_full)));
        inputLanguage.addInputType(inputType3);
        subtypeIndexMap.put("手写", 2);
        ValueProvider4<String> resourceSupplier4 = resourceSupplier(R.string.input_type_wb);
        InputType inputType4 = new InputType(33816576, strArr[3], resourceSupplier4);
        // This type gets only the 26-key entry, labelled with R.string.empty.
        inputType4.addLayout(new LayoutItem2(33817088, strArr2[1], resourceSupplier(R.string.empty)));
        inputLanguage.addInputType(inputType4);
        subtypeIndexMap.put("五笔", 3);
        ValueProvider4<String> resourceSupplier5 = resourceSupplier(R.string.input_type_bh);
        // The remaining types are added without any layouts.
        inputLanguage.addInputType(new InputType(33882112, strArr[4], resourceSupplier5));
        subtypeIndexMap.put("笔画", 4);
        ValueProvider4<String> resourceSupplier6 = resourceSupplier(R.string.input_type_cj);
        inputLanguage.addInputType(new InputType(34078720, strArr[6], resourceSupplier6));
        subtypeIndexMap.put("仓颉", 6);
        ValueProvider4<String> resourceSupplier7 = resourceSupplier(R.string.input_type_zy);
        inputLanguage.addInputType(new InputType(34013184, strArr[7], resourceSupplier7));
        subtypeIndexMap.put("注音", 7);
        AppMethodBeat.o(148493);
        return inputLanguage;
    }

    public static boolean isChineseSubtype(InputLanguage inputLanguage) {
        boolean z;
        AppMethodBeat.i(148494);
        // Accepts null and returns false for it. Only a language carrying the id from
        // createChineseSubtype matches, so a language from createSubtype returns false.
        if (inputLanguage == null || 33554432 != inputLanguage.getId()) {
            z = false;
        } else {
            z = true;
        }
        AppMethodBeat.o(148494);
        return z;
    }
}
