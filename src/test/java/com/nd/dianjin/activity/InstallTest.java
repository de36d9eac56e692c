/*
 * Drives the install flow from the first row's install button: the confirm dialog, the checks on
 * storage, network and free space, the download into dianjin/Notes.apk, and the system installer
 * it opens. Each test starts the server and mounts external storage with room free before the wall
 * opens, then changes one condition. tapInstall builds a fresh row, clicks its button and reads
 * back the newest AlertDialog. The end of the flow shows as the adapter's idle flag.
 */
package com.nd.dianjin.activity;

import static com.nd.dianjin.TestHost.openOfferWall;
import static com.nd.dianjin.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;

import com.nd.dianjin.TestHost;
import com.nd.dianjin.r.R$id;
import com.sun.net.httpserver.HttpServer;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InstallTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private HttpServer server;

    private OfferAppActivity activity;

    /**
     * AppDownloader saves into the dianjin folder under the app's name plus ".apk", so Notes lands
     * here.
     */
    private final File apk = new File(Environment.getExternalStorageDirectory(), "dianjin/Notes.apk");

    @Before
    public void setUp() throws Exception {
        server = TestHost.startServer();
        // Mounted storage is the default here; the storage test unmounts it for its first tap.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 25,600 free blocks of 4096 bytes: 100 MB.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 51200, 25600, 25600);
        // The wall opens only after storage is set up, and the tests reach the adapter and list
        // through its activity.
        activity = openOfferWall();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Taps the install button of the first row (Notes) and gives the dialog that opens, if any. */
    private AlertDialog tapInstall() {
        // A null convert view makes the adapter give a new row for position 0, the Notes app, with
        // its own install button.
        activity.listAppAdapter.getView(0, null, activity.listView).findViewById(R$id.dianjin_install).performClick();
        // The newest dialog of the whole test is returned, so null means no dialog has been shown
        // since the test began.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void confirmSavesTheApkAndOpensTheInstaller() {
        AlertDialog dialog = tapInstall();
        // The title pairs "Install" with the app's name.
        assertEquals("Install Notes", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The download runs on a background thread, so the test waits until the installer's start
        // is recorded. peek leaves that start in place for getNextStartedActivity below.
        waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals(apk.getPath(), installer.getData().getPath());
        // The saved file must hold all 1,572,864 bytes, the size that the free-space test compares
        // against.
        assertEquals(1572864, apk.length());
        // The confirmed app's id, 1 for Notes, is kept in the adapter's static installed_App_Id.
        assertEquals(1, OfferAppAdapter.installed_App_Id);
        // The adapter is idle again once the confirmed flow has opened the installer.
        assertTrue(activity.listAppAdapter.idle);
    }

    @Test
    public void cancelEndsTheFlowWithoutADownload() {
        tapInstall().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs any work the click posted before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.listAppAdapter.idle);
        // Cancel must not leave a file in the download folder.
        assertFalse(apk.exists());
    }

    @Test
    public void noStorageOrNoNetworkGivesAToastAndNoDialog() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        // Without mounted storage the tap shows a toast and opens no dialog.
        assertNull(tapInstall());
        assertEquals("The SD card is not available.", ShadowToast.getTextOfLatestToast());

        // Storage is mounted again so that only the network check can refuse the second tap.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(ConnectivityManager.class);
        // An active WIFI network in the DISCONNECTED state is not null but isConnected() is false,
        // so NetworkAssistant.isNetworkAvailable gives false.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertNull(tapInstall());
        assertEquals("The network is not available.", ShadowToast.getTextOfLatestToast());
        // Both refusals end the flow, leaving the adapter idle again.
        assertTrue(activity.listAppAdapter.idle);
    }

    @Test
    public void tooLittleFreeSpaceGivesAToastAndNoDownload() {
        // 10 free blocks: 40,960 bytes, less than the app's 1,572,864.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 51200, 10, 10);
        // The dialog still opens here, so the space check comes only after the confirm.
        tapInstall().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Not enough free space on the SD card.", ShadowToast.getTextOfLatestToast());
        // No file is created when space runs short.
        assertFalse(apk.exists());
    }

    @Test
    public void aFailedDownloadGivesTheIoErrorToast() {
        // The network still shows as connected, so the dialog opens; only the download itself
        // fails to reach the server.
        server.stop(0);
        tapInstall().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The toast comes from AppDownloader.onPostExecute after the background download fails,
        // hence the wait.
        waitUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("The download failed.", ShadowToast.getTextOfLatestToast());
        // A failed download starts no installer.
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
