/*
 * Gives each preference key a fixed int id and serves the id-to-string table through one shared,
 * lazily created instance built on LazySparseStringTable. The strings are not written in this
 * class: a caller installs a Consumer5 with setKeyInitializer, and fillMap hands the SparseArray
 * it is given to that consumer and, when isEnabled is set, logs the fill time, the entry count and
 * the table contents under label. getKeyCount reads the map that getMap returns and turns its
 * highest id into a count. The initializer must therefore be installed before fillMap runs, and
 * the public int constants are the ids callers look up.
 */
package com.baidu.input.pub;

import android.util.SparseArray;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.Consumer5;
import com.baidu.LazySparseStringTable;
import com.baidu.Logger11;

/**
 * Deprecation covers the whole class and so every id constant below, which means each use of these
 * ids still compiles but draws a deprecation warning from the Java compiler.
 */
@Deprecated
public class PreferenceKeys extends LazySparseStringTable {

    /**
     * Volatile so that a thread which reads a non-null value here outside the lock in getInstance
     * also sees a fully constructed object; the double-checked locking there depends on it. The
     * field is public and not final, so getInstance returns whatever was last stored in it.
     */
    public static volatile PreferenceKeys instance;
    /**
     * Supplies the whole table content; fillMap calls it with the map to fill and has no fallback
     * of its own. It stays null until setKeyInitializer runs on this object.
     */
    public Consumer5<SparseArray<String>> keyInitializer;

    /**
     * Builds the single instance with double-checked locking: the outer null test skips the lock
     * once the instance exists, and the inner test, made while holding the lock, stops two threads
     * that both saw null from each constructing an object. After the first successful call, later
     * calls return that same object.
     */
    public static PreferenceKeys getInstance() {
        // The i and o calls carrying the same number 150915 bracket this method for AppMethodBeat
        // tracing; each of the two exit paths, the rethrow and the normal return, calls o once.
        AppMethodBeat.i(150915);
        if (null == instance) {
            // Locks on the class object, so this block also excludes any other code that
            // synchronizes on PreferenceKeys.class.
            synchronized (PreferenceKeys.class) {
                // The try covers only the construction; on any Throwable it closes the trace
                // bracket before rethrowing, so the i/o pair stays balanced even when the
                // constructor fails. Because the assignment never happens in that case, instance
                // stays null and the next call tries to build it again.
                try {
                    if (null == instance) {
                        // The new object has no initializer yet, so setKeyInitializer must be
                        // called on it before its table is filled.
                        instance = new PreferenceKeys();
                    }
                } catch (Throwable e) {
                    AppMethodBeat.o(150915);
                    // Rethrowing the caught Throwable compiles without a throws clause because the
                    // try body can raise only unchecked exceptions or errors, which Java's precise
                    // rethrow allows through unchanged.
                    throw e;
                }
            }
        }
        // Reads the volatile field once into a local, so the value returned is the one this call
        // saw even if instance is reassigned between here and the return.
        PreferenceKeys result = instance;
        AppMethodBeat.o(150915);
        return result;
    }

    /**
     * Replaces any earlier initializer, so the next fillMap uses whichever one was set last. A
     * null argument is accepted here, but then the next fillMap throws NullPointerException at its
     * call to accept.
     */
    public void setKeyInitializer(Consumer5<SparseArray<String>> initializer) {
        keyInitializer = initializer;
    }

    /**
     * Public, so code can create tables other than the shared one from getInstance; each new
     * object starts with keyInitializer null and needs its own setKeyInitializer call.
     */
    public PreferenceKeys() {
        // The 367 equals the number of ids declared below, 0 through 366; false and the name
        // string are passed on to LazySparseStringTable as they stand.
        super(false, "PreferenceKeys", 367);
    }

    /**
     * Fills the given map by delegating the whole job to keyInitializer, then logs only when
     * isEnabled is set. Nothing here adds, removes or checks entries, so whatever the initializer
     * puts in the map, including nothing, is the result.
     */
    @Override
    public void fillMap(SparseArray<String> map) {
        // Opens trace bracket 150916, closed by the matching o call at the end of this method.
        AppMethodBeat.i(150916);
        // Read before the initializer runs, so the logged cost covers the fill and none of the
        // logging work that follows.
        long start = System.currentTimeMillis();
        // If keyInitializer is null this line throws NullPointerException, and neither log line
        // nor the closing trace call is reached.
        keyInitializer.accept(map);
        // isEnabled and label are inherited from LazySparseStringTable; both log strings,
        // including the full key-value dump, are built only inside this branch, so with logging
        // off the fill costs nothing extra.
        if(isEnabled) {
            // Elapsed time is the difference of two wall-clock readings in milliseconds, so a fill
            // that starts at 1000 and ends at 1004 logs Cost time 4. The count is map.size() after
            // the fill, 367 if the initializer put a string under every declared id.
            Logger11.c(label, "initKeySparseArray Cost time " + (System.currentTimeMillis() - start) + ", count = " + map.size());
            Logger11.c(label, "keySparseArray = " + toKeyValueString());
        }
        AppMethodBeat.o(150916);
    }

    /**
     * These ids are compile-time int constants, so the Java compiler copies their values into
     * every class that uses them; a value changed here reaches such callers only when they are
     * recompiled. The ids run from 0 to 366, with none skipped and none repeated.
     */
    public static final int PREF_KEY_LOGIN = 0;
    public static final int PREF_KEY_GENERAL_SETTING = 1;
    public static final int PREF_KEY_VIRTUAL = 2;
    public static final int PREF_KEY_HARD_KEYBOARD = 3;
    public static final int PREF_KEY_CIKU = 4;
    public static final int PREF_KEY_ADVANCED_SETTING = 5;
    public static final int PREF_KEY_CLOUD_BACKUP = 6;
    public static final int PREF_KEY_UPDATE = 7;
    public static final int PREF_KEY_HELP = 8;
    public static final int PREF_KEY_LANGUAGE = 9;
    public static final int PREF_KEY_ZICIFREQ = 10;
    public static final int PREF_KEY_BHCUT = 11;
    public static final int PREF_KEY_WORDASSCO = 12;
    public static final int PREF_KEY_EMOJI_ON_INPUT = 13;                 //表情预测键盘预测开关
    public static final int PREF_KEY_EMOJI_ON_LX = 14;                    //表情联想开关
    public static final int PREF_KEY_MMLX = 15;                           //mm联想开关
    public static final int PREF_KEY_MOHU = 16;                          //模糊音
    /**
     * PREF_KEY_MOHU at 16 is followed by twenty ids, MH0 to MH19, at 17 to 36, where MHn equals 17
     * + n; for example MH10 is 27 and MH19 is 36.
     */
    public static final int PREF_KEY_MH0 = 17;                            //模糊音
    public static final int PREF_KEY_MH1 = 18;                            //模糊音
    public static final int PREF_KEY_MH2 = 19;                            //模糊音
    public static final int PREF_KEY_MH3 = 20;                            //模糊音 e, ai, ei
    public static final int PREF_KEY_MH4 = 21;                            //模糊音 ze, zi
    public static final int PREF_KEY_MH5 = 22;                            //模糊音 ce, ci
    public static final int PREF_KEY_MH6 = 23;                            //模糊音 se, si
    public static final int PREF_KEY_MH7 = 24;                            //模糊音 zhi, zi
    public static final int PREF_KEY_MH8 = 25;                            //模糊音 chi, ci
    public static final int PREF_KEY_MH9 = 26;                            //模糊音 shi, si
    public static final int PREF_KEY_MH10 = 27;                           //模糊音 l, n
    public static final int PREF_KEY_MH11 = 28;                           //模糊音 ren, leng
    public static final int PREF_KEY_MH12 = 29;                           //模糊音 an, ang
    public static final int PREF_KEY_MH13 = 30;                           //模糊音 ian, iang
    public static final int PREF_KEY_MH14 = 31;                           //模糊音 uan, uang
    public static final int PREF_KEY_MH15 = 32;                           //模糊音 ong, en
    public static final int PREF_KEY_MH16 = 33;                           //模糊音 h, f
    public static final int PREF_KEY_MH17 = 34;                           //模糊音 ou, iu
    public static final int PREF_KEY_MH18 = 35;                           //模糊音 r, l
    public static final int PREF_KEY_MH19 = 36;                           //模糊音 u, v
    public static final int PREF_KEY_BIG5 = 37;                               //绣体
    public static final int PREF_KEY_CORRECTED1 = 38;
    public static final int PREF_KEY_KP_TIP_SHOW = 39;                        //键盘提示
    public static final int PREF_KEY_MIXENCH_SENTENCE = 40;                   //键盘混输，整句
    public static final int PREF_KEY_JUZI = 41;                               //句子
    public static final int PREF_KEY_WBPY = 42;                               //五笔拼音
    public static final int PREF_KEY_YUNSHURU = 43;                           //云输入
    public static final int PREF_KEY_PY26LISTFILTER = 44;                     //26键分组过滤
    public static final int PREF_KEY_PORTHWRECMODE = 45;                      //手写识别模式
    public static final int PREF_KEY_LANDHWRECMODE = 46;                     //手写识别模式 横屏下
    public static final int PREF_KEY_HWSPEED = 47;                            //手写识别速度/精度
    public static final int PREF_KEY_HWCOLORIDX = 48;
    public static final int PREF_KEY_HWBRUSH = 49;
    public static final int PREF_KEY_TRACEOPT1 = 50;
    public static final int PREF_KEY_TRACEOPT2 = 51;
    public static final int PREF_KEY_HKCHOOSER = 52;
    public static final int PREF_KEY_ARROWCTRL = 53;                         //方向键控制
    public static final int PREF_KEY_HWLIAN = 54;                             //手写联想情况
    public static final int PREF_KEY_T9 = 55;
    public static final int PREF_KEY_ADDSPACE = 56;
    public static final int PREF_KEY_CAP_FIRST_WORD = 57;              //是否首字母大写
    public static final int PREF_KEY_ENSORT = 58;                             //英文模式下是否出词序优化的结果
    public static final int PREF_KEY_AUTO_ADD_PUNC = 59;                      //是否自动加句号
    public static final int PREF_KEY_SPACEVOICE = 60;                         //是否空白键触发语音识别
    public static final int PREF_KEY_VOICE_OFFLINE = 61;                     //是否打开离线本地语音识别
    public static final int PREF_KEY_91SYN = 62;                              //是否开启91词库联想
    public static final int PREF_KEY_POPICON = 63;                            //键盘弹出气泡
    public static final int PREF_KEY_SLIDINGSETTING = 64;                     //是否开启键盘滑屏输入
    public static final int PREF_KEY_SHOWPRESS = 65;
    public static final int PREF_KEY_SHOWDRAGLINE = 66;
    public static final int PREF_KEY_SHOWHINT = 67;                           //是否显示键盘弹出提示
    public static final int PREF_KEY_SOFTINPUT = 68;                          //是否直接上屏
    public static final int PREF_KEY_CANDWORDSIZE = 69;                       //联想候选词字号
    public static final int PREF_KEY_VIBRATE = 70;
    public static final int PREF_KEY_KEYWAV = 71;                            //键盘音开关
    public static final int PREF_KEY_SPACE2LX = 72;
    public static final int PREF_KEY_KEYMASK = 73;
    public static final int PREF_KEY_FORCE9D = 74;                           //全键盘强制九方键
    public static final int PREF_KEY_EXVIEW = 75;                             //是否使用扩展输入法View
    public static final int PREF_KEY_MECHANICAL_VIBRATE = 76;                 //机械键盘开，震动开
    public static final int PREF_KEY_MECHANICAL_VOLUME = 77;                  //机械键盘音量
    public static final int PREF_KEY_MECHANICAL_AXIS = 78;                    //机械键盘轴头
    public static final int PREF_KEY_HASHARD = 79;                            //是否有硬键盘
    public static final int PREF_KEY_BDT4 = 80;                               //背单词
    public static final int PREF_KEY_CANDSIZE = 81;                           //软键盘联想候选词高度
    public static final int PREF_KEY_HARDINPUT = 82;                         //硬件使用设置
    public static final int PREF_KEY_DEL_BIWORDS = 83;                        //双语词库删除操作
    public static final int PREF_KEY_CIKULIST = 84;                           //本地词库列表
    public static final int PREF_KEY_IMPT_CONTACT = 85;                       //导入朋友
    public static final int PREF_KEY_CIKUAUTOIMPORT = 86;                    //自定义词库文件位置
    public static final int PREF_KEY_CIKULISTCLEAN = 87;                     //已删除词库彻底删除
    public static final int PREF_KEY_CIKUBACKUPRECOVER = 88;                 //用户词库备份和恢复
    public static final int PREF_KEY_CLOUDOPTIMIZATION = 89;                 //云优化策略
    public static final int PREF_KEY_UPFREQ_5_2 = 90;                        //云优化策略频次
    /**
     * Suffix numbers in the EXPT, IMPT and RESET families do not yield their ids: RESET1 is 91 and
     * RESET2 is 99, while IMPT1 sits far off at 136, so each id has to be read from its own line,
     * not computed.
     */
    public static final int PREF_KEY_RESET1 = 91;
    public static final int PREF_KEY_FLOATWINDOW = 92;                       //浮窗
    public static final int PREF_KEY_NOTI_SWITCHER_SETTINGS = 93;            //通知栏开关
    public static final int PREF_KEY_SHUANGPIN = 94;                         //双拼
    public static final int PREF_KEY_SPEDIT2 = 95;
    public static final int PREF_KEY_SPEDIT6 = 96;
    /**
     * EXPT2, IMPT2 and RESET2 take 97 to 99, and the 3 and 4 groups take 102 to 104 and 105 to 107
     * in the same export, import, reset order; EXPT5 and IMPT5 at 127 and 128 have no RESET5
     * beside them.
     */
    public static final int PREF_KEY_EXPT2 = 97;
    public static final int PREF_KEY_IMPT2 = 98;
    public static final int PREF_KEY_RESET2 = 99;
    public static final int PREF_KEY_WBMODE = 100;                           //五笔输入方式
    public static final int PREF_KEY_PHRASE = 101;
    public static final int PREF_KEY_EXPT3 = 102;
    public static final int PREF_KEY_IMPT3 = 103;
    public static final int PREF_KEY_RESET3 = 104;
    public static final int PREF_KEY_EXPT4 = 105;
    public static final int PREF_KEY_IMPT4 = 106;
    public static final int PREF_KEY_RESET4 = 107;
    public static final int PREF_KEY_DEFAULT_SETTING = 108;                  //恢复默认设置
    public static final int PREF_KEY_CIKUPCIMPORT = 109;                     //导入词库（手机-PC互导）
    public static final int PREF_KEY_IMEUPDATE = 110;                        //输入法联网升级
    public static final int PREF_KEY_AUTOUP = 111;                            //自动升级
    public static final int PREF_KEY_WIFI_AUTO_DOWN = 112;                    //wifi自动下载
    public static final int PREF_KEY_FEEDBACK = 113;                          //意见反馈
    public static final int PREF_KEY_COMMD = 114;                            //推荐给好友
    public static final int PREF_KEY_HELP_4_HELPPREF = 115;                  //帮助，FAQ
    public static final int PREF_KEY_USEREXP = 116;                          //用户体验改进计划
    public static final int PREF_KEY_SERVICE_AGREEMENT = 117;                //用户协议
    public static final int PREF_KEY_SERVICE_PRIVACY = 118;                  //隐私政策
    public static final int PREF_KEY_ABOUT = 119;                            //关于
    public static final int PREF_KEY_NOTI_SKIN_RECOMMEND = 120;
    public static final int PREF_KEY_NOTI_EMOJI_EMOTICON_RECOMMEND = 121;
    public static final int PREF_KEY_NOTI_HOTWORD_RECOMMEND = 122;
    public static final int PREF_KEY_NOTI_AD_NOTIFICATIONS = 123;
    /**
     * A separate id from PREF_KEY_PHRASE at 101; the shared prefix does not make them the same
     * table entry.
     */
    public static final int PREF_KEY_PHRASE_4_SWITCH = 124;
    public static final int PREF_KEY_GEO = 125;                               // 行政地位
    public static final int PREF_KEY_CI_EDIT = 126;
    public static final int PREF_KEY_EXPT5 = 127;
    public static final int PREF_KEY_IMPT5 = 128;
    public static final int PREF_KEY_CPIDX = 129;
    public static final int PREF_KEY_FLOAT_ALLOW_ICON = 130;                //特殊Android版本是否允许打开浮窗
    public static final int PREF_KEY_FLOAT_ALLOW_FLING = 131;               //是否允许浮窗移动
    public static final int PREF_KEY_FLOAT_STICK_LEFT = 132;                //浮窗是否粘连到左侧
    public static final int PREF_KEY_FLOAT_ALLOW_NOTIFICATION = 133;        //是否允许浮窗出现在通知栏
    public static final int PREF_KEY_FRONT_MYNOTES = 134;                   //记事本（象限板）
    public static final int PREF_KEY_PHONEDN = 135;                         //手机号码（象限板）
    public static final int PREF_KEY_IMPT1 = 136;                           //模拟输入(备份与还原)
    public static final int PREF_KEY_BDPHONE = 137;                         //bddy互动
    public static final int PREF_KEY_CURRENT_VOICE_LANG = 138;              // 上次选择的语音输入的语言，用于输入法状态栏的语音图标显示
    public static final int PREF_KEY_STATUS_NET_SEL_INPUT_TYPE = 139;       // 是否使用状态栏网络配置的输入预测方式
    public static final int PREF_KEY_ZHUYIN = 140;                          //注音
    public static final int PREF_KEY_CANGJIE = 141;                         //仓颉
    /**
     * The SKT1 group holds 142 to 145 in a row, but PREF_KEY_SKT1_VERSION was given 209 further
     * down, so the group is not one contiguous range of ids.
     */
    public static final int PREF_KEY_SKT1 = 142;
    public static final int PREF_KEY_SKT1_TIME = 143;
    public static final int PREF_KEY_SKT1_NAME = 144;
    public static final int PREF_KEY_SKT1_TYPE = 145;
    public static final int PREF_KEY_IS_MM_PRIVATE = 146;
    public static final int PREF_KEY_SKT_RECORD = 147;
    public static final int PREF_KEY_OEM_HOTWORD_UPDATE = 148;              // OEM热词下载开关-控值上方
    public static final int PREF_KEY_SELECTSAVEPATH = 149;                  // 保存截图路径
    public static final int PREF_KEY_SELECTSAVEPATH_TIME = 150;             // 上次导出截图路径与指定目录不一致的时间戳
    public static final int PREF_KEY_CUSTTHEME = 151;                       // 自定义皮肤单条状态
    public static final int PREF_KEY_CUSTTHEME_RECEIVE = 152;               // 自定义皮肤是否已经领取过
    public static final int PREF_KEY_CUSTTHEME_APPLIED = 153;               // 是否应用了自定义皮肤（用于控制右键显示皮肤废卡）
    public static final int PREF_KEY_MOHU_CONFIG = 154;                     // 模糊音高级设置
    public static final int PREF_KEY_EMOJI = 155;                           // 切换表情包主皮肤
    public static final int PREF_KEY_TYPETOUCHEFFECT = 156;                 // 打字特效主皮肤
    public static final int PREF_KEY_TYPETOUCHEFFECT_ACG = 157;             // 打字特效acg皮肤
    public static final int PREF_KEY_TYPETOUCHEFFECT_SKIN = 158;            // 打字特效其他皮肤
    public static final int PREF_KEY_TRACEOPT = 159;                        //轨迹算法优化
    public static final int PREF_KEY_KEYHANDMODE = 160;                     //键盘模式左右手
    public static final int PREF_KEY_SPPREFINDEX = 161;                     // 默认的短语ID
    public static final int PREF_KEY_SP10PREFINDEX = 162;                   // 复制十条短语默认的短语ID
    public static final int PREF_KEY_PHRASE_CONFIG = 163;                   // 短语内容是否变化的时间戳
    public static final int PREF_KEY_FRONT_CLIP_CHANGED_TIMES = 164;        // 剪贴板内容是否变化的时间戳
    public static final int PREF_KEY_QUICKINPUT_EXIT = 165;                 // 快捷输入：退出象限模式
    public static final int PREF_KEY_QUICKINPUT_NOTE = 166;                 // 声明关注快捷输入已切走
    /**
     * These three are deprecated but keep their values 167 to 169, so no live id uses those
     * numbers and the next active id, PREF_KEY_EN_FIND, is 170.
     */
    @Deprecated public static final int PREF_KEY_EN_FIND_PORT = 167;                      // 首次提示找词
    @Deprecated public static final int PREF_KEY_EN_FIND_LAND = 168;                      // 首次提示找词：首次切换横屏
    @Deprecated public static final int PREF_KEY_EN_FIND_HARD = 169;   // 首次提示找词：首次切换硬键盘
    public static final int PREF_KEY_EN_FIND = 170;                         // 是否直接靠前位置弹出找词窗
    public static final int PREF_KEY_ALLOW_CONTENT = 171;                   // 是否允许复制到面板信息栏中
    public static final int PREF_KEY_TOP_OFFSET = 172;                      // 纵偏移量
    public static final int PREF_KEY_LAST_INPUT_HEIGHT = 173;               // 候选栏高度
    public static final int PREF_KEY_SEARCH_KEYWORD = 174;                  // 搜索关键词
    public static final int PREF_KEY_SEARCH_URL = 175;                      // 服务器返回搜索地址
    /**
     * The six force-update ids take the unbroken run 176 to 181, and the two ignore-version ids
     * carry on at 182 and 183.
     */
    public static final int PREF_KEY_FORCE_UPDATE_FLAG = 176;               // 强制更新标致位
    public static final int PREF_KEY_FORCE_UPDATE_EXPIRATION_DAYS = 177;    // 强制更新到期天数
    public static final int PREF_KEY_FORCE_UPDATE_FIRST_CLIENT_REQUEST_NOTI = 178;  // 第一次客户端请求更新标致
    public static final int PREF_KEY_FORCE_UPDATE_FIRST_SERVER_REQUEST_NOTI = 179;  // 第一次服务器请求更新标致
    public static final int PREF_KEY_FORCE_UPDATE_SPECIFIED_VERSION = 180;  // 强制更新指定版本号
    public static final int PREF_KEY_FORCE_UPDATE_LESSTHAN_VERSION = 181;   // 强制升级低于指定版本号
    public static final int PREF_KEY_IGNORE_VERSION_FOR_SILENT_DOWNLOAD = 182; // 忽略哪个大版本以继续进行静默下载
    public static final int PREF_KEY_IGNORE_VERSION_FOR_AUTO_CHECK = 183;      // 忽略哪个大版本以继续静默检查
    public static final int PREF_KEY_SILENT_DOWNLOAD_FILE_SIZE = 184;       // 静默升级包大小
    public static final int PREF_KEY_SILENT_DOWNLOAD_NETLEVEL = 185;        // 静默下载网络等级
    public static final int PREF_KEY_GBK = 186;                                 // 汉字集
    public static final int PREF_KEY_ZISHIYING = 187;                           // 字适应
    public static final int PREF_KEY_KEYWRIATE = 188;                           // 键盘长按时候加速度
    public static final int PREF_KEY_CIKULISTPREF = 189;                        // 词库进行中状态，用于进入时候的界面呈现
    public static final int PREF_KEY_HANDWRITING = 190;                         // 手写输入首选项
    public static final int PREF_KEY_SOFTH = 191;                               // 软键盘高度
    public static final int PREF_KEY_FLOATWINDOW_CUSTOM = 192;                  // 悬浮窗自定义功能
    public static final int PREF_KEY_NOTI = 193;                                 // NotificationManager
    public static final int PREF_KEY_CELLMAN = 194;      // CellLayoutManager
    public static final int PREF_KEY_APP_RECOMMAND = 195;
    public static final int PREF_KEY_WORDUPDATE = 196;
    public static final int PREF_KEY_FLOAT_INPUT_STATUS_ICON = 197;     // 是否需要通知栏显示“使用中”的提示
    public static final int PREF_KEY_KEYWAV_SKIN = 198;                     // 皮肤音
    public static final int PREF_KEY_KEYWAV_ACG = 199;                      // acg皮肤音
    public static final int PREF_KEY_FLOAT_TOP_OFFSET_LANDSCAPE = 200;  //横竖屏切换时,浮窗不发generalMotion，此处记录上次着陆时的top
    public static final int PREF_KEY_FLOAT_GUIDE_COUNT = 201;               // 已经提示浮窗切换引导的天数
    public static final int PREF_KEY_FLOAT_GUIDE_CAN_SHOWN = 202;           // 一天内是否可以提示浮窗切换引导
    public static final int PREF_KEY_FLOAT_OPEN_MIUI = 203;                 // 小米7.0系统显示浮窗需要BADGE权限
    public static final int PREF_KEY_FRONT_QUICK_NOTIFICATION = 204;        // 是否打开后台常驻
    public static final int PREF_KEY_FLOAT_MODE = 205;                      // 浮窗模式
    public static final int PREF_KEY_FLOAT_MODE_IS_ALPHA_AUTO = 206;        // 浮窗透明度是否自动调整
    public static final int PREF_KEY_FLOAT_MODE_ALPHA_VALUE = 207;          // 浮窗透明度
    public static final int PREF_KEY_WB_CODE_HINT = 208;                    // 5打4编码错误提示
    public static final int PREF_KEY_SKT1_VERSION = 209;
    public static final int PREF_KEY_SCENE_DATA_VERSION = 210;              // 场景分类数据版本号
    public static final int PREF_KEY_OFFLINE_VOICE_TIP_TIMESTAMP = 211;     // 离线语音资源UI提示有更新时的时间戳
    public static final int PREF_KEY_OFFLINE_VOICE_TIP_TIME = 212;          // 离线语音资源UI提示有更新的次数
    public static final int PREF_KEY_OFFLINE_NEED_WIFI_DOWN = 213;          // 离线语音资源是否是wifi下下载
    public static final int PREF_KEY_AUTO_SYN_USERCIKU_IN_WIFI = 214;       // wifi下是否自动同步云词库
    public static final int PREF_KEY_VIBRATE_SKIN = 215;                    // 键盘震动时使用皮肤自带震动功能
    public static final int PREF_KEY_SILENT_LAST_CHECK_TIME = 216;          // 静默升级最后检测时间
    public static final int PREF_KEY_FRONT_CLIP_CONTENT = 217;              // skey剪切板内容
    public static final int PREF_KEY_FRONT_CLIP_ADDITIONAL_CHANGED_TIMES = 218;     // 剪切板附加内容是否变化的时间戳
    public static final int PREF_KEY_FRONT_CLIP_ADDITIONAL_CONTENT = 219;           // 剪切板附加内容
    public static final int PREF_KEY_CIKUSYNC = 220;                        // 词库同步
    public static final int PREF_KEY_DIY_THEME_EXPERIENCE = 221;            // 自定义皮肤指引
    public static final int PREF_KEY_THEME_TYPE = 222;                      // 主题类型
    public static final int PREF_KEY_USERMODE = 223;                        // 自建变化模式
    public static final int PREF_KEY_ACGFONT = 224;                         // 手机动漫风
    public static final int PREF_KEY_ACGFONT_TOKEN = 225;                   // 手机动漫风字体
    public static final int PREF_KEY_ACGFONT_NAME = 226;                    // 手机动漫风字体名称
    public static final int PREF_KEY_KEYBOARD_TTF_OFFSETS = 227;            // 键盘字体垂直偏移
    public static final int PREF_KEY_SUG_LOCAL_SWITCH = 228;                // sug离线本地开关
    public static final int PREF_KEY_EMOJI_INVERT_SWITCH = 229;             // emoji预测倒序开关
    public static final int PREF_KEY_SUG_CARD_HINT = 230;               // sug面板搜索提示，与上滑开关、云开关联系在一起
    public static final int PREF_KEY_ACG_FONT_SIZE_LEVEL = 231; // acg字体dip等级控制
    public static final int PREF_KEY_WDU_VERSION_UPLOAD_TIME = 232;    // wdu检测版本信息的上次上传时间
    public static final int PREF_KEY_MI_DEFAULT_TIETU = 233;           // 是否在设置默认搜索面板
    public static final int PREF_KEY_CAND_SEARCH_TYPE = 234;            // 候选栏面板搜索类型
    public static final int PREF_KEY_APP_TAB_VISIBLE_BASE = 235;     // 应用中心标签是否可见，需要拼接类型，作为key
    public static final int PREF_KEY_APP_TAB_PRIORITY_BASE = 236;            // 应用中心标签位置优先级，需要拼接类型，作为key
    public static final int PREF_KEY_APP_SKIN_TAB_VISIBLE = 237;        // 应用中心皮肤tab是否可见
    public static final int PREF_KEY_APP_CIKU_TAB_VISIBLE = 238;                // 应用中心词库tab是否可见
    public static final int PREF_KEY_APP_EMOJI_TAB_VISIBLE = 239;               // 应用中心表情tab是否可见
    public static final int PREF_KEY_APP_CIKU_TAB_RED_POINT = 240;          //  应用中心词库tab第一个词库是否显示红点
    public static final int PREF_KEY_APP_TAB_VERSION = 241;     // 应用中心tab红点显示版本号
    public static final int PREF_KEY_SKIN_BEAR_VERSION = 242;   // 引导救路皮肤的红点显示
    public static final int PREF_KEY_ICON_VERSION = 243;    // 图标版本号，用于更新图标统计缓存表
    public static final int PREF_KEY_ICON_APPSEARCH_LITE_VERSION = 244;     // 图标精简版本应用搜索tab版本号
    public static final int PREF_KEY_LAST_MSG_INFO_TIME = 245;              // 拉去最近用户登录信息的时间
    public static final int PREF_KEY_LAST_GLOBAL_MSG_INFO_TTME = 246;       // 拉去全局消息的时间
    public static final int PREF_KEY_CLOUD_FORECAST = 247;              // 云端预测开关
    public static final int PREF_KEY_PERSONALIZE = 248;                     // 个性化推荐开关
    public static final int PREF_KEY_TEMPLATE_UPDATE_TIME_ALL = 249;        // 用户模板统计更新间隔
    public static final int PREF_KEY_TEMPLATE_UPDATE_TIME_CURRENT = 250;    // 用户单次模板统计的更新时间
    public static final int PREF_KEY_CHAT_SCENE_LIST_VERSION = 251;         // 场景分句数据
    public static final int PREF_KEY_ACS_WHITE_LIST_VERSION = 252;         // 极简参数是否使用
    /**
     * For location and contacts, each asked id equals its update-time id plus 3 (254 to 257, 255
     * to 258); the first pair does not match by name, with SD at 253 and core at 256.
     */
    public static final int PREF_KEY_PERMISSION_SD_UPDATE_TIME = 253;       // 请求SD卡存储权限的结果
    public static final int PREF_KEY_PERMISSION_LOCATION_UPDATE_TIME = 254; // 请求位置权限的结果
    public static final int PREF_KEY_PERMISSION_CONTACTS_PHONE_UPDATE_TIME = 255;   // 请求通讯录权限的结果
    public static final int PREF_KEY_PERMISSION_CORE_ASKED = 256;           // 核心权限是否请求过
    public static final int PREF_KEY_PERMISSION_LOCATION_ASKED = 257;       // 位置权限是否请求过
    public static final int PREF_KEY_PERMISSION_CONTACTS_PHONE_ASKED = 258; // 通讯录权限是否请求过
    public static final int PREF_KEY_PERMISSION_GLOBAL_FLAG = 259;          // 权限使用全局标志位
    public static final int PREF_KEY_TOUCH_AREA_CORRECT_INFO = 260;         // 触摸按键区域修正信息
    public static final int PREF_KEY_TOUCH_AREA_CORRECT_FLAG = 261;         // 是否显示修正信息
    public static final int PREF_KEY_SMART_SEARCH_LIST_VERSION = 262;       // 智能搜索版本
    public static final int PREF_KEY_SMART_SEARCH_SWITCH = 263;             // 智能搜索开关
    public static final int PREF_KEY_SCENE_VOICE_CAND_VER = 264;            // 场景语音语言预测版本号
    public static final int PREF_KEY_SCENE_VOICE_PID_VER = 265;             // 场景语音pid版本号
    public static final int PREF_KEY_SCENE_VOICE_ADDRESS_VER = 266;         // 场景语音地址转换版本
    public static final int PREF_KEY_VOICE_PUNCTUATION_VER = 267;           // 语音标点版本
    public static final int PREF_KEY_CLOUD_OPEN_URL_TYPE = 268;             // 语音引导页第一次使用是否看过引导
    public static final int PREF_KEY_VOICE_SCENE_BAR_SWITCH = 269;          // 场景面板开关
    public static final int PREF_KEY_KP_TRACE_REQUEST_TIME = 270;           // kp模板请求的时间轴时间
    public static final int PREF_KEY_KP_TRACE_RECYCLE_TIME = 271;           // kp模板回收的间隔时间
    public static final int PREF_KEY_TINY_VOICE_ENTRY_BAR_SWITCH = 272;     // 极简语音入口开关
    public static final int PREF_KEY_MENU_ICON_OPERATING_SHOWN_LIST = 273;  // 是否已经在运营入口显示过管理面板，显示过了页面管理入口一致不再显示
    /**
     * The LOGO lists at 274 to 276 and the right-menu lists at 277 to 279 follow the same nothing,
     * red point, animation order, so each menu id is its LOGO id plus 3.
     */
    public static final int PREF_KEY_LOGO_SHOW_NOTHING_LIST = 274;      // LOGO不展示的模板
    public static final int PREF_KEY_LOGO_SHOW_RED_POINT_LIST = 275;    // LOGO展示红点的模板
    public static final int PREF_KEY_LOGO_SHOW_ANIM_LIST = 276;         // LOGO展示动画的点的模板
    public static final int PREF_KEY_MENU_ICON_SHOW_NOTHING_LIST = 277;  // 右侧菜单不展示的模板
    public static final int PREF_KEY_MENU_ICON_SHOW_RED_POINT_LIST = 278;    // 右侧菜单展示红点的模板
    public static final int PREF_KEY_MENU_ICON_SHOW_ANIM_LIST = 279;         // 右侧菜单展示动画的点的模板
    public static final int PREF_KEY_NOTI_SKIN_TYPE = 280;              // 获取皮肤类型，主要用于ios传入主题id，用于更换图标
    public static final int PREF_KEY_NOTI_SKIN_ID = 281;                // 皮肤id
    public static final int PREF_KEY_NOTI_SKIN_TOKEN = 282;             // 皮肤token
    public static final int PREF_KEY_NOTI_SKIN_TAB = 283;             // 皮肤tab
    public static final int PREF_KEY_TINY_VOICE_RETURN_HINT = 284;       // 极简语音返回比例字数提示
    public static final int PREF_KEY_LONG_VOICE_STATUE = 285;           // 极简语音长语音入口开关状态
    public static final int PREF_KEY_LONG_VOICE_HINT_SHOWN = 286;       // 是否显示过长语音提醒
    public static final int PREF_KEY_LONG_VOICE_WHITE_LIST_VER = 287;   // 长语音白名单版本信息
    public static final int PREF_KEY_USE_OFFLINE_VOICE = 288;           // 长语音离线安卓原生启用状态，用于判断是否统计语音使用情况
    public static final int PREF_KEY_TIPS_ICON_VERSION = 289;           // 场景语音面板顶部tips版本
    public static final int PREF_KEY_VOICE_CORRECT_VERSION = 290;           // 语音语局型人名地名纠错包版本
    public static final int PREF_KEY_PERFORMANCE_LOG_TIME = 291;           // 性能log上次上传时间
    public static final int PREF_KEY_VOICE_ENTRANCE_HINT_TIME = 292;       // 无限极入口安卓原生提醒显示次数
    public static final int PREF_KEY_SMART_REPLY = 293;       // 智能回复
    public static final int PREF_KEY_SHOWN_MULTI_LANG = 294;  // 推荐多语切换栏
    public static final int PREF_KEY_SMART_REPLY_WHITE_LIST_VERSION = 295;       // 智能句回复白名单版本
    public static final int PREF_KEY_SMART_REPLY_BIN_TIME_VERSION = 296;       // 智能句回复离线算法模型版本
    public static final int PREF_KEY_STRONG_GUIDANCE_BLACK_LIST_VERSION = 297;       // 强制引导黑名单版本
    public static final int PREF_KEY_SMART_REPLY_STRATEGY_VERSION = 298;       // 智能句回复backip版本
    public static final int PREF_KEY_HANDWRITE_PINYIN_ANNOTATION = 299;       // 手写注音
    public static final int PREF_KEY_SMART_REPLY_SWITCH = 300;      // 智能句回复开关
    public static final int PREF_KEY_PUNCTUATION2 = 301;      // 标点符号输出顺序
    public static final int PREF_KEY_CJMODE = 302;                    // 仓颉输入模式
    /**
     * Declared before 303 but valued 304; lookups depend only on the value, so the swapped order
     * leaves the sequence 302, 303, 304 intact.
     */
    public static final int PREF_KEY_SHOWN_OCR_PAINT_MASK_GUIDE_ANIMATION = 304;    // 首次进入是否展示OCR擦除动画
    public static final int PREF_KEY_OCR_MASK_TYPE = 303;                   // OCR擦除模式
    public static final int PREF_KEY_SEARCH_SERVICE_VIDEO = 305;
    public static final int PREF_KEY_STORE_SEARCH_HOTWORD_SKIN = 306;  // 皮肤搜索选择热词发送
    public static final int PREF_KEY_STORE_SEARCH_HOTWORD_EMOJI = 307;  // 表情搜索选择热词发送
    public static final int PREF_KEY_GAME_KEYBOARD_STATE = 308;         // 游戏在打开输入法之前的键盘状态
    public static final int PREF_KEY_KEYBOARD_SPLIT_STATE = 309;         // 游戏下的分体键盘拆分状态
    public static final int PREF_KEY_KEYBOARD_SPLIT_TYPE = 310;         // 游戏下的分体键盘定义的左右键拆分方式
    public static final int PREF_KEY_GAME_FLOAT_KEYBOARD_ALPHA = 311;         // 游戏悬浮窗透明度
    public static final int PREF_KEY_FLOAT_TINYVOICE_ALPHA = 312;         // 于无限极入口透明度
    public static final int PREF_KEY_FLOAT_TINYVOICE_ADJUST_ALPHA_AUTO = 313;         // 于无限极入口是否自动调节透明度
    public static final int PREF_KEY_GAME_FLOAT_KEYBOARD_ADJUST_ALPHA_AUTO = 314; // 游戏悬浮窗是否自动调节透明度
    public static final int PREF_KEY_GAME_KEYBOARD_CORPUS_TIMESTAMP = 315;         // 游戏语料更新的时间戳
    public static final int PREF_KEY_GAME_BOARD_SETTING = 316;         // 游戏面板设置
    public static final int PREF_KEY_GAME_BOARD_CORPUS_SEND_SWITCH = 317;         // 游戏面板聊天语料快捷发送开关
    public static final int PREF_KEY_GAME_BOARD_VOICE_SEND_SWITCH = 318;         // 游戏面板语音快捷发送开关
    public static final int PREF_KEY_AREMOJI_CAND = 319;             // AR表情候选液晶面板拉取时间戳
    public static final int PREF_KEY_EASTER_EGG_VERSION = 320;             // 彩蛋配置版本
    public static final int PREF_KEY_OPERATING_CAND_SWITCH = 321;             // 运营入口总开关
    public static final int PREF_KEY_OPERATING_CAND_MANMAL_SWITCH = 322;             // 运营入口管理面板开关
    public static final int PREF_KEY_LOGIN_ACCOUNT_TYPE = 323;                      // 登录类型
    public static final int PREF_KEY_LOGIN_SETTING = 324;                   // 登录选项
    // mi sug相关配置
    public static final int PREF_KEY_SUG_APPLICATION_SWITCH = 325;
    /**
     * Together with PREF_KEY_SUG_APPLICATION_SWITCH at 325, the mi sug ids fill the unbroken run
     * 325 to 332.
     */
    public static final int PREF_KEY_MI_SUG_STATISTIC_UPLOAD_TIME = 326;
    public static final int PREF_KEY_MI_SUG_CARD_SWITCH = 327;
    public static final int PREF_KEY_MI_CARD_HINT_TIMES = 328;
    public static final int PREF_KEY_MI_CARD_HINT_PERIOD = 329;
    public static final int PREF_KEY_MI_SUG_CARD_PERMIT = 330;
    public static final int PREF_KEY_MI_CARD_HINT_MAX_TIMES = 331;
    public static final int PREF_KEY_MI_CARD_LAST_HINT_TIME = 332; // 上次推荐广告卡片的时间
    // 其他配置
    public static final int PREF_KEY_FULL_UPPER = 333;                      // 是否全角
    public static final int PREF_KEY_ENINLINE = 334;                        // 英文单词前后内联提示
    public static final int PREF_KEY_HOTSPOT_SWITCH = 335;                  // 打开麦片预热开关
    public static final int PREF_KEY_OFFLINE_VOICE_SCENE = 336;             // 场景面板配置
    public static final int PREF_KEY_ACCOUNT_MANAGER = 337;                 // 账户
    public static final int PREF_KEY_ACCOUNT_CENTER = 338;                  // 视频多账户
    public static final int PREF_KEY_AR_MATERIAL_FLOW_ALERT = 339;          // AR表情流量使用提示
    /**
     * For the AI main core the order flips against the earlier permission ids: the asked flag
     * comes first at 340 and the update time second at 341, and the secondary core has only an
     * asked id at 342.
     */
    public static final int PREF_KEY_PERMISSION_AI_MAIN_CORE_ASKED = 340;           // AI主核心权限是否请求过（录音、存储）
    public static final int PREF_KEY_PERMISSION_AI_MAIN_CORE_UPDATE_TIME = 341;     // AI主核心请求权限的结果
    public static final int PREF_KEY_PERMISSION_AI_SENCONDARY_CORE_ASKED = 342; // AI次核心权限是否请求过
    public static final int PREF_KEY_SETTINGS_DEBUG = 343; // 输入法设置中的各项调试开关
    public static final int PREF_KEY_UPDATE_BAIBIAN_RESOURCES_IN_WIFI = 344; // wifi下自动更新百变乐园资源的开关
    public static final int PREF_KEY_MINIMODE = 345;             // 是否进入悬浮窗模式
    public static final int PREF_KEY_NUMBER_IN_EN26 = 346;             //  英文26键下的数字键排列
    public static final int PREF_KEY_SMS_CODE = 347;            //  短信验证码延迟出词的开关
    public static final int PREF_KEY_PANEL_HIGHER = 348;            //  面板相关是否需要拓展一格(语音\表情\皮库等共同筛选面板/ 19\26\二九等，键盘所有面板高度)
    public static final int PREF_KEY_ENABLE_SYM26_PANEL = 349;     // 26键下的符号面板开关
    public static final int PREF_KEY_VIBRATE_MODE = 350;            // 其他模式下的震动开关
    public static final int PREF_KEY_WB_FOUR_CODE_AUTO_SEND = 351;      // 五笔4码自动上屏+造词
    public static final int PREF_KEY_WB_FIVE_CODE_FIRST_INPUT_SEND = 352;    // 五笔5码左手键自动上屏
    public static final int PREF_KEY_BACKSPACE_ASSCO = 353; // 退格键联想开关
    public static final int PREF_KEY_CALCULATOR = 354;  // 计算器引导，免费次数
    public static final int PREF_KEY_EN_AUTO_CORRECT = 355;  // 英文自动修正开关
    public static final int PREF_KEY_MORE_VER = 356;  // 更多的版本号
    /**
     * Distinct from the ACG font token and name ids at 225 and 226; the two pairs are separate
     * entries in the table.
     */
    public static final int PREF_KEY_CURRENT_FONT_TOKEN = 357;         //  当前使用字体的token
    public static final int PREF_KEY_CURRENT_FONT_NAME = 358;         //  当前使用字体的名称
    public static final int PREF_KEY_WB_Z_COMMON = 359;         //  五笔z常用候选字
    public static final int PREF_KEY_ENTER_AUTO_SEND = 360;         //  回车上屏功能
    public static final int PREF_KEY_ADJUST_VIBRATOR_STRENGTH = 361;         //  调节震动与震动引导
    public static final int PREF_KEY_PRIVACY_SETTING = 362;     // 隐私设置
    public static final int PREF_KEY_PERSONALIZE_AD = 363;         //  个性化推荐
    public static final int PREF_KEY_3RD_LIB_DATA_SHARE = 364;  // 与第三方数据共享开关
    public static final int PREF_KEY_PRIVACY_COLLECT_INFO_LIST = 365; // 实际收集的个人信息列表，根据收集时机、类型转化为相应的字符串枚举
    /**
     * The highest id in the class: a table that holds every id gives getKeyCount 366 + 1 = 367,
     * the same figure the constructor passes to its superclass.
     */
    public static final int PREF_KEY_BIG_ENTER_IN_PY9 = 366; // 回车大号键是否开始于九键

    /**
     * How many key ids there are: one more than the highest id that has a key, so that the ids 0
     * to getKeyCount() - 1 cover every key (ids without a key give null from getKey).
     */
    public int getKeyCount() {
        // getMap is inherited; a null map and an empty map both give 0 before any index is read.
        SparseArray<String> keys = getMap();
        if (keys == null || keys.size() == 0) {
            return 0;
        }
        // SparseArray keeps its keys sorted in ascending order, so keyAt(size() - 1) is the
        // largest id present. With only ids 0 and 5 present, size() is 2, keyAt(1) is 5 and the
        // result is 6, which counts the empty ids 1 to 4; with every id from 0 to 366 present the
        // result is 367.
        return keys.keyAt(keys.size() - 1) + 1;
    }
}
