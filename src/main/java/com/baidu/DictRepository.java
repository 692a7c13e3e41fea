package com.baidu;

import android.net.Uri;
import android.text.TextUtils;

import com.baidu.input.network.bean.DictBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.Single;

/**
 * A dictionary file that the server offers (its link and md5): fetched into the internal files
 * folder under the link's file name, kept only when its md5 is the one offered.
 */
public class DictRepository {
    private final DictBean dict;

    private DictRepository(DictBean dict) {
        this.dict = dict;
    }

    public static DictRepository of(ResponseBean<DictBean> response) {
        return new DictRepository(response.data);
    }

    /** True once a new file is in place; false when the offer has no link or the file fails its md5. */
    public Single<Boolean> hasChanged() {
        if (dict == null || TextUtils.isEmpty(dict.dlink)) {
            return Single.just(false);
        }
        String name = Uri.parse(dict.dlink).getLastPathSegment();
        File target = new File(FilePathManager.getInstance().getInternalFilesPath(name));
        if (!TextUtils.isEmpty(dict.fmd5) && dict.fmd5.equalsIgnoreCase(Md5Utils.getFileMd5(target))) {
            return Single.just(true);
        }
        return RequestManager.getService().fetchPlainUrl(dict.dlink)
                .map(body -> {
                    File tmp = new File(target.getPath() + ".tmp");
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                        byte[] buffer = new byte[8192];
                        int read;
                        while ((read = in.read(buffer)) > 0) {
                            out.write(buffer, 0, read);
                        }
                    }
                    if (!TextUtils.isEmpty(dict.fmd5) && !dict.fmd5.equalsIgnoreCase(Md5Utils.getFileMd5(tmp))) {
                        tmp.delete();
                        return false;
                    }
                    return tmp.renameTo(target);
                })
                .single(false);
    }
}
