package com.obmerio.horticulture.weather.apis;

/**
 * Receives the answer of YahooWeatherUtils.queryYahooWeather on the main thread.
 */
public interface YahooWeatherInfoListener {

	/** weatherInfo is null when the place is unknown or the call failed. */
	void gotWeatherInfo(WeatherInfo weatherInfo);
}
