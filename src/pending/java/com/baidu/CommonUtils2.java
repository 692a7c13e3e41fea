/*
 * Static helpers for views, web views and the device. They check whether a view is covered by a
 * later sibling, encode a string for URLs, read free internal storage, hash a file to hex MD5,
 * test for Wi-Fi, read a web kernel setting, find the Activity behind a web view, and convert dp
 * to pixels. The only shared state is displayMetrics, which dpToPx fills from the first context it
 * receives. Most failures come back as false, an empty string or 0 rather than as exceptions.
 */
package com.baidu;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.baidu.browser.sailor.BdSailorWebView;
import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.webkit.sdk.Log;
import com.baidu.webkit.sdk.WebKitFactory;
import com.baidu.webkit.sdk.WebViewFactory;
import com.baidu.webkit.sdk.WebViewFactoryProvider;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.net.URLEncoder;
import java.security.MessageDigest;

public final class CommonUtils2 {
    /**
     * dpToPx fills this only while it is null, so it keeps the metrics from the first call.
     */
    public static DisplayMetrics displayMetrics = null;

    /**
     * 判断在这个view之后的兄弟view中，是否有可见且不小于它的view把它盖住
     *
     * @return true：是置顶的View  false：不是置顶
     */
    public static boolean isTopVisible(View view) {
        AppMethodBeat.i(113695);
        if (view == null) {
            AppMethodBeat.o(113695);
            return false;
        }

        ViewParent parent = view.getParent();
        if (parent == null) {
            AppMethodBeat.o(113695);
            return false;
        }

        if (view.getVisibility() != View.VISIBLE) {
            AppMethodBeat.o(113695);
            return false;
        }

        // The parent is cast to ViewGroup, so a parent of any other kind throws
        // ClassCastException.
        ViewGroup viewGroup = (ViewGroup) parent;
        int viewIndex = viewGroup.indexOfChild(view);
        int CntChildren = viewGroup.getChildCount();
        // In the default drawing order the last child is drawn on top, so it counts as top without
        // scanning.
        if (viewIndex == CntChildren - 1) {
            AppMethodBeat.o(113695);
            return true;
        }

        // A later sibling covers the view only if both have a positive size and the sibling is at
        // least as wide and as tall. For example, a 100x50 view is covered by a visible 100x60
        // sibling but not by a 90x200 one. Positions are not compared.
        for (int i = viewIndex + 1; i < CntChildren; i++) {
            View childView = viewGroup.getChildAt(i);
            if (childView.getVisibility() == View.VISIBLE && childView.getHeight() > 0
                    && childView.getWidth() > 0 && view.getHeight() > 0 && view.getWidth() > 0
                    && childView.getWidth() >= view.getWidth() && childView.getHeight() >= view.getHeight()) {
                AppMethodBeat.o(113695);
                return false;
            }
        }

        AppMethodBeat.o(113695);
        return true;
    }

    /**
     * 字符编码<br/>
     * 1.将字符转换为字节码<br/>
     * 2.用ByteEncoder编码<br/>
     * 3.URL编码(UTF-8)<br/>
     *
     * @return 转码后的字符串，失败时返回空串
     */
    public static String encodeUrl(String s) {
        AppMethodBeat.i(113725);
        String sEncode;
        try {

            // getBytes and new String both use the platform default charset before the UTF-8 URL
            // encoding. A null s throws inside the try, so the method returns the empty string.
            byte[] b = s.getBytes();
            byte[] b1 = ByteEncoder.encode(b);
            sEncode = new String(b1);
            sEncode = URLEncoder.encode(sEncode, "UTF-8");
        } catch (Exception e) {
            Log.printStackTrace(e);
            AppMethodBeat.o(113725);
            return "";
        }
        AppMethodBeat.o(113725);
        return sEncode;
    }

    /**
     * 获取内部存储可用空间大小(KB)
     */
    public static float getAvailableStorageKb() {
        AppMethodBeat.i(113741);
        File path = Environment.getDataDirectory();
        StatFs stat = null;
        long blockSize = 0;
        long availableBlocks = 0;
        try {
            stat = new StatFs(path.getPath());
            blockSize = stat.getBlockSize();
            availableBlocks = stat.getAvailableBlocks();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If StatFs fails, both factors stay 0 and the result is 0. For example, 4096-byte blocks
        // times 1000 free blocks gives 4000.0 KB.
        float kb = (blockSize * availableBlocks) / 1024.0f;
        AppMethodBeat.o(113741);
        return kb;
    }

    /**
     * 计算指定路径文件的MD5值
     *
     * @param filePath String
     * @return String
     */
    public static String computeFileMd5(String filePath) {
        AppMethodBeat.i(113705);
        DataInputStream dis = null;
        try {
            String md5Value;
            MessageDigest digest = MessageDigest.getInstance("MD5");
            dis = new DataInputStream(new FileInputStream(filePath));
            // Reads in chunks of 128 << 10 = 131072 bytes and feeds only the aa bytes actually
            // read into the digest.
            byte[] buf = new byte[128 << 10];
            int aa;
            while (-1 != (aa = dis.read(buf))) {
                digest.update(buf, 0, aa);
            }
            // With no separator, an MD5 digest gives 32 hex characters. Any failure, including a
            // missing file, returns the empty string, and the stream is still closed in finally.
            md5Value = bytesToHex(digest.digest(), "");
            return md5Value;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (dis != null) {
                try {
                    dis.close();
                } catch (Exception e) {
                    //ignore
                }
            }
            AppMethodBeat.o(113705);
        }
    }

    /**
     * 判断当前活动网络是否为可用的wifi
     *
     * @return true 当前为可用wifi，false 不是
     */
    public static boolean isWifiConnected(Context context) {
        AppMethodBeat.i(113712);
        if (context == null) {
            AppMethodBeat.o(113712);
            return false;
        }
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
            if (null != netInfo) {
                int nType = netInfo.getType();
                // Only an available active network counts, and then only TYPE_WIFI gives true, so
                // an available mobile network gives false.
                if (netInfo.isAvailable()) {
                    AppMethodBeat.o(113712);
                    return (ConnectivityManager.TYPE_WIFI == nType);
                }
            }
        }

        AppMethodBeat.o(113712);
        return false;
    }

    /**
     * byte数组转为16进制字符串
     *
     * @param sums   byte[]
     * @param tokens String
     * @return String
     */
    public static String bytesToHex(byte[] sums, String tokens) {
        AppMethodBeat.i(113718);
        StringBuilder sb = new StringBuilder();
        String s;
        for (byte sum : sums) {
            // Masking with 0xFF maps negative bytes to 0-255, and one-digit results get a leading
            // zero. For example, byte -1 gives "ff" and byte 10 gives "0a". tokens is appended
            // after every byte, including the last.
            s = Integer.toHexString(sum & 0xFF);
            if (s.length() == 1) {
                sb.append("0");
            }
            sb.append(s).append(tokens);
        }
        s = sb.toString();
        AppMethodBeat.o(113718);
        return s;
    }

    public static boolean isWebViewNa2Enabled() {
        AppMethodBeat.i(113732);
        String processStr = WebKitFactory.getProcessTypeString();
        // A process type string of "1" returns false before the provider is consulted.
        if (!TextUtils.isEmpty(processStr) && processStr.equals("1")) {
            AppMethodBeat.o(113732);
            return false;
        }
        Boolean value = false;
        if (WebViewFactory.isProviderValid()) {
            WebViewFactoryProvider provider = WebViewFactory.getProvider();
            if (provider != null) {
                value = (Boolean) provider.getStaticWebSeting("NA2WebEnable");
            }
        }
        // A missing provider, or a null setting, falls through to false.
        if (value != null) {
            boolean boolValue = value;
            AppMethodBeat.o(113732);
            return boolValue;
        }
        AppMethodBeat.o(113732);
        return false;
    }

    public static Activity getActivity(BdSailorWebView webView) {
        AppMethodBeat.i(113745);
        Activity activity = null;

        // Unwraps only one MutableContextWrapper level. Any other context, or a wrapper whose base
        // is not an Activity, gives null.
        if (webView.getContext() instanceof Activity) {
            activity = (Activity) webView.getContext();
        } else if (webView.getContext() instanceof MutableContextWrapper) {
            Context context = ((MutableContextWrapper) webView.getContext()).getBaseContext();
            if (context instanceof Activity) {
                activity = (Activity) context;
            }
        }
        AppMethodBeat.o(113745);
        return activity;
    }

    public static int dpToPx(Context context, float dp) {
        AppMethodBeat.i(113680);
        if (displayMetrics == null) {
            displayMetrics = context.getApplicationContext().getResources().getDisplayMetrics();
        }
        // Rounds to the nearest pixel. For example, 10 dp at density 2.75 gives 27.5, which rounds
        // to 28.
        int px = Math.round(dp * (displayMetrics.density));
        AppMethodBeat.o(113680);
        return px;
    }
}
