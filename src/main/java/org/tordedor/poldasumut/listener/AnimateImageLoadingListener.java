/*
 * Fades a loaded image into its view the first time each image URI finishes loading, and shows it
 * without animation on later loads. Every URI that has been animated is kept in a synchronized
 * list.
 */
package org.tordedor.poldasumut.listener;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class AnimateImageLoadingListener extends SimpleImageLoadingListener {

    /**
     * Grows by one entry per distinct URI that gets animated and is never cleared, so each URI
     * fades in once for the life of this listener.
     */
    private final List<String> mDisplayedImageList = Collections.synchronizedList(new LinkedList<>());

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A failed or empty load delivers a null bitmap, which gets no animation and is not
        // recorded.
        if (loadedImage != null) {
            // The view must be an ImageView, or this cast throws ClassCastException.
            ImageView imageView = (ImageView) view;
            boolean isAlreadyShown = mDisplayedImageList.contains(imageUri);
            if (!isAlreadyShown) {
                // Fades the image in over 500 ms. Recording the URI afterwards means the next load
                // of the same URI skips the fade.
                FadeInBitmapDisplayer.animate(imageView, 500);
                mDisplayedImageList.add(imageUri);
            }
        }
    }
}
