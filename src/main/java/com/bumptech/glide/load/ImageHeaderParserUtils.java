/*
 * Asks a list of image header parsers for an image's orientation or type, reading from a file
 * descriptor, a stream or a byte buffer. Each public method wraps its source in an
 * OrientationReader or TypeReader that prepares the source for one parser. getOrientationInternal
 * or getTypeInternal then runs the parsers in order and stops at the first real answer. Preparing
 * the source is what lets several parsers read the same bytes: descriptors are rewound, streams
 * are marked and reset, and buffers are shared as they are.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * Has only static methods and no state of its own. The stream variants borrow their buffers from
 * the ArrayPool they are given.
 */
public final class ImageHeaderParserUtils {
    /**
     * Mark read limit of 5242880 bytes (5 MiB). If a parser reads past it before the reset, the
     * reset may throw, as InputStream.mark allows.
     */
    public static final int MARK_READ_LIMIT = 5242880;

    /**
     * One parser attempt over a prepared source. -1 means the parser gave no orientation.
     */
    public interface OrientationReader {
        int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * One parser attempt over a prepared source. UNKNOWN means the parser could not tell the type.
     */
    public interface TypeReader {
        ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    /**
     * For API 21 and up. Every parser reads from the start of the descriptor, because the rewinder
     * seeks back before the stream is built.
     */
    @RequiresApi(21)
    public static int getOrientation(@NonNull List<ImageHeaderParser> list, @NonNull final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, @NonNull final ArrayPool arrayPool) throws IOException {
        return getOrientationInternal(list, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream stream = null;
                try {
                    // Each parser gets a new stream over the descriptor. The stream is closed, and
                    // the rewinder called again, after every parser, even one that throws.
                    stream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    return imageHeaderParser.getOrientation(stream, arrayPool);
                } finally {
                    // stream stays null when building it threw, so there is nothing to close. A
                    // close failure is swallowed so it cannot replace the parser's result or
                    // exception.
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    // This second rewind leaves the descriptor at its start for whatever reads it
                    // after this method, not only for the next parser.
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * A null stream gives -1, the same result as no parser answering.
     */
    public static int getOrientation(@NonNull List<ImageHeaderParser> list, @Nullable InputStream inputStream, @NonNull final ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return -1;
        }
        // Wrapped only when mark is unsupported, so that every parser can be given the same start
        // of the stream.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // The mark is set once, before any parser runs, so every reset returns to this same
        // position. The marked stream is left there when the method returns.
        inputStream.mark(MARK_READ_LIMIT);
        // A final copy is needed because the anonymous reader captures it and inputStream may be
        // reassigned above.
        final InputStream markedStream = inputStream;
        return getOrientationInternal(list, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(markedStream, arrayPool);
                } finally {
                    // Reset runs in finally, so the next parser starts at the marked position even
                    // when this one throws.
                    markedStream.reset();
                }
            }
        });
    }

    public static int getOrientation(@NonNull List<ImageHeaderParser> list, @Nullable final ByteBuffer byteBuffer, @NonNull final ArrayPool arrayPool) throws IOException {
        if (byteBuffer == null) {
            return -1;
        }
        // The same buffer goes to every parser. No position is restored here between parsers.
        return getOrientationInternal(list, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                return imageHeaderParser.getOrientation(byteBuffer, arrayPool);
            }
        });
    }

    /**
     * Tries parsers in list order, and the first result other than -1 wins. An empty list gives
     * -1. An exception from any parser ends the search and propagates.
     */
    public static int getOrientationInternal(@NonNull List<ImageHeaderParser> list, OrientationReader parser) throws IOException {
        int result = -1;
        // For parsers answering -1, 6 and 3, the loop stops at the second and returns 6; the third
        // is never asked.
        for (int i = 0; i < list.size(); i++) {
            result = parser.getOrientation(list.get(i));
            if (result != -1) {
                break;
            }
        }
        return result;
    }

    /**
     * Same descriptor handling as the descriptor version of getOrientation, but each parser is
     * asked only for the type and gets no ArrayPool.
     */
    @NonNull
    @RequiresApi(21)
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> list, @NonNull final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, @NonNull final ArrayPool arrayPool) throws IOException {
        return getTypeInternal(list, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
                InputStream stream = null;
                try {
                    stream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
                    return imageHeaderParser.getType(stream);
                } finally {
                    if (stream != null) {
                        try {
                            stream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> list, @Nullable InputStream inputStream, @NonNull final ArrayPool arrayPool) throws IOException {
        // A null stream gives UNKNOWN, the same value getTypeInternal uses for no answer.
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        // As in the stream version of getOrientation, the stream is buffered when mark is
        // unsupported and marked once, so each parser starts from the same bytes.
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        inputStream.mark(MARK_READ_LIMIT);
        final InputStream markedStream = inputStream;
        return getTypeInternal(list, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(markedStream);
                } finally {
                    // The reset runs even when a parser throws, so the next parser still starts at
                    // the mark.
                    markedStream.reset();
                }
            }
        });
    }

    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> list, @Nullable final ByteBuffer byteBuffer) throws IOException {
        // Unlike the buffer version of getOrientation, no ArrayPool is taken here.
        if (byteBuffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return getTypeInternal(list, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
                // Every parser gets the same buffer object, and its position is not restored
                // between parsers here.
                return imageHeaderParser.getType(byteBuffer);
            }
        });
    }

    /**
     * Same first-match rule as getOrientationInternal, with UNKNOWN as the "no answer" value. An empty list gives
     * UNKNOWN.
     */
    @NonNull
    public static ImageHeaderParser.ImageType getTypeInternal(@NonNull List<ImageHeaderParser> list, TypeReader parser) throws IOException {
        // Returns from inside the loop on the first type other than UNKNOWN. If the answers are
        // UNKNOWN and then a known type, the second parser's type is returned and later parsers
        // are not asked.
        for (int i = 0; i < list.size(); i++) {
            ImageHeaderParser.ImageType type = parser.getType(list.get(i));
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
