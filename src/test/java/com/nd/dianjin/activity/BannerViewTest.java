/*
 * Checks how BannerView shows one AppInfo with a BannerColorConfig: the name, reward and detail
 * texts and the four colours. APP is a JSON object left open, so each test closes it with "}",
 * either after adding a money unit and name or without them, to cover both reward cases. R.init
 * runs before each banner is built.
 */
package com.nd.dianjin.activity;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.nd.dianjin.r.R;
import com.nd.dianjin.utility.AppInfo;
import com.nd.dianjin.utility.BannerColorConfig;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BannerViewTest {

    /**
     * The object lacks its closing brace so that callers can append fields and then "}". moneyUnit
     * and moneyName are absent, and downloadUrl is present because the AppInfo constructor reads
     * it with getString.
     */
    private static final String APP = "{\"id\":7,\"key\":\"com.example.offer.chess\",\"name\":\"Chess Master Pro\","
            + "\"version\":\"4.2\",\"size\":5242880,\"money\":30,\"desc\":\"Play chess against the phone.\",\"downloadUrl\":\"\"";

    private final BannerColorConfig colors = new BannerColorConfig(Color.BLACK, Color.WHITE, Color.YELLOW, Color.GRAY);

    private BannerView banner;

    @Before
    public void setUp() {
        R.init(RuntimeEnvironment.getApplication());
        banner = new BannerView(RuntimeEnvironment.getApplication(), null);
    }

    @Test
    public void showsTheAppInTheHostsColours() throws Exception {
        banner.setAppInfo(new AppInfo(new JSONObject(APP + ",\"moneyUnit\":\" gold\",\"moneyName\":\" coins\"}")), colors);

        // The name is expected cut to its first 10 characters: "Chess Master Pro" becomes "Chess
        // Mast".
        assertEquals("Chess Mast", banner.nameTextView.getText().toString());
        // The unit and name carry their own leading spaces, so "Earn " + 30 + " gold" + " coins"
        // gives the expected line.
        assertEquals("Earn 30 gold coins", banner.rewardTextView.getText().toString());
        assertEquals("Play chess against the phone.", banner.detailTextView.getText().toString());
        // The background colour is read from the ColorDrawable that the banner is given.
        assertEquals(Color.BLACK, ((ColorDrawable) banner.getBackground()).getColor());
        assertEquals(Color.WHITE, banner.nameTextView.getCurrentTextColor());
        assertEquals(Color.YELLOW, banner.rewardTextView.getCurrentTextColor());
        assertEquals(Color.GRAY, banner.detailTextView.getCurrentTextColor());
    }

    @Test
    public void noMoneyUnitOrNameLeavesTheRewardLineEmpty() throws Exception {
        banner.setAppInfo(new AppInfo(new JSONObject(APP + "}")), colors);

        // With both fields null in AppInfo, the reward line is expected to be empty rather than
        // just the amount.
        assertEquals("", banner.rewardTextView.getText().toString());
    }
}
