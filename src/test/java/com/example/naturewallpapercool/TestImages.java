package com.example.naturewallpapercool;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.TimeUnit;

/** Pixel checks shared by the screen tests; they need @GraphicsMode(NATIVE) for real pixels. */
final class TestImages {

    /** The colour of a car placeholder, read from its resource. */
    static int colourOf(int drawableId) {
        return centre(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawableId));
    }

    /** Waits for Glide, which decodes on its own threads, then gives the colour the view shows. */
    static int shownColour(ImageView view) throws InterruptedException {
        // Sleeping gives Glide's threads time to decode, and idling then runs the delivery they
        // post to the main thread. The wait is capped at 300 × 10 ms, about 3 s.
        for (int i = 0; i < 300 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
        }
        assertNotNull("no image shown", view.getDrawable());
        // The cast assumes Glide delivered a BitmapDrawable.
        return centre(((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    static int centre(Bitmap bitmap) {
        // Integer halves are used, so a 101×51 bitmap is read at (50, 25).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }
}
