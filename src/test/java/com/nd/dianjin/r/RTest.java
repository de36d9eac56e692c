/*
 * Runs under Robolectric and passes the test application to R.init. It then checks that the string
 * and layout ids read afterwards resolve in the application's own resources, by the expected text
 * and by an entry name equal to the field's name.
 */
package com.nd.dianjin.r;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {

    @Test
    public void initFindsTheHostsResourcesByName() {
        Application host = RuntimeEnvironment.getApplication();
        R.init(host);

        assertEquals("See more", host.getString(R$string.dianjin_normal_seemore));
        assertEquals("dianjin_applistview_item", host.getResources().getResourceEntryName(R$layout.dianjin_applistview_item));
        // The host ships no banner overlay, so its id stays 0.
        assertEquals(0, R$layout.dianjin_banner_overlay);
    }
}
