/*
 * Exercises DeviceState and ActivityOrientationUtils under Robolectric through shadowed system
 * services, window flags, settings and requested orientations. setLocation plants a last-known fix
 * for one provider, so the location test can compare providers by age. The orientation test writes
 * the application's Configuration field directly and checks both the enum and the ActivityInfo
 * code it maps to. The remaining tests toggle hardware acceleration, auto-rotation and a parent
 * activity to see which combinations count as accelerated or locked.
 */
package com.smaato.sdk.richmedia.util;

import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_BEHIND;
import static android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import com.smaato.sdk.core.datacollector.LocationProvider;
import com.tennisleague.pocketgames.AppActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class DeviceStateTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Every fix shares longitude 13.40 and accuracy 5, so only provider, latitude and age set two
     * fixes apart; the age is subtracted from the current clock.
     */
    private void setLocation(String provider, double latitude, long ageMillis) {
        Location location = new Location(provider);
        location.setLatitude(latitude);
        location.setLongitude(13.40);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis() - ageMillis);
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(provider, location);
    }

    @Test
    public void capturesNewestLastKnownLocation() {
        // Before any fix is planted, no location is captured.
        assertNull(DeviceState.fromLocationProvider(new LocationProvider(app)).location);
        setLocation(LocationManager.NETWORK_PROVIDER, 1, 60_000);
        // The GPS fix is 2 s old against 60 s for network, so the newer one, latitude 52.52, must
        // win.
        setLocation(LocationManager.GPS_PROVIDER, 52.52, 2_000);
        DeviceState state = DeviceState.fromLocationProvider(new LocationProvider(app));
        assertEquals(52.52, state.location.latitude, 0);
        assertEquals(13.40, state.location.longitude, 0);
        assertEquals(5, state.accuracy, 0);
        // An age of 2000 ms reads as 2, so the field is in seconds; the 0.5 margin absorbs time
        // that passes while the test runs.
        assertEquals(2, state.timeSinceLocationUpdate, 0.5);
    }

    @Test
    public void mapsScreenOrientation() {
        // {Configuration.orientation, ActivityInfo code} for PORTRAIT, LANDSCAPE and UNKNOWN in turn.
        int[][] cases = {{1, 1}, {2, 0}, {0, -1}};
        // cases[i] is checked against Orientation.values()[i], so the enum order matters.
        // Configuration 1 maps to SCREEN_ORIENTATION_PORTRAIT (1), 2 maps to
        // SCREEN_ORIENTATION_LANDSCAPE (0), and 0 maps to SCREEN_ORIENTATION_UNSPECIFIED (-1).
        for (int i = 0; i < cases.length; i++) {
            app.getResources().getConfiguration().orientation = cases[i][0];
            DeviceState.Orientation orientation = DeviceState.getScreenOrientation(app);
            assertEquals(DeviceState.Orientation.values()[i], orientation);
            assertEquals(cases[i][1], DeviceState.toOrientationCode(orientation));
        }
    }

    @Test
    public void webViewIsAcceleratedOnlyInAcceleratedActivityWindow() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // This WebView always claims acceleration, so the window flag, the context type and the
        // layer type decide the result.
        WebView webView = new WebView(activity) {
            @Override
            public boolean isHardwareAccelerated() {
                return true;
            }
        };
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        assertFalse(DeviceState.isWebViewHardwareAccelerated(activity, webView));
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        assertTrue(DeviceState.isWebViewHardwareAccelerated(activity, webView));
        // The application context is not an Activity window, so the same view counts as
        // unaccelerated.
        assertFalse(DeviceState.isWebViewHardwareAccelerated(app, webView));
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // A software layer gives false even though the view and the window flag both say
        // accelerated.
        assertFalse(DeviceState.isWebViewHardwareAccelerated(activity, webView));
    }

    @Test
    public void orientationLockedByAutoRotateOrRequestedOrientation() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        // SENSOR counts as locked here, before ACCELEROMETER_ROTATION has been written; writing 1
        // unlocks it.
        assertTrue(DeviceState.isOrientationLocked(activity));
        Settings.System.putInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        assertFalse(DeviceState.isOrientationLocked(activity));
        // A fixed portrait request locks even with auto-rotate on.
        activity.setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);
        assertTrue(DeviceState.isOrientationLocked(activity));
    }

    @Test
    public void behindFollowsParent() {
        Activity child = new Activity() {
            @Override
            public int getRequestedOrientation() {
                return SCREEN_ORIENTATION_BEHIND;
            }
        };
        // BEHIND with no parent resolves to unlocked.
        assertFalse(ActivityOrientationUtils.isRequestedOrientationLocked(child));
        Activity parent = new Activity();
        parent.setRequestedOrientation(SCREEN_ORIENTATION_PORTRAIT);
        // The parent is set on Activity's mParent field and on the shadow, so getParent returns it
        // by either route; the child then takes on the parent's portrait lock.
        ReflectionHelpers.setField(child, "mParent", parent);
        shadowOf(child).setParent(parent);
        assertTrue(ActivityOrientationUtils.isRequestedOrientationLocked(child));
    }

    @Test
    public void launcherManifestLocksOrientation() {
        // The activity is only built, not created, so AppActivity.onCreate and its game hooks
        // never run before the check.
        assertTrue(ActivityOrientationUtils.isActivityOrientationLocked(Robolectric.buildActivity(AppActivity.class).get()));
    }
}
