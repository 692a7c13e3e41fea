package com.baidu.simeji.theme.animbg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.baidu.simeji.common.util.AssetCachedManager;
import com.baidu.IoUtils2;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AnimationBackgroundHelper {
    /*
     * One frame of an animated background. Name of background file should be like 'anim_x_y_z.png'.
     * 'anim'              --  simply an identifier
     * 'x'                 --  layer (starting from 1)
     * 'y'                 --  frame order within the layer (starting from 1)
     * 'z'                 --  duration (ms) of the frame
     */
    public static class AnimData {
        public String path;
        /**
         * Zero-based frame order within its layer; loadKeyboardBackground subtracts one from the
         * filename's value and drops results below zero.
         */
        public int id;
        /**
         * Zero-based layer, used only for grouping and sorting, so gaps in layer numbers never
         * create empty slots.
         */
        public int layer;
        /**
         * Frame duration in milliseconds, passed to AnimationDrawable.addFrame;
         * loadKeyboardBackground only builds frames with a positive value.
         */
        public int time;
        public AnimData(String filePath, int layer, int id, int time) {
            this.path = filePath;
            this.layer = layer;
            this.id = id;
            this.time = time;
        }
    }

    // Orders frames by layer, then by frame order
    public static class AnimComparator implements Comparator<AnimData> {
        /**
         * Private, so only the enclosing helper creates instances.
         */
        private AnimComparator() {
        }

        /**
         * Subtraction cannot overflow here because loadKeyboardBackground only builds frames whose
         * layer and id are at least zero. Example: layer 0 id 3 against layer 1 id 0 gives -1, so
         * all of layer 0 sorts before layer 1.
         */
        @Override
        public int compare(AnimData lhs, AnimData rhs) {
            if (lhs.layer != rhs.layer) {
                return lhs.layer - rhs.layer;
            }
            return lhs.id - rhs.id;
        }
    }

    /**
     * Expects anims sorted by layer, non-empty, with numberOfLayer distinct layer numbers.
     * Each change of layer fills the next slot of the array.
     */
    public static Drawable createBackground(Context context, List<AnimData> anims, int numberOfLayer) {
        // Zero or fewer layers yields null instead of a background with no layers.
        if (numberOfLayer <= 0) {
            return null;
        }
        Drawable[] layers = new Drawable[numberOfLayer];
        // Starts at -1 because the first frame always opens a group (tmpList is null), which moves
        // it to slot 0.
        int index = -1;
        List<AnimData> tmpList = null;
        for (int i = 0; i < anims.size(); i++) {
            AnimData data = anims.get(i);
            // Because the list is sorted, a change of layer means the previous group is complete.
            // Example: layers 0,0,2 give group [0,0] in slot 0 and [2] in slot 1, matching a count
            // of two distinct layers.
            if (tmpList == null || data.layer != tmpList.get(0).layer) {
                if (tmpList != null) {
                    layers[index] = createLayer(context, tmpList);
                }
                // start the next layer
                ++index;
                tmpList = new ArrayList<AnimData>();

            }
            tmpList.add(data);
        }
        // pick up the last layer
        layers[index] = createLayer(context, tmpList);

        return new AnimationLayerDrawable(layers);
    }

    /**
     * Returns null for a null path, an asset that can't be opened or decoded, or a file that can't
     * be decoded; IOExceptions are printed, not thrown.
     */
    public static Drawable createDrawable(Context context, String path) {
        Drawable drawable = null;

        if (path != null) {
            if (path.startsWith("assets://")) {
                String assetPath = path.substring(9);
                InputStream is = null;
                try {
                    is = context.getAssets().open(assetPath);
                    if (is != null) {
                        Bitmap bitmap = BitmapFactory.decodeStream(is);
                        if (bitmap != null) {
                            drawable = new BitmapDrawable(bitmap);
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Closing in finally releases the asset stream whether decoding succeeded or
                    // not.
                    IoUtils2.closeQuietly(is);
                }
            } else {
                if (path.startsWith("file://")) {
                    path = path.substring(7);
                }
                drawable = Drawable.createFromPath(path);
            }
        }
        return drawable;
    }

    /**
     * Frames are added in list order, so the caller must pass them sorted by id; a frame whose
     * image fails to load is left out.
     */
    public static Drawable createLayer(Context context, List<AnimData> anims) {
        AnimationDrawable drawable = new AnimationDrawable();
        for (int i = 0; i < anims.size(); i++) {
            AnimData data = anims.get(i);
            Drawable tmp = createDrawable(context, data.path);
            if (tmp != null) {
                drawable.addFrame(tmp, data.time);
            }
        }
        if (anims.size() > 1) {
            drawable.setOneShot(false);
        }
        return drawable;
    }

    /**
     * Returns bare names, not full paths, or null when the path is null or names no existing
     * directory; callers rebuild full paths by joining with the original path.
     */
    public static String[] listFilesOfDir(final Context context, String path, FilenameFilter filter) {
        if (path == null) {
            return null;
        }

        if (path.startsWith("assets://")) {
            String assetPath = path.substring(9);
            if (AssetCachedManager.isDirectoryExist(context, assetPath)) {
                return AssetCachedManager.list(context, assetPath, filter);
            }
        } else {
            if (path.startsWith("file://")) {
                path = path.substring(7);
            }
            File file = new File(path);
            if (file.exists() && file.isDirectory()) {
                return file.list(filter);
            }
        }

        return null;
    }

    public static Drawable loadKeyboardBackground(Context context, String path) {
        String[] list = listFilesOfDir(context, path,
                new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String filename) {
                        // Accepts names like "anim_1_2_100.png"; other files in the folder are
                        // ignored.
                        if (filename != null && filename.startsWith("anim_") && filename.endsWith(".png")) {
                            return true;
                        }
                        return false;
                    }
                });
        if (list != null) {
            // A lone match is shown as a still image without parsing its name, so its numbers are
            // never checked.
            if (list.length == 1) {
                // one picture only
                String filePath = path + '/' + list[0];
                return createDrawable(context, filePath);
            } else if (list.length > 1) {
                /*
                 * anim_x_y_z.png
                 * 'anim'              --  name
                 * 'x'                 --  layer
                 * 'y'                 --  frame order within the layer
                 * 'z'                 --  duration of the frame
                 */
                List<AnimData> anims = new ArrayList<AnimData>(list.length);
                Set<Integer> layers = new HashSet<Integer>();
                for (int i = 0; i < list.length; i++) {
                    int index = list[i].indexOf(".png");
                    if (index < 0) {
                        continue;
                    }
                    String noExt = list[i].substring(0, index);
                    // Example: "anim_2_3_100" splits into four parts, giving layer 1, id 2 and
                    // time 100 once the one-based numbers are shifted down. Names with more or
                    // fewer underscore-separated parts are skipped.
                    String[] tmp = noExt.split("_");
                    if (tmp.length == 4) {
                        // Integer.parseInt throws NumberFormatException for a non-numeric part,
                        // and this method does not catch it.
                        int id = Integer.parseInt(tmp[2]) - 1;
                        int time = Integer.parseInt(tmp[3]);
                        int layer = Integer.parseInt(tmp[1]) - 1;
                        // The layer is recorded only for kept frames, so the distinct count
                        // matches the groups createBackground builds.
                        if (id >= 0 && time > 0 && layer >= 0) {
                            layers.add(layer);
                            AnimData anim = new AnimData(path + '/' + list[i], layer, id, time);
                            anims.add(anim);
                        }
                    }
                }

                // If no name survived parsing, the method falls through to null.
                if (anims.size() > 0) {
                    // Sorting is required: createBackground groups adjacent frames by layer, and
                    // createLayer adds frames in list order.
                    Collections.sort(anims, new AnimComparator());
                    // The layer count is the number of distinct layers, one array slot per layer.
                    return createBackground(context, anims, layers.size());
                }
            }
        }
        return null;
    }
}
