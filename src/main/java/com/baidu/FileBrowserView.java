/*
 * Shows a scrollable list of one fixed app data directory and the folders below it, with a name
 * row and a description-plus-timestamp row for each file. getListView fills a name-to-description
 * table, attaches the adapter and click listener, then loads the root directory. loadDirectory
 * rebuilds two parallel lists: entries holds the text for each row and files holds the File behind
 * each row. Clicks index both lists with the same position, so the two lists must stay the same
 * length and order. Clicking the back row or a directory reloads the list for that file; clicking
 * a plain file does nothing.
 */
package com.baidu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FileBrowserView {

    /**
     * Formats each row's timestamp as a 24-hour year-month-day hour:minute:second string.
     */
    public final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * describeFile reuses this one instance and sets its time for each file instead of allocating
     * a new Date.
     */
    public final Date date = new Date();

    /**
     * One map per row, with key "item1" for the title and "item2" for the subtitle; index i
     * describes the File at index i of files.
     */
    public final List<Map<String, String>> entries = new ArrayList<>();
    /**
     * Kept index-aligned with entries, so both lists are cleared and appended together.
     */
    public final ArrayList<File> files = new ArrayList<>();
    public ListView listView;
    public BaseAdapter adapter;
    /**
     * Keyed by exact file name, not path, and filled by fillDescriptions. A name with no entry
     * gets a fixed placeholder text.
     */
    public final Map<String, String> descriptions = new HashMap<>();

    /**
     * The adapter wraps this same entries list object, so later clears and adds in loadDirectory
     * reach it without a new adapter. The list view has no adapter until initListView runs.
     */
    public FileBrowserView(Context context) {
        AppMethodBeat.i(139966);
        listView = new ListView(context);
        adapter = new FileListAdapter(context, entries);
        AppMethodBeat.o(139966);
    }

    /**
     * Static accessors used by the anonymous click listener; they return raw types, so callers
     * cast the elements.
     */
    public static List getEntries(FileBrowserView fileBrowserView) {
        return fileBrowserView.entries;
    }

    public static ArrayList getFiles(FileBrowserView fileBrowserView) {
        return fileBrowserView.files;
    }

    /**
     * Callers need this call to get a working view. Each call refills the descriptions,
     * re-attaches the adapter and a new listener, and reloads the root directory, which drops any
     * earlier navigation. Repeated refills are harmless because put overwrites existing keys.
     */
    public ListView getListView() {
        AppMethodBeat.i(139967);
        fillDescriptions();
        initListView();
        ListView listView = this.listView;
        AppMethodBeat.o(139967);
        return listView;
    }

    /**
     * Reads the shared entries list directly, so it shows new data only after
     * notifyDataSetChanged, which loadDirectory calls.
     */
    public class FileListAdapter extends BaseAdapter {
        public List<Map<String, String>> entries;
        public LayoutInflater inflater;

        public FileListAdapter(Context context, List<Map<String, String>> entries2) {
            AppMethodBeat.i(131034);
            this.entries = entries2;
            this.inflater = LayoutInflater.from(context);
            AppMethodBeat.o(131034);
        }

        @Override
        public int getCount() {
            AppMethodBeat.i(131035);
            int size = this.entries.size();
            AppMethodBeat.o(131035);
            return size;
        }

        @Override
        public Object getItem(int position) {
            AppMethodBeat.i(131036);
            Object obj = this.entries.get(position);
            AppMethodBeat.o(131036);
            return obj;
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, so ids refer to different files after each
            // reload.
            return position;
        }

        /**
         * Recycles rows: the holder is built once per inflated view and stored in its tag, and a
         * reused view gets it back from the tag. Inflating with a null parent means the parent's
         * layout params are not applied.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            AppMethodBeat.i(131040);
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = this.inflater.inflate(android.R.layout.two_line_list_item, null);
                viewHolder.titleView = (TextView) convertView.findViewById(android.R.id.text1);
                viewHolder.subtitleView = (TextView) convertView.findViewById(android.R.id.text2);
                // Unit 2 is the scaled-pixel unit, so the subtitle is 12sp regardless of the
                // layout's default size.
                viewHolder.subtitleView.setTextSize(2, 12.0f);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.titleView.setText(this.entries.get(position).get("item1"));
            viewHolder.subtitleView.setText(this.entries.get(position).get("item2"));
            View view = convertView;
            AppMethodBeat.o(131040);
            return view;
        }

        public final class ViewHolder {
            public TextView titleView;
            public TextView subtitleView;
        }

    }

    /**
     * Order matters: the adapter and listener are attached before the first load, so the first
     * notifyDataSetChanged reaches a list view that is already bound.
     */
    public final void initListView() {
        AppMethodBeat.i(139968);
        this.listView.setAdapter(this.adapter);
        AdapterView.OnItemClickListener listener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AppMethodBeat.i(140429);
                // The same position indexes both entries and files, which relies on loadDirectory
                // keeping them aligned.
                String item1 = (String) ((Map) getEntries(FileBrowserView.this).get(position)).get("item1");
                File file = (File) getFiles(FileBrowserView.this).get(position);
                // The label test comes first, so a back row whose parent File is null never
                // reaches isDirectory; navigateTo then passes null on, and loadDirectory ignores
                // it.
                if (item1.equals("返回上级目录") || file.isDirectory()) {
                    FileBrowserView.navigateTo(FileBrowserView.this, file);
                }
                AppMethodBeat.o(140429);
            }
        };
        this.listView.setOnItemClickListener(listener);
        // This path string must match the root check in loadDirectory exactly, or the root itself
        // would get a back row.
        loadDirectory(new File("/data/data/com.baidu.input_vivo"));
        AppMethodBeat.o(139968);

    }

    /**
     * Static bridge that the anonymous listener uses to reload the outer view.
     */
    public static void navigateTo(FileBrowserView obj, File file) {
        AppMethodBeat.i(139974);
        obj.loadDirectory(file);
        AppMethodBeat.o(139974);
    }


    /**
     * Directories get a trailing arrow marker, so a folder "lib" shows as "lib ↲" and a file
     * "Hz.bin" stays unchanged.
     */
    public final String getDisplayName(File file) {
        AppMethodBeat.i(139970);
        String name = file.getName();
        if (file.isDirectory()) {
            name = name + " ↲";
        }
        AppMethodBeat.o(139970);
        return name;
    }


    /**
     * Rebuilds both lists for one directory, then refreshes the adapter. A directory that cannot
     * be listed shows no children.
     */
    public final void loadDirectory(File file) {
        AppMethodBeat.i(139969);
        if (file == null) {
            AppMethodBeat.o(139969);
            return;
        }
        // Both lists are cleared together so they restart aligned at index zero.
        this.files.clear();
        this.entries.clear();

        boolean isRoot;
        // The test compares path strings exactly. A path that names the root differently, such as
        // a relative path, is not treated as the root and gets a back row. Going back from a
        // direct child works because getParentFile yields the same path string.
        if (file.getPath().equals("/data/data/com.baidu.input_vivo")) {
            isRoot = true;
        } else {
            isRoot = false;
        }
        // Below the root, the first entry leads back to the parent directory
        if (!isRoot) {
            Map<String, String> entry = new HashMap<>();
            entry.put("item1", "返回上级目录");
            entry.put("item2", "");
            this.entries.add(entry);
            // getParentFile can return null for a path with no parent; the click handler and
            // loadDirectory together turn that case into no action.
            this.files.add(file.getParentFile());
        }
        // listFiles returns null for a non-directory or an I/O failure, which is treated as zero
        // children. Rows follow the order listFiles returns and are not sorted.
        File[] files = file.listFiles();
        int length = files == null ? 0 : files.length;
        int i = 0;
        while (i < length) {
            File subfile = files[i];
            Map<String, String> entry = new HashMap<>();
            entry.put("item1", getDisplayName(subfile));
            entry.put("item2", describeFile(subfile));
            this.entries.add(entry);
            this.files.add(subfile);
            i++;

        }
        // Notifies only after both lists are complete, so the adapter never sees a half-built
        // list.
        this.adapter.notifyDataSetChanged();
        AppMethodBeat.o(139969);
    }

    /**
     * Builds the description text or the placeholder, a newline, then the modified-time label and
     * the formatted timestamp. For example, "Hz.bin" gets its table text on the first line and the
     * time on the second. lastModified returns 0 for a missing file, so the timestamp then shows
     * the epoch in the default time zone.
     */
    public final String describeFile(File file) {
        AppMethodBeat.i(139971);
        StringBuilder append = new StringBuilder().append(this.descriptions.containsKey(file.getName()) ? this.descriptions.get(file.getName()) : "暂无介绍").append('\n');
        // Mutates the shared Date, so the formatted value belongs only to this call.
        this.date.setTime(file.lastModified());
        String string = append.append("最后修改: ").append(this.dateFormat.format(this.date)).toString();
        AppMethodBeat.o(139971);
        return string;
    }

    /**
     * Loads a fixed table of file and folder names to short descriptions; several names share the
     * same description text.
     */
    public final void fillDescriptions() {
        AppMethodBeat.i(139973);
        this.descriptions.put("libchiperencoder_v1_2_1.so", "数据或接口的加解密");
        this.descriptions.put("libbdEASRAndroid.v1.8.8.so", "语音识别");
        this.descriptions.put("libgaussblur_v1_0.so", "高斯模糊");
        this.descriptions.put("libBDVoiceRecognitionClient_MFE_V1.so", "语音识别");
        this.descriptions.put("libjnicrash.so", "内部崩溃抓取");
        this.descriptions.put("libbdinput_gif_v1_0_10.so", "gif图片播放");
        this.descriptions.put("com.android.opengl.shaders_cache", "与OpenGl相关的缓存文件");
        this.descriptions.put(".config", "该目录不会与APP一起删除");
        this.descriptions.put(".events", "运营活动目录");
        this.descriptions.put("ads_log", "广告数据的统计文件,将会上传到服务器");
        this.descriptions.put("adcount", "广告展现次数的统计（不上传）");
        this.descriptions.put("adinfo", "将广告数据固化到本地保存");
        this.descriptions.put("bh2.bin", "笔画查询词库");
        this.descriptions.put("clipboard_blacklist", "剪切板功能不开启的黑名单");
        this.descriptions.put("cxt.bin", "盲人辅助词库");
        this.descriptions.put("contact.bin", "联系人词库");
        this.descriptions.put("ch_cor2.bin", "中文纠错词库");
        this.descriptions.put("cloud_keyword.bin", "云输入关键字文件");
        this.descriptions.put("CLog", "Crash记录文件");
        this.descriptions.put("en2.bin", "英文词库");
        this.descriptions.put("emoji_invert_id", "服务器更新下来的emoji转换kwd文件的id");
        this.descriptions.put("festival_logo_config", "节日熊头替换的配置文件");
        this.descriptions.put("Ft.bin", "繁体字词库");
        this.descriptions.put("gram_20140915.bin", "三维词库（内部称呼,本质仍是词库,记录词之间的三维关系）");
        this.descriptions.put("globel_info.txt", "全局消息内容（与Tab相对,无从属关系)");
        this.descriptions.put("hz_label.bin", "汉字场景化文件(内核)");
        this.descriptions.put("hotwords.json", "搜索热词下载文件");
        this.descriptions.put("hot_sym", "最热颜文字词库");
        this.descriptions.put("Hz.bin", "汉字单字词库");
        this.descriptions.put("inputcore_20180408", "输入法内核文件,存放了许多native方法");
        this.descriptions.put("iptwt_20151202.bin", "手写汉字模板文件");
        this.descriptions.put("ime.apk", "输入法更新安装文件");
        this.descriptions.put("idmap.bin", "颜文字id的映射文件");
        this.descriptions.put("kp.bin", "盲打拼音模板");
        this.descriptions.put("keyword.bin", "关键字词库");
        this.descriptions.put("log", "IOpition4Log.java使用到的记录文件");
        this.descriptions.put("logcatkpop", "纠错相关的手写轨迹记录文件");
        this.descriptions.put("logcatbm", "统计应用程序使用次数");
        this.descriptions.put("logomenu_order", "熊头菜单的选项顺序");
        this.descriptions.put("lazy_cat", "保存懒人语料的排序列表");
        this.descriptions.put("libcuid.so", "手机唯一标识码cuid相关的so库（该库在第三方jar包galaxy_lite2.0.jar中使用）");
        this.descriptions.put("msgVer.txt", "通知中心相关，记录已收到消息的最大版本");
        this.descriptions.put("msgRecord.txt", "通知中心相关，记录收到msgVer消息对应的次数");
        this.descriptions.put("msgTime.txt", "通知中心相关，记录各类消息最近一次收到的时间");
        this.descriptions.put("noti_cell", "标示通知中心通送的静默安装的分类词库列表");
        this.descriptions.put("ns", "保存已经静默安装的分类词库，通知安装的分类词库以及黑名单列表等信息");
        this.descriptions.put("phrase.bin", "个性短语词库");
        this.descriptions.put("PatchCandidates", "皮肤补丁");
        this.descriptions.put("requesttime_log", "每一次网络请求的消耗时间（上传）");
        this.descriptions.put("skinorder", "皮肤商店中,已下载的皮肤在本地列表中显示的顺序");
        this.descriptions.put("searchlog", "搜索数据统计文件");
        this.descriptions.put("shown_msg_info.txt", "tab（屏幕下方的一排按键）上显示的消息（服务器下发）内容");
        this.descriptions.put("shown_global_info.txt", "已显示的全局消息内容（无从属关系)");
        this.descriptions.put("msg_info.txt", "各Tab对应的消息列表");
        this.descriptions.put("symcc", "最近使用的符号（Max:32个）,详见RecentSymbolManger.java");
        this.descriptions.put("sym2.bin", "符号词库");
        this.descriptions.put("syml.bin", "符号联想的词库");
        this.descriptions.put("sym_cell_id", "保存内置颜文字安装到内核的cellID");
        this.descriptions.put("sug_whitelist", "sug白名单的保存文件");
        this.descriptions.put("scene_data", "场景数据文件（场景指根据APP的性质得出不同的候选词结果）");
        this.descriptions.put("sp26.ini", "26键双拼-设置项存储文件");
        this.descriptions.put("setting", "设置项存储文件");
        this.descriptions.put("skin.token", "保存当前适应的皮肤的token");
        this.descriptions.put("token", "输入法更新安装文件的签名文件,见ime.apk");
        this.descriptions.put("ue2.bin", "英文自造词库");
        this.descriptions.put("Uz2.bin", "中文自造词库");
        this.descriptions.put("vkword.bin", "上屏词与输入码的映射文件");
        this.descriptions.put("Wb.bin", "五笔词库");
        this.descriptions.put("Wb98.bin", "98五笔词库");
        this.descriptions.put("xhy.bin", "歇后语词库");
        this.descriptions.put("port", "竖屏皮肤文件夹");
        this.descriptions.put("land", "横屏皮肤文件夹");
        this.descriptions.put("gen.ini", "自定义全局默认键盘布局");
        this.descriptions.put("bh.ini", "笔画面板");
        this.descriptions.put("def_26.ini", "自定义26键面板");
        this.descriptions.put("def_9.ini", "自定义9键");
        this.descriptions.put("en_9.ini", "英文9键小写");
        this.descriptions.put("en_9s.ini", "英文9键大写");
        this.descriptions.put("en_26.ini", "英文26键小写");
        this.descriptions.put("en_26s.ini", "英文26键大写");
        this.descriptions.put("num_9.ini", "数字T9");
        this.descriptions.put("num_26.ini", "数字26");
        this.descriptions.put("py_9.ini", "拼音T9");
        this.descriptions.put("py_26.ini", "拼音26");
        this.descriptions.put("hw_grid.ini", "手写非全屏面板");
        this.descriptions.put("hw_full.ini", "手写全屏面板");
        this.descriptions.put("dial.ini", "拨号面板");
        this.descriptions.put("net.ini", "网址输入和密码输入框键盘（Android）");
        this.descriptions.put("net_shift.ini", "网址输入和密码输入框大写键盘（Android）");
        this.descriptions.put("bh_pad.ini", "笔画9键的pad键盘");
        this.descriptions.put("def_9_pad.ini", "五笔9键的pad键盘");
        this.descriptions.put("py_9_pad.ini", "拼音9键的pad键盘");
        this.descriptions.put("en_9_pad.ini", "英文小写9键的pad键盘");
        this.descriptions.put("en_9s_pad.ini", "英文大写9键的pad键盘");
        this.descriptions.put("emojiorder.txt", "表情在左侧List中的顺序");
        this.descriptions.put("mmlog", "特殊皮肤的轨迹记录文件");
        this.descriptions.put("sapi_system.xml", "passport-百度账号登录相关");
        this.descriptions.put("com.baidu.input_guideswitch.xml", "从百度输入法切换到非百度时,服务器下发的参数文件");
        this.descriptions.put("com.baidu.input_preferences.xml", "系统的设置项文件");
        this.descriptions.put("mac.xml", "存放设备Mac地址（加密）");
        this.descriptions.put(".mta-wxop.xml", "微信相关");
        this.descriptions.put("webview.db", "浏览器");
        this.descriptions.put("webview.db-wal", "浏览器");
        this.descriptions.put("webviewCookiesChromium.db", "浏览器");
        this.descriptions.put("pri_wxop_tencent_analysis.db", "微信");
        this.descriptions.put("webview.db-shm", "浏览器");
        this.descriptions.put("pri_wxop_tencent_analysis.db-journal", "微信");
        this.descriptions.put("wxop_tencent_analysis.db", "微信");
        this.descriptions.put("wxop_tencent_analysis.db-journal", "微信");
        this.descriptions.put("webviewCookiesChromiumPrivate.db", "浏览器");
        this.descriptions.put("clipborad_records.db", "剪切板和便签的具体数据（桌面屏幕边缘的小图标）");
        this.descriptions.put("clipborad_records.db-journal", "db.journal由系统自动生成,跟数据库的事务维护等相关");
        AppMethodBeat.o(139973);
    }
}
