package com.baidu;

import android.graphics.Bitmap;

import com.baidu.flywheel.trace.core.AppMethodBeat;

import java.io.File;

/**
 * Contract for a processor that runs image and file jobs and reports back through a
 * ProcessCallback, either the one given to setCallback or the one passed with a call.
 */
public interface ImageProcessor {
    /**
     * 提交任务
     *
     * @param options 任务参数
     */
    void submit(ImageOptions options);

    /**
     * 设置回调
     *
     * @param callback 回调接口
     */
    void setCallback(ProcessCallback callback);

    /**
     * 保存bitmap
     *
     * @param bitmap 需要被保存的bitmap
     */
    void saveBitmap(Bitmap bitmap);

    /**
     * 复制文件
     *
     * @param sourcePath 源文件路径
     * @param targetPath 目标文件路径
     */
    void copyFile(String sourcePath, String targetPath, ProcessCallback callback);

    /**
     * 合并文件
     *
     * @param firstFile     输入文件路径
     * @param endFile       输入文件路径
     * @param targetFile    输出文件路径
     */
    void mergeFiles(File firstFile, File endFile, File targetFile, ProcessCallback callback);

    /**
     * 文件转码
     *
     * @param ptsFile        pts文件
     * @param thumbUrlFile   输出头像文件
     * @param sourceVideo    原始视频
     * @param priority       按顺序执行
     * @param converterFile  转码后视频文件路径
     * @param setParallelism 是否设置并行度
     */
    void transcodeFiles(File ptsFile, File thumbUrlFile, File sourceVideo, boolean priority,
                        File converterFile, boolean setParallelism, ProcessCallback callback);

    /**
     * 压缩图片
     *
     * @param height     输出图片高度
     * @param width      输出图片宽度
     * @param quality    输出图片质量
     * @param targetFile 输出文件路径
     * @param sourceFile 输入文件路径
     */
    void compressImage(int height, int width, int quality, File targetFile, File sourceFile, ProcessCallback callback);

    /**
     * 缩放图片
     *
     * @param height     输出图片高度
     * @param width      输出图片宽度
     * @param targetFile 输出图片文件
     */
    void scaleImage(int height, int width, File targetFile, ProcessCallback callback);

    /**
     * 三方处理
     *
     * @param tempFile 临时文件
     * @param emptyFile    输入文件
     * @param targetFile   目标文件
     */
    void convertFiles(File tempFile, File emptyFile, File targetFile, ProcessCallback callback);

    /**
     * 取消当前处理的任务
     *
     */
    void cancel();

    /**
     * 销毁当前处理器
     *
     */
    void destroy();

    /**
     * 图片处理选项
     *
     */
    class ImageOptions {
        /**
         * Every option field is final and set only through Builder, so an ImageOptions cannot
         * change once built; to change a value, build a new instance.
         */
        public final int width;
        public final int height;
        public final String outputPath;
        public final int quality;
        public final String inputPath;
        public final String format;

        public final boolean keepOriginal;

        /**
         * Private, so instances come only from Builder.build().
         */
        private ImageOptions(int width, int height, int quality, String inputPath, String outputPath, String format, boolean keepOriginal) {
            this.width = width;
            this.height = height;
            this.outputPath = outputPath;
            this.quality = quality;
            this.inputPath = inputPath;
            this.format = format;
            this.keepOriginal = keepOriginal;
        }

        /**
         * Any field left unset keeps the Java default: 0 for width, height and quality, null for
         * the paths and the format. build() does no checks, so these defaults pass straight into
         * ImageOptions.
         */
        public static class Builder {
            private int width;
            private int height;
            private int quality;
            private String inputPath;
            private String format;
            private String outputPath;
            private boolean keepOriginal = false;

            /**
             * Each setter returns this so calls can be chained. Calling a setter again overwrites
             * the earlier value.
             */
            public Builder setQuality(int quality) {
                this.quality = quality;
                return this;
            }

            public Builder setHeight(int height) {
                this.height = height;
                return this;
            }

            public Builder setWidth(int width) {
                this.width = width;
                return this;
            }

            /**
             * 输入文件格式
             * @param format 文件类型
             */
            public Builder setFormat(String format) { this.format = format; return this; }

            /**
             * 输入文件路径
             * @param inputPath
             */
            public Builder setInputPath(String inputPath) {
                this.inputPath = inputPath;
                return this;
            }

            /**
             * 输出文件路径
             * @param outputPath
             */
            public Builder setOutputPath(String outputPath) {
                this.outputPath = outputPath;
                return this;
            }

            /**
             * 是否保存源文件
             * @param keepOriginal 是否保存源文件
             */
            public Builder setKeepOriginal(boolean keepOriginal) { this.keepOriginal = keepOriginal; return this; }

            public ImageOptions build() {
                AppMethodBeat.i(131108);
                // The constructor takes quality third and outputPath after inputPath, which
                // differs from the field order. A new field must go into the same position here
                // and in the constructor.
                ImageOptions imageOptions = new ImageOptions(width, height, quality, inputPath, outputPath, format, keepOriginal);
                AppMethodBeat.o(131108);
                return imageOptions;
            }
        }
    }

    /**
     * Result of one job: onSuccess is called once with the job's result code, 0 when the job
     * succeeded and any other value when it failed.
     */
    interface ProcessCallback {
        void onSuccess(int code);
    }
}
