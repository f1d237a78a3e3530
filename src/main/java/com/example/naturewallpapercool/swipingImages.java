/*
 * Supplies ViewPager pages from a list of DataHelper entries. The page count is the list size, and
 * instantiateItem builds an ImageView showing the image resource of the entry at that position,
 * adds it to the container and returns it as the page key.
 */
package com.example.naturewallpapercool;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public class swipingImages extends PagerAdapter {

    Context context;
    List<DataHelper> swipHelper;
    MainActivity mainActivity;

    public swipingImages(Context context, List<DataHelper> swipHelper) {
        this.swipHelper = swipHelper;
        this.context= context ;
    }

    @Override
    public int getCount() {
        return swipHelper.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Because instantiateItem returns the ImageView itself as the key, a page matches only its
        // own view, by reference.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        mainActivity= new MainActivity();


        final DataHelper dataHelper = swipHelper.get(position);

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(dataHelper.getImage());
        container.addView(imageView);


        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page view that instantiateItem added, so pages the pager lets go are detached.
        container.removeView((View) object);

    }
}
