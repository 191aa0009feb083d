/*
 * Main screen of a SQL lesson app. It fills three parallel lists with eighteen lessons (title,
 * numeric id and an asset page URL) and passes them to RecyclerViewAdapter, which is shown in a
 * vertical list. It also sets up a navigation drawer in which each item opens Main2Activity with a
 * "url" extra pointing at one of the same asset pages. onCreate builds the toolbar and drawer,
 * fills the list, then starts the ad SDK and loads a banner. Pressing back closes an open drawer
 * first; otherwise it asks for confirmation before finishing and bringing up the home screen.
 */
package com.rallato.sqllearn;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Banner view found in onCreate; it receives a single ad request there.
     */
    AdView mAdView;

    RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    RecyclerViewAdapter adapter;
    /**
     * The three lists are parallel: index i in each describes the same lesson, so entries must
     * always be added together to keep the sizes equal.
     */
    private ArrayList<String> mNames = new ArrayList<>();
    private ArrayList<String> mUrls = new ArrayList<>();
    private ArrayList<String> mId = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView has to run before any findViewById call, or the lookups below would
        // return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Links the drawer to the toolbar's navigation button; syncState then makes the icon match
        // whether the drawer is currently open.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        // Drawer item taps are delivered to onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);

        // initLessons also builds the RecyclerView, so the lesson list is set up before the ad SDK
        // is initialized.
        initLessons();

        // The ad app id comes from a string resource; the SDK is initialized before the banner's
        // request is loaded.
        MobileAds.initialize(this, getString(R.string.ads_id));

        mAdView = findViewById(R.id.adViewDet1);
        AdRequest adRequest = new AdRequest.Builder().build();

        mAdView.loadAd(adRequest);

    }

    /**
     * Appends the lessons in display order. Ids are strings equal to position + 1, for example
     * index 0 is create_database with id "1" and index 17 is sorting_result with id "18". The
     * lists are never cleared, so a second call would duplicate every entry.
     */
    private void initLessons() {
        mUrls.add("file:///android_asset/SQLLearn/create_database.html");
        mNames.add("SQL Learn - Create Database");
        mId.add("1");

        mUrls.add("file:///android_asset/SQLLearn/select_database.html");
        mNames.add("SQL Learn - Select Database");
        mId.add("2");

        mUrls.add("file:///android_asset/SQLLearn/drop_database.html");
        mNames.add("SQL Learn - Drop Database");
        mId.add("3");

        mUrls.add("file:///android_asset/SQLLearn/create_table.html");
        mNames.add("SQL Learn - Create Table");
        mId.add("4");

        mUrls.add("file:///android_asset/SQLLearn/drop_table.html");
        mNames.add("SQL Learn - Drop Table");
        mId.add("5");

        mUrls.add("file:///android_asset/SQLLearn/insert_query.html");
        mNames.add("SQL Learn - Insert Query");
        mId.add("6");

        mUrls.add("file:///android_asset/SQLLearn/select_query.html");
        mNames.add("SQL Learn - Select Query");
        mId.add("7");

        mUrls.add("file:///android_asset/SQLLearn/alter_query.html");
        mNames.add("SQL Learn - Alter Query");
        mId.add("8");

        mUrls.add("file:///android_asset/SQLLearn/where_clause.html");
        mNames.add("SQL Learn - Where Clause");
        mId.add("9");

        mUrls.add("file:///android_asset/SQLLearn/and_or_clause.html");
        mNames.add("SQL Learn - AND OR Clause");
        mId.add("10");

        mUrls.add("file:///android_asset/SQLLearn/update_query.html");
        mNames.add("SQL Learn - Update Query");
        mId.add("11");

        mUrls.add("file:///android_asset/SQLLearn/delete_query.html");
        mNames.add("SQL Learn - Delete Query");
        mId.add("12");

        mUrls.add("file:///android_asset/SQLLearn/like_clause.html");
        mNames.add("SQL Learn - Like Clause");
        mId.add("13");

        mUrls.add("file:///android_asset/SQLLearn/top_clause.html");
        mNames.add("SQL Learn - Top Clause");
        mId.add("14");

        mUrls.add("file:///android_asset/SQLLearn/order_by.html");
        mNames.add("SQL Learn - Order By");
        mId.add("15");

        mUrls.add("file:///android_asset/SQLLearn/group_by.html");
        mNames.add("SQL Learn - Group By");
        mId.add("16");

        mUrls.add("file:///android_asset/SQLLearn/distinct_keyword.html");
        mNames.add("SQL Learn - Distinct Keyword");
        mId.add("17");

        mUrls.add("file:///android_asset/SQLLearn/sorting_result.html");
        mNames.add("SQL Learn - Sorting Result");
        mId.add("18");




        // Runs only after all eighteen entries are added, so the adapter starts with the full set.
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView = findViewById(R.id.recycle1);

        // The adapter takes the lists in the order names, ids, urls, which differs from the order
        // in which the fields are declared; keep this order if the constructor is called
        // elsewhere.
        adapter = new RecyclerViewAdapter(this, mNames, mId, mUrls);
        recyclerView.setAdapter(adapter);
        // With no orientation given, LinearLayoutManager lays items out vertically. It is built
        // from the application context, not the activity.
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    // call this method when required to terminate the app
    public void quit(){
        // Sends the user to the launcher by starting the HOME category of ACTION_MAIN. quit itself
        // does not finish this activity; onBackPressed's dialog finishes it first through
        // super.onBackPressed.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // With the drawer open, back only closes the drawer and no exit dialog appears.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // The negative button has a null listener, so choosing it just dismisses the dialog
            // and the activity stays open.
            new AlertDialog.Builder(this)
                    .setTitle("Really Exit?")
                    .setMessage("Are you sure you want to exit?")
                    .setNegativeButton(android.R.string.no, null)
                    .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            // A qualified super is needed because a plain super inside the
                            // anonymous listener would refer to the listener's own superclass.
                            // This runs the activity's default back handling, and quit then brings
                            // up the home screen.
                            MainActivity.super.onBackPressed();
                            quit();
                        }
                    }).create().show();
        }
    }



    /**
     * Matches the tapped item's id against each lesson menu id and starts Main2Activity with that
     * lesson's asset URL under the "url" key. An id with no match starts nothing, yet the drawer
     * still closes and true is returned, which marks the item as selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.create_database) {
            // These URLs repeat the ones in initLessons; moving or renaming a lesson page means
            // editing both places, or the list and the drawer will open different pages.
            Intent intent = new Intent(MainActivity.this, Main2Activity.class);
            intent.putExtra("url", "file:///android_asset/SQLLearn/create_database.html");
            startActivity(intent);
        }else if (id == R.id.drop_database) {
            Intent intent = new Intent(MainActivity.this, Main2Activity.class);
            intent.putExtra("url", "file:///android_asset/SQLLearn/drop_database.html");
            startActivity(intent);
        }else if (id == R.id.select_database) {
            Intent intent = new Intent(MainActivity.this, Main2Activity.class);
            intent.putExtra("url", "file:///android_asset/SQLLearn/select_database.html");
            startActivity(intent);
        } else if (id == R.id.create_table) {
            Intent intent = new Intent(MainActivity.this, Main2Activity.class);
            intent.putExtra("url", "file:///android_asset/SQLLearn/create_table.html");
            startActivity(intent);
        } else if (id == R.id.drop_table) {
            Intent intent = new Intent(MainActivity.this, Main2Activity.class);
            intent.putExtra("url", "file:///android_asset/SQLLearn/drop_table.html");
            startActivity(intent);
        } else if (id == R.id.insert_query) {
            Intent intent = new Intent(MainActivity.this, Main2Activity.class);
            intent.putExtra("url", "file:///android_asset/SQLLearn/insert_query.html");
            startActivity(intent);
        } else if (id == R.id.select_query) {
            Intent intent = new Intent(MainActivity.this, Main2Activity.class);
            intent.putExtra("url", "file:///android_asset/SQLLearn/select_query.html");
            startActivity(intent);
        } else if (id == R.id.alter_query) {
            Intent intent = new Intent(MainActivity.this, Main2Activity.class);
            intent.putExtra("url", "file:///android_asset/SQLLearn/alter_query.html");
            startActivity(intent);
        } else if (id == R.id.where_clause) {
            Intent intent = new Intent(MainActivity.this, Main2Activity.class);
            intent.putExtra("url", "file:///android_asset/SQLLearn/where_clause.html");
            startActivity(intent);
        } else if (id == R.id.and_or_clause) {
            Intent intent = new Intent(MainActivity.this, Main2Activity.class);
            intent.putExtra("url", "file:///android_asset/SQLLearn/and_or_clause.html");
            startActivity(intent);
        } else if (id == R.id.update_query) {
            Intent intent = new Intent(MainActivity.this, Main2Activity.class);
            intent.putExtra("url", "file:///android_asset/SQLLearn/update_query.html");
            startActivity(intent);
        } else if (id == R.id.delete_query) {
            Intent intent = new Intent(MainActivity.this, Main2Activity.class);
            intent.putExtra("url", "file:///android_asset/SQLLearn/delete_query.html");
            startActivity(intent);
        } else if (id == R.id.like_clause) {
            Intent intent = new Intent(MainActivity.this, Main2Activity.class);
            intent.putExtra("url", "file:///android_asset/SQLLearn/like_clause.html");
            startActivity(intent);
        } else if (id == R.id.top_clause) {
            Intent intent = new Intent(MainActivity.this, Main2Activity.class);
            intent.putExtra("url", "file:///android_asset/SQLLearn/top_clause.html");
            startActivity(intent);
        } else if (id == R.id.order_by) {
            Intent intent = new Intent(MainActivity.this, Main2Activity.class);
            intent.putExtra("url", "file:///android_asset/SQLLearn/order_by.html");
            startActivity(intent);
        } else if (id == R.id.group_by) {
            Intent intent = new Intent(MainActivity.this, Main2Activity.class);
            intent.putExtra("url", "file:///android_asset/SQLLearn/group_by.html");
            startActivity(intent);
        } else if (id == R.id.distinct_keyword) {
            Intent intent = new Intent(MainActivity.this, Main2Activity.class);
            intent.putExtra("url", "file:///android_asset/SQLLearn/distinct_keyword.html");
            startActivity(intent);
        }else if (id == R.id.sorting_result) {
            Intent intent = new Intent(MainActivity.this, Main2Activity.class);
            intent.putExtra("url", "file:///android_asset/SQLLearn/sorting_result.html");
            startActivity(intent);
        }

        // Closes the drawer after every selection, whether or not it matched a lesson, so the list
        // is visible again when the user comes back.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }
}
