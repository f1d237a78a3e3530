/*
 * Starts the app from its launcher entry and checks the main screen. The screen shows a two-column
 * RecyclerView grid of 78 cars, and a toolbar home item opens the navigation drawer. Tapping a
 * grid image starts DetailClass with that car's drawable under the "image" extra. Shown images are
 * compared by centre pixel once TestImages sees a drawable in the view.
 */
package com.example.naturewallpapercool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    /** Starts the app as Android does, from the manifest's launcher entry. */
    private MainActivity launch() throws ClassNotFoundException {
        // The launch intent comes from the package manager and its class is loaded by name.
        // asSubclass throws ClassCastException if that launcher activity is not a MainActivity.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.example.naturewallpapercool");
        return Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(MainActivity.class), launch).setup().get();
    }

    @Test
    public void launcherShowsTheCarsInATwoColumnGrid() throws Exception {
        RecyclerView grid = launch().findViewById(R.id.recycler_id);

        // The adapter's helpers list is read directly. List positions and drawable numbers do not
        // line up one to one: index 0 holds car1, index 11 holds car13 and index 77 holds car80.
        List<DataHelper> cars = ((MyImageAdapter) grid.getAdapter()).helpers;
        assertEquals(78, grid.getAdapter().getItemCount());
        assertEquals(R.drawable.car1, cars.get(0).getImage());
        assertEquals(R.drawable.car13, cars.get(11).getImage());
        assertEquals(R.drawable.car80, cars.get(77).getImage());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // Child 1 of the grid is taken as position 1, so its image must show car2.
        ImageView second = grid.getChildAt(1).findViewById(R.id.image_id);
        assertEquals(TestImages.colourOf(R.drawable.car2), TestImages.shownColour(second));
    }

    @Test
    public void homeItemOpensTheDrawer() throws Exception {
        MainActivity activity = launch();
        // Idling lets posted start-up work finish before the toolbar menu is read.
        shadowOf(Looper.getMainLooper()).idle();
        Toolbar toolbar = activity.findViewById(R.id.toolNav_id);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_id);
        assertNotNull(toolbar.getMenu().findItem(R.id.home_id));
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        toolbar.getMenu().performIdentifierAction(R.id.home_id, 0);
        // Each step lets 16 ms of frame time pass and calls computeScroll to advance the drawer's
        // slide. The loop stops once the drawer reports open, or after 100 steps, about 1.6
        // seconds.
        for (int i = 0; i < 100 && !drawer.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void tappingACarShowsItOnTheDetailScreen() throws Exception {
        MainActivity activity = launch();
        RecyclerView grid = activity.findViewById(R.id.recycler_id);

        // Clicking the third child's image is expected to start DetailClass carrying car3.
        grid.getChildAt(2).findViewById(R.id.image_id).performClick();

        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailClass.class.getName(), detail.getComponent().getClassName());
        assertEquals(R.drawable.car3, detail.getIntExtra("image", 0));
        // Building DetailClass from the captured intent checks that the extra really makes the
        // detail screen show car3.
        DetailClass shown = Robolectric.buildActivity(DetailClass.class, detail).setup().get();
        assertEquals(TestImages.colourOf(R.drawable.car3),
                TestImages.shownColour((ImageView) shown.findViewById(R.id.imageShown_id)));
    }
}
