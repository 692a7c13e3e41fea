/*
 * Carries the parameters of an AR emotion preview between screens as Intent extras. attach writes
 * the fields under string keys and starts EmotionARPreviewActivity, and handleIntent reads the
 * same keys back into the fields. A key added or renamed must therefore change in both methods.
 */
package com.baidu;

import android.content.Context;
import android.content.Intent;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.baidu.input.emotion.type.ar.activity.EmotionARPreviewActivity;
import com.baidu.input.emotion.type.ar.armake.ImeARPreviewView;

import java.util.ArrayList;

public class EmotionArPreviewParams implements IntentHandler {
    public int recordType;

    public String pngPath;
    public String gifPath;
    public String mp4Path;
    public String wavePath;

    public int imageWidth;
    public int imageHeight;
    public int finalImageWidth;
    public int finalImageHeight;

    /**
     * -1 is also the value handleIntent uses when material_id is absent.
     */
    public int materialId = -1;

    public ArrayList<Integer> materialIdList;

    public boolean faceHasCollect;

    public boolean userHasEditWord = false;

    public String thumbPath;
    public String thumbNoWmPath;
    public String dstPath;
    public String dstName;
    public String sharePath;
    public String recordFileName;
    /**
     * These start as empty strings, but handleIntent replaces them with null when the extras are
     * missing.
     */
    public String gifPathNoWm = "";
    public String mp4PathNoWm = "";

    @Override
    public void attach(Context ctx) {
        AppMethodBeat.i(136526);
        Intent intent = new Intent(ctx, EmotionARPreviewActivity.class);

        // Only the three known record types write record_type and their paths. PNG omits the gif
        // and mp4 paths, and any other type writes none of them, so the receiver falls back to its
        // defaults.
        if (recordType == ImeARPreviewView.TYPE_PNG) { //put pngPath
            intent.putExtra("record_type", EmotionARPreviewActivity.RECORD_TYPE_PNG);
            intent.putExtra("png_path", pngPath);
        } else if (recordType == ImeARPreviewView.TYPE_GIF) { //put gifPath mp4Path
            intent.putExtra("record_type", EmotionARPreviewActivity.RECORD_TYPE_GIF);
            intent.putExtra("mp4_path", mp4Path);
            intent.putExtra("gif_path", gifPath);
        } else if (recordType == ImeARPreviewView.TYPE_VIDEO) { //put gifPath mp4Path
            intent.putExtra("record_type", EmotionARPreviewActivity.RECORD_TYPE_VIDEO);
            intent.putExtra("mp4_path", mp4Path);
            intent.putExtra("gif_path", gifPath);
        }

        intent.putExtra("final_image_width", finalImageWidth);
        intent.putExtra("final_image_height", finalImageHeight);
        intent.putExtra("image_width", imageWidth);
        intent.putExtra("image_height", imageHeight);

        intent.putExtra("wave_path", wavePath);
        intent.putExtra("material_id", materialId);
        // A null list is stored as null and comes back as null from getIntegerArrayListExtra.
        intent.putIntegerArrayListExtra("material_list", materialIdList);

        intent.putExtra("face_has_collect", faceHasCollect);
        intent.putExtra("user_has_edit_word", userHasEditWord);

        intent.putExtra("thumb_path", thumbPath);
        intent.putExtra("thumb_no_wmpath", thumbNoWmPath);
        intent.putExtra("dst_path", dstPath);
        intent.putExtra("dst_name", dstName);
        intent.putExtra("share_path", sharePath);
        intent.putExtra("record_file_name", recordFileName);
        intent.putExtra("gif_path_no_wm", gifPathNoWm);
        intent.putExtra("mp4_path_no_wm", mp4PathNoWm);

        ctx.startActivity(intent);

        AppMethodBeat.o(136526);
    }

    @Override
    public void handleIntent(Intent intent) {
        AppMethodBeat.i(136524);
        // An intent without record_type yields RECORD_TYPE_GIF. The value stored is the activity's
        // RECORD_TYPE_ constant written by attach, not an ImeARPreviewView TYPE_ value.
        recordType = intent.getIntExtra("record_type", EmotionARPreviewActivity.RECORD_TYPE_GIF);

        // String extras come back null when absent, for example gif_path and mp4_path after a PNG
        // record.
        pngPath = intent.getStringExtra("png_path");
        gifPath = intent.getStringExtra("gif_path");
        mp4Path = intent.getStringExtra("mp4_path");
        wavePath = intent.getStringExtra("wave_path");

        // Both the capture size and the final size fall back to 360 by 480 when the sender omitted
        // them.
        imageWidth = intent.getIntExtra("image_width", 360);
        imageHeight = intent.getIntExtra("image_height", 480);
        finalImageWidth = intent.getIntExtra("final_image_width", 360);
        finalImageHeight = intent.getIntExtra("final_image_height", 480);

        materialId = intent.getIntExtra("material_id", -1);
        materialIdList = intent.getIntegerArrayListExtra("material_list");

        // Boolean extras default to false when absent.
        faceHasCollect = intent.getBooleanExtra("face_has_collect", false);

        userHasEditWord = intent.getBooleanExtra("user_has_edit_word", false);

        thumbPath = intent.getStringExtra("thumb_path");
        thumbNoWmPath = intent.getStringExtra("thumb_no_wmpath");
        dstPath = intent.getStringExtra("dst_path");
        dstName = intent.getStringExtra("dst_name");
        sharePath = intent.getStringExtra("share_path");
        recordFileName = intent.getStringExtra("record_file_name");
        gifPathNoWm = intent.getStringExtra("gif_path_no_wm");
        mp4PathNoWm = intent.getStringExtra("mp4_path_no_wm");
        AppMethodBeat.o(136524);
    }

    @Override
    public int getType() {
        return 2;
    }
}
