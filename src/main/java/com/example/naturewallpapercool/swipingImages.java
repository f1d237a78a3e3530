package com.example.naturewallpapercool;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter that builds one ImageView per page in instantiateItem.
 */
public class swipingImages extends PagerAdapter {

    Context context;
    List<DataHelper> swipHelper;
    MainActivity mainActivity;

    public swipingImages(Context context) {
        this.swipHelper = swipHelper;
        this.context= context ;
    }

    @Override
    public int getCount() {
        // The page count follows the current size of swipHelper.
        return swipHelper.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // Matches by identity: a page view belongs to an item only when it is that exact object.
        return view == ((LinearLayout)o);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        ImageView imageView=null    ;
        swipHelper =new ArrayList<>();
        mainActivity= new MainActivity();


        final DataHelper dataHelper = swipHelper.get(position);

        try {
            // A URISyntaxException from the intent lookup is only printed, so the method can
            // return null for that page.
            Intent intent = Intent.getIntent("image");
            int res_id= intent.getIntExtra("image",0);
               imageView = new ImageView(context);
            imageView.setImageResource(res_id);
            container.addView(imageView);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }


        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only invalidates the container. The page view is not removed here.
        container.invalidate();

    }
}
