/*
 * Supplies a ViewPager with one page per entry of the slider list, each page showing a
 * center-cropped image loaded by Glide. instantiateItem inflates and fills a page and adds it to
 * the container, destroyItem removes it, and isViewFromObject matches a page to the key returned
 * for it. The logo view is hidden and the description is set on a view that is hidden too.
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
import cl.norveno.megago.model.HomeSlider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.Objects;

public class HomeSliderAdapter extends PagerAdapter {

    /**
     * Read on every getCount and instantiateItem call, so a position is valid only while it is
     * below the list's current size.
     */
    List<HomeSlider> homeList;
    Context context;
    public HomeSliderAdapter(Context context, List<HomeSlider> homeList) {
        this.context = context;
        this.homeList = homeList;
    }
    @Override
    public int getCount() {
        return homeList.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated with a null parent, so the item root's layout params from XML are not applied
        // here.
        View view = LayoutInflater.from(context).inflate(R.layout.home_slider_item_layout, null);
        ImageView logo = view.findViewById(R.id.imageView);
        logo.setVisibility(View.INVISIBLE);

        ImageView backImg = view.findViewById(R.id.ivBackgroudOnboarding);
        TextView txt = view.findViewById(R.id.desc);
        txt.setVisibility(View.GONE);
        HomeSlider slider = homeList.get(position);

        String imgUrl = "";
        // The background URL wins unless it equals "" exactly; a null background URL is not equal
        // to "", so it is passed to Glide as null rather than falling back to getImageUrl.
        if (!Objects.equals(slider.getBackgroundImageURL(),"")){
            imgUrl = slider.getBackgroundImageURL();
        } else {
            imgUrl = slider.getImageUrl();
        }

        // Glide loads asynchronously and fills backImg later, so the page can appear before its
        // image.
        Glide.with(context).load(imgUrl)
                .apply(new RequestOptions().centerCrop()
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
                .into(backImg);
        txt.setText(slider.getDesc());
        // The inflated view is also the page key, which destroyItem casts back to View and
        // isViewFromObject compares by identity.
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object ;
    }
}
