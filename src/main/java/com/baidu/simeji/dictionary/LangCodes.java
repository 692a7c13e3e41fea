/*
 * Builds a fixed lookup table from locale and keyboard-type strings to integer codes when the
 * class is first loaded, and answers lookups from it through getLangCode. The static initializer
 * finishes filling the shared sMap before getLangCode can first run. Keys are matched as exact,
 * case-sensitive strings, and anything not in the table yields 0.
 */
package com.baidu.simeji.dictionary;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

public class LangCodes {
    /**
     * This field is shared by the initializer and getLangCode. It is a plain HashMap, so a later
     * put with a key already present replaces the earlier code rather than adding a second entry.
     */
    public static Map<String, Integer> sMap = new HashMap<>();

    static {
        // The same number is passed to the closing call at the end of this block, so the pair
        // brackets every put.
        AppMethodBeat.i(115668);

        sMap.put("", 0);

        // Variants of one language share the same hundred and count up in the low digits: en_US
        // 100, en_GB 101, en_IN 102. The same pattern holds for es, pt, de and fr below.
        sMap.put("en_US", 100);
        sMap.put("en_GB", 101);
        sMap.put("en_IN", 102);

        sMap.put("es", 200);
        sMap.put("es_419", 201);
        sMap.put("es_US", 202);

        sMap.put("pt_BR", 300);
        sMap.put("pt_PT", 301);

        sMap.put("de", 400);
        sMap.put("de_CH", 401);

        sMap.put("fr", 500);
        sMap.put("fr_CA", 501);

        sMap.put("it", 600);
        sMap.put("pl", 700);
        sMap.put("da", 800);
        sMap.put("sv", 900);
        sMap.put("fi", 1000);
        sMap.put("ru", 1100);
        sMap.put("ar", 1200);
        // Several codes in this table are negative, so a caller cannot treat a negative result as
        // a missing key; getLangCode signals a missing key with 0.
        sMap.put("th", -2147482348);
        sMap.put("tl_PH", 1400);
        sMap.put("tr", 1500);
        sMap.put("in", 1600);
        sMap.put("cs", 1700);
        sMap.put("hi", 1800);
        // Keys mix underscore region tags such as en_US, hyphenated entries such as hi-en, and
        // bare language codes. A lookup must use the stored spelling exactly, so hi_en or en-US
        // would return 0.
        sMap.put("hi-abc", 1073743625);
        sMap.put("hi-en", 1802);
        sMap.put("el", 1900);
        sMap.put("uk", 2000);
        sMap.put("hu", 2100);
        sMap.put("vi", 2200);
        sMap.put("nl", 2300);
        // af is numbered inside the nl hundred (nl 2300, af 2301) rather than getting a hundred of
        // its own.
        sMap.put("af", 2301);
        sMap.put("ro", 2400);
        sMap.put("bg", 2500);
        sMap.put("sl", 2600);
        sMap.put("hr", 2700);
        sMap.put("nb", 2800);
        sMap.put("", 2801);
        sMap.put("ms_MY", 2900);
        sMap.put("sr", 3000);
        sMap.put("sr-ru", 3001);
        sMap.put("kk", 3100);
        sMap.put("uz", 3200);
        sMap.put("be_BY", 3300);
        sMap.put("sk", 3400);
        sMap.put("az_AZ", 3500);
        sMap.put("si_LK", 3600);
        sMap.put("ur", 3700);
        sMap.put("ur-abc", 1073745526);
        sMap.put("", 3701);
        sMap.put("bn_IN", 3800);
        sMap.put("bn-abc", 1073745625);
        sMap.put("ne_NP", 3900);
        sMap.put("ne_IN", 3901);
        sMap.put("jv", 4000);
        sMap.put("an", 4100);
        sMap.put("as_IN", 4200);
        sMap.put("ast", 4300);
        sMap.put("az_AZ", 4400);
        sMap.put("ba", 4500);
        sMap.put("bo", -2147479048);
        sMap.put("br", 4700);
        sMap.put("brx", 4800);
        sMap.put("bs", 4900);
        sMap.put("kok", 5000);
        sMap.put("kok-ka", 5100);
        sMap.put("ks", 5200);
        sMap.put("", 5201);
        sMap.put("mai", 5300);
        sMap.put("kn", 5400);
        sMap.put("kn-abc", 1073747225);
        sMap.put("mni_IN", 5500);
        sMap.put("ml_IN", 5600);
        sMap.put("ml-abc", 1073747425);
        sMap.put("mk", 5700);
        sMap.put("mr_IN", 5800);
        sMap.put("mr-abc", 1073747625);
        sMap.put("mg", 5900);
        sMap.put("lv", 6000);
        sMap.put("lt", 6100);
        sMap.put("lo_LA", -2147477448);
        sMap.put("ky", 6300);
        sMap.put("km_KH", -2147477248);
        sMap.put("ka_GE", 6500);
        sMap.put("iw", 6600);
        sMap.put("is", 6700);
        sMap.put("hy", 6800);
        sMap.put("ca", 6900);
        sMap.put("ce", 7000);
        sMap.put("ceb", 7100);
        sMap.put("doi", 7200);
        sMap.put("eo", 7300);
        sMap.put("et_EE", 7400);
        sMap.put("eu_ES", 7500);
        sMap.put("fa", 7600);
        sMap.put("ga", 7700);
        sMap.put("gl_ES", 7800);
        sMap.put("gu", 7900);
        sMap.put("gu-abc", 1073749725);
        sMap.put("my_MM", -2147475648);
        sMap.put("my_ZG", -2147475647);
        sMap.put("or", 8100);

        sMap.put("pa", 8200);
        sMap.put("", 8201);
        sMap.put("sa", 8300);
        sMap.put("sat", 8400);
        sMap.put("sd", 8500);
        sMap.put("sd-ar", 8501);
        sMap.put("sw", 8600);
        sMap.put("sq", 8700);
        sMap.put("ta_IN", 8800);
        sMap.put("ta-abc", 1073750625);
        sMap.put("te_IN", 8900);
        sMap.put("te-abc", 1073750725);
        sMap.put("th", -2147482348);
        sMap.put("tt", 9100);
        sMap.put("ug_CN", 9200);
        sMap.put("", 9300);

        sMap.put("", 9400);
        sMap.put("ber", 9600);
        sMap.put("", 9700);

        sMap.put("", 9800);
        sMap.put("", 9900);

        sMap.put("", 10000);
        sMap.put("", 10100);
        sMap.put("", 10200);
        sMap.put("", 10300);

        sMap.put("", 10400);
        sMap.put("", 10500);

        sMap.put("", 10600);
        sMap.put("", 10700);
        sMap.put("", 10800);
        sMap.put("", 10900);
        sMap.put("", 11000);
        sMap.put("", 11100);
        sMap.put("", 11200);
        sMap.put("", 11300);
        sMap.put("", 11400);

        sMap.put("", 11500);
        sMap.put("", 11700);
        sMap.put("", 11900);

        sMap.put("", 12000);
        sMap.put("", 12100);
        sMap.put("", 12200);
        sMap.put("", 12300);
        sMap.put("", 12400);
        sMap.put("", 12500);
        sMap.put("", 12600);
        sMap.put("", 12700);
        sMap.put("", 12800);
        sMap.put("", 12900);
        sMap.put("", 13000);
        sMap.put("", 13001);
        sMap.put("", 13200);
        sMap.put("", 13300);
        sMap.put("", 13400);

        sMap.put("", 13500);
        sMap.put("", 13600);
        sMap.put("", 13700);
        sMap.put("", 13800);
        sMap.put("", 13900);
        sMap.put("", 14000);
        sMap.put("", 14100);
        sMap.put("", 14200);
        sMap.put("", 14300);
        sMap.put("", 14400);
        sMap.put("", 14500);
        sMap.put("", 14600);
        sMap.put("", 14700);
        sMap.put("", 14800);
        sMap.put("", 14900);
        //non-latin
        sMap.put("ja_JP", -2147468648);
        sMap.put("ko", -2147468548);
        sMap.put("", 15200);
        sMap.put("", 15300);

        sMap.put("", 15400);
        sMap.put("", 15500);
        sMap.put("", 15600);
        sMap.put("", 15700);

        sMap.put("", 15800);
        sMap.put("", 15900);

        sMap.put("", 16000);
        sMap.put("zh_CN", -2147467548);
        sMap.put("zh_HK", -2147467545);
        // zh_HK_quick gets the same code as zh_HK, so the result of getLangCode cannot tell these
        // two keys apart.
        sMap.put("zh_HK_quick", -2147467545);
        sMap.put("zh_TW", -2147467546);
        //mni-me
        sMap.put("mni-me", 16200);
        //sat-ol
        sMap.put("sat-ol", 16300);

        //--------------------keyboard type ----------------------------
        sMap.put("miniIN", 536890912);
        // Keyboard-type names live in the same map as the locales, so getLangCode resolves them
        // too. A keyboard name that reused a locale key would replace that entry.
        sMap.put("EMOJIT", 268435567);
        sMap.put("superminiIN", 536890913);
        AppMethodBeat.o(115668);
    }

    /**
     * Returns the code stored under the exact key, or 0 when the key is absent. A null locale is
     * accepted by HashMap and, with no null key stored, also gives 0. Both return paths make the
     * closing call with the same number as the opening one before returning.
     */
    public static int getLangCode(String locale) {
        AppMethodBeat.i(115494);
        if (sMap.containsKey(locale)) {
            // This unboxes the stored Integer; every value the initializer puts is an int literal,
            // so unboxing cannot fail for those keys.
            int code = sMap.get(locale);
            AppMethodBeat.o(115494);
            return code;
        }
        AppMethodBeat.o(115494);
        return 0;
    }

}
