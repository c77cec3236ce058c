/*
 * Tests of YahooWeatherUtils.getWeatherInfo against the local weather service, started per test
 * and reached through the system property. They check fields read from its XML answer and the
 * Fahrenheit rounding. They also check for null when the place is unknown or the server is down.
 */
package com.obmerio.horticulture.weather.apis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import weatherservice.WeatherService;

/** The weather client's reading of the service's answers. */
@RunWith(RobolectricTestRunner.class)
public class YahooWeatherUtilsTest {

    private HttpServer service;
    private String host;

    @Before
    public void setUp() throws Exception {
        service = WeatherService.start();
        // Kept because the service builds icon URLs from the request's Host header, so the
        // expected icon URLs begin with this same host and port.
        host = "http://127.0.0.1:" + service.getAddress().getPort();
        System.setProperty(YahooWeatherUtils.SERVICE_URL_PROPERTY, host + WeatherService.QUERY_PATH);
    }

    @After
    public void tearDown() {
        System.clearProperty(YahooWeatherUtils.SERVICE_URL_PROPERTY);
        service.stop(0);
    }

    @Test
    public void readsTheChannelTheConditionAndBothForecasts() {
        WeatherInfo info = YahooWeatherUtils.getInstance().getWeatherInfo("Chennai");
        assertEquals("Yahoo! Weather - Chennai, TN", info.getTitle());
        assertEquals("en-us", info.getLanguage());
        assertEquals("TN", info.getLocationRegion());
        assertEquals("11.27", info.getWindSpeed());
        assertEquals("1012.3", info.getAtmospherePressure());
        assertEquals("5:48 pm", info.getAstronomySunset());
        assertEquals("80.27", info.getConditionLon());
        assertEquals("Partly Cloudy", info.getCurrentText());
        assertEquals(29, info.getCurrentTempC());
        assertEquals(host + "/a/i/us/we/52/30.gif", info.getCurrentConditionIconURL());
        assertEquals("Partly Cloudy", info.getForecast1Text());
        assertEquals(24, info.getForecast2TempLowC());
        assertEquals("Showers", info.getForecast2Text());
        assertEquals(host + "/a/i/us/we/52/11.gif", info.getForecast2ConditionIconURL());
    }

    @Test
    public void fahrenheitIsComputedAndRounded() {
        WeatherInfo info = YahooWeatherUtils.getInstance().getWeatherInfo("Shimla");
        // Shimla's 7℃ gives 7 × 9/5 + 32 = 44.6, which must round to 45 rather than truncate to
        // 44.
        assertEquals(45, info.getCurrentTempF());
        assertEquals(36, info.getForecast1TempLowF());
        assertEquals(48, info.getForecast1TempHighF());
        assertEquals(34, info.getForecast2TempLowF());
        assertEquals(50, info.getForecast2TempHighF());
    }

    @Test
    public void anUnknownPlaceOrAFailedCallGivesNull() {
        assertNull(YahooWeatherUtils.getInstance().getWeatherInfo("Atlantis"));
        // Stopping the server makes the next request fail to connect, and that failure must also
        // come back as null rather than an exception.
        service.stop(0);
        assertNull(YahooWeatherUtils.getInstance().getWeatherInfo("Chennai"));
    }
}
