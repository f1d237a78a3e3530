/*
 * Builds the home screen: a toolbar with a navigation drawer and a two-column grid of bundled
 * drawables. onCreate fills a list of DataHelper entries with drawable ids in display order.
 * MyImageAdapter binds each entry to a grid cell and opens DetailClass with its id when tapped.
 * The toolbar's home item opens the drawer from the start edge.
 */
package com.example.naturewallpapercool;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    Toolbar toolbar;
    RecyclerView recyclerView;
    MyImageAdapter adapter ;
    /**
     * Grid contents in display order; built once in onCreate and shared with the adapter, which
     * reads it by position.
     */
    List<DataHelper> mainHelper;
    ActionBarDrawerToggle drawerToggle;
    DrawerLayout  drawerLayout;


    /**
     * Suppresses Android lint's resource-type check for this method; it changes nothing at run
     * time.
     */
    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_main);
        // Removing the window background means nothing is drawn beneath the inflated layout.
        getWindow().setBackgroundDrawable(null);
        toolbar = findViewById(R.id.toolNav_id);
        drawerLayout =findViewById(R.id.drawer_id);
        setSupportActionBar(toolbar);
        // The toggle listens to drawer open and close events; syncState then matches the toolbar
        // indicator to the drawer's current state.
        drawerToggle = new ActionBarDrawerToggle(
                this,drawerLayout,R.string.open,R.string.close
        );
        drawerLayout.addDrawerListener(drawerToggle);
        drawerToggle.syncState();

        // Entry order fixes grid position: car12 and car49 are not added, so the list holds 78
        // entries and position 11 is car13, not car12.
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


        // The adapter keeps this same list, so later changes to mainHelper reach the grid only
        // after an adapter notify call.
        adapter = new MyImageAdapter(this,mainHelper);
        recyclerView = findViewById(R.id.recycler_id);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it skips
        // relaying out itself on item updates.
        recyclerView.setHasFixedSize(true);
        // Two spans give two cells per row: position i sits in row i / 2, column i % 2, so
        // position 11 is row 5, right column.
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        recyclerView.setAdapter(adapter);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Adds the main menu, which supplies the home item handled below.
        inflater.inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case  R.id.home_id:
                // Opening at GravityCompat.START needs a drawer view with start gravity in
                // drawerLayout, or DrawerLayout throws IllegalArgumentException.
                drawerLayout.openDrawer(GravityCompat.START);
                return  true;
        }
        // Any other item goes to the superclass default handling.
        return super.onOptionsItemSelected(item);
    }
}
