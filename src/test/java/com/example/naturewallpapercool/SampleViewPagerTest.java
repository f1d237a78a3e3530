/*
 * Checks the pager screen. SampleViewPager must be a launcher entry, and its adapter must hold the
 * 78 cars in order with car1 shown first. Pages passed while swiping must be removed, with both
 * SamplePagerAdptar and swipingImages. During a drag, pages must scale and fade by their distance
 * from the centre. Pages are sorted by left edge before indexing, so an index follows page
 * position rather than attach order.
 */
package com.example.naturewallpapercool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SampleViewPagerTest {

    private ViewPager pager() {
        return Robolectric.buildActivity(SampleViewPager.class).setup().get().findViewById(R.id.viewPager_id);
    }

    /** The attached pages, from left to right: page i stands at i times the pager's width. */
    private static List<View> pages(ViewPager pager) {
        List<View> pages = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            pages.add(pager.getChildAt(i));
        }
        pages.sort(Comparator.comparingInt(View::getLeft));
        return pages;
    }

    @Test
    public void launcherEntryOpensThePagerOverTheCarsInOrder() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.example.naturewallpapercool");
        List<String> entries = new ArrayList<>();
        // Collects every MAIN/LAUNCHER activity of the package, so the check holds even if other
        // launcher entries exist.
        for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0)) {
            entries.add(info.activityInfo.name);
        }
        assertTrue(entries.contains(SampleViewPager.class.getName()));

        ViewPager pager = pager();
        List<DataHelper> cars = ((SamplePagerAdptar) pager.getAdapter()).mainList;
        assertEquals(78, pager.getAdapter().getCount());
        assertEquals(R.drawable.car13, cars.get(11).getImage());
        assertEquals(R.drawable.car80, cars.get(77).getImage());
        assertEquals(TestImages.colourOf(R.drawable.car1),
                TestImages.shownColour((ImageView) pages(pager).get(0)));
    }

    /** Swipes one page at a time to page 30 and back to page 0. */
    private static void swipeTo30AndBack(ViewPager pager) {
        for (int i = 1; i <= 30; i++) {
            // Stepping one page at a time without smooth scrolling makes the pager create and
            // release pages at every step.
            pager.setCurrentItem(i, false);
        }
        for (int i = 29; i >= 0; i--) {
            pager.setCurrentItem(i, false);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pagesLetGoAreRemoved() {
        ViewPager pager = pager();

        swipeTo30AndBack(pager);

        // Three children after returning to page 0 means that pages passed on the way to 30 were
        // detached once out of range. If destroyed pages stayed attached, the count would grow.
        assertEquals(3, pager.getChildCount());
    }

    @Test
    public void olderAdapterShowsEachCarAndLetsPagesGo() throws Exception {
        ViewPager pager = pager();
        // swipingImages gets the same mainList, so both adapters are checked on the same data;
        // idling lets it fill its pages.
        pager.setAdapter(new swipingImages(pager.getContext(), ((SamplePagerAdptar) pager.getAdapter()).mainList));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(TestImages.colourOf(R.drawable.car1),
                TestImages.shownColour((ImageView) pages(pager).get(0)));

        swipeTo30AndBack(pager);

        assertEquals(3, pager.getChildCount());
    }

    @Test
    public void pagesShrinkAndFadeAwayFromTheCentre() {
        ViewPager pager = pager();
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Index 2 is taken as the centred page, so the attached pages are expected to start at
        // page 0.
        View centred = pages(pager).get(2);
        assertEquals(1f, centred.getScaleX(), 0.001f);
        assertEquals(1f, centred.getAlpha(), 0.001f);

        pager.beginFakeDrag();
        // Dragging by minus a tenth of the width shifts every page a tenth to the left. Page 2
        // ends at -0.1, page 3 at 0.9, and pages 1 and 4 end more than one page from the centre.
        pager.fakeDragBy(-pager.getWidth() / 10f);

        List<View> pages = pages(pager);
        assertEquals(0f, pages.get(1).getAlpha(), 0.001f);
        assertEquals(0.9f, pages.get(2).getScaleX(), 0.001f);
        assertEquals(0.9f, pages.get(2).getScaleY(), 0.001f);
        // Expected alpha rises from 0.5 to 1 as scale rises from 0.85 to 1. Scale 0.9 is 0.05
        // above 0.85, which gives 0.5 + 0.05/0.15 × 0.5, about 0.667.
        assertEquals(0.5f + 0.05f / 0.15f * 0.5f, pages.get(2).getAlpha(), 0.001f);
        // Page 3 is expected to sit at the 0.85 scale floor, which the alpha formula maps to
        // exactly 0.5.
        assertEquals(0.85f, pages.get(3).getScaleX(), 0.001f);
        assertEquals(0.5f, pages.get(3).getAlpha(), 0.001f);
        // Pages 1 and 4, more than a full page from the centre, are expected to be fully
        // transparent.
        assertEquals(0f, pages.get(4).getAlpha(), 0.001f);
    }
}
