/*
 * Sets up a swipeable gallery. onCreate inflates the layout, fills a list of DataHelper entries
 * with drawable resource ids, passes that list to a SamplePagerAdptar attached to the ViewPager,
 * and installs a scroll-driven page transformer. The order of the list is the order of the pages.
 */
package com.example.naturewallpapercool;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class SampleViewPager extends AppCompatActivity {

    ViewPager viewPager;
    List<DataHelper> mainHelper;
    SamplePagerAdptar pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_view_pager);



        // Each entry wraps one drawable id, and the first add becomes page 0, so reordering or
        // removing adds here changes which image shows at each swipe position.
        mainHelper = new ArrayList<>();
        mainHelper.add(new DataHelper(R.drawable.car1));
        mainHelper.add(new DataHelper(R.drawable.car2));
        mainHelper.add(new DataHelper(R.drawable.car3));
        mainHelper.add(new DataHelper(R.drawable.car4));
        mainHelper.add(new DataHelper(R.drawable.car5));
        mainHelper.add(new DataHelper(R.drawable.car6));
        mainHelper.add(new DataHelper(R.drawable.car7));
        mainHelper.add(new DataHelper(R.drawable.car8));
        mainHelper.add(new DataHelper(R.drawable.car9));
        mainHelper.add(new DataHelper(R.drawable.car10));
        mainHelper.add(new DataHelper(R.drawable.car11));
        mainHelper.add(new DataHelper(R.drawable.car13));
        mainHelper.add(new DataHelper(R.drawable.car14));
        mainHelper.add(new DataHelper(R.drawable.car15));
        mainHelper.add(new DataHelper(R.drawable.car16));
        mainHelper.add(new DataHelper(R.drawable.car17));
        mainHelper.add(new DataHelper(R.drawable.car18));
        mainHelper.add(new DataHelper(R.drawable.car19));
        mainHelper.add(new DataHelper(R.drawable.car20));
        mainHelper.add(new DataHelper(R.drawable.car21));
        mainHelper.add(new DataHelper(R.drawable.car22));
        mainHelper.add(new DataHelper(R.drawable.car23));
        mainHelper.add(new DataHelper(R.drawable.car24));
        mainHelper.add(new DataHelper(R.drawable.car25));
        mainHelper.add(new DataHelper(R.drawable.car26));
        mainHelper.add(new DataHelper(R.drawable.car27));
        mainHelper.add(new DataHelper(R.drawable.car28));
        mainHelper.add(new DataHelper(R.drawable.car29));
        mainHelper.add(new DataHelper(R.drawable.car30));
        mainHelper.add(new DataHelper(R.drawable.car31));
        mainHelper.add(new DataHelper(R.drawable.car32));
        mainHelper.add(new DataHelper(R.drawable.car33));
        mainHelper.add(new DataHelper(R.drawable.car34));
        mainHelper.add(new DataHelper(R.drawable.car35));
        mainHelper.add(new DataHelper(R.drawable.car36));
        mainHelper.add(new DataHelper(R.drawable.car37));
        mainHelper.add(new DataHelper(R.drawable.car38));
        mainHelper.add(new DataHelper(R.drawable.car39));
        mainHelper.add(new DataHelper(R.drawable.car40));
        mainHelper.add(new DataHelper(R.drawable.car41));
        mainHelper.add(new DataHelper(R.drawable.car42));
        mainHelper.add(new DataHelper(R.drawable.car43));
        mainHelper.add(new DataHelper(R.drawable.car44));
        mainHelper.add(new DataHelper(R.drawable.car45));
        mainHelper.add(new DataHelper(R.drawable.car46));
        mainHelper.add(new DataHelper(R.drawable.car47));
        mainHelper.add(new DataHelper(R.drawable.car48));
        mainHelper.add(new DataHelper(R.drawable.car50));
        mainHelper.add(new DataHelper(R.drawable.car51));
        mainHelper.add(new DataHelper(R.drawable.car52));
        mainHelper.add(new DataHelper(R.drawable.car53));
        mainHelper.add(new DataHelper(R.drawable.car54));
        mainHelper.add(new DataHelper(R.drawable.car55));
        mainHelper.add(new DataHelper(R.drawable.car56));
        mainHelper.add(new DataHelper(R.drawable.car57));
        mainHelper.add(new DataHelper(R.drawable.car58));
        mainHelper.add(new DataHelper(R.drawable.car59));
        mainHelper.add(new DataHelper(R.drawable.car60));
        mainHelper.add(new DataHelper(R.drawable.car61));
        mainHelper.add(new DataHelper(R.drawable.car62));
        mainHelper.add(new DataHelper(R.drawable.car63));
        mainHelper.add(new DataHelper(R.drawable.car64));
        mainHelper.add(new DataHelper(R.drawable.car65));
        mainHelper.add(new DataHelper(R.drawable.car66));
        mainHelper.add(new DataHelper(R.drawable.car67));
        mainHelper.add(new DataHelper(R.drawable.car68));
        mainHelper.add(new DataHelper(R.drawable.car69));
        mainHelper.add(new DataHelper(R.drawable.car70));
        mainHelper.add(new DataHelper(R.drawable.car71));
        mainHelper.add(new DataHelper(R.drawable.car72));
        mainHelper.add(new DataHelper(R.drawable.car73));
        mainHelper.add(new DataHelper(R.drawable.car74));
        mainHelper.add(new DataHelper(R.drawable.car75));
        mainHelper.add(new DataHelper(R.drawable.car76));
        mainHelper.add(new DataHelper(R.drawable.car77));
        mainHelper.add(new DataHelper(R.drawable.car78));
        mainHelper.add(new DataHelper(R.drawable.car79));
        mainHelper.add(new DataHelper(R.drawable.car80));





        // Looked up only after setContentView has inflated the layout, since before that the
        // lookup finds no view and the setAdapter call below would fail.
        viewPager = findViewById(R.id.viewPager_id);






        // The adapter is handed this exact list and this activity, so the pages come from the
        // entries added above.
        pagerAdapter = new SamplePagerAdptar(mainHelper,SampleViewPager.this);
        viewPager.setAdapter(pagerAdapter);
        // Keeps two pages on each side of the current one alive, so neighbouring pages are not
        // rebuilt on short swipes back and forth.
        viewPager.setOffscreenPageLimit(2);
        // Shrinks and fades pages as they move away from the centre
        viewPager.setPageTransformer(false,new ViewPager.PageTransformer(){


            // position is the page's offset from the current page in page widths: 0 when centred,
            // -1 one page to the left, 1 one page to the right. It is called again as that value
            // changes during a swipe.
            @Override
            public void transformPage(View view, float position) {

                int pageWidth =view.getWidth();
                int pageHeight = view.getHeight();

                // A page more than one page off to the left is made fully transparent.
                if (position < -1) {
                    view.setAlpha(0);
                }
                else if (position <= 1) {
                    // Scale falls linearly with distance but is clamped at 0.85, so position 0.1
                    // gives 0.9, while any offset from 0.15 to 1 gives 0.85.
                    float scaleFactor = Math.max(0.85f, 1 - Math.abs(position));
                    float vertMargin = pageHeight * (1 - scaleFactor) / 2;
                    float horzMargin = pageWidth * (1 - scaleFactor) / 2;
                    // Scaling about the centre leaves a gap toward the current page, and this
                    // shift pulls the page back toward the centre. For example, a 1080x1920 page
                    // at scale 0.85 has horzMargin 81 and vertMargin 144, so a left page moves 81
                    // - 72 = 9 px right and a right page moves 9 px left.
                    if (position < 0) {
                        view.setTranslationX(horzMargin - vertMargin / 2);
                    } else {
                        view.setTranslationX(-horzMargin + vertMargin / 2);
                    }

                    view.setScaleX(scaleFactor);
                    view.setScaleY(scaleFactor);

                    // Maps the scale range 0.85 to 1 onto alpha 0.5 to 1. Scale 0.9 gives 0.5 +
                    // (0.05 / 0.15) * 0.5 ≈ 0.67, and a centred page at scale 1 is fully opaque.
                    view.setAlpha(0.5f + (((scaleFactor - 0.85f) / (1 - 0.85f)) * (1 - 0.5f)));
                } else {
                    // A page more than one page off to the right is hidden, matching the left
                    // case.
                    view.setAlpha(0);
                }
            }

        });




    }
}
