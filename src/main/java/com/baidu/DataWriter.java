package com.baidu;

import com.bumptech.glide.load.Options;

import java.io.File;

/**
 * Writes a given data to a given file using a {@link FileProcessor}.
 *
 * @param <DataType> The type of data to be written.
 */
public class DataWriter<DataType> implements ResourceCache.Writer2 {
    public final FileProcessor<DataType> processor;
    public final DataType data;
    public final Options options;

    public DataWriter(FileProcessor<DataType> processor, DataType data, Options options) {
        this.processor = processor;
        this.data = data;
        this.options = options;
    }

    @Override
    public boolean write(File file) {
        // The processor's result is returned as is. Data and options are fixed at construction, so
        // each call writes the same data.
        return processor.process(data, file, options);
    }
}
