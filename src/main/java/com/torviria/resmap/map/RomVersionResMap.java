/*
 * Redirects a resource whose entry name ends in a ROM-version suffix to the sibling resource
 * closest to a target version. For example, "icon_rom11" goes to "icon_rom12" when the target
 * suffix is "_rom12_0". getMapId strips the suffix and compares it with the target through
 * findBigger. getTarget then walks neighbouring resource ids in that direction until the versions
 * pass the target. Results go into a positive map and a negative set. loadIsolateResourceXml adds
 * ids that must never be mapped, and setDemesticPattern swaps the suffix patterns and resets the
 * caches while keeping those isolated ids.
 */
package com.torviria.resmap.map;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.SparseIntArray;

import com.baidu.TorviRiaLog;
import com.baidu.ReflectionUtils;
import com.baidu.VRomVersion;
import com.torviria.resmap.attr.ParserUtil;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RomVersionResMap implements MapInterface{
    public static final String TAG = "vresmap_6.0.0.9";

    /**
     * Each instance keeps the version that its constructor was given, and the suffixes made from it.
     */
    public float sRomVersion;
    /**
     * Version suffix for non-style names, built in the constructor; styles use styleTargetSuffix
     * with ".Rom" or ".Vos" instead.
     */
    public String targetSuffix;
    public String styleTargetSuffix;
    public static volatile RomVersionResMap INSTANCE_MERGED= null;
    public static volatile RomVersionResMap INSTANCE= null;

    /**
     * When true, the instance patterns accept only the "_rom"/".Rom" suffixes, and the overseas
     * fallback to them is skipped. It starts false.
     */
    public boolean mIsDemesticPattern ;

    /**
     * Overseas builds expect "_vos" plus one digit and other builds "_rom" plus two digits. Either
     * may be followed by an optional "_" and one digit, and the suffix must end the name.
     */
    public static String romPatternStr= ReflectionUtils.isOverSeas() ? "_vos\\d{1}(_\\d)?$" : "_rom\\d{2}(_\\d)?$";
    public static Pattern romPattern = Pattern.compile(romPatternStr);

    public static String romPatternDemesticStr= "_rom\\d{2}(_\\d)?$";
    public static Pattern romPatternDemestic = Pattern.compile(romPatternDemesticStr);

    public static String styleRomPatternStr=ReflectionUtils.isOverSeas() ? "\\.Vos\\d{1}(_\\d)?$" : "\\.Rom\\d{2}(_\\d)?$";
    public static Pattern styleRomPattern = Pattern.compile(styleRomPatternStr);

    public static String stylePatternDemesticStr= "\\.Rom\\d{2}(_\\d)?$";
    public static Pattern stylePatternDemestic = Pattern.compile(stylePatternDemesticStr);

    /**
     * Per-instance copies read by getMapId and getTarget, so setDemesticPattern can change them
     * for one instance. They start as the shared defaults.
     */
    private String mRomPatternStr = romPatternStr;
    private Pattern mRomPattern = romPattern;
    private String mStyleRomPatternStr = styleRomPatternStr;
    private Pattern mStyleRomPattern = styleRomPattern;

    public static String sPackageName ;
    /**
     * 已加载过的隔离资源xml id
     */
    public final Set<Integer> noTargetXmlMap;

    /**
     * Original id to mapped id. It is read through the synchronized getTargetResMap and cleared
     * under the same lock.
     */
    public final SparseIntArray targetResMap;
    public final Set<Integer> noTargetResMap;
    /**
     * Ids taken from the isolation XML, kept apart so they can be put back into noTargetResMap
     * after a cache reset.
     */
    private final Set<Integer> isolateResIds = new HashSet<>();

    public static RomVersionResMap get(Context context) {
        if (INSTANCE_MERGED == null) {
            synchronized (RomVersionResMap.class) {
                if (INSTANCE_MERGED == null) {
                    // sPackageName is set only here, and loadIsolateResourceXml resolves item
                    // names in that package.
                    sPackageName = context.getPackageName();
                    INSTANCE_MERGED = new RomVersionResMap(VRomVersion.getMergedRomVersion(context));
                }
            }
        }
        return INSTANCE_MERGED;
    }

    /**
     * 获取使用真实版本号的实例
     */
    public static RomVersionResMap getRealVer() {
        if (INSTANCE == null) {
            synchronized (RomVersionResMap.class) {
                if (INSTANCE == null) {
                    INSTANCE = new RomVersionResMap(VRomVersion.getRomVersion());
                }
            }
        }
        return INSTANCE;
    }

    public RomVersionResMap(float romVersion) {
        targetResMap = new SparseIntArray();
        noTargetResMap = new HashSet<>();
        noTargetXmlMap = new HashSet<>();
        sRomVersion = romVersion;
        // Overseas builds cap the version, so for example 8.5 becomes 7.0 and the suffix
        // "_vos7_0".
        if (ReflectionUtils.isOverSeas() && sRomVersion > 7.0) {
            //海外版本最高取7.0
            sRomVersion = 7.0f;
        }
        // A whole-number version such as 12 prints as "12.0", so the suffixes become "_rom12_0"
        // and ".Rom12_0".
        String str_ver = String.valueOf(sRomVersion);
        targetSuffix = (ReflectionUtils.isOverSeas() ? "_vos" : "_rom") + str_ver.replace('.', '_');
        styleTargetSuffix = (ReflectionUtils.isOverSeas() ? ".Vos" : ".Rom") + str_ver.replace('.', '_');
        TorviRiaLog.logInfo(TAG, "RomVersionResMap<>(), romVer:" + targetSuffix);
    }

    @Override
    public int getMapId(Resources res, int resId) {

        if (TorviRiaLog.debugEnabled) {
            try {
                TorviRiaLog.logDebug(TAG, resId+"resName=" + res.getResourceName(resId)+",resId="+Integer.toHexString(resId)+",mIsDemesticPattern="+mIsDemesticPattern);
            }catch (Exception e){
                TorviRiaLog.logDebug(TAG, "resName error="+Integer.toHexString(resId));
            }
        }

        // Mapping runs only for a version of at least 10 or on overseas builds. Otherwise the id
        // comes back unchanged and the caches are not touched.
        if (((double)sRomVersion) >= 10 || ReflectionUtils.isOverSeas()) {

        } else {
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebug(TAG, "sRomVersion=" + sRomVersion);
            }
            return resId;
        }

        if (!ParserUtil.isValidResId(resId)) {
            return resId;
        }
        if (noTargetResMap.contains(resId)) {
            return resId;
        }
        int targetResId;
        try {
            targetResId = getTargetResMap(resId);
        } catch (Exception e) {
            return resId;
        }
        if (targetResId != 0) {
            return targetResId;
        }
        String originResName = res.getResourceEntryName(resId); // style.Rom09
        // A dot in the entry name selects the ".Rom"/".Vos" style patterns; otherwise the
        // "_rom"/"_vos" patterns apply.
        boolean isStyle = originResName.contains(".");
        Pattern romPatternTemp = isStyle ? mStyleRomPattern : mRomPattern;
        Matcher matcher = romPatternTemp.matcher(originResName);
        if (!matcher.find()) {
            // On overseas builds an unmatched name gets a second try with the domestic patterns,
            // unless the instance is already domestic-only. A name that matches neither is cached
            // as unmapped.
            if (ReflectionUtils.isOverSeas() && !mIsDemesticPattern) {
                romPatternTemp = isStyle ? stylePatternDemestic : romPatternDemestic;
                matcher = romPatternTemp.matcher(originResName);
                if (matcher.find()) {
                    //匹配国内 _rom 后缀
                } else{
                    noTargetResMap.add(resId);
                    TorviRiaLog.logDebug(TAG, "getMapId(), resName:" + originResName + ", isStyle:" + isStyle + ", no match.");
                    return resId;
                }
            }  else {
                noTargetResMap.add(resId);
                TorviRiaLog.logDebug(TAG, "getMapId(), resName:" + originResName + ", isStyle:" + isStyle + ", no match.");
                return resId;
            }

        }

        String matchStr = matcher.group();

        // Removing the matched suffix leaves the base name, so "icon_rom11" becomes "icon".
        // getTarget uses that base to recognise siblings.
        String targetResName = originResName.replace(matchStr, "");

        Boolean findBigger = findBigger(matchStr, isStyle);
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebug(TAG, "getMapId(), resName:" + originResName  + ", findBigger:" + findBigger);
        }
        // Null means the name already carries exactly the target suffix, so the resource maps to
        // itself.
        if (findBigger == null) {
            noTargetResMap.add(resId);
            return resId;
        }
        targetResId = getTarget(res, resId, targetResName, findBigger, isStyle);
        if (targetResId == resId) {
            noTargetResMap.add(resId);
        } else {
            //查看目标资源是否与原始资源类型一致
            if (Objects.equals(res.getResourceTypeName(resId), res.getResourceTypeName(targetResId))) {
                // Reached only when both ids share a type name. getTarget walks raw neighbouring
                // ids, so a neighbour of another type is cached as unmapped and the original is
                // returned instead.
                this.targetResMap.put(resId, targetResId);
            } else {
                noTargetResMap.add(resId);
                targetResId = resId;
            }
        }

        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logDebug(TAG, "getMapId(), resName:" + originResName + ", target:" + res.getResourceEntryName(targetResId)
                    + ",  find?:" + (targetResId != resId));
        }
        return targetResId;
    }

    /**
     * Steps one id at a time, upward when findBigger is true and downward otherwise. It stops at
     * an id that does not exist or whose name is not the same base plus a version suffix.
     * originOffset keeps the last sibling still on the search side of the target. An exact-version
     * sibling is taken at once, and when searching down the first one past the target is taken.
     * Searching up returns the remembered sibling, and an offset of 0 yields the original id.
     */
    private int getTarget(Resources res, int originResId, String targetName, Boolean findBigger,
            boolean isStyle) {
        int offset = 0;
        int originOffset = 0;
        String currentResName;
        Boolean currentFindBigger;
        Matcher matcher;
        // The pattern is anchored on the quoted base name, so only entries whose whole name is the
        // base plus a version suffix count as siblings.
        Pattern targetBigPattern = Pattern.compile("^" + Pattern.quote(targetName) + (isStyle ? mStyleRomPatternStr : mRomPatternStr));
        Pattern targetBigPatterDemstic = Pattern.compile("^" + Pattern.quote(targetName)  + (isStyle ? stylePatternDemesticStr : romPatternDemesticStr));
        Pattern romPatternTemp = isStyle ? mStyleRomPattern : mRomPattern;
        Pattern romPatternTempDemestic = isStyle ? stylePatternDemestic : romPatternDemestic;
        while (true) {
            if (findBigger) {
                offset++;
            } else {
                offset--;
            }
            try {
                currentResName = res.getResourceEntryName(originResId + offset);
            } catch (Resources.NotFoundException e) {
                // 资源不存在，使用上一个匹配的资源
                offset = originOffset;
                break;
            }

            if (targetBigPattern.matcher(currentResName).find()
                    || (ReflectionUtils.isOverSeas() && !mIsDemesticPattern && targetBigPatterDemstic.matcher(currentResName).find())) {
                matcher = romPatternTemp.matcher(currentResName);
                if (!matcher.find()){
                    if(ReflectionUtils.isOverSeas() && !mIsDemesticPattern){
                        matcher = romPatternTempDemestic.matcher(currentResName);
                        if(!matcher.find()){
                            offset = originOffset;
                            break;
                        }
                    } else{
                        offset = originOffset;
                        break;
                    }

                }
                currentFindBigger = findBigger(matcher.group(), isStyle);
                if (TorviRiaLog.debugEnabled) {
                    TorviRiaLog.logDebug(TAG, "getTarget(), bigger:" + currentFindBigger + ", findBigger:" + findBigger
                            + "  current:" + currentResName);
                }
                //此资源版本与目标版本一致，使用此资源
                if (currentFindBigger == null) {
                    break;
                }
                //与查找方向一致，记录此资源并继续查找
                if (currentFindBigger.equals(findBigger)) {
                    // Example with target "_rom12_0", walking up from "x_rom10". "x_rom11"
                    // compares true, the same direction, so offset 1 is recorded. "x_rom13" then
                    // compares false, so the loop falls through and returns "x_rom11".
                    originOffset = offset;
                    continue;
                }
                //向下查找时越过目标版本，使用此资源
                if (!findBigger) {
                    // Example walking down from "x_rom14": "x_rom13" is recorded, then "x_rom11"
                    // compares true and is returned as the first version below the target.
                    break;
                }
            }
            //未匹配或向上查找时越过目标版本，使用上一个匹配的资源
            offset = originOffset;
            break;
        }
        return originResId + offset;
    }

    /**
     * Compares suffix strings lexicographically rather than numerically. It returns true when the
     * target sorts after the current suffix, meaning search upward; false when it sorts before;
     * and null when they are equal. For example, "_rom12_0" against "_rom12" gives a positive
     * length difference, so "_rom12" counts as older than target 12.0.
     */
    private Boolean findBigger(String currentSuffix, boolean isStyle) {
        String tagetRomVer = isStyle ? styleTargetSuffix : targetSuffix;
        int compare = tagetRomVer.compareTo(currentSuffix);
        if (TorviRiaLog.debugEnabled) {
            TorviRiaLog.logInfo(TAG, "findBigger(), currentSuffix:" + currentSuffix + ", targetSuffix:" + tagetRomVer +
                    "  compare:" + compare);
        }
        if (compare > 0) {
            return true;
        } else if (compare == 0) {
            return null;
        }
        return false;
    }


    /**
     * Synchronized with the clear in setDemesticPattern. It returns 0 when nothing is cached, and
     * getMapId treats 0 as a miss.
     */
    public synchronized int getTargetResMap(int oriResId) {
        int index = targetResMap.indexOfKey(oriResId);
        int targetResId = 0;
        if (index >= 0) {
            targetResId = targetResMap.valueAt(index);
        }
        return targetResId;
    }
    /**
     * Reads the <item> elements. For each one whose resMap attribute is "false", it resolves name
     * and type in sPackageName and adds the id to both the unmapped set and the isolated set. Each
     * xmlId is parsed at most once, because the finally block records it even when parsing throws.
     */
    @Override
    public void loadIsolateResourceXml(Resources mResources, int xmlId) {
        if (noTargetXmlMap.contains(xmlId)) {
            TorviRiaLog.logDebug(TAG, "has load IsolateResourceXml");
            return;
        }
        XmlResourceParser parser = mResources.getXml(xmlId);
        try {
            for (int next = parser.next(); next != XmlPullParser.END_DOCUMENT; next = parser.next()) {
                boolean resMap = true;
                if (next == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                    String name = null;
                    String type = null;
                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                        if ("name".equals(parser.getAttributeName(i))) {
                            name = parser.getAttributeValue(i);
                        } else if ("type".equals(parser.getAttributeName(i))) {
                            type = parser.getAttributeValue(i);
                        }
                        if ("resMap".equals(parser.getAttributeName(i))) {
                            resMap = Boolean.parseBoolean(parser.getAttributeValue(i));
                        }
                        // The check runs after every attribute, so name, type and resMap may come
                        // in any order. A repeated add of the same id is absorbed by the sets.
                        if (!resMap) {
                            if (name != null && type != null) {
                                int isolateId = mResources.getIdentifier(name, type, sPackageName);
                                noTargetResMap.add(isolateId);
                                isolateResIds.add(isolateId);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            if (TorviRiaLog.debugEnabled) {
                TorviRiaLog.logDebugWithException(TAG, "Error parsing ResourceXml:", e);
            }
        } finally {
            noTargetXmlMap.add(xmlId);
            parser.close();
        }
    }

    /**
     * @param mIsDemesticPattern 设置是否需要国内版正则,如果为true,则正则只匹配 _rom10或者_rom11等
     *                           如果为false，海外版本的正则匹配 _vos 后缀
     */
    @Override
    public void setDemesticPattern(boolean mIsDemesticPattern){
        // Acts only when the value changes. Cached targets were found with the old patterns, so
        // both caches are cleared, and then the isolated ids are restored so they stay excluded.
        if(this.mIsDemesticPattern != mIsDemesticPattern){
            this.mIsDemesticPattern = mIsDemesticPattern;
            if(this.mIsDemesticPattern){
                mRomPatternStr = "_rom\\d{2}(_\\d)?$";
                mRomPattern = Pattern.compile(mRomPatternStr);
                mStyleRomPatternStr = "\\.Rom\\d{2}(_\\d)?$";
                mStyleRomPattern = Pattern.compile(mStyleRomPatternStr);
            } else {
                // Turning domestic-only off restores the build's default patterns, the same as the
                // static ones.
                mRomPatternStr=ReflectionUtils.isOverSeas() ? "_vos\\d{1}(_\\d)?$" : "_rom\\d{2}(_\\d)?$";
                mRomPattern = Pattern.compile(mRomPatternStr);
                mStyleRomPatternStr=ReflectionUtils.isOverSeas() ? "\\.Vos\\d{1}(_\\d)?$" : "\\.Rom\\d{2}(_\\d)?$";
                mStyleRomPattern = Pattern.compile(mStyleRomPatternStr);
            }
            synchronized (this) {
                targetResMap.clear();
            }
            noTargetResMap.clear();
            noTargetResMap.addAll(isolateResIds);
        }
    }

}
