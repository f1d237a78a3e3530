/*
 * Pages through the DataHelper list: instantiateItem inflates one page, adds it to the container
 * and loads its drawable with Glide, returning the page view itself as the key. isViewFromObject
 * matches pages by that key, and destroyItem removes the same view.
 */
package com.example.naturewallpapercool;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class SamplePagerAdptar  extends PagerAdapter{

    List<DataHelper> mainList ;
    Context context;

    public SamplePagerAdptar(List<DataHelper> mainList, Context context) {
        this.mainList = mainList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // One page per list entry; an empty list shows no pages.
        return mainList.size() ;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Works because instantiateItem returns the view itself as its key.
        return view.equals(object);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the page view that instantiateItem added, so pages the pager lets go are detached.
        container.removeView((View) object);

    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        DataHelper helper = mainList.get(position);

        View view =  LayoutInflater.from(context).inflate(R.layout.sample_page_layout,container,false);

        ImageView imageView = view.findViewById(R.id.ThumbnailImage);
        // The view is added before returning, as PagerAdapter requires instantiateItem to add the
        // page itself.
        container.addView(view);

        Glide.with(this.context)
                .load(helper.getImage())
                .apply(new RequestOptions().centerCrop().dontAnimate().dontTransform()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);


        return view;
    }
}
