/*
 * Checks the offer wall against the running server: the first page with its "See more" footer,
 * paging up to the server's total and then from the cached list, how an installed app's row looks,
 * the toast when the server can't be reached, and the back button. Fetches and icon loads finish
 * on background threads, so the tests wait for counts or pixels with waitUntil. Native graphics
 * mode makes decoded icons hold real pixels, which the first test reads.
 */
package com.nd.dianjin.activity;

import static com.nd.dianjin.TestHost.openOfferWall;
import static com.nd.dianjin.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.dianjin.TestHost;
import com.nd.dianjin.r.R$id;
import com.nd.dianjin.webservice.DataModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OfferWallTest {

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = TestHost.startServer();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static View row(OfferAppActivity activity, int position) {
        // The list view is passed as parent, as the ListView itself would pass it, and a null
        // convert view asks for a new row.
        return activity.listAppAdapter.getView(position, null, activity.listView);
    }

    @Test
    public void opensWithTheFirstSixAppsAndSeeMore() {
        // The "oriention" extra with value 1 is expected to give a landscape orientation.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OfferAppActivity.class).putExtra("oriention", 1);
        OfferAppActivity activity = Robolectric.buildActivity(OfferAppActivity.class, intent).setup().get();
        waitUntil(() -> activity.listAppAdapter.getCount() == 6);

        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // The single footer is the "See more" button, which stays while more apps remain.
        assertEquals(1, activity.listView.getFooterViewsCount());
        assertEquals("See more", activity.seeMoreButton.getText().toString());
        assertTrue(activity.seeMoreButton.isEnabled());

        View row = row(activity, 5);
        assertEquals("Chess Master Pro", ((TextView) row.findViewById(R$id.dianjin_itemTitle)).getText().toString());
        // The item text has two lines: version and size first, then the reward.
        assertEquals("Version 4.2 | 5.00M\nInstall to earn 30 gold coins", ((TextView) row.findViewById(R$id.dianjin_itemText)).getText().toString());
        Button install = (Button) row.findViewById(R$id.dianjin_install);
        // The label is expected as "Install " with its trailing space.
        assertEquals("Install ", install.getText().toString());
        assertTrue(install.isEnabled());
        // The default icon shows until the app's own (#6d4c41) arrives.
        ImageView icon = (ImageView) row.findViewById(R$id.dianjin_itemImage);
        // The icon is fetched by a background task and set on the main thread, so the pixel is
        // polled until it changes.
        waitUntil(() -> ((BitmapDrawable) icon.getDrawable()).getBitmap().getPixel(0, 0) == Color.parseColor("#6d4c41"));
    }

    @Test
    public void seeMoreFetchesUpToTheTotalThenPagesTheCache() {
        OfferAppActivity activity = openOfferWall();
        activity.seeMoreButton.performClick();
        // The button turns off as soon as it is clicked, before the fetch returns.
        assertFalse(activity.seeMoreButton.isEnabled());
        waitUntil(() -> activity.listAppAdapter.getCount() == 12);
        assertEquals(1, activity.listView.getFooterViewsCount());
        activity.seeMoreButton.performClick();
        // The server's total is 15, so after 12 only 3 remain and the count reaches 15, not 18.
        waitUntil(() -> activity.listAppAdapter.getCount() == 15);
        // With all 15 apps listed, the footer is removed.
        assertEquals(0, activity.listView.getFooterViewsCount());
        // Row 14 is the last app in the server's order.
        assertEquals("Budget", ((TextView) row(activity, 14).findViewById(R$id.dianjin_itemTitle)).getText().toString());

        // A second offer wall shows the cached apps 6 at a time, without the server.
        server.stop(0);
        // DataModel.appInfoList already holds 15 apps, so this wall shows its first page at once,
        // with no wait and no server.
        OfferAppActivity again = Robolectric.buildActivity(OfferAppActivity.class).setup().get();
        assertEquals(6, again.listAppAdapter.getCount());
        again.seeMoreButton.performClick();
        // Cached pages come synchronously: the count is right straight after the click.
        assertEquals(12, again.listAppAdapter.getCount());
        assertEquals(1, again.listView.getFooterViewsCount());
        again.seeMoreButton.performClick();
        assertEquals(15, again.listAppAdapter.getCount());
        assertEquals(0, again.listView.getFooterViewsCount());
        // Paging the cache appends nothing to the shared list, so it still holds each app once.
        assertEquals(15, DataModel.appInfoList.size());
    }

    @Test
    public void anAppOnTheDeviceShowsInstalledAndDisabled() {
        // The weather app, in the second row, is in the package manager before the wall opens, so
        // its row is built knowing it is installed.
        PackageInfo weather = new PackageInfo();
        weather.packageName = "com.example.offer.weather";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weather);
        OfferAppActivity activity = openOfferWall();

        Button install = (Button) row(activity, 1).findViewById(R$id.dianjin_install);
        assertEquals("Installed", install.getText().toString());
        // An installed app's button can't start an install.
        assertFalse(install.isEnabled());
    }

    @Test
    public void anUnreachableServerGivesTheNetworkToast() throws Exception {
        server.stop(0);
        // The server is down before the wall opens, so the first fetch fails.
        OfferAppActivity activity = Robolectric.buildActivity(OfferAppActivity.class).setup().get();
        waitUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("The network is not available.", ShadowToast.getTextOfLatestToast());
        // A failed first page leaves the list empty, but "See more" stays enabled with its usual
        // label, so the user can try again.
        assertEquals(0, activity.listAppAdapter.getCount());
        assertEquals("See more", activity.seeMoreButton.getText().toString());
        assertTrue(activity.seeMoreButton.isEnabled());

        // Once the server is back, see more loads the first page.
        server = TestHost.startServer();
        activity.seeMoreButton.performClick();
        // See more on an empty list fetches the first page of six apps.
        waitUntil(() -> activity.listAppAdapter.getCount() == 6);
    }

    @Test
    public void backClosesTheOfferWall() {
        OfferAppActivity activity = openOfferWall();
        activity.findViewById(R$id.dianjin_offerappback).performClick();
        // isFinishing is true once finish() has been called.
        assertTrue(activity.isFinishing());
    }
}
