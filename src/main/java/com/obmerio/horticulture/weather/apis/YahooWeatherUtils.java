package com.obmerio.horticulture.weather.apis;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Client of the weather web service (YQL weather.forecast). The system property
 * weather.service.url gives the service's address, such as a stand-in's; the documented one is the
 * default.
 */
public class YahooWeatherUtils {

	public static final String SERVICE_URL_PROPERTY = "weather.service.url";
	private static final String SERVICE_URL = "http://query.yahooapis.com/v1/public/yql";
	private static final String YWEATHER = "http://xml.weather.yahoo.com/ns/rss/1.0";
	private static final String GEO = "http://www.w3.org/2003/01/geo/wgs84_pos#";
	private static final Pattern IMG_SRC = Pattern.compile("<img src=\"(([^\"]*/)[^\"]*)\"");

	private static YahooWeatherUtils mInstance = new YahooWeatherUtils();

	public static YahooWeatherUtils getInstance() {
		return mInstance;
	}

	/**
	 * Asks for the place's weather off the main thread and hands the answer to the listener on the
	 * main thread.
	 */
	public void queryYahooWeather(Context context, final String place,
			final YahooWeatherInfoListener listener) {
		new AsyncTask<Void, Void, WeatherInfo>() {

			@Override
			protected WeatherInfo doInBackground(Void... params) {
				return getWeatherInfo(place);
			}

			@Override
			protected void onPostExecute(WeatherInfo weatherInfo) {
				listener.gotWeatherInfo(weatherInfo);
			}
		}.execute();
	}

	/** Null when the place is unknown or the call fails. */
	WeatherInfo getWeatherInfo(String place) {
		String query = "select * from weather.forecast where woeid in (select woeid from geo.places(1) where text=\""
				+ place + "\") and u=\"c\"";
		try {
			URL url = new URL(System.getProperty(SERVICE_URL_PROPERTY, SERVICE_URL) + "?q="
					+ URLEncoder.encode(query, "UTF-8"));
			InputStream in = url.openStream();
			try {
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				factory.setNamespaceAware(true);
				return parseWeatherInfo(factory.newDocumentBuilder().parse(in));
			} finally {
				in.close();
			}
		} catch (Exception e) {
			Log.e("YahooWeatherUtils", "Weather query failed: " + e);
			return null;
		}
	}

	/** Reads an answer; one without a channel, as for an unknown place, gives null. */
	static WeatherInfo parseWeatherInfo(Document doc) {
		Element channel = element(doc.getDocumentElement(), null, "channel", 0);
		if (channel == null) {
			return null;
		}
		Element item = element(channel, null, "item", 0);
		WeatherInfo info = new WeatherInfo();
		info.title = text(channel, "title");
		info.description = text(channel, "description");
		info.language = text(channel, "language");
		info.lastBuildDate = text(channel, "lastBuildDate");

		Element location = element(channel, YWEATHER, "location", 0);
		info.locationCity = location.getAttribute("city");
		info.locationRegion = location.getAttribute("region");
		info.locationCountry = location.getAttribute("country");
		Element wind = element(channel, YWEATHER, "wind", 0);
		info.windChill = wind.getAttribute("chill");
		info.windDirection = wind.getAttribute("direction");
		info.windSpeed = wind.getAttribute("speed");
		Element atmosphere = element(channel, YWEATHER, "atmosphere", 0);
		info.atmosphereHumidity = atmosphere.getAttribute("humidity");
		info.atmosphereVisibility = atmosphere.getAttribute("visibility");
		info.atmospherePressure = atmosphere.getAttribute("pressure");
		Element astronomy = element(channel, YWEATHER, "astronomy", 0);
		info.astronomySunrise = astronomy.getAttribute("sunrise");
		info.astronomySunset = astronomy.getAttribute("sunset");

		info.conditionTitle = text(item, "title");
		info.conditionLat = element(item, GEO, "lat", 0).getTextContent();
		info.conditionLon = element(item, GEO, "long", 0).getTextContent();
		Element condition = element(item, YWEATHER, "condition", 0);
		info.currentText = condition.getAttribute("text");
		info.currentCode = Integer.parseInt(condition.getAttribute("code"));
		info.currentTempC = Integer.parseInt(condition.getAttribute("temp"));
		info.currentConditionDate = condition.getAttribute("date");

		// The description's image is the current condition's icon; the forecasts' icons stand
		// beside it, one per condition code.
		Matcher img = IMG_SRC.matcher(text(item, "description"));
		img.find();
		info.currentConditionIconURL = img.group(1);
		String iconFolder = img.group(2);
		WeatherInfo.Forecast[] forecasts = { info.forecast1, info.forecast2 };
		for (int i = 0; i < forecasts.length; i++) {
			Element forecast = element(item, YWEATHER, "forecast", i);
			forecasts[i].day = forecast.getAttribute("day");
			forecasts[i].date = forecast.getAttribute("date");
			forecasts[i].text = forecast.getAttribute("text");
			forecasts[i].code = Integer.parseInt(forecast.getAttribute("code"));
			forecasts[i].tempLowC = Integer.parseInt(forecast.getAttribute("low"));
			forecasts[i].tempHighC = Integer.parseInt(forecast.getAttribute("high"));
			forecasts[i].conditionIconURL = iconFolder + forecasts[i].code + ".gif";
		}
		return info;
	}

	/** The index-th element of that name below parent, in document order; null if none. */
	private static Element element(Element parent, String namespace, String name, int index) {
		NodeList list = namespace == null ? parent.getElementsByTagName(name)
				: parent.getElementsByTagNameNS(namespace, name);
		return (Element) list.item(index);
	}

	/** The text of the first element of that name below parent: the channel's own come before its item's. */
	private static String text(Element parent, String name) {
		return element(parent, null, name, 0).getTextContent();
	}
}
