/*
 * Scores how likely a touch point belongs to a keyboard key, scores how likely a key's letter
 * follows a preceding string, and keeps the last touched key and coordinates between calls. The
 * spatial score is a bivariate normal density centred on the key's middle. The sequence score
 * comes from a table of character pairs that the constructor builds once and getTransChance reads,
 * with a tiny floor for pairs that are missing or stored as zero. A static helper tests whether a
 * point falls inside a centred inner box of a rectangle. The last-touch state is held in plain
 * public fields with getters, setters, an equality check and a printable form.
 */
package com.android.inputmethod.keyboard.markov;

import android.graphics.Rect;
import android.text.TextUtils;

import com.android.inputmethod.keyboard.Key;
import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.util.HashMap;

/**
 * Nothing here is synchronized, and every field is public. Any holder can replace lastKey, lastX,
 * lastY or the whole transChance map between calls, and the methods always read the current values
 * rather than a snapshot. The only work done at construction is filling transChance, so each
 * instance carries its own copy of the pair table.
 */
public class KeyDetectHelper {
    /**
     * This floor is returned by getTransChance whenever the pair is absent from the map or maps to
     * exactly zero, so that method never returns zero. At 1e-12 it sits several orders of
     * magnitude below small table entries such as "pq" (about 1.4e-5) or "hz" (about 2.6e-5).
     */
    public static final double DEF_CHANCE = 0.000000000001d;
    /**
     * This stays null until setLastKey or a direct assignment stores a key. toString checks for
     * null and leaves the key part out, while the other methods never read this field.
     */
    public Key lastKey = null;
    /**
     * The value -1 marks "no position stored yet". Together with lastY, it makes same2Last(-1, -1)
     * return true on a fresh instance even though nothing has been touched.
     */
    public int lastX = -1;
    public int lastY = -1;
    /**
     * The map's keys are the preceding text joined directly to the lowercased key label, for
     * example "th". The constructor fills it with two-character keys only, so getTransChance can
     * only get a hit when the preceding text is one character. getTransChance dereferences this
     * field without a null check, so assigning null makes later lookups throw
     * NullPointerException.
     */
    public HashMap<String, Double> transChance;

    public Key getLastKey() {
        return this.lastKey;
    }

    public int getLastX() {
        return this.lastX;
    }

    public int getLastY() {
        return this.lastY;
    }

    public void setLastKey(Key lastKey) {
        this.lastKey = lastKey;
    }

    /**
     * The setters do no range check. Any int, including -1, is stored as given, and a stored (-1,
     * -1) looks the same as the initial state to same2Last.
     */
    public void setLastX(int lastX) {
        this.lastX = lastX;
    }

    public void setLastY(int lastY) {
        this.lastY = lastY;
    }

    /**
     * Computes the density of an axis-aligned bivariate normal distribution with no correlation,
     * centred on the key's middle point, at the touch point (x, y). The horizontal spread is 10
     * and the vertical spread is 15, so the score falls off faster with horizontal distance than
     * with vertical distance. The result is a density, not a probability in [0, 1]. Its maximum,
     * reached at the exact centre, is 1/(2π·10·15), about 0.001061. It is always positive and
     * shrinks toward zero for far points without becoming negative.
     */
    public double getBivariateNormalDistributionProb(Key key, int x, int y) {
        AppMethodBeat.i(38563);
        // The centre is the key's left edge plus half its width. For example, a key at x=100 with
        // width 50 gives uk=125. The same is done with the top edge and height for vk, so a key at
        // y=0 with height 60 gives vk=30.
        float uk = key.getX() + (key.getWidth() / 2);
        float vk = key.getY() + (key.getHeight() / 2);
        // Taking the absolute distance does not change the result, because the distances are
        // squared below. It only keeps x2 and y2 non-negative for anyone reading the intermediate
        // values.
        float x2 = Math.abs(x - uk);
        float y2 = Math.abs(y - vk);
        // These are the standard deviations in pixels along each axis. Raising sigmay above sigmax
        // makes vertical misses cost less than horizontal ones. Changing either value also changes
        // the peak height, because both values appear in the normalizing factor.
        double sigmax = 10.0d;
        double sigmay = 15.0d;
        // The constant is 2π, so the prefactor is 1/(2π·σx·σy) and the exponent is -½(dx²/σx² +
        // dy²/σy²). Tracing the example key centred at (125, 30) with a touch at (135, 45): dx=10
        // and dy=15, so the exponent is -½(100/100 + 225/225) = -1. The prefactor is 1/942.48,
        // about 0.001061, and multiplying by e^-1 (about 0.3679) gives about 0.000390. A touch 30
        // pixels to the side with no vertical offset gives exp(-4.5)·0.001061, about 0.0000118.
        double pro = (1.0d / (6.283185307179586d * sigmax * sigmay)) * Math.exp(-0.5d * ((Math.pow((double) x2, 2.0d) / Math.pow(sigmax, 2.0d)) + (Math.pow((double) y2, 2.0d) / Math.pow(sigmay, 2.0d))));
        // Each o call carries the same id as the i call that opens the method. Every exit path in
        // this class makes the matching o call before returning, and a new early return would need
        // one too.
        AppMethodBeat.o(38563);
        return pro;
    }

    /**
     * Despite the name, this returns true only when the point lies strictly inside a centred inner
     * box whose width and height are ratio times the rectangle's. Points in the outer band, on the
     * band's boundary, or outside the rectangle all give false. With ratio 1 the band shrinks to
     * the left and top edge lines. With ratio 0 the inner box collapses to the centre, and the
     * test can never pass, because it would need x both greater and less than the centre.
     */
    public static boolean isOnKeyEdge(Rect rect, int x, int y, float ratio) {
        AppMethodBeat.i(38649);
        // A null rectangle is treated as "not inside" rather than raising an exception. This lets
        // callers pass a key's bounds without checking for null first.
        if (rect == null) {
            AppMethodBeat.o(38649);
            return false;
        } else if (rect.contains(x, y)) {
            // Each margin is half of the part of the side that the inner box does not cover. For a
            // rectangle 100 wide and 60 high with ratio 0.8, xm = 100·0.2/2 = 10 and ym = 60·0.2/2
            // = 6. The inner box then spans x from 10 to 90 and y from 6 to 54, relative to the
            // rectangle's left and top.
            float xm = (rect.width() * (1.0f - ratio)) / 2.0f;
            float ym = (rect.height() * (1.0f - ratio)) / 2.0f;
            // All four comparisons are strict, so a point exactly on the inner box's border gives
            // false. Continuing the example with the rectangle at the origin: the point (50, 30)
            // passes, since 50>10, 90>50, 30>6 and 54>30. The point (5, 30) fails the first
            // comparison, and (50, 58) fails the last.
            boolean on = ((float) (x - rect.left) > xm && ((float) rect.right) - xm > ((float) x) && ((float) (y - rect.top)) > ym && ((float) rect.bottom) - ym > ((float) y));
            AppMethodBeat.o(38649);
            return on;
        } else {
            AppMethodBeat.o(38649);
            return false;
        }
    }

    /**
     * Looks up how likely the key's letter is to follow the text in before, and returns the stored
     * value or DEF_CHANCE. For example, before "q" and a key labelled "U" build "qu", which
     * returns 0.927637860082. Before "q" and a key labelled "Z" build "qz", which returns 0.00158.
     * If before has more than one character the joined string is at least three characters long,
     * matches no key the constructor adds, and returns the floor.
     */
    public double getTransChance(String before, Key key) {
        AppMethodBeat.i(38527);
        // The label is read twice: once here to test for emptiness, and again below to lowercase
        // it. When the label is null or empty, str keeps that value unchanged.
        String str = key.getLabel();
        // TextUtils.isEmpty treats null and "" the same, so lowercasing runs only on a label with
        // at least one character. This avoids calling toLowerCase on null. toLowerCase uses the
        // default locale, so the lowercased letter follows the device's locale rules.
        if (!TextUtils.isEmpty(str)) {
            str = key.getLabel().toLowerCase();
        }
        // StringBuilder.append writes the four characters "null" for a null String. A null before
        // or a null label therefore produces a gram such as "nullt" or "tnull", which misses the
        // table and falls to DEF_CHANCE instead of throwing. An empty label leaves before alone,
        // and a one-character before such as "a" then misses every key as well.
        String gram = new StringBuilder().append(before).append(str).toString();
        Double d = this.transChance.get(gram);
        // A stored zero is treated like a missing pair, so zeroing an entry has the same effect as
        // removing it. Neither can make this method return 0.0. A negative stored value passes
        // through unchanged, because only exact zero is replaced.
        if (d == null || d.doubleValue() == 0.0d) {
            d = Double.valueOf(DEF_CHANCE);
        }
        double doubleValue = d.doubleValue();
        AppMethodBeat.o(38527);
        return doubleValue;
    }

    /**
     * This checks for exact integer equality with the stored coordinates; there is no tolerance. A
     * move of one pixel counts as a different point. On a fresh instance, only (-1, -1) matches.
     */
    public boolean same2Last(int x, int y) {
        return x == this.lastX && y == this.lastY;
    }

    /**
     * This produces text like "[x:120,y:48]", or "[x:120,y:48,<key>]" once lastKey is set, where
     * the key part is whatever the key's own toString returns. Before any setter runs it prints
     * "[x:-1,y:-1]".
     */
    @Override
    public String toString() {
        AppMethodBeat.i(38668);
        String str = "[x:" + this.lastX;
        String str2 = str + ",y:" + this.lastY;
        if (this.lastKey != null) {
            str2 = str2 + "," + this.lastKey.toString();
        }
        String str3 = str2 + "]";
        AppMethodBeat.o(38668);
        return str3;
    }

    /**
     * The constructor builds the whole pair table in one pass. Nothing else in this class adds
     * entries, so lookups in getTransChance only see what is put here or what callers insert later
     * through the public field. Each put on an existing key replaces the earlier value. Entries
     * for the same first letter are spread across the constructor rather than kept together, so
     * before changing a pair, search the whole body for its key.
     */
    public KeyDetectHelper() {
        AppMethodBeat.i(38510);
        // A new map is created for every instance, so changes one caller makes through the public
        // field do not affect other instances. Keys are compared exactly, and getTransChance
        // lowercases only the label part. The table's keys are lowercase, so an uppercase before
        // such as "T" misses them.
        this.transChance = new HashMap<>();
        this.transChance.put("gu", Double.valueOf(0.0451201892317d));
        this.transChance.put("go", Double.valueOf(0.190918814966d));
        this.transChance.put("gs", Double.valueOf(0.0366350742106d));
        this.transChance.put("gk", Double.valueOf(8.55965483099E-4d));
        this.transChance.put("gj", Double.valueOf(2.53435353486E-4d));
        this.transChance.put("gi", Double.valueOf(0.0907174332465d));
        this.transChance.put("gh", Double.valueOf(0.140039183093d));
        // This block holds pairs that start with "t". With before "t", a key labelled "H" returns
        // "th" at about 0.237, while "tq" returns about 0.0000171. That is a ratio of roughly
        // 13,870, so when scores are compared, the letter context can outweigh a sizeable
        // difference in touch position.
        this.transChance.put("tz", Double.valueOf(3.28625214422E-4d));
        this.transChance.put("gq", Double.valueOf(3.72699049245E-5d));
        this.transChance.put("tx", Double.valueOf(1.48781689543E-4d));
        this.transChance.put("ty", Double.valueOf(0.013010407290399999d));
        this.transChance.put("tv", Double.valueOf(6.70755574643E-4d));
        this.transChance.put("tw", Double.valueOf(0.00979618259047d));
        this.transChance.put("tt", Double.valueOf(0.18438395489599999d));
        this.transChance.put("tu", Double.valueOf(0.0166201076765d));
        this.transChance.put("tr", Double.valueOf(0.0283369470853d));
        this.transChance.put("ts", Double.valueOf(0.0242410614504d));
        this.transChance.put("tp", Double.valueOf(0.16296591908899999d));
        this.transChance.put("tq", Double.valueOf(1.71065180110E-5d));
        this.transChance.put("tn", Double.valueOf(0.00107388417672d));
        this.transChance.put("to", Double.valueOf(0.105257530751d));
        this.transChance.put("tl", Double.valueOf(0.00694884768469d));
        this.transChance.put("tm", Double.valueOf(0.00118170025734d));
        this.transChance.put("tj", Double.valueOf(4.83934391101E-5d));
        this.transChance.put("tk", Double.valueOf(9.3635677534E-5d));
        this.transChance.put("th", Double.valueOf(0.23718142205099999d));
        this.transChance.put("ti", Double.valueOf(0.0680450018468d));
        this.transChance.put("tf", Double.valueOf(0.00217770475996d));
        this.transChance.put("tg", Double.valueOf(3.59687049758E-4d));
        this.transChance.put("td", Double.valueOf(4.24736835353E-4d));
        this.transChance.put("te", Double.valueOf(0.0884636568649d));
        this.transChance.put("tb", Double.valueOf(0.00152495604638d));
        this.transChance.put("tc", Double.valueOf(0.00852377277052d));
        this.transChance.put("ta", Double.valueOf(0.0381752207135d));
        // The "g" pairs resume here after the "t" block. Keys are unique in meaning, not by
        // position, so moving these lines has no effect on lookups.
        this.transChance.put("gz", Double.valueOf(2.68343315456E-4d));
        this.transChance.put("gy", Double.valueOf(0.00745646564522d));
        this.transChance.put("gx", Double.valueOf(1.09325054445E-4d));
        this.transChance.put("gg", Double.valueOf(0.0282456186121d));
        this.transChance.put("gf", Double.valueOf(0.00115785171299d));
        this.transChance.put("ge", Double.valueOf(0.223539920416d));
        this.transChance.put("gd", Double.valueOf(0.00176286650293d));
        this.transChance.put("gc", Double.valueOf(8.8329674671E-4d));
        this.transChance.put("gb", Double.valueOf(0.0019082191321300001d));
        // Pairs starting with "z" are interleaved with the remaining "g" rows from here on, and
        // "zi" and "zq" appear much later. Tracing getTransChance with before "z" and a key
        // labelled "E" reads "ze" and returns about 0.2875.
        this.transChance.put("zl", Double.valueOf(0.017339676084d));
        this.transChance.put("zm", Double.valueOf(0.00246931512819d));
        this.transChance.put("zn", Double.valueOf(0.00259641223037d));
        this.transChance.put("zo", Double.valueOf(0.0773476650447d));
        this.transChance.put("zh", Double.valueOf(0.00619144454935d));
        this.transChance.put("ga", Double.valueOf(0.0905658689665d));
        this.transChance.put("zj", Double.valueOf(8.17052799768E-4d));
        this.transChance.put("zk", Double.valueOf(0.00210618055051d));
        this.transChance.put("zd", Double.valueOf(0.00157963541288d));
        this.transChance.put("ze", Double.valueOf(0.287529958603d));
        this.transChance.put("zf", Double.valueOf(0.00147069503958d));
        this.transChance.put("zg", Double.valueOf(0.00170673251507d));
        this.transChance.put("za", Double.valueOf(0.130002178807d));
        this.transChance.put("zb", Double.valueOf(0.00248747185707d));
        this.transChance.put("zc", Double.valueOf(0.00127097102186d));
        // This key begins with a space, so it matches only when before is exactly " " and the key
        // label is "z" or "Z". It returns about 0.000673. None of the other keys added here
        // contain a space.
        this.transChance.put(" z", Double.valueOf(6.73377550135E-4d));
        this.transChance.put("zx", Double.valueOf(9.44149901954E-4d));
        this.transChance.put("zy", Double.valueOf(0.109503231898d));
        this.transChance.put("zz", Double.valueOf(0.0940700123466d));
        this.transChance.put("gn", Double.valueOf(0.0208264228718d));
        this.transChance.put("zt", Double.valueOf(0.002342218026d));
        this.transChance.put("zu", Double.valueOf(0.0149611446002d));
        this.transChance.put("zv", Double.valueOf(7.44425884233E-4d));
        this.transChance.put("zw", Double.valueOf(0.00101677681749d));
        this.transChance.put("zp", Double.valueOf(9.6230663083699996E-4d));
        this.transChance.put("gm", Double.valueOf(0.0019268540846d));
        this.transChance.put("zr", Double.valueOf(0.0029050766214d));
        this.transChance.put("zs", Double.valueOf(0.00187014307502d));
        this.transChance.put("gl", Double.valueOf(0.0276182418792d));
        // Pairs starting with "m" and "v" are mixed through this stretch, together with one "i"
        // pair. With before "m" and a key labelled "E", the lookup returns "me" at about 0.3187.
        this.transChance.put("mv", Double.valueOf(8.6736072465300002E-4d));
        this.transChance.put("mz", Double.valueOf(2.8206164190400001E-4d));
        this.transChance.put("va", Double.valueOf(0.0497447979479d));
        this.transChance.put("vc", Double.valueOf(5.5259551874899999E-4d));
        this.transChance.put("vh", Double.valueOf(2.5762899184900003E-4d));
        this.transChance.put("ip", Double.valueOf(0.0109146605979d));
        this.transChance.put("vj", Double.valueOf(7.0941316596199996E-5d));
        this.transChance.put("vk", Double.valueOf(2.2962584056099999E-4d));
        this.transChance.put("vl", Double.valueOf(0.00113879481904d));
        this.transChance.put("vm", Double.valueOf(7.2621505673399997E-4d));
        this.transChance.put("vn", Double.valueOf(3.4350532246600003E-4d));
        this.transChance.put("vo", Double.valueOf(0.0483521078905d));
        this.transChance.put("me", Double.valueOf(0.318665280922d));
        this.transChance.put("md", Double.valueOf(9.6646346370000002E-4d));
        this.transChance.put("mg", Double.valueOf(0.00468154563004d));
        this.transChance.put("mf", Double.valueOf(0.00517367119744d));
        this.transChance.put("ma", Double.valueOf(0.18190011290900001d));
        this.transChance.put("mc", Double.valueOf(0.00305270317544d));
        this.transChance.put("mb", Double.valueOf(0.021530705332d));
        this.transChance.put("mm", Double.valueOf(0.023390787511d));
        this.transChance.put("ml", Double.valueOf(0.00159242008042d));
        this.transChance.put("mo", Double.valueOf(0.12821099227299999d));
        this.transChance.put("mn", Double.valueOf(0.00599021000463d));
        this.transChance.put("mi", Double.valueOf(0.100317382875d));
        this.transChance.put("mh", Double.valueOf(0.0020870867437d));
        this.transChance.put("mk", Double.valueOf(3.7523515724700002E-4d));
        this.transChance.put("mj", Double.valueOf(4.52315065395E-4d));
        this.transChance.put("mu", Double.valueOf(0.0371753855901d));
        this.transChance.put("mt", Double.valueOf(0.00147976483005d));
        this.transChance.put("mw", Double.valueOf(6.53061639363E-4d));
        this.transChance.put("vs", Double.valueOf(0.011160189226600001d));
        this.transChance.put("mq", Double.valueOf(6.52214607405E-5d));
        this.transChance.put("mp", Double.valueOf(0.0420813946889d));
        this.transChance.put("ms", Double.valueOf(0.0191734153938d));
        this.transChance.put("mr", Double.valueOf(0.00247163925248d));
        this.transChance.put("vt", Double.valueOf(0.0019788893576800001d));
        this.transChance.put("my", Double.valueOf(0.097131695681700001d));
        this.transChance.put("mx", Double.valueOf(2.3208675640099999E-4d));
        this.transChance.put("vu", Double.valueOf(0.00101371407662d));
        this.transChance.put("vv", Double.valueOf(7.5608508477499997E-4d));
        this.transChance.put("vw", Double.valueOf(2.2589208705599999E-4d));
        this.transChance.put("vx", Double.valueOf(8.2142577111299997E-5d));
        this.transChance.put("vz", Double.valueOf(4.29381653082E-5d));
        // This block holds pairs starting with "f". With before "f" and a key labelled "O", the
        // lookup reads "fo" and returns about 0.2881, while "fq" returns about 0.0000286.
        this.transChance.put("fp", Double.valueOf(2.87442138271E-4d));
        this.transChance.put("fq", Double.valueOf(2.8619780001E-5d));
        this.transChance.put("fr", Double.valueOf(0.15256831417100001d));
        this.transChance.put("fs", Double.valueOf(0.0045493006819d));
        this.transChance.put("ft", Double.valueOf(0.0372393111343d));
        this.transChance.put("fu", Double.valueOf(0.0852894330795d));
        this.transChance.put("fv", Double.valueOf(9.7058384351200006E-5d));
        this.transChance.put("fw", Double.valueOf(0.00145089841222d));
        this.transChance.put("fx", Double.valueOf(3.2477228609799999E-4d));
        this.transChance.put("fy", Double.valueOf(0.00579363894281d));
        this.transChance.put("fz", Double.valueOf(4.85291921756E-5d));
        this.transChance.put("fa", Double.valueOf(0.10400303618500001d));
        this.transChance.put("fb", Double.valueOf(0.001311532527d));
        this.transChance.put("fc", Double.valueOf(0.00314568712359d));
        this.transChance.put("fd", Double.valueOf(3.6459111044699999E-4d));
        this.transChance.put("fe", Double.valueOf(0.112398586432d));
        this.transChance.put("ff", Double.valueOf(0.0598091185108d));
        this.transChance.put("fg", Double.valueOf(0.00157657657658d));
        this.transChance.put("fh", Double.valueOf(3.3348265392500001E-4d));
        this.transChance.put("fi", Double.valueOf(0.112666119158d));
        this.transChance.put("fj", Double.valueOf(1.7918470957100001E-4d));
        this.transChance.put("fk", Double.valueOf(4.1436464088400003E-4d));
        this.transChance.put("fl", Double.valueOf(0.0267146981235d));
        this.transChance.put("fm", Double.valueOf(9.0338957742299999E-4d));
        this.transChance.put("fn", Double.valueOf(4.4298442088500002E-4d));
        this.transChance.put("fo", Double.valueOf(0.28805933004800003d));
        // This block holds pairs starting with "s". With before "s" and a key labelled "T", the
        // lookup reads "st" and returns about 0.2408. A key labelled "Z" reads "sz" and returns
        // about 0.000249, roughly a thousandth of that.
        this.transChance.put("sz", Double.valueOf(2.4919645170700003E-4d));
        this.transChance.put("sy", Double.valueOf(0.00731987010911d));
        this.transChance.put("sx", Double.valueOf(1.3066274127099999E-4d));
        this.transChance.put("ss", Double.valueOf(0.0719780795334d));
        this.transChance.put("sr", Double.valueOf(0.00169365376028d));
        this.transChance.put("sq", Double.valueOf(0.00183038101696d));
        this.transChance.put("sp", Double.valueOf(0.0313640197813d));
        this.transChance.put("sw", Double.valueOf(0.0101547554071d));
        this.transChance.put("sv", Double.valueOf(3.2748383255300001E-4d));
        this.transChance.put("su", Double.valueOf(0.0447026457827d));
        this.transChance.put("st", Double.valueOf(0.24080426500799999d));
        this.transChance.put("sk", Double.valueOf(0.0124107551424d));
        this.transChance.put("sj", Double.valueOf(3.39061543805E-4d));
        this.transChance.put("si", Double.valueOf(0.0743570235358d));
        this.transChance.put("sh", Double.valueOf(0.0934111796585d));
        this.transChance.put("so", Double.valueOf(0.118057370316d));
        this.transChance.put("sn", Double.valueOf(0.015643141860000001d));
        this.transChance.put("sm", Double.valueOf(0.0134852770105d));
        this.transChance.put("sl", Double.valueOf(0.0160108720222d));
        this.transChance.put("sc", Double.valueOf(0.0239234106835d));
        this.transChance.put("sb", Double.valueOf(0.00253276216624d));
        this.transChance.put("sa", Double.valueOf(0.055141330775200001d));
        this.transChance.put("sg", Double.valueOf(0.00174437516195d));
        this.transChance.put("sf", Double.valueOf(0.00226041029203d));
        this.transChance.put("se", Double.valueOf(0.15767629822d));
        this.transChance.put("sd", Double.valueOf(0.00245171818748d));
        this.transChance.put("wq", Double.valueOf(2.61799874135E-5d));
        // This block holds pairs starting with "l". With before "l" and a key labelled "L", the
        // lookup reads "ll" and returns about 0.1788, close to the value for "le" at about 0.1781.
        this.transChance.put("lf", Double.valueOf(0.014022720134199999d));
        this.transChance.put("lg", Double.valueOf(9.41730235746E-4d));
        this.transChance.put("ld", Double.valueOf(0.050019877920999998d));
        this.transChance.put("le", Double.valueOf(0.17810946694199999d));
        this.transChance.put("lb", Double.valueOf(0.00511993744495d));
        this.transChance.put("lc", Double.valueOf(0.00313324357152d));
        this.transChance.put("la", Double.valueOf(0.102115406158d));
        this.transChance.put("ln", Double.valueOf(0.00106637907744d));
        this.transChance.put("lo", Double.valueOf(0.130461211697d));
        this.transChance.put("ll", Double.valueOf(0.17884418126000001d));
        this.transChance.put("lm", Double.valueOf(0.00964957751181d));
        this.transChance.put("lj", Double.valueOf(1.04880743456E-4d));
        this.transChance.put("lk", Double.valueOf(0.011116809692500001d));
        this.transChance.put("lh", Double.valueOf(6.1555661473499997E-4d));
        this.transChance.put("li", Double.valueOf(0.148876842551d));
        this.transChance.put("lv", Double.valueOf(0.00379657309035d));
        this.transChance.put("lw", Double.valueOf(0.00789900258962d));
        this.transChance.put("lt", Double.valueOf(0.0138870890157d));
        this.transChance.put("lu", Double.valueOf(0.018782438900100001d));
        this.transChance.put("lr", Double.valueOf(0.00413317987432d));
        this.transChance.put("ls", Double.valueOf(0.0299080344141d));
        this.transChance.put("lp", Double.valueOf(0.00627362562297d));
        this.transChance.put("lq", Double.valueOf(2.30627812836E-5d));
        this.transChance.put("lz", Double.valueOf(7.9401861276300004E-4d));
        this.transChance.put("lx", Double.valueOf(4.4478221046899997E-5d));
        this.transChance.put("ly", Double.valueOf(0.0802606753222d));
        // This block holds pairs starting with "y". With before "y" and a key labelled "O", the
        // lookup reads "yo" and returns about 0.5813. That is one of the largest values in the
        // table, so the letter after "y" is heavily biased toward "o" when these scores are
        // compared.
        this.transChance.put("yi", Double.valueOf(0.0485697377467d));
        this.transChance.put("yh", Double.valueOf(0.00124419177781d));
        this.transChance.put("yk", Double.valueOf(5.8859841796199996E-4d));
        this.transChance.put("yj", Double.valueOf(2.9190653248499998E-4d));
        this.transChance.put("ym", Double.valueOf(0.0115247251213d));
        this.transChance.put("yl", Double.valueOf(0.017200153769300001d));
        this.transChance.put("yo", Double.valueOf(0.58131032535599995d));
        this.transChance.put("yn", Double.valueOf(0.0111403017644d));
        this.transChance.put("ya", Double.valueOf(0.030611903087d));
        this.transChance.put("yc", Double.valueOf(0.00527824434969d));
        this.transChance.put("yb", Double.valueOf(0.012674804957d));
        this.transChance.put("ye", Double.valueOf(0.101092177064d));
        this.transChance.put("yd", Double.valueOf(0.00630869036054d));
        this.transChance.put("yg", Double.valueOf(0.00203856037441d));
        this.transChance.put("yf", Double.valueOf(0.00542659029243d));
        this.transChance.put("yy", Double.valueOf(0.0101226166948d));
        this.transChance.put("yx", Double.valueOf(2.53623708553E-4d));
        this.transChance.put("yz", Double.valueOf(0.00163659072311d));
        this.transChance.put("yq", Double.valueOf(7.9755883192699999E-5d));
        this.transChance.put("yp", Double.valueOf(0.0103698599327d));
        this.transChance.put("ys", Double.valueOf(0.0908084534856d));
        this.transChance.put("yr", Double.valueOf(0.00978126151476d));
        this.transChance.put("yu", Double.valueOf(0.0068925034255200003d));
        this.transChance.put("yt", Double.valueOf(0.0283914992989d));
        this.transChance.put("yw", Double.valueOf(0.0059067207092500004d));
        this.transChance.put("yv", Double.valueOf(4.5620365186200001E-4d));
        // This block holds pairs starting with "e". The values are spread more evenly than for
        // most letters: "er" is about 0.1808 and "en" about 0.1039, while "ej" is about 0.000352.
        this.transChance.put("em", Double.valueOf(0.0248661095822d));
        this.transChance.put("el", Double.valueOf(0.059729074332999999d));
        this.transChance.put("eo", Double.valueOf(0.018920445165999999d));
        this.transChance.put("en", Double.valueOf(0.10392205414999999d));
        this.transChance.put("ei", Double.valueOf(0.0125328326678d));
        this.transChance.put("eh", Double.valueOf(0.00231709304731d));
        this.transChance.put("ek", Double.valueOf(0.00641686674482d));
        this.transChance.put("ej", Double.valueOf(3.51834554698E-4d));
        this.transChance.put("ee", Double.valueOf(0.064533039537100003d));
        this.transChance.put("ed", Double.valueOf(0.074855087000000005d));
        this.transChance.put("eg", Double.valueOf(0.00715736486105d));
        this.transChance.put("ef", Double.valueOf(0.00907273441532d));
        this.transChance.put("ea", Double.valueOf(0.107738688532d));
        this.transChance.put("ec", Double.valueOf(0.029109020129d));
        this.transChance.put("eb", Double.valueOf(0.00697478701864d));
        this.transChance.put("ey", Double.valueOf(0.021485415713299999d));
        this.transChance.put("ex", Double.valueOf(0.016112298694200001d));
        this.transChance.put("ez", Double.valueOf(0.00137886756812d));
        this.transChance.put("eu", Double.valueOf(0.00227712965691d));
        this.transChance.put("et", Double.valueOf(0.067412232036300007d));
        this.transChance.put("ew", Double.valueOf(0.019802251741199999d));
        this.transChance.put("ev", Double.valueOf(0.0322389633131d));
        this.transChance.put("eq", Double.valueOf(8.7214222578800003E-4d));
        this.transChance.put("ep", Double.valueOf(0.0157696060916d));
        this.transChance.put("es", Double.valueOf(0.113401213633d));
        this.transChance.put("er", Double.valueOf(0.18075284758700001d));
        // This block holds pairs starting with "r". With before "r" and a key labelled "T", the
        // lookup reads "rt" and returns about 0.2674, higher than "re" at about 0.2196.
        this.transChance.put("rt", Double.valueOf(0.26744837550300002d));
        this.transChance.put("ru", Double.valueOf(0.0224976140134d));
        this.transChance.put("rv", Double.valueOf(0.00598290566513d));
        this.transChance.put("rw", Double.valueOf(0.00170095658824d));
        this.transChance.put("rp", Double.valueOf(0.00420573134999d));
        this.transChance.put("rq", Double.valueOf(1.50576484861E-4d));
        this.transChance.put("rr", Double.valueOf(0.0192072389738d));
        this.transChance.put("rs", Double.valueOf(0.051897951527800003d));
        this.transChance.put("rx", Double.valueOf(7.69613144844E-5d));
        this.transChance.put("ry", Double.valueOf(0.0424324534338d));
        this.transChance.put("rz", Double.valueOf(1.7660205014499999E-4d));
        this.transChance.put("rd", Double.valueOf(0.0238241742553d));
        this.transChance.put("re", Double.valueOf(0.219589963501d));
        this.transChance.put("rf", Double.valueOf(0.00508093393113d));
        this.transChance.put("rg", Double.valueOf(0.00985290722295d));
        this.transChance.put("ra", Double.valueOf(0.0708925244538d));
        this.transChance.put("rb", Double.valueOf(0.002684722956d));
        this.transChance.put("rc", Double.valueOf(0.0127677705348d));
        this.transChance.put("rl", Double.valueOf(0.0184458052923d));
        this.transChance.put("rm", Double.valueOf(0.00985179184158d));
        this.transChance.put("rn", Double.valueOf(0.019794673161700001d));
        this.transChance.put("ro", Double.valueOf(0.091519643910800006d));
        this.transChance.put("rh", Double.valueOf(0.00111240701902d));
        this.transChance.put("ri", Double.valueOf(0.0853764951223d));
        this.transChance.put("rj", Double.valueOf(1.28268857474E-4d));
        this.transChance.put("rk", Double.valueOf(0.013300551035599999d));
        // This block holds pairs starting with "x". With before "x" and a key labelled "T", the
        // lookup reads "xt" and returns about 0.2754, while "xj" returns about 0.00113.
        this.transChance.put("xj", Double.valueOf(0.00113071316668d));
        this.transChance.put("xk", Double.valueOf(0.00153940467271d));
        this.transChance.put("xh", Double.valueOf(0.012070022477999999d));
        this.transChance.put("xi", Double.valueOf(0.105197193652d));
        this.transChance.put("xn", Double.valueOf(0.00128056671889d));
        this.transChance.put("xo", Double.valueOf(0.023445269395799999d));
        this.transChance.put("xl", Double.valueOf(0.00801035351815d));
        this.transChance.put("xm", Double.valueOf(0.00329677814863d));
        this.transChance.put("xb", Double.valueOf(0.0114024930182d));
        this.transChance.put("xc", Double.valueOf(0.11251277161));
        this.transChance.put("xa", Double.valueOf(0.076793133982700001d));
        this.transChance.put("xf", Double.valueOf(0.00359648525305d));
        this.transChance.put("xg", Double.valueOf(8.5825216265900002E-4d));
        this.transChance.put("xd", Double.valueOf(0.0104625025543d));
        this.transChance.put("xe", Double.valueOf(0.054396839452400001d));
        this.transChance.put("xz", Double.valueOf(5.3129895783700004E-4d));
        this.transChance.put("xx", Double.valueOf(0.047844152305700003d));
        this.transChance.put("xy", Double.valueOf(0.046509093385999997d));
        this.transChance.put("xr", Double.valueOf(0.00114433621688d));
        this.transChance.put("xs", Double.valueOf(0.0058442885362d));
        this.transChance.put("xp", Double.valueOf(0.169566105851d));
        this.transChance.put("xq", Double.valueOf(9.67236564267E-4d));
        this.transChance.put("xv", Double.valueOf(0.00111709011648d));
        this.transChance.put("xw", Double.valueOf(0.00163476602411d));
        this.transChance.put("xt", Double.valueOf(0.27544445201299999d));
        this.transChance.put("zi", Double.valueOf(0.233913138209d));
        this.transChance.put("wy", Double.valueOf(0.00140767778477d));
        this.transChance.put("wx", Double.valueOf(6.9477658904999997E-5d));
        this.transChance.put("zq", Double.valueOf(0.00185198634614d));
        // This block holds pairs starting with "k", written with trailing zeros that do not change
        // the stored doubles. With before "k" and a key labelled "E", the lookup reads "ke" and
        // returns about 0.4475.
        this.transChance.put("kc", Double.valueOf(0.001195326251760d));
        this.transChance.put("kb", Double.valueOf(0.003174732294370d));
        this.transChance.put("ka", Double.valueOf(0.047666176334300d));
        this.transChance.put("kg", Double.valueOf(0.001046192919780d));
        this.transChance.put("kf", Double.valueOf(0.006021823177580d));
        this.transChance.put("ke", Double.valueOf(0.447451966639000d));
        this.transChance.put("kd", Double.valueOf(0.001889022205050d));
        this.transChance.put("kk", Double.valueOf(0.008979634261800d));
        this.transChance.put("kj", Double.valueOf(0.000668840397960d));
        this.transChance.put("ki", Double.valueOf(0.209511995065000d));
        this.transChance.put("kh", Double.valueOf(0.008172958511560d));
        this.transChance.put("ko", Double.valueOf(0.019834733153000d));
        this.transChance.put("kn", Double.valueOf(0.084036632569400d));
        this.transChance.put("km", Double.valueOf(0.002067530284230d));
        this.transChance.put("kl", Double.valueOf(0.011835763528800d));
        this.transChance.put("ks", Double.valueOf(0.095528937515400d));
        this.transChance.put("kr", Double.valueOf(0.005267118133940d));
        this.transChance.put("kq", Double.valueOf(5.19707065982E-5d));
        this.transChance.put("kp", Double.valueOf(0.002621131289300d));
        this.transChance.put("kw", Double.valueOf(0.004130541376590d));
        this.transChance.put("kv", Double.valueOf(2.6211312893E-4d));
        this.transChance.put("ku", Double.valueOf(0.00751541609329d));
        this.transChance.put("kt", Double.valueOf(0.00264598684463d));
        this.transChance.put("kz", Double.valueOf(2.2595959390500001E-4d));
        this.transChance.put("ky", Double.valueOf(0.027991874492999999d));
        this.transChance.put("kx", Double.valueOf(2.0562323045400001E-4d));
        // This block holds pairs starting with "d". With before "d" and a key labelled "E", the
        // lookup reads "de" and returns about 0.2223, while "dq" returns about 0.000130.
        this.transChance.put("dn", Double.valueOf(0.0191273481519d));
        this.transChance.put("do", Double.valueOf(0.17682586522100001d));
        this.transChance.put("dl", Double.valueOf(0.0125038757203d));
        this.transChance.put("dm", Double.valueOf(0.00974757032428d));
        this.transChance.put("dj", Double.valueOf(0.00204317285178d));
        this.transChance.put("dk", Double.valueOf(0.00304497973934d));
        this.transChance.put("dh", Double.valueOf(0.00264297398723d));
        this.transChance.put("di", Double.valueOf(0.129400947280d));
        this.transChance.put("df", Double.valueOf(0.00182185585528d));
        this.transChance.put("dg", Double.valueOf(0.00777496231196d));
        this.transChance.put("dd", Double.valueOf(0.021280644919900d));
        this.transChance.put("de", Double.valueOf(0.222323080048000d));
        this.transChance.put("db", Double.valueOf(0.002523227592990d));
        this.transChance.put("dc", Double.valueOf(0.004076723225450d));
        this.transChance.put("da", Double.valueOf(0.196647100961000d));
        this.transChance.put("dz", Double.valueOf(3.7634581048E-4d));
        this.transChance.put("dx", Double.valueOf(2.1597117533199999E-4d));
        this.transChance.put("dy", Double.valueOf(0.038165955672500002d));
        this.transChance.put("dv", Double.valueOf(0.00489356470047d));
        this.transChance.put("dw", Double.valueOf(0.00336359068116d));
        this.transChance.put("dt", Double.valueOf(0.00178764259978d));
        this.transChance.put("du", Double.valueOf(0.030627278656299999d));
        this.transChance.put("dr", Double.valueOf(0.050218644085900003d));
        this.transChance.put("ds", Double.valueOf(0.056583378772800001d));
        this.transChance.put("dp", Double.valueOf(0.00185286161807d));
        this.transChance.put("dq", Double.valueOf(1.30438036587E-4d));
        // This block holds pairs starting with "q". Apart from "qu", the values sit between about
        // 0.00046 and 0.0099, so after "q" nearly all the weight goes to "u".
        this.transChance.put("qq", Double.valueOf(0.00204115226337d));
        this.transChance.put("qp", Double.valueOf(0.00177777777778d));
        this.transChance.put("qs", Double.valueOf(0.007078189300410d));
        this.transChance.put("qr", Double.valueOf(0.00260082304527d));
        // This is the largest value added in the constructor. With before "q" and a key labelled
        // "U", getTransChance returns about 0.9276. With a key labelled "A" it returns "qa" at
        // about 0.00988, a ratio of roughly 94.
        this.transChance.put("qu", Double.valueOf(0.927637860082000d));
        this.transChance.put("qt", Double.valueOf(0.007045267489710d));
        this.transChance.put("qw", Double.valueOf(0.002534979423870d));
        this.transChance.put("qv", Double.valueOf(0.001020576131690d));
        this.transChance.put("qy", Double.valueOf(5.59670781893E-4d));
        this.transChance.put("qx", Double.valueOf(0.001020576131690d));
        this.transChance.put("qz", Double.valueOf(0.001580246913580d));
        this.transChance.put("qa", Double.valueOf(0.009876543209880d));
        this.transChance.put("qc", Double.valueOf(0.001218106995880d));
        this.transChance.put("qb", Double.valueOf(0.007934156378600d));
        this.transChance.put("qe", Double.valueOf(0.001744855967080d));
        this.transChance.put("qd", Double.valueOf(0.001053497942390d));
        this.transChance.put("qg", Double.valueOf(4.60905349794E-4d));
        this.transChance.put("qf", Double.valueOf(0.003489711934160d));
        this.transChance.put("qi", Double.valueOf(0.006814814814810d));
        this.transChance.put("qh", Double.valueOf(0.001481481481480d));
        this.transChance.put("qk", Double.valueOf(6.9135802469100001E-4d));
        this.transChance.put("qj", Double.valueOf(6.2551440329199998E-4d));
        this.transChance.put("qm", Double.valueOf(0.002205761316870d));
        this.transChance.put("ql", Double.valueOf(0.003423868312760d));
        this.transChance.put("qo", Double.valueOf(0.001810699588480d));
        this.transChance.put("qn", Double.valueOf(0.002271604938270d));
        this.transChance.put("jx", Double.valueOf(3.7303056815899999E-4d));
        this.transChance.put("jy", Double.valueOf(0.0015192517685000001d));
        this.transChance.put("jz", Double.valueOf(3.4590107229299998E-4d));
        this.transChance.put("jt", Double.valueOf(0.0016481168738700001d));
        this.transChance.put("ju", Double.valueOf(0.45126525186299999d));
        this.transChance.put("jv", Double.valueOf(9.2240285944899995E-4d));
        // This block holds the main set of pairs starting with "w". With before "w" and a key
        // labelled "E", the lookup reads "we" and returns about 0.2377, while "wq" returns about
        // 0.0000262.
        this.transChance.put("wg", Double.valueOf(5.8703587161700002E-4d));
        this.transChance.put("wf", Double.valueOf(0.00102001258653d));
        this.transChance.put("we", Double.valueOf(0.23769112649500001d));
        this.transChance.put("wd", Double.valueOf(0.00223637507867d));
        this.transChance.put("wc", Double.valueOf(0.00146406544997d));
        this.transChance.put("wb", Double.valueOf(0.00223436123348d));
        this.transChance.put("wa", Double.valueOf(0.196830207678d));
        this.transChance.put("wo", Double.valueOf(0.106314915041d));
        this.transChance.put("wn", Double.valueOf(0.0290013845186d));
        this.transChance.put("wm", Double.valueOf(5.2057898049100002E-4d));
        this.transChance.put("wl", Double.valueOf(0.00409918187539d));
        this.transChance.put("wk", Double.valueOf(0.00299056010069d));
        this.transChance.put("wj", Double.valueOf(3.6349905600999999E-4d));
        this.transChance.put("wi", Double.valueOf(0.18140516047799999d));
        this.transChance.put("wh", Double.valueOf(0.19024191315299999d));
        this.transChance.put("ww", Double.valueOf(0.00493694147262d));
        this.transChance.put("jm", Double.valueOf(8.6814386771699998E-4d));
        this.transChance.put("jn", Double.valueOf(0.001620987378d));
        this.transChance.put("jo", Double.valueOf(0.21300045441900001d));
        this.transChance.put("ws", Double.valueOf(0.0186099433606d));
        this.transChance.put("wr", Double.valueOf(0.0114930144745d));
        this.transChance.put("jj", Double.valueOf(0.00201436506806d));
        this.transChance.put("jk", Double.valueOf(0.00369639381176d));
        this.transChance.put("jd", Double.valueOf(0.00309276252874d));
        this.transChance.put("je", Double.valueOf(0.093447548510899998d));
        this.transChance.put("jf", Double.valueOf(0.00162776975197d));
        this.transChance.put("jg", Double.valueOf(6.9180214458699999E-4d));
        this.transChance.put("ja", Double.valueOf(0.150019329766d));
        this.transChance.put("jb", Double.valueOf(0.00209575355566d));
        this.transChance.put("jc", Double.valueOf(0.00136325716727d));
        this.transChance.put("jl", Double.valueOf(0.00107161508671d));
        this.transChance.put("wv", Double.valueOf(1.40969162996E-4d));
        this.transChance.put("wu", Double.valueOf(0.000686721208307d));
        this.transChance.put("wt", Double.valueOf(0.00481510383889d));
        this.transChance.put("jh", Double.valueOf(0.00241452513209d));
        this.transChance.put("ji", Double.valueOf(0.0514578712841d));
        // This block holds pairs starting with "c", with one "w" entry mixed in. With before "c"
        // and a key labelled "H", the lookup reads "ch" and returns about 0.1927, and "ck" returns
        // about 0.1163.
        this.transChance.put("ck", Double.valueOf(0.116343499096d));
        this.transChance.put("cj", Double.valueOf(1.91203071943E-4d));
        this.transChance.put("ci", Double.valueOf(0.042443908476399999d));
        this.transChance.put("ch", Double.valueOf(0.19274221700399999d));
        this.transChance.put("co", Double.valueOf(0.158363745993d));
        this.transChance.put("cn", Double.valueOf(9.4966836977599996E-4d));
        this.transChance.put("cm", Double.valueOf(7.8702675256299999E-4d));
        this.transChance.put("cl", Double.valueOf(0.034357843292799999d));
        this.transChance.put("cc", Double.valueOf(0.0137459934626d));
        this.transChance.put("cb", Double.valueOf(7.8702675256299999E-4d));
        this.transChance.put("ca", Double.valueOf(0.15385103614600001d));
        this.transChance.put("wp", Double.valueOf(7.3001887979899995E-4d));
        this.transChance.put("cg", Double.valueOf(5.0696582145900002E-4d));
        this.transChance.put("cf", Double.valueOf(3.4591095173099998E-4d));
        this.transChance.put("ce", Double.valueOf(0.124007489448d));
        this.transChance.put("cd", Double.valueOf(0.00136380946336d));
        this.transChance.put("cz", Double.valueOf(1.7771571832099999E-4d));
        this.transChance.put("cy", Double.valueOf(0.006010599473200d));
        this.transChance.put("cx", Double.valueOf(7.0610263082699998E-5d));
        this.transChance.put("cs", Double.valueOf(0.00841134841801d));
        this.transChance.put("cr", Double.valueOf(0.045744343245199998d));
        this.transChance.put("cq", Double.valueOf(3.72885658976E-4d));
        this.transChance.put("cp", Double.valueOf(4.7681761924399999E-4d));
        this.transChance.put("cw", Double.valueOf(2.3801212275100001E-4d));
        this.transChance.put("cv", Double.valueOf(1.9755006188300001E-4d));
        this.transChance.put("cu", Double.valueOf(0.034189648059399998d));
        this.transChance.put("ct", Double.valueOf(0.063323125257800004d));
        // This block holds pairs starting with "p", with one "w" entry mixed in. With before "p"
        // and a key labelled "S", the lookup reads "ps" and returns about 0.4582, while "pq"
        // returns about 0.0000143, among the smallest values set here.
        this.transChance.put("pr", Double.valueOf(0.068115014783700001d));
        this.transChance.put("ps", Double.valueOf(0.45824781971299999d));
        this.transChance.put("pp", Double.valueOf(0.0464394861729d));
        this.transChance.put("pq", Double.valueOf(1.42867791388E-5d));
        this.transChance.put("pv", Double.valueOf(1.4473128431900001E-4d));
        this.transChance.put("pw", Double.valueOf(1.4348895569899999E-4d));
        this.transChance.put("pt", Double.valueOf(0.0115878202102d));
        this.transChance.put("pu", Double.valueOf(0.0197263150048d));
        this.transChance.put("pz", Double.valueOf(4.1618008795699999E-5d));
        this.transChance.put("px", Double.valueOf(3.9754515864500001E-5d));
        this.transChance.put("py", Double.valueOf(0.0144774765821d));
        this.transChance.put("wz", Double.valueOf(8.3574575204500003E-5d));
        this.transChance.put("pb", Double.valueOf(4.33572688648E-4d));
        this.transChance.put("pc", Double.valueOf(0.00360958580764d));
        this.transChance.put("pa", Double.valueOf(0.0536033741645d));
        this.transChance.put("pf", Double.valueOf(0.00121064924094d));
        this.transChance.put("pg", Double.valueOf(5.1867219916999997E-4d));
        this.transChance.put("pd", Double.valueOf(0.0209065271946d));
        this.transChance.put("pe", Double.valueOf(0.10084788928400001d));
        this.transChance.put("pj", Double.valueOf(7.8887867418700006E-5d));
        this.transChance.put("pk", Double.valueOf(3.3170174174500002E-4d));
        this.transChance.put("ph", Double.valueOf(0.022566278231899999d));
        this.transChance.put("pi", Double.valueOf(0.041247794866699998d));
        this.transChance.put("pn", Double.valueOf(4.3854200313099999E-4d));
        this.transChance.put("po", Double.valueOf(0.058808731085500001d));
        this.transChance.put("pl", Double.valueOf(0.0744875394439d));
        this.transChance.put("pm", Double.valueOf(0.0019324421696000001d));
        this.transChance.put("iy", Double.valueOf(6.88256018827E-4d));
        this.transChance.put("ix", Double.valueOf(0.00268444671725d));
        this.transChance.put("vb", Double.valueOf(2.3335959406599999E-4d));
        this.transChance.put("iz", Double.valueOf(0.00538223654037d));
        this.transChance.put("vd", Double.valueOf(8.9796771796699999E-4d));
        // With before "v" and a key labelled "E", this entry gives about 0.6828, far above "vi" at
        // about 0.1920. It is among the largest values in the table.
        this.transChance.put("ve", Double.valueOf(0.682780302210d));
        this.transChance.put("vf", Double.valueOf(2.5576211509699997E-4d));
        this.transChance.put("vg", Double.valueOf(5.0032296967800004E-4d));
        this.transChance.put("iq", Double.valueOf(7.0563308693100004E-4d));
        this.transChance.put("vi", Double.valueOf(0.19203067651900001d));
        this.transChance.put("is", Double.valueOf(0.130731717307d));
        this.transChance.put("ir", Double.valueOf(0.037396071169d));
        this.transChance.put("iu", Double.valueOf(0.00121918751036d));
        this.transChance.put("it", Double.valueOf(0.124801792817d));
        this.transChance.put("iw", Double.valueOf(1.95802320956E-4d));
        this.transChance.put("iv", Double.valueOf(0.023196213785100002d));
        this.transChance.put("ii", Double.valueOf(0.0020731462857399998d));
        this.transChance.put("ih", Double.valueOf(7.9003598914899998E-4d));
        this.transChance.put("ik", Double.valueOf(0.0204763923221d));
        this.transChance.put("ij", Double.valueOf(4.0774049086500001E-4d));
        this.transChance.put("im", Double.valueOf(0.033040633170699997d));
        this.transChance.put("il", Double.valueOf(0.055546729108299999d));
        this.transChance.put("io", Double.valueOf(0.038174315576199999d));
        this.transChance.put("in", Double.valueOf(0.282224376427d));
        this.transChance.put("ia", Double.valueOf(0.025247328430900002d));
        this.transChance.put("vy", Double.valueOf(0.00356386772058d));
        this.transChance.put("ic", Double.valueOf(0.051584136970999999d));
        this.transChance.put("ib", Double.valueOf(0.005861657437170d));
        this.transChance.put("ie", Double.valueOf(0.040564903659699998d));
        this.transChance.put("id", Double.valueOf(0.0380145086106d));
        this.transChance.put("ig", Double.valueOf(0.037792640687500002d));
        this.transChance.put("if", Double.valueOf(0.030285436961900001d));
        // These rows finish the "g", "v" and "j" pairs that began earlier in the constructor. Each
        // key appears once in the shown code, so none of these puts overwrites an earlier value.
        this.transChance.put("gw", Double.valueOf(9.8516782017000008E-4d));
        this.transChance.put("gv", Double.valueOf(2.1119612790500001E-4d));
        this.transChance.put("vr", Double.valueOf(0.001710059105320d));
        this.transChance.put("gt", Double.valueOf(0.004859995602150d));
        this.transChance.put("jw", Double.valueOf(9.6309710324800001E-4d));
        this.transChance.put("jp", Double.valueOf(0.003893082656790d));
        this.transChance.put("gr", Double.valueOf(0.082279526771600d));
        this.transChance.put("jq", Double.valueOf(1.9668884503000001E-4d));
        this.transChance.put("jr", Double.valueOf(0.005358075433560d));
        this.transChance.put("gp", Double.valueOf(8.1745324801000004E-4d));
        this.transChance.put("js", Double.valueOf(0.005032521483170d));
        // This block holds pairs starting with "b". With before "b" and a key labelled "E", the
        // lookup reads "be" and returns about 0.2944, while "bx" returns about 0.000107.
        this.transChance.put("bd", Double.valueOf(0.001940364783860d));
        this.transChance.put("be", Double.valueOf(0.294447698725000d));
        this.transChance.put("bf", Double.valueOf(0.001873048415820d));
        this.transChance.put("bg", Double.valueOf(4.27517986461E-4d));
        this.transChance.put("ba", Double.valueOf(0.126010336015000d));
        this.transChance.put("bb", Double.valueOf(0.008947172003950d));
        this.transChance.put("bc", Double.valueOf(0.006523782754730d));
        this.transChance.put("bl", Double.valueOf(0.085844903088000d));
        this.transChance.put("bm", Double.valueOf(0.002018310052110d));
        this.transChance.put("bn", Double.valueOf(7.42842026199E-4d));
        this.transChance.put("bo", Double.valueOf(0.131673177852000d));
        this.transChance.put("bh", Double.valueOf(0.003552414649930d));
        this.transChance.put("bi", Double.valueOf(0.074332623165300d));
        this.transChance.put("bj", Double.valueOf(0.001463245263050d));
        this.transChance.put("bk", Double.valueOf(2.7280843887399999E-4d));
        this.transChance.put("bt", Double.valueOf(0.004773557185850d));
        this.transChance.put("bu", Double.valueOf(0.108734830197000d));
        this.transChance.put("bv", Double.valueOf(0.001329793515900d));
        this.transChance.put("bw", Double.valueOf(6.8261159164200005E-4d));
        this.transChance.put("bp", Double.valueOf(4.3460391993800002E-4d));
        this.transChance.put("bq", Double.valueOf(3.1296206191199999E-4d));
        this.transChance.put("br", Double.valueOf(0.068261159164200002d));
        this.transChance.put("bs", Double.valueOf(0.015563071893900001d));
        this.transChance.put("bx", Double.valueOf(1.07469991072E-4d));
        this.transChance.put("by", Double.valueOf(0.0593919324285d));
        this.transChance.put("bz", Double.valueOf(3.3776282908300001E-4d));
        // This block holds pairs starting with "o". With before "o" and a key labelled "N", the
        // lookup reads "on" and returns about 0.1712, almost equal to "ou" at about 0.1712.
        this.transChance.put("oo", Double.valueOf(0.057121382938700002d));
        this.transChance.put("on", Double.valueOf(0.17119481774899999d));
        this.transChance.put("om", Double.valueOf(0.071679974813700003d));
        this.transChance.put("ol", Double.valueOf(0.041305694955800003d));
        this.transChance.put("ok", Double.valueOf(0.017938839059600002d));
        this.transChance.put("oj", Double.valueOf(9.42544943403E-4d));
        this.transChance.put("oi", Double.valueOf(0.013335029415400001d));
        this.transChance.put("oh", Double.valueOf(0.00442616444901d));
        this.transChance.put("og", Double.valueOf(0.0073458089590799999d));
        this.transChance.put("of", Double.valueOf(0.050665462781d));
        this.transChance.put("oe", Double.valueOf(0.0072194342180700003d));
        this.transChance.put("od", Double.valueOf(0.030368459968599999d));
        this.transChance.put("oc", Double.valueOf(0.010978528488099999d));
        this.transChance.put("ob", Double.valueOf(0.0087179171669000001d));
        this.transChance.put("oa", Double.valueOf(0.0070664542684200002d));
        this.transChance.put("oz", Double.valueOf(6.4628485975199998E-4d));
        this.transChance.put("oy", Double.valueOf(0.0076417919051400001d));
        this.transChance.put("ox", Double.valueOf(0.0017559437698899999d));
        this.transChance.put("ow", Double.valueOf(0.060140519843600003d));
        this.transChance.put("ov", Double.valueOf(0.0287183827581d));
        this.transChance.put("ou", Double.valueOf(0.171174586705d));
        this.transChance.put("ot", Double.valueOf(0.053175497933099998d));
        this.transChance.put("os", Double.valueOf(0.025949501096899999d));
        this.transChance.put("or", Double.valueOf(0.122165575299d));
        this.transChance.put("oq", Double.valueOf(4.5727702340899999E-5d));
        this.transChance.put("op", Double.valueOf(0.028279673953200002d));
        this.transChance.put("xu", Double.valueOf(0.0234044002452d));
        // This block holds pairs starting with "h". With before "h" and a key labelled "E", the
        // lookup reads "he" and returns about 0.3016, while "hz" returns about 0.0000264.
        this.transChance.put("hz", Double.valueOf(2.6394296053700001E-5d));
        this.transChance.put("hx", Double.valueOf(2.12196248537E-4d));
        this.transChance.put("hy", Double.valueOf(0.0102896079405d));
        this.transChance.put("hr", Double.valueOf(0.0095689741995799995d));
        this.transChance.put("hs", Double.valueOf(0.00215669182228d));
        this.transChance.put("hp", Double.valueOf(2.92421016806E-4d));
        this.transChance.put("hq", Double.valueOf(2.29213623624E-4d));
        this.transChance.put("hv", Double.valueOf(1.38222760913E-4d));
        this.transChance.put("hw", Double.valueOf(4.4384092574499999E-4d));
        this.transChance.put("ht", Double.valueOf(0.28147050958399997d));
        this.transChance.put("hu", Double.valueOf(0.0110623356868d));
        this.transChance.put("hj", Double.valueOf(7.01532605638E-5d));
        this.transChance.put("hk", Double.valueOf(1.8406548563799999E-4d));
        this.transChance.put("hh", Double.valueOf(0.0032569172156799999d));
        this.transChance.put("hi", Double.valueOf(0.115654248613d));
        this.transChance.put("hn", Double.valueOf(0.00217891859791d));
        this.transChance.put("ho", Double.valueOf(0.091225980322400005d));
        this.transChance.put("hl", Double.valueOf(0.0016440868094500001d));
        this.transChance.put("hm", Double.valueOf(0.0014398783084000001d));
        this.transChance.put("hb", Double.valueOf(7.4911179720800002E-4d));
        this.transChance.put("hc", Double.valueOf(2.7609822845700003E-4d));
        this.transChance.put("ha", Double.valueOf(0.161136830115d));
        this.transChance.put("hf", Double.valueOf(8.5434168805400003E-4d));
        this.transChance.put("hg", Double.valueOf(9.3769209664499997E-5d));
        this.transChance.put("hd", Double.valueOf(0.0037813302030599999d));
        this.transChance.put("he", Double.valueOf(0.301563862041d));
        // This block holds pairs starting with "u". With before "u" and a key labelled "R", the
        // lookup reads "ur" and returns about 0.1624, close to "ut" at about 0.1575.
        this.transChance.put("uy", Double.valueOf(0.0123593592704d));
        this.transChance.put("ux", Double.valueOf(0.00121173091727d));
        this.transChance.put("uz", Double.valueOf(0.00455527920886d));
        this.transChance.put("uu", Double.valueOf(0.00439465269142d));
        this.transChance.put("ut", Double.valueOf(0.15754500503300001d));
        this.transChance.put("uw", Double.valueOf(2.3908924024399999E-4d));
        this.transChance.put("uv", Double.valueOf(0.00147376680287d));
        this.transChance.put("uq", Double.valueOf(1.0288979688499999E-4d));
        this.transChance.put("up", Double.valueOf(0.080556789246200007d));
        this.transChance.put("us", Double.valueOf(0.14531222242d));
        this.transChance.put("ur", Double.valueOf(0.16244744478000001d));
        this.transChance.put("um", Double.valueOf(0.036994433588000001d));
        this.transChance.put("ul", Double.valueOf(0.0746439568899d));
        this.transChance.put("uo", Double.valueOf(0.0017217386155d));
        this.transChance.put("un", Double.valueOf(0.10691878368000001d));
        this.transChance.put("ui", Double.valueOf(0.018443921359599998d));
        this.transChance.put("uh", Double.valueOf(0.0034590217326899998d));
        this.transChance.put("uk", Double.valueOf(0.00413187659146d));
        this.transChance.put("uj", Double.valueOf(6.8469828862399998E-4d));
        this.transChance.put("ue", Double.valueOf(0.031373245691999999d));
        this.transChance.put("ud", Double.valueOf(0.0209658317049d));
        this.transChance.put("ug", Double.valueOf(0.037257949902300003d));
        this.transChance.put("uf", Double.valueOf(0.00530955764789d));
        this.transChance.put("ua", Double.valueOf(0.019518712619199999d));
        this.transChance.put("uc", Double.valueOf(0.052346479540500003d));
        this.transChance.put("ub", Double.valueOf(0.0160315627406d));
        // This block holds pairs starting with "a". With before "a" and a key labelled "N", the
        // lookup reads "an" and returns about 0.1830, while "aq" returns about 0.000385.
        this.transChance.put("aa", Double.valueOf(0.00435668233351d));
        this.transChance.put("ac", Double.valueOf(0.042361871000199997d));
        this.transChance.put("ab", Double.valueOf(0.023077426888299999d));
        this.transChance.put("ae", Double.valueOf(0.00261625652523d));
        this.transChance.put("ad", Double.valueOf(0.0397154701136d));
        this.transChance.put("ag", Double.valueOf(0.019559853958800001d));
        this.transChance.put("af", Double.valueOf(0.00864238839804d));
        this.transChance.put("ai", Double.valueOf(0.0322676205439d));
        this.transChance.put("ah", Double.valueOf(0.0088566874032499993d));
        this.transChance.put("ak", Double.valueOf(0.0251228588255d));
        this.transChance.put("aj", Double.valueOf(8.9062885796399999E-4d));
        this.transChance.put("am", Double.valueOf(0.0401506450756d));
        this.transChance.put("al", Double.valueOf(0.097578941916500005d));
        this.transChance.put("ao", Double.valueOf(0.00274806959621d));
        this.transChance.put("an", Double.valueOf(0.183042316928d));
        this.transChance.put("aq", Double.valueOf(3.8529974593800003E-4d));
        this.transChance.put("ap", Double.valueOf(0.025586533910900001d));
        this.transChance.put("as", Double.valueOf(0.070307064166699994d));
        this.transChance.put("ar", Double.valueOf(0.098601931924699995d));
        this.transChance.put("au", Double.valueOf(0.0166840818863d));
        this.transChance.put("at", Double.valueOf(0.15157818063399999d));
        this.transChance.put("aw", Double.valueOf(0.00993338918261d));
        this.transChance.put("av", Double.valueOf(0.0280909822595d));
        this.transChance.put("ay", Double.valueOf(0.061079327079200001d));
        this.transChance.put("ax", Double.valueOf(0.00157600201912d));
        this.transChance.put("az", Double.valueOf(0.00518948882562d));
        // This block holds pairs starting with "n". With before "n" and a key labelled "G", the
        // lookup reads "ng" and returns about 0.2037, above "nd" at about 0.1541.
        this.transChance.put("nh", Double.valueOf(0.00149656184177d));
        this.transChance.put("ni", Double.valueOf(0.054765066017600001d));
        this.transChance.put("nj", Double.valueOf(0.00260136214993d));
        this.transChance.put("nk", Double.valueOf(0.026379156319399999d));
        this.transChance.put("nl", Double.valueOf(0.0130707383639d));
        this.transChance.put("nm", Double.valueOf(0.00146664699663d));
        this.transChance.put("nn", Double.valueOf(0.038317638284400003d));
        this.transChance.put("no", Double.valueOf(0.0839513002713d));
        this.transChance.put("na", Double.valueOf(0.050042208617100001d));
        this.transChance.put("nb", Double.valueOf(0.0020256038291d));
        this.transChance.put("nc", Double.valueOf(0.037446829436200001d));
        this.transChance.put("nd", Double.valueOf(0.154136034685d));
        this.transChance.put("ne", Double.valueOf(0.14344496078299999d));
        this.transChance.put("nf", Double.valueOf(0.00653618876677d));
        this.transChance.put("ng", Double.valueOf(0.203739765435d));
        this.transChance.put("nx", Double.valueOf(5.1838738495100002E-4d));
        this.transChance.put("ny", Double.valueOf(0.019422930343499998d));
        this.transChance.put("nz", Double.valueOf(9.4948898887799998E-4d));
        this.transChance.put("np", Double.valueOf(6.0157524198199998E-4d));
        this.transChance.put("nq", Double.valueOf(3.3889831411399999E-4d));
        this.transChance.put("nr", Double.valueOf(0.00109373591339d));
        this.transChance.put("ns", Double.valueOf(0.048573102866100001d));
        this.transChance.put("nt", Double.valueOf(0.096333997196999995d));
        this.transChance.put("nu", Double.valueOf(0.00789628973962d));
        this.transChance.put("nv", Double.valueOf(0.00394138329522d));
        this.transChance.put("nw", Double.valueOf(9.1014891855799995E-4d));
        // These last two "v" entries finish the table. Any pair not added by this point, and not
        // added later through the public field, makes getTransChance return DEF_CHANCE.
        this.transChance.put("vp", Double.valueOf(0.00128254432899d));
        this.transChance.put("vq", Double.valueOf(6.9074439843600002E-5d));
        // This closes the marker opened at the start of the constructor. It runs only after every
        // put has completed, so an exception thrown while filling the map would skip it.
        AppMethodBeat.o(38510);
    }
}
