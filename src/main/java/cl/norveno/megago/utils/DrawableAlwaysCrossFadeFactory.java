package cl.norveno.megago.utils;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.transition.TransitionFactory;

/**
 * Cross-fades every image, also those that come from the memory cache (Glide's own factory skips
 * those).
 */
public class DrawableAlwaysCrossFadeFactory implements TransitionFactory<Drawable> {

    private final DrawableCrossFadeTransition transition = new DrawableCrossFadeTransition(300, true);

    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        return transition;
    }
}
