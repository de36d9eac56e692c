/*
 * Checks what happens when a package is installed. The manifest's PACKAGE_ADDED receiver reports
 * an offer app to the server, shows the server's answer as a toast, opens the app and clears its
 * downloaded APK. Each test first starts the server and opens the offer wall, so the app list that
 * the receiver looks in already holds the first page. install makes the package and a launcher
 * activity known to the package manager. packageAdded delivers the broadcast straight to the
 * receiver that the manifest names.
 */
package com.nd.dianjin.broadcastreceiver;

import static com.nd.dianjin.TestHost.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;

import com.nd.dianjin.TestHost;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PackageAddedTest {

    private static final String NOTES = "com.example.offer.notes";

    /**
     * The toast expected when the server's replies reward the install.
     */
    private static final String REWARD = "Thanks for installing: your reward is on its way.";

    private final Application app = RuntimeEnvironment.getApplication();

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = TestHost.startServer();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The offer wall has listed the first page of offer apps.
        TestHost.openOfferWall();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /** Installs the package with a launcher activity, as the system does. */
    private ComponentName install(String packageName) {
        // A launcher activity named after the package, so that an intent to open the package can
        // be found.
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        packages.installPackage(info);
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // An activity with the MAIN action and LAUNCHER category is what a launch intent for the
        // package resolves to.
        packages.addIntentFilterForActivity(main, launcher);
        return main;
    }

    /** Delivers PACKAGE_ADDED to the receiver that the manifest declares for it. */
    private void packageAdded(String packageName) throws Exception {
        // The data URI "package:<name>" is how PACKAGE_ADDED names the installed package.
        Intent intent = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName));
        // The receiver is looked up from the manifest rather than named, so the test fails if the
        // declaration is missing or declared twice.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(intent, 0);
        assertEquals(1, receivers.size());
        ((BroadcastReceiver) Class.forName(receivers.get(0).activityInfo.name).getDeclaredConstructor().newInstance()).onReceive(app, intent);
    }

    @Test
    public void anOfferAppIsRewardedAndOpenedAndDownloadsCleared() throws Exception {
        File download = new File(Environment.getExternalStorageDirectory(), "dianjin/Notes.apk");
        // A download is placed where AppDownloader saves Notes, to check that the receiver removes
        // it.
        download.getParentFile().mkdirs();
        assertTrue(download.createNewFile());
        ComponentName main = install(NOTES);

        packageAdded(NOTES);
        // The reports go to the server in the background, and the toast marks the end.
        waitUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals(REWARD, ShadowToast.getTextOfLatestToast());
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(main, opened.getComponent());
        // FLAG_ACTIVITY_NEW_TASK is needed because the app is started from the application
        // context, not from an activity.
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(download.exists());
    }

    @Test
    public void aSecondInstallGivesTheDuplicateInstallToast() throws Exception {
        install(NOTES);
        packageAdded(NOTES);
        // Waits for the first install's toast before the second broadcast, so the two replies
        // can't mix.
        waitUntil(() -> ShadowToast.shownToastCount() == 1);
        // Clears the first install's launch so that the later check sees only what the second
        // broadcast started.
        shadowOf(app).clearNextStartedActivities();

        packageAdded(NOTES);
        waitUntil(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("This app was installed before: no reward.", ShadowToast.getTextOfLatestToast());
        // A duplicate install gives no reward and opens nothing.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aPackageThatIsNoOfferAppSendsNothing() throws Exception {
        install("com.example.other");
        // The other package, installed with a launcher, gets true from runApplication.
        assertTrue(PackagedChangedBroadcastReceiver.runApplication(app, "com.example.other"));

        // Requests go out one at a time: had the other package been reported, its reply would
        // show before the offer app's reward.
        install(NOTES);
        packageAdded(NOTES);
        waitUntil(() -> REWARD.equals(ShadowToast.getTextOfLatestToast()));
        // One toast in all: the other package caused no server reply.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void serverCodesGiveTheirToasts() {
        Intent launch = new Intent();
        // The listeners are called directly with codes, with no server, to check each code's
        // toast.
        InstallResponseListener installReply = new InstallResponseListener(app, NOTES, launch);
        installReply.onResponse(3001, null);
        assertEquals("The install could not be reported.", ShadowToast.getTextOfLatestToast());
        installReply.onResponse(-1, null);
        // A code with no message of its own is shown as "Unknown error: " followed by the code.
        assertEquals("Unknown error: -1", ShadowToast.getTextOfLatestToast());

        // The activation listener is built with the install listener it follows.
        ActivationResponseListener activationReply = new ActivationResponseListener(installReply, app, launch);
        activationReply.onResponse(4000, null);
        assertEquals("This app was activated before: no reward.", ShadowToast.getTextOfLatestToast());
        activationReply.onResponse(4001, null);
        assertEquals("The app could not be activated.", ShadowToast.getTextOfLatestToast());
        // None of these codes opens the app.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
