/*
 * Holds one parsed weather answer. Its fields are package-private, so the parser in this package
 * fills them directly and the public getters only read them. Temperatures are stored as whole
 * Celsius values, and each Fahrenheit getter converts on every call through toFahrenheit, so no
 * Fahrenheit value is ever stored.
 */
package com.obmerio.horticulture.weather.apis;

/**
 * One answer of the weather service, asked in metric units: each temperature is given in Celsius
 * and its Fahrenheit value is computed.
 */
public class WeatherInfo {

	/**
	 * Kept as the text the parser read. Only the codes and temperatures are turned into numbers.
	 */
	String title, description, language, lastBuildDate;
	String locationCity, locationRegion, locationCountry;
	String windChill, windDirection, windSpeed;
	String atmosphereHumidity, atmosphereVisibility, atmospherePressure;
	String astronomySunrise, astronomySunset;
	String conditionTitle, conditionLat, conditionLon;
	String currentText, currentConditionDate, currentConditionIconURL;
	/**
	 * Stay 0 until the parser sets them, so a zero here can mean either unset or a real zero.
	 */
	int currentCode, currentTempC;
	/**
	 * Both forecasts exist from construction, so the parser writes into them in place and their
	 * getters never meet a null Forecast.
	 */
	Forecast forecast1 = new Forecast(), forecast2 = new Forecast();

	/** One day of the forecast. */
	static class Forecast {
		/**
		 * conditionIconURL is not read from the answer. The parser builds it from the icon folder
		 * and the code.
		 */
		String day, date, text, conditionIconURL;
		int code, tempLowC, tempHighC;
	}

	/**
	 * celsius * 9 is integer arithmetic, and the division by 5f makes it a float before Math.round
	 * turns it back to int. For example, 21 gives 189 / 5 = 37.8, plus 32 is 69.8, which rounds to
	 * 70; -40 stays -40. Nine-fifths of a whole number always ends in .0, .2, .4, .6 or .8, so no
	 * value ever falls exactly halfway.
	 */
	static int toFahrenheit(int celsius) {
		return Math.round(celsius * 9 / 5f + 32);
	}

	public String getTitle() { return title; }
	public String getDescription() { return description; }
	public String getLanguage() { return language; }
	public String getLastBuildDate() { return lastBuildDate; }
	public String getLocationCity() { return locationCity; }
	public String getLocationRegion() { return locationRegion; }
	public String getLocationCountry() { return locationCountry; }
	public String getWindChill() { return windChill; }
	public String getWindDirection() { return windDirection; }
	public String getWindSpeed() { return windSpeed; }
	public String getAtmosphereHumidity() { return atmosphereHumidity; }
	public String getAtmosphereVisibility() { return atmosphereVisibility; }
	public String getAtmospherePressure() { return atmospherePressure; }
	public String getAstronomySunrise() { return astronomySunrise; }
	public String getAstronomySunset() { return astronomySunset; }
	public String getConditionTitle() { return conditionTitle; }
	public String getConditionLat() { return conditionLat; }
	public String getConditionLon() { return conditionLon; }
	public String getCurrentText() { return currentText; }
	public int getCurrentCode() { return currentCode; }
	public String getCurrentConditionDate() { return currentConditionDate; }
	public String getCurrentConditionIconURL() { return currentConditionIconURL; }
	public int getCurrentTempC() { return currentTempC; }
	/**
	 * Computed anew from currentTempC on each call.
	 */
	public int getCurrentTempF() { return toFahrenheit(currentTempC); }

	/**
	 * forecast1 is filled from the first forecast element of the answer, forecast2 from the
	 * second.
	 */
	public String getForecast1Day() { return forecast1.day; }
	public String getForecast1Date() { return forecast1.date; }
	public String getForecast1Text() { return forecast1.text; }
	public int getForecast1Code() { return forecast1.code; }
	public String getForecast1ConditionIconURL() { return forecast1.conditionIconURL; }
	public int getForecast1TempLowC() { return forecast1.tempLowC; }
	public int getForecast1TempHighC() { return forecast1.tempHighC; }
	/**
	 * Derived from the stored Celsius bounds, as for the current temperature.
	 */
	public int getForecast1TempLowF() { return toFahrenheit(forecast1.tempLowC); }
	public int getForecast1TempHighF() { return toFahrenheit(forecast1.tempHighC); }

	public String getForecast2Day() { return forecast2.day; }
	public String getForecast2Date() { return forecast2.date; }
	public String getForecast2Text() { return forecast2.text; }
	public int getForecast2Code() { return forecast2.code; }
	public String getForecast2ConditionIconURL() { return forecast2.conditionIconURL; }
	public int getForecast2TempLowC() { return forecast2.tempLowC; }
	public int getForecast2TempHighC() { return forecast2.tempHighC; }
	public int getForecast2TempLowF() { return toFahrenheit(forecast2.tempLowC); }
	public int getForecast2TempHighF() { return toFahrenheit(forecast2.tempHighC); }
}
