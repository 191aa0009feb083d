/*
 * Runs MainActivity under Robolectric and checks its startup views, the lesson list, the
 * navigation drawer, the lesson page and the back-button flow. Each test gets a fresh activity
 * from start(). The helpers pop the next started intent, bind a row through the list's own
 * adapter, and advance the main looper so drawer moves and posted state settle. Pages are checked
 * as URLs under PAGES, and a drawer item's resource name must equal its asset file name.
 */
package com.rallato.sqllearn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.InputStream;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String PAGES = "file:///android_asset/SQLLearn/";

    private MainActivity activity;
    private DrawerLayout drawer;

    @Before
    public void start() {
        // setup() runs create, start and resume and makes the views visible, so the activity's
        // list, drawer and ad code have all run before each test.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        drawer = activity.findViewById(R.id.drawer_layout);
    }

    private String nextStartedPage() {
        // Pops the next recorded intent; with none it returns null and the next line throws, and
        // each started activity can be popped only once.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Main2Activity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("url");
    }

    /** Row {@code position} of the lesson list, as the list's own adapter creates and binds it. */
    private View row(int position) {
        RecyclerView list = activity.findViewById(R.id.recycle1);
        // Creating and binding by hand gives a row for any position, including ones the list has
        // not laid out.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Robolectric draws no frames, and the drawer ends its slide on the next draw, then posts
        // its new state.
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsToolbarClosedDrawerAllLessonsAndAsksForAnAd() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertNotNull(activity.getSupportActionBar());
        assertNotNull(toolbar.getNavigationIcon());
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNotNull(((AdView) activity.findViewById(R.id.adViewDet1)).getLastRequest());

        // 18 rows, and position 2 shows id "3", so the ids start at one while positions start at
        // zero.
        assertEquals(18, ((RecyclerView) activity.findViewById(R.id.recycle1)).getAdapter().getItemCount());
        View row = row(2);
        assertEquals("3", ((TextView) row.findViewById(R.id.lesson_id)).getText().toString());
        assertEquals("SQL Learn - Drop Database",
                ((TextView) row.findViewById(R.id.lesson_name)).getText().toString());
    }

    @Test
    public void tappingARowOpensThatRowsPage() {
        row(2).performClick();
        // Position 2 opens drop_database.html, the page for the title checked in the startup test.
        assertEquals(PAGES + "drop_database.html", nextStartedPage());
        row(9).performClick();
        assertEquals(PAGES + "and_or_clause.html", nextStartedPage());
    }

    @Test
    public void everyDrawerItemOpensItsPageFromTheAssetsAndClosesTheDrawer() throws Exception {
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        assertEquals(18, menu.size());
        for (int i = 0; i < menu.size(); i++) {
            // Opening without animation and then idling leaves the drawer fully open, so the close
            // after the selection is a real change.
            drawer.openDrawer(GravityCompat.START, false);
            idle();
            assertTrue(activity.onNavigationItemSelected(menu.getItem(i)));
            // The item's id entry name names the page: an item whose id is named X must open PAGES
            // + X + ".html".
            String name = activity.getResources().getResourceEntryName(menu.getItem(i).getItemId());
            assertEquals(PAGES + name + ".html", nextStartedPage());
            try (InputStream in = activity.getAssets().open("SQLLearn/" + name + ".html")) {
                // open throws if the asset is missing, and a first byte above zero rules out an
                // empty file.
                assertTrue(in.read() > 0);
            }
            // The drawer may slide shut, so the looper runs first.
            idle();
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void lessonPageLoadsIntoTheWebView() {
        row(15).performClick();
        // The same intent is handed to Main2Activity so that its "url" extra reaches onCreate.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        Main2Activity page = Robolectric.buildActivity(Main2Activity.class, intent).setup().get();
        WebView webView = page.findViewById(R.id.webView);
        assertEquals(PAGES + "group_by.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeExiting() {
        drawer.openDrawer(GravityCompat.START, false);
        idle();
        // With the drawer open, back only closes it and shows no dialog.
        activity.onBackPressed();
        idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowDialog.getLatestDialog());

        // With the drawer closed, back shows the exit confirmation instead.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Really Exit?", ((TextView) dialog.findViewById(
                android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        // Declining keeps the activity running and starts nothing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming finishes the activity and starts an intent in the home category.
        assertTrue(activity.isFinishing());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }
}
