/*
 * Robolectric tests that drive HomeActivity's weather screen against the local weather service,
 * whose URL reaches the client through a system property. A lookup is started by the device
 * position, the Done action, or a tap on the field's search icon. awaitAnswers bridges the
 * background lookups and the main looper, so assertions on filled views must follow it. The
 * geocoder shadow is installed only where a position must become a place name.
 */
package com.obmerio.horticulture;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.obmerio.horticulture.weather.apis.YahooWeatherUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import weatherservice.WeatherService;

/** The weather screen against the weather service's stand-in. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    /** A geocoder that names Chennai for a position on land and finds no address (null) at sea. */
    @Implements(Geocoder.class)
    public static class ChennaiGeocoder {
        /**
         * Makes Geocoder.isPresent report a geocoder, so code that checks it goes on to
         * getFromLocation.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Only latitude decides, and maxResults is ignored. For example, (0, 0) gives null,
            // while (13.08, 80.27) gives the single Chennai address.
            if (latitude == 0) {
                return null;
            }
            Address address = new Address(Locale.US);
            address.setLocality("Chennai");
            return Collections.singletonList(address);
        }
    }

    private HttpServer service;
    private HomeActivity activity;

    /**
     * Port 0 lets the service take a free port, which is read back to build the URL the client
     * picks up from the property.
     */
    @Before
    public void setUp() throws Exception {
        service = WeatherService.start();
        System.setProperty(YahooWeatherUtils.SERVICE_URL_PROPERTY,
                "http://127.0.0.1:" + service.getAddress().getPort() + WeatherService.QUERY_PATH);
    }

    @After
    public void tearDown() {
        // Clearing the property keeps later tests from sending queries to this stopped server.
        System.clearProperty(YahooWeatherUtils.SERVICE_URL_PROPERTY);
        service.stop(0);
    }

    /**
     * Builds a fresh HomeActivity and opens row 6 through HomeActivityTest's helper. text and
     * search read this activity, so each test calls this first.
     */
    private void openWeather() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeActivityTest.openRow(activity, 6);
    }

    /** Lets the weather query and then the icon downloads finish, and hands their results on. */
    static void awaitAnswers() throws InterruptedException {
        // Two rounds are needed. The first delivers the weather query's result, which may queue
        // the icon downloads, and the second waits for those.
        for (int round = 0; round < 2; round++) {
            CountDownLatch done = new CountDownLatch(1);
            // SERIAL_EXECUTOR runs tasks one at a time in submission order, so this countdown runs
            // only after the tasks queued before it finish. The 10-second wait turns a stuck
            // lookup into a failed assertion instead of a hang.
            AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
            assertTrue(done.await(10, TimeUnit.SECONDS));
            // Runs what the finished tasks posted to the main thread, so their results reach the
            // views.
            shadowOf(getMainLooper()).idle();
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void search(String place) {
        EditText field = activity.findViewById(R.id.edtWeatherSearch);
        field.setText(place);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private static void standAt(double latitude, double longitude) {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @Test
    @Config(shadows = ChennaiGeocoder.class)
    public void openingTheScreenShowsTheWeatherWhereTheDeviceIs() throws Exception {
        // At (0, 0) the shadow geocoder finds no address, so opening the screen must leave the
        // search field empty.
        standAt(0, 0);
        openWeather();
        assertEquals("", text(R.id.edtWeatherSearch));

        standAt(13.08, 80.27);
        // Reopening the row makes the screen read the new position; the geocoder now answers
        // Chennai, and the query for it completes in awaitAnswers.
        HomeActivityTest.openRow(activity, 6);
        awaitAnswers();
        assertEquals("Chennai", text(R.id.edtWeatherSearch));
        assertEquals("Chennai", text(R.id.txtCity));
        // 29℃ is the service's Chennai temperature, the same value YahooWeatherUtilsTest reads
        // through getCurrentTempC.
        assertEquals("29\u2103", text(R.id.txtNowWeatherinC));
    }

    @Test
    public void doneOrTheSearchIconFillsBothPanels() throws Exception {
        openWeather();
        search("shimla");
        awaitAnswers();
        // The field is rewritten to the service's spelling, because the service matches city names
        // in any case and answers with its stored name.
        assertEquals("Shimla", text(R.id.edtWeatherSearch));
        // shown[row][i] is the text expected in views[row][i], so both arrays must keep the same
        // shape. The Fahrenheit values follow from Celsius: 7 × 9/5 + 32 = 44.6 → 45, 9 → 48.2 →
        // 48, and 2 → 35.6 → 36.
        String[][] shown = { { "Shimla", "HP", "India" }, { "7\u2103", "45\u2109" }, { "7\u2103", "45\u2109" },
                { "9\u2103", "2\u2103", "48\u2109", "36\u2109" }, { "4", "315", "8.05km/h", "8.05km/h", "315" },
                { "52%", "16.09Km", "1019.6", "52%", "16.09Km" }, { "7:05 am", "5:12 pm", "7:05 am", "5:12 pm" },
                { "31.10", "77.17", "Cloudy", "Cloudy", "26", "Forecast Code : 26", "Language : en-us" } };
        int[][] views = { { R.id.txtCity, R.id.txtRegion, R.id.txtCountry },
                { R.id.txtCelsius, R.id.txtFahrenheit }, { R.id.txtNowWeatherinC, R.id.txtNowWeatherinF },
                { R.id.txtHigh, R.id.txtLow, R.id.txtNowHigh, R.id.txtNowLow },
                { R.id.txtChill, R.id.txtDirection, R.id.txtSpeed, R.id.txtNowSpeed, R.id.txtNowDirection },
                { R.id.txtHumidity, R.id.txtVisibility, R.id.txtPressure, R.id.txtNowHumditiy, R.id.txtNowVisibility },
                { R.id.txtSunrise, R.id.txtSunset, R.id.txtNowSunRise, R.id.txtNowSunSet },
                { R.id.txtLatitude, R.id.txtLongitude, R.id.txtNowCurrentWeather, R.id.txtCurrentWeatherStatus,
                        R.id.txtForeOneCastCode, R.id.txtForeCastCode, R.id.txtLanguage } };
        for (int row = 0; row < views.length; row++) {
            for (int i = 0; i < views[row].length; i++) {
                assertEquals(shown[row][i], text(views[row][i]));
            }
        }
        assertTrue(text(R.id.txtweatherLastUpdated).startsWith("Last Updated : "));
        assertNotNull(((ImageView) activity.findViewById(R.id.imgWeatherStatus)).getDrawable());
        assertNotNull(((ImageView) activity.findViewById(R.id.imgCurrentWeatherStatus)).getDrawable());

        EditText field = activity.findViewById(R.id.edtWeatherSearch);
        field.setText("Nashik");
        // An ACTION_UP 5 px left of the field's right edge and 5 px below its top stands for a tap
        // on the search icon at the field's end.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, field.getWidth() - 5, 5, 0));
        awaitAnswers();
        assertEquals("Nashik", text(R.id.txtCity));
    }

    @Test
    public void anEmptyFieldOrNoConnectionAsksNothing() {
        openWeather();
        // The empty field is checked while a network is still present, so this toast comes from
        // the empty check alone.
        search("");
        assertEquals("Please enter location", ShadowToast.getTextOfLatestToast());
        ConnectivityManager connectivity = (ConnectivityManager) activity
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the screen must refuse before any query, which is why no
        // awaitAnswers follows.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        search("Chennai");
        assertEquals("Please check your Internet Connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnknownPlaceLeavesThePanelsAsTheyWere() throws Exception {
        openWeather();
        search("Chennai");
        awaitAnswers();
        // The service returns zero results for Atlantis and the client turns that into null, so
        // the earlier Chennai values must stay.
        search("Atlantis");
        awaitAnswers();
        assertEquals("Chennai", text(R.id.txtCity));
        assertEquals("29\u2103", text(R.id.txtCelsius));
    }

    private void assertLook(Button tab, int drawable) {
        // Drawables loaded from the same resource share one cached ConstantState, so identity
        // shows the tab's background came from that resource.
        assertSame(activity.getResources().getDrawable(drawable).getConstantState(),
                tab.getBackground().getConstantState());
    }

    @Test
    public void theTabsAndATapOnThePanelFlipBetweenNowAndDetails() {
        openWeather();
        Button now = activity.findViewById(R.id.btnWeatherNow);
        Button details = activity.findViewById(R.id.btnWeatherDetails);
        ViewAnimator panels = activity.findViewById(R.id.viewFlipper);
        assertEquals(R.id.NowWeather, panels.getCurrentView().getId());
        assertLook(now, R.drawable.buttontab_right);
        assertLook(details, R.drawable.buttontab_left);

        now.performClick();
        assertEquals(R.id.NowWeather, panels.getCurrentView().getId());
        details.performClick();
        assertEquals(R.id.WeatherDetails, panels.getCurrentView().getId());
        assertLook(now, R.drawable.buttontab_left);
        assertLook(details, R.drawable.buttontab_right);
        now.performClick();
        assertEquals(R.id.NowWeather, panels.getCurrentView().getId());
        // A tap on the panel itself advances from Now to Details.
        panels.performClick();
        assertEquals(R.id.WeatherDetails, panels.getCurrentView().getId());
    }
}
