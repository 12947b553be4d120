/*
 * Supplies the onboarding pager with one page per Intro entry. Each page is a freshly inflated
 * layout: the page's resource image, Glide-loaded background and description are filled in, and
 * the page is attached to the container. The View itself is returned as the page key, which lets
 * isViewFromObject compare by identity and lets destroyItem remove it directly.
 */
package cl.norveno.megago.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import cl.norveno.megago.R;
import cl.norveno.megago.model.Intro;

import com.bumptech.glide.Glide;

import java.util.List;

public class IntroViewPagerAdapter extends PagerAdapter {
    Context context;
    List<Intro> introList;

    public IntroViewPagerAdapter(Context context, List<Intro> introList) {
        this.context = context;
        this.introList = introList;
    }

    @Override
    public int getCount() {
        return introList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view==o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null root skips the XML root's layout params; the view is attached by
        // addView below.
        View layout = inflater.inflate(R.layout.intro_screen_layout, null);
        ImageView slideTitleImage = layout.findViewById(R.id.imageView);
        ImageView slideTitleImageBkg = layout.findViewById(R.id.ivBackgroudOnboarding);
        TextView slideDescription = layout.findViewById(R.id.desc);

        // Title image and description are hidden, so only the background shows, though both are
        // still filled in.
        slideTitleImage.setVisibility(View.GONE);
        slideDescription.setVisibility(View.GONE);

        // getImageUrl is used as a drawable resource id, while the background is loaded
        // asynchronously from a URL.
        slideTitleImage.setImageResource(introList.get(position).getImageUrl());
        Glide.with(context).load(introList.get(position).getBackgroundImageURL()).into(slideTitleImageBkg);
        slideDescription.setText(introList.get(position).getDesc());

        // instantiateItem must attach the page itself; destroyItem later removes this same View.
        container.addView(layout);
        return layout;

    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View)object);
    }
}
