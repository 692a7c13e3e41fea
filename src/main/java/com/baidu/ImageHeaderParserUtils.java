/*
 * Finds an image's type or orientation by asking a list of ImageHeaderParser instances in order
 * until one gives a definite answer. Each public entry point turns its source (a ByteBuffer, an
 * InputStream or a ParcelFileDescriptorRewinder) into a ParserTypeOperation or ParserIntOperation
 * callback. The shared loops getImageTypeFromParsers and getOrientationFromParsers then run that
 * callback once per parser. Stream sources are rewound after each parser, so the next parser reads
 * from the start of the data.
 */
package com.baidu;

import com.baidu.flywheel.trace.core.AppMethodBeat;
import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class ImageHeaderParserUtils {

  public static ImageHeaderParser.ImageType getImageType(
      List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer)
      throws IOException {
    AppMethodBeat.i(21104);
    // A null buffer returns UNKNOWN without asking any parser.
    if (byteBuffer == null) {
      ImageHeaderParser.ImageType imageType = ImageHeaderParser.ImageType.UNKNOWN;
      AppMethodBeat.o(21104);
      return imageType;
    }

    ImageHeaderParser.ImageType imageType = getImageTypeFromParsers(parsers, new ParserTypeOperation() {
      @Override
      public ImageHeaderParser.ImageType readType(ImageHeaderParser parser) throws IOException {
        AppMethodBeat.i(21472);
        ImageHeaderParser.ImageType imageType = parser.getType(byteBuffer);
        AppMethodBeat.o(21472);
        return imageType;
      }
    });
    AppMethodBeat.o(21104);
    return imageType;
  }

  public static ImageHeaderParser.ImageType getImageType(
      List<ImageHeaderParser> parsers, final InputStream is,
      final ArrayPool byteArrayPool)
      throws IOException {
    AppMethodBeat.i(21094);
    if (is == null) {
      ImageHeaderParser.ImageType imageType = ImageHeaderParser.ImageType.UNKNOWN;
      AppMethodBeat.o(21094);
      return imageType;
    }

    // A stream without mark support is wrapped in a RecyclableBufferedInputStream that draws its
    // buffer from byteArrayPool. This makes the mark and reset below available.
    final InputStream bufferedStream = !is.markSupported() ? new RecyclableBufferedInputStream(is, byteArrayPool) : is;
    // Mark 5MB so each parser can read the header and the stream can be reset afterwards.
    bufferedStream.mark(5 * 1024 * 1024);
    ImageHeaderParser.ImageType imageType = getImageTypeFromParsers(parsers,
        new ParserTypeOperation() {
          @Override
          public ImageHeaderParser.ImageType readType(ImageHeaderParser parser) throws IOException {
            AppMethodBeat.i(9883);
            try {
              return parser.getType(bufferedStream);
            } finally {
              // Resetting in finally rewinds to the mark even when a parser throws. After the last
              // parser, the stream is therefore left at its starting position for the caller.
              bufferedStream.reset();
              AppMethodBeat.o(9883);
            }
          }
        });
    AppMethodBeat.o(21094);
    return imageType;
  }

  public static ImageHeaderParser.ImageType getImageTypeFromParsers(
      List<ImageHeaderParser> parsers, ParserTypeOperation operation)
      throws IOException {
    AppMethodBeat.i(21123);
    // Parsers are tried in list order and the first non-UNKNOWN result wins, so earlier parsers
    // take priority. An empty list, or all parsers returning UNKNOWN, gives UNKNOWN. An
    // IOException from any parser stops the loop and propagates.
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageHeaderParser.ImageType result = operation.readType(parser);
      if (result != ImageHeaderParser.ImageType.UNKNOWN) {
        AppMethodBeat.o(21123);
        return result;
      }
    }

    ImageHeaderParser.ImageType imageType = ImageHeaderParser.ImageType.UNKNOWN;
    AppMethodBeat.o(21123);
    return imageType;
  }

  public static ImageHeaderParser.ImageType getImageType(List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder,
      final ArrayPool byteArrayPool) throws IOException {
    AppMethodBeat.i(21113);
    ImageHeaderParser.ImageType imageType = getImageTypeFromParsers(parsers,
        new ParserTypeOperation() {
          @Override
          public ImageHeaderParser.ImageType readType(ImageHeaderParser parser) throws IOException {
            AppMethodBeat.i(25829);
            // Each parser gets a fresh stream over the descriptor after rewindAndGet, so no parser
            // sees another parser's read position.
            RecyclableBufferedInputStream is = null;
            try {
              is = new RecyclableBufferedInputStream(
                  new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()),
                  byteArrayPool);
              return parser.getType(is);
            } finally {
              // Close failures are swallowed so they hide neither the parser's result nor its
              // exception. rewindAndGet then runs again before the next parser opens its own
              // stream.
              if (is != null) {
                try {
                  is.close();
                } catch (IOException e) {
                  // Do nothing.
                }
              }
              parcelFileDescriptorRewinder.rewindAndGet();
              AppMethodBeat.o(25829);
            }
          }
        });
    AppMethodBeat.o(21113);
    return imageType;
  }

  public static int getOrientation(List<ImageHeaderParser> parsers,
      final InputStream is, final ArrayPool byteArrayPool)
      throws IOException {
    AppMethodBeat.i(21132);
    // A null stream gives -1, the same value getOrientationFromParsers uses for no answer.
    if (is == null) {
      AppMethodBeat.o(21132);
      return -1;
    }

    final InputStream bufferedStream = !is.markSupported() ? new RecyclableBufferedInputStream(is, byteArrayPool) : is;
    // As in getImageType, the mark and the reset after each parser let every parser read from the
    // start. Here the parser also receives byteArrayPool.
    bufferedStream.mark(5 * 1024 * 1024);
    int orientation = getOrientationFromParsers(parsers, new ParserIntOperation() {
      @Override
      public int readOrientation(ImageHeaderParser parser) throws IOException {
        AppMethodBeat.i(13492);
        try {
          return parser.getOrientation(bufferedStream, byteArrayPool);
        } finally {
          bufferedStream.reset();
          AppMethodBeat.o(13492);
        }
      }
    });
    AppMethodBeat.o(21132);
    return orientation;
  }

  public static int getOrientation(List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder,
      final ArrayPool byteArrayPool) throws IOException {
    AppMethodBeat.i(21138);
    // Works like the descriptor form of getImageType: each parser gets a fresh buffered stream,
    // which is closed and rewound in finally.
    int orientation = getOrientationFromParsers(parsers, new ParserIntOperation() {
      @Override
      public int readOrientation(ImageHeaderParser parser) throws IOException {
        AppMethodBeat.i(28170);
        RecyclableBufferedInputStream is = null;
        try {
          is = new RecyclableBufferedInputStream(
              new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()),
              byteArrayPool);
          return parser.getOrientation(is, byteArrayPool);
        } finally {
          if (is != null) {
            try {
              is.close();
            } catch (IOException e) {
              // Do nothing.
            }
          }
          parcelFileDescriptorRewinder.rewindAndGet();
          AppMethodBeat.o(28170);
        }
      }
    });
    AppMethodBeat.o(21138);
    return orientation;
  }

  public static int getOrientationFromParsers(List<ImageHeaderParser> parsers,
      ParserIntOperation operation) throws IOException {
    AppMethodBeat.i(21152);
    // Uses the same first-answer-wins loop as getImageTypeFromParsers, with -1 as the no-answer
    // value.
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      int result = operation.readOrientation(parser);
      if (result != -1) {
        AppMethodBeat.o(21152);
        return result;
      }
    }
    AppMethodBeat.o(21152);
    return -1;
  }

  /**
   * These two callbacks each read one value from one parser, so the loops need not know what the
   * data source is.
   */
  public interface ParserTypeOperation {

    ImageHeaderParser.ImageType readType(ImageHeaderParser parser) throws IOException;
  }

  public interface ParserIntOperation {

    int readOrientation(ImageHeaderParser parser) throws IOException;
  }
}
