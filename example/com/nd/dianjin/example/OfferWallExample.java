/*
 * Runs the library the way a host app would. It starts OfferServer, points
 * ServerExchange.serverUrl at the port the server bound, calls R.init, then builds
 * OfferAppActivity and waits for its list to fill. Each row the adapter makes is printed as title,
 * text and install label. A BannerView is then filled with the first fetched app. The serverUrl
 * and R.init steps must come before the activity is built, because the activity fetches its first
 * page once it is set up.
 */
package com.nd.dianjin.example;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.nd.dianjin.activity.BannerView;
import com.nd.dianjin.activity.OfferAppActivity;
import com.nd.dianjin.r.R;
import com.nd.dianjin.r.R$id;
import com.nd.dianjin.utility.BannerColorConfig;
import com.nd.dianjin.webservice.DataModel;
import com.nd.dianjin.webservice.ServerExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.OfferServer;

/**
 * A host app's part, run under Robolectric, which stands in for the device: it points the library
 * at the offer server stand-in, opens the offer wall and a banner, and prints what they show.
 * Run with `mvn -B test -Dtest=OfferWallExample`; it is not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class OfferWallExample {

    @Test
    public void showOfferWall() throws Exception {
        HttpServer server = OfferServer.start(0);
        ServerExchange.serverUrl = "http://localhost:" + server.getAddress().getPort() + "/";

        R.init(RuntimeEnvironment.getApplication());

        OfferAppActivity activity = Robolectric.buildActivity(OfferAppActivity.class).setup().get();
        // The fetch runs on a background thread and its result is posted to the main looper. So
        // each pass runs the posted work with idle() and then sleeps to give the thread time.
        while (activity.listAppAdapter.getCount() == 0) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        for (int i = 0; i < activity.listAppAdapter.getCount(); i++) {
            View row = activity.listAppAdapter.getView(i, null, null);
            // The item text holds two lines, so its newline becomes a space to keep each app on
            // one printed line.
            System.out.println(text(row, R$id.dianjin_itemTitle) + " | " + text(row, R$id.dianjin_itemText).replace('\n', ' ') + " | "
                    + text(row, R$id.dianjin_install));
        }

        BannerView banner = new BannerView(activity, null);
        // DataModel.appInfoList now holds the apps just fetched, and get(0) is the first in the
        // server's order.
        banner.setAppInfo(DataModel.appInfoList.get(0), new BannerColorConfig(Color.BLACK, Color.WHITE, Color.YELLOW, Color.GRAY));
        System.out.println("banner: " + banner.nameTextView.getText() + " | " + banner.rewardTextView.getText());
        server.stop(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
