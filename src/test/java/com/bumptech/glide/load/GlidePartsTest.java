/*
 * Tests two Glide pieces. ImageHeaderParserUtils gets lists of parsers and several byte sources: a
 * stream without mark support, a markable stream, a ByteBuffer and null. It must ask the parsers
 * in list order until one gives a known type or orientation, and otherwise return UNKNOWN or -1.
 * TransitionOptions is tested through an empty subclass, to see that each transition setter stores
 * the matching factory and returns the same options object.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser;
import com.bumptech.glide.request.transition.NoTransition;
import com.bumptech.glide.request.transition.TransitionFactory;
import com.bumptech.glide.request.transition.ViewAnimationFactory;
import com.bumptech.glide.request.transition.ViewPropertyAnimationFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GlidePartsTest {
    // PNG signature and IHDR of a 1x1 RGB image (colour type 2, at offset 25).
    private static final byte[] PNG = bytes(0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A, 0, 0, 0, 13,
            'I', 'H', 'D', 'R', 0, 0, 0, 1, 0, 0, 0, 1, 8, 2, 0, 0, 0, 0, 0, 0, 0, 0);
    // JPEG start and an Exif APP1 segment whose only entry is orientation 6.
    private static final byte[] JPEG = bytes(0xFF, 0xD8, 0xFF, 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0,
            'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0,
            0xFF, 0xD9);

    /**
     * Narrowing keeps each int's low eight bits, so values above 0x7F become negative bytes and a
     * char literal becomes its character code.
     */
    private static byte[] bytes(int... values) {
        byte[] result = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = (byte) values[i];
        }
        return result;
    }

    /** A stream without mark support, so ImageHeaderParserUtils must wrap it. */
    private static InputStream unmarkable(byte[] data) {
        // Only markSupported is overridden; the inner ByteArrayInputStream could mark, but the
        // wrapper reports that it cannot.
        return new FilterInputStream(new ByteArrayInputStream(data)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
    }

    @Test
    public void parsersAreAskedInOrderUntilOneAnswers() throws Exception {
        // The pool lends the byte arrays the utils use while parsing streams.
        LruArrayPool pool = new LruArrayPool();
        // The Exif parser knows no types, so the default parser answers after it.
        List<ImageHeaderParser> typeParsers = List.of(new ExifInterfaceImageHeaderParser(), new DefaultImageHeaderParser());
        // The first parser gives no type, so the default parser still needs the header from the
        // start, which the mark-less stream gets by being wrapped.
        assertEquals(ImageHeaderParser.ImageType.PNG, ImageHeaderParserUtils.getType(typeParsers, unmarkable(PNG), pool));
        assertEquals(ImageHeaderParser.ImageType.JPEG, ImageHeaderParserUtils.getType(typeParsers, new ByteArrayInputStream(JPEG), pool));
        assertEquals(ImageHeaderParser.ImageType.PNG, ImageHeaderParserUtils.getType(typeParsers, ByteBuffer.wrap(PNG)));
        assertEquals(ImageHeaderParser.ImageType.JPEG, ImageHeaderParserUtils.getType(typeParsers, ByteBuffer.wrap(JPEG)));
        // A null source gives UNKNOWN for both the stream and the buffer form.
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, ImageHeaderParserUtils.getType(typeParsers, (InputStream) null, pool));
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, ImageHeaderParserUtils.getType(typeParsers, null));

        // Orientation 6 from the Exif segment; a PNG has none.
        List<ImageHeaderParser> orientationParsers = List.of(new DefaultImageHeaderParser(), new ExifInterfaceImageHeaderParser());
        // The parser order is the reverse of typeParsers; the stream and buffer forms both give 6.
        assertEquals(6, ImageHeaderParserUtils.getOrientation(orientationParsers, unmarkable(JPEG), pool));
        assertEquals(6, ImageHeaderParserUtils.getOrientation(orientationParsers, ByteBuffer.wrap(JPEG), pool));
        // A PNG with only the default parser gives -1, both from a stream and from a buffer.
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(List.of(new DefaultImageHeaderParser()), new ByteArrayInputStream(PNG), pool));
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(List.of(new DefaultImageHeaderParser()), ByteBuffer.wrap(PNG), pool));
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(orientationParsers, (InputStream) null, pool));
        // Null sources give -1.
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(orientationParsers, (ByteBuffer) null, pool));
    }

    /**
     * The empty subclass fills in TransitionOptions' self type, so its setters return Options.
     */
    static class Options extends TransitionOptions<Options, Drawable> {
    }

    @Test
    public void transitionOptionsSetAndReturnTheirTransition() {
        Options options = new Options();
        // Fresh options start with NoTransition's shared factory.
        assertSame(NoTransition.getFactory(), options.getTransitionFactory());
        // An animation resource id gives a ViewAnimationFactory; an animator lambda gives a
        // ViewPropertyAnimationFactory.
        assertTrue(options.transition(android.R.anim.fade_in).getTransitionFactory() instanceof ViewAnimationFactory);
        assertTrue(options.transition(view -> view.setAlpha(1f)).getTransitionFactory() instanceof ViewPropertyAnimationFactory);
        TransitionFactory<Drawable> factory = (dataSource, isFirstResource) -> null;
        // The setter returns the same object, so calls can be chained.
        assertSame(options, options.transition(factory));
        assertSame(factory, options.getTransitionFactory());
        // dontTransition sets the factory back to NoTransition's.
        assertSame(NoTransition.getFactory(), options.dontTransition().getTransitionFactory());
    }
}
