/*
 * Shows weather for a city and lets the user search for another. onCreateView inflates the layout,
 * schedules the banner ad, binds the views and tries a first query for the device's current city.
 * Later queries start either from a touch on the search icon or from the keyboard's done or enter
 * key, and both routes go through searchLocation. The fragment passes itself as the listener to
 * YahooWeatherUtils, so every result comes back through gotWeatherInfo. That method fills the text
 * views and starts two icon downloads. A ViewAnimator flips between a "now" panel and a details
 * panel, driven by the two tab buttons or by a tap on the animator.
 */
package com.obmerio.horticulture.weather;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewAnimator;

import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.obmerio.horticulture.HomeActivity;
import com.obmerio.horticulture.R;
import com.obmerio.horticulture.animations.AnimationFactory;
import com.obmerio.horticulture.buttontab.ButtonEntity;
import com.obmerio.horticulture.buttontab.ButtonTab;
import com.obmerio.horticulture.commonclass.CommonFragment;
import com.obmerio.horticulture.utils.ConnectionDetector;
import com.obmerio.horticulture.weather.apis.WeatherInfo;
import com.obmerio.horticulture.weather.apis.YahooWeatherInfoListener;
import com.obmerio.horticulture.weather.apis.YahooWeatherUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Locale;

/**
 * Implements YahooWeatherInfoListener so that each queryYahooWeather call made here reports back
 * to gotWeatherInfo on this same instance.
 */
public class WeatherFragment extends CommonFragment implements
		YahooWeatherInfoListener {

	/**
	 * Set to the hosting activity in onCreateView. Toasts and keyboard hiding use it, and the menu
	 * button casts it to HomeActivity.
	 */
	private Context mContext;
	/**
	 * Root of the inflated layout, which every view lookup goes through. The delayed ad runnable
	 * reads it, so it must be assigned before that runnable runs.
	 */
	private View mWeatherView;
	private EditText mEdtWeatherSearch;
	/**
	 * Right-hand compound drawable of the search field. The width of its bounds decides how wide
	 * the touch zone that triggers a search is.
	 */
	private Drawable searchIcn;
	private Button mBtnOpenWeather, mBtnWeatherNow, mBtnWeatherDetails;
	/**
	 * Holds the now and details panels. RIGHT_LEFT flips are used for the details tab and for
	 * taps, LEFT_RIGHT for the now tab.
	 */
	ViewAnimator mViewAnimator;
	private LinearLayout mNowWeather, mWeatherDetails;
	ButtonTab mButtonTab;
	private AdView mWeatherAdView;
	private ConnectionDetector connectionDetector;
	/**
	 * Refreshed on every searchLocation call, so it only reflects the connection state at the last
	 * search.
	 */
	Boolean isInternetPresent = false;
	/**
	 * Written only by setDefaultLocation, from the locality of the first geocoder result. It stays
	 * null when location is unavailable, the lookup throws, or no address comes back.
	 */
	String cityName = null;
	/**
	 * Lets the ad load be delayed and lets onDestroy cancel it if it is still pending.
	 */
	private Handler mHandler = new Handler();

	/**
	 * Looks up and loads the ad view. It is posted 100 ms after inflation, so mWeatherView is
	 * already set when it runs.
	 */
	private Runnable runnable = new Runnable() {

		@Override
		public void run() {
			mWeatherAdView = (AdView) mWeatherView
					.findViewById(R.id.weatherAddView);
			mWeatherAdView.loadAd(new AdRequest());
		}
	};

	private TextView txtHigh, txtLow, txtDay, txtCurrentWeatherStatus;
	private TextView txtCity, txtRegion, txtCountry;
	private TextView txtChill, txtDirection, txtSpeed, txtHumidity, txtVisibility,
			txtPressure, txtNowVisibility, txtNowHumditiy, txtNowSpeed,
			txtNowDirection;
	private TextView txtSunrise, txtSunset, txtNowSunRise, txtNowSunSet,
			txtNowHigh, txtNowLow;
	private TextView txtLatitude, txtLongitude, txtweatherLastUpdated,
			txtLanguage, txtNowCurrentWeather, txtNowWeatherinF,
			txtNowWeatherinC, txtForeCastCode, txtCelsius, txtFahrenheit,
			txtForeOneCastCode;

	/**
	 * Order matters here: the view must exist before the runnable is posted. setupWeatherViews
	 * must also run before setDefaultLocation, because the latter calls setEditText, which needs
	 * mEdtWeatherSearch.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		mContext = getActivity();
		// Inflated with no parent, so no layout parameters are taken from the container.
		mWeatherView = inflater.inflate(R.layout.weather_fragment, null);
		mHandler.postDelayed(runnable, 100);

		setupWeatherViews(mWeatherView);
		setDefaultLocation();

		return mWeatherView;
	}

	/**
	 * Removing the pending runnable keeps the ad lookup from running after destruction. The ad
	 * view is destroyed only if the runnable already ran and assigned it.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		mHandler.removeCallbacks(runnable);
		if (mWeatherAdView != null) {
			mWeatherAdView.destroy();
		}
	}

	/**
	 * Does nothing unless the GPS tracker reports it can get a location. Only one address is
	 * requested. Unlike searchLocation, this path makes no connectivity check before querying.
	 */
	private void setDefaultLocation() {

	GPSTracker	mGPS = new GPSTracker(getActivity());
		if (mGPS.canGetLocation) {
			Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
			try {
		List<Address>	addresses = geocoder.getFromLocation(mGPS.getLatitude(),
						mGPS.getLongitude(), 1);
				if (addresses != null && addresses.size() > 0) {
					System.out.println(addresses.get(0).getLocality());
					cityName = addresses.get(0).getLocality();
				}

			} catch (IOException e) {
				e.printStackTrace();
			}

			if (cityName != null) {
				YahooWeatherUtils yahooWeatherUtils = YahooWeatherUtils
						.getInstance();
				yahooWeatherUtils.queryYahooWeather(getActivity(), cityName,
						this);
				// Puts the detected city into the search field, so a later tap on the search icon
				// repeats that query.
				this.setEditText(cityName);

			}
		}
	}

	/**
	 * Example: "" shows "Please enter location". "Paris" with no connection shows the connection
	 * toast, and "Paris" with a connection starts a query. A string of spaces has length above
	 * zero, so it is sent as a query too.
	 */
	private void searchLocation(String location) {
		connectionDetector = new ConnectionDetector(getActivity());
		isInternetPresent = connectionDetector.isConnectingToInternet();
		if (location.length() > 0 && !location.equalsIgnoreCase("")) {

			// Check if Internet present
			if (!isInternetPresent) {
				Toast.makeText(mContext,
						"Please check your Internet Connection",
						Toast.LENGTH_SHORT).show();
			} else {
				YahooWeatherUtils yahooWeatherUtils = YahooWeatherUtils
						.getInstance();
				yahooWeatherUtils.queryYahooWeather(getActivity(), location,
						this);
			}

		} else {

			Toast.makeText(mContext, "Please enter location", Toast.LENGTH_SHORT)
					.show();
		}
	}

	// Starts a search when a touch ends on the search icon at the right edge of the field.
	View.OnTouchListener searchIcnOnTouchListener = new View.OnTouchListener() {

		// x is measured from the field's left edge, so width minus x is the distance to the right
		// edge. With width 400 and an icon 48 wide, x=360 gives 40, which is at most 48, so a
		// search starts. x=340 gives 60, so it does not. Padding is not taken into account. The
		// event is always passed on to the field's own onTouchEvent, so focus and cursor placement
		// still work.
		@Override
		public boolean onTouch(View v, MotionEvent event) {

			EditText eTxt = (EditText) mWeatherView.findViewById(v.getId());

			if (event.getAction() == MotionEvent.ACTION_UP && searchIcn != null) {

				Rect rBounds = searchIcn.getBounds();
				final int x = (int) event.getX();

				if (eTxt.getWidth() - x <= rBounds.width()) {
					searchLocation(mEdtWeatherSearch.getText().toString());
				}

			}
			return eTxt.onTouchEvent(event);
		}
	};

	/**
	 * The parameter shadows the field of the same name. All the views looked up here must exist in
	 * the weather_fragment layout.
	 */
	private void setupWeatherViews(View mWeatherView) {

		mEdtWeatherSearch = (EditText) mWeatherView
				.findViewById(R.id.edtWeatherSearch);
		// Makes the keyboard's action key report IME_ACTION_DONE, which isDoneKeyPressedListener
		// treats as a search request.
		mEdtWeatherSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);
		searchIcn = getActivity().getResources().getDrawable(
				R.drawable.ox_icn_search);
		// Intrinsic bounds give searchIcn a non-empty Rect. The touch listener reads its width
		// from that Rect.
		mEdtWeatherSearch.setCompoundDrawablesWithIntrinsicBounds(null, null,
				searchIcn, null);
		mEdtWeatherSearch.setOnTouchListener(searchIcnOnTouchListener);
		mEdtWeatherSearch.setOnEditorActionListener(isDoneKeyPressedListener);

		mBtnWeatherNow = (Button) mWeatherView.findViewById(R.id.btnWeatherNow);
		mBtnWeatherDetails = (Button) mWeatherView
				.findViewById(R.id.btnWeatherDetails);
		mBtnOpenWeather = (Button) mWeatherView
				.findViewById(R.id.btnOpenWeather);
		mBtnOpenWeather.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				((HomeActivity) mContext).toggleMenuBar();
			}
		});
		mViewAnimator = (ViewAnimator) mWeatherView
				.findViewById(R.id.viewFlipper);
		// A tap on the animator flips in the same direction as the details tab.
		mViewAnimator.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				AnimationFactory.flipTransition(mViewAnimator,
						AnimationFactory.FlipDirection.RIGHT_LEFT);

			}
		});

		mNowWeather = (LinearLayout) mWeatherView.findViewById(R.id.NowWeather);
		mWeatherDetails = (LinearLayout) mWeatherView
				.findViewById(R.id.WeatherDetails);

		// Must come after the two tab buttons and mViewAnimator are assigned, because the tab
		// click handlers use them.
		setUpButtonTab();

		txtHigh = (TextView) mWeatherView.findViewById(R.id.txtHigh);
		txtLow = (TextView) mWeatherView.findViewById(R.id.txtLow);
		txtDay = (TextView) mWeatherView.findViewById(R.id.txtDay);
		txtCity = (TextView) mWeatherView.findViewById(R.id.txtCity);
		txtRegion = (TextView) mWeatherView.findViewById(R.id.txtRegion);
		txtCountry = (TextView) mWeatherView.findViewById(R.id.txtCountry);
		txtChill = (TextView) mWeatherView.findViewById(R.id.txtChill);
		txtDirection = (TextView) mWeatherView.findViewById(R.id.txtDirection);
		txtSpeed = (TextView) mWeatherView.findViewById(R.id.txtSpeed);
		txtHumidity = (TextView) mWeatherView.findViewById(R.id.txtHumidity);
		txtVisibility = (TextView) mWeatherView.findViewById(R.id.txtVisibility);
		txtPressure = (TextView) mWeatherView.findViewById(R.id.txtPressure);
		txtSunrise = (TextView) mWeatherView.findViewById(R.id.txtSunrise);
		txtSunset = (TextView) mWeatherView.findViewById(R.id.txtSunset);
		txtLatitude = (TextView) mWeatherView.findViewById(R.id.txtLatitude);
		txtLongitude = (TextView) mWeatherView.findViewById(R.id.txtLongitude);
		txtweatherLastUpdated = (TextView) mWeatherView
				.findViewById(R.id.txtweatherLastUpdated);
		txtNowHumditiy = (TextView) mWeatherView
				.findViewById(R.id.txtNowHumditiy);
		txtNowVisibility = (TextView) mWeatherView
				.findViewById(R.id.txtNowVisibility);
		txtNowSunRise = (TextView) mWeatherView
				.findViewById(R.id.txtNowSunRise);
		txtNowSunSet = (TextView) mWeatherView.findViewById(R.id.txtNowSunSet);
		txtNowHigh = (TextView) mWeatherView.findViewById(R.id.txtNowHigh);
		txtNowLow = (TextView) mWeatherView.findViewById(R.id.txtNowLow);
		txtNowDirection = (TextView) mWeatherView
				.findViewById(R.id.txtNowDirection);
		txtNowSpeed = (TextView) mWeatherView.findViewById(R.id.txtNowSpeed);
		txtNowWeatherinF = (TextView) mWeatherView
				.findViewById(R.id.txtNowWeatherinF);

		txtForeCastCode = (TextView) mWeatherView
				.findViewById(R.id.txtForeCastCode);
		txtNowWeatherinC = (TextView) mWeatherView
				.findViewById(R.id.txtNowWeatherinC);
		txtLanguage = (TextView) mWeatherView.findViewById(R.id.txtLanguage);

		txtNowCurrentWeather = (TextView) mWeatherView
				.findViewById(R.id.txtNowCurrentWeather);
		txtCelsius = (TextView) mWeatherView.findViewById(R.id.txtCelsius);
		txtFahrenheit = (TextView) mWeatherView.findViewById(R.id.txtFahrenheit);
		txtForeOneCastCode = (TextView) mWeatherView
				.findViewById(R.id.txtForeOneCastCode);
		txtCurrentWeatherStatus = (TextView) mWeatherView
				.findViewById(R.id.txtCurrentWeatherStatus);
	}

	/**
	 * Hides the keyboard on every call. Key events whose action is not ACTION_DOWN return false
	 * and are not consumed. Only the done action or the enter key starts a search, but every other
	 * down event or event-less action still returns true and is consumed.
	 */
	TextView.OnEditorActionListener isDoneKeyPressedListener = new TextView.OnEditorActionListener() {

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			hideKeyBoard(mContext, mEdtWeatherSearch);
			// Only key-down events (or editor actions without an event) are handled.
			if (event != null && (event.getAction() != KeyEvent.ACTION_DOWN)) {
				return false;
			}

			if (actionId == EditorInfo.IME_ACTION_DONE
					|| (event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
				hideKeyBoard(mContext, mEdtWeatherSearch);
				searchLocation(mEdtWeatherSearch.getText().toString());
			}
			return true;
		}
	};

	/**
	 * A null result is ignored and the views keep their previous text. Otherwise the details panel
	 * shows Celsius forecast values with the ℃ suffix, and the now panel shows Fahrenheit ones
	 * with ℉. Units are appended as plain text, so a wind speed of "12" becomes "12km/h". The
	 * search field is overwritten with the returned city name.
	 */
	@Override
	public void gotWeatherInfo(WeatherInfo weatherInfo) {
		if (weatherInfo != null) {

			txtNowCurrentWeather.setText(weatherInfo.getCurrentText());
			txtHigh.setText(weatherInfo.getForecast1TempHighC()
					+ "\u2103");
			txtLow.setText(weatherInfo.getForecast1TempLowC()
					+ "\u2103");
			txtDay.setText(weatherInfo.getForecast1Day());
			txtCity.setText(weatherInfo.getLocationCity());
			this.setEditText(weatherInfo.getLocationCity());
			txtRegion.setText(weatherInfo.getLocationRegion());
			txtCountry.setText(weatherInfo.getLocationCountry());
			txtChill.setText(weatherInfo.getWindChill());
			txtDirection.setText(weatherInfo.getWindDirection());
			txtSpeed.setText(weatherInfo.getWindSpeed() + "km/h");
			txtHumidity.setText(weatherInfo.getAtmosphereHumidity() + "%");
			txtVisibility
					.setText(weatherInfo.getAtmosphereVisibility() + "Km");
			txtPressure.setText(weatherInfo.getAtmospherePressure());
			txtSunrise.setText(weatherInfo.getAstronomySunrise());
			txtSunset.setText(weatherInfo.getAstronomySunset());
			txtLatitude.setText(weatherInfo.getConditionLat());
			txtLongitude.setText(weatherInfo.getConditionLon());
			txtNowHumditiy.setText(weatherInfo.getAtmosphereHumidity() + "%");
			txtNowVisibility.setText(weatherInfo.getAtmosphereVisibility()
					+ "Km");
			txtNowSunRise.setText(weatherInfo.getAstronomySunrise());
			txtNowSunSet.setText(weatherInfo.getAstronomySunset());
			txtNowDirection.setText(weatherInfo.getWindDirection());
			txtNowSpeed.setText(weatherInfo.getWindSpeed() + "km/h");
			txtNowHigh.setText(weatherInfo
					.getForecast1TempHighF() + "\u2109");
			txtNowLow.setText(weatherInfo.getForecast1TempLowF()
					+ "\u2109");

			// The labels are hard-coded English prefixes placed before the raw values from the
			// result.
			txtweatherLastUpdated.setText("Last Updated : "
					+ weatherInfo.getLastBuildDate());
			txtLanguage.setText("Language : " + weatherInfo.getLanguage());
			txtNowWeatherinC
					.setText(weatherInfo.getCurrentTempC()
							+ "\u2103");
			txtNowWeatherinF
					.setText(weatherInfo.getCurrentTempF()
							+ "\u2109");

			txtForeCastCode.setText("Forecast Code : "
					+ weatherInfo.getCurrentCode());
			txtCelsius.setText(weatherInfo.getCurrentTempC()
					+ "\u2103");
			txtFahrenheit.setText(weatherInfo.getCurrentTempF()
					+ "\u2109");

			txtForeOneCastCode.setText(String.valueOf(weatherInfo
					.getForecast1Code()));
			txtCurrentWeatherStatus.setText(weatherInfo.getForecast1Text());

			
			// Writes most WeatherInfo fields to standard output. None of this affects the UI.
			System.out.println("weatherInfo::>"
					+ weatherInfo.getAtmosphereHumidity()
					+ "\nweatherInfo.getConditionTitle()::>"
					+ weatherInfo.getConditionTitle()
					+ "\nweatherInfo.getCurrentCode()::>"
					+ weatherInfo.getCurrentCode()
					+ "\nweatherInfo.getCurrentConditionDate()::>"
					+ weatherInfo.getCurrentConditionDate()
					+ "\nweatherInfo.getCurrentConditionIconURL()::>"
					+ weatherInfo.getCurrentConditionIconURL()
					+ "\nweatherInfo.getCurrentTempC()::>"
					+ weatherInfo.getCurrentTempC()
					+ "\nweatherInfo.getCurrentTempF()::>"
					+ weatherInfo.getCurrentTempF()
					+ "\nweatherInfo.getCurrentText()::>"
					+ weatherInfo.getCurrentText()
					+ "\nweatherInfo.getDescription()::>"
					+ weatherInfo.getDescription()
					+ "\nweatherInfo.getForecast1Code()::>"
					+ weatherInfo.getForecast1Code()
					+ "\nweatherInfo.getForecast1ConditionIconURL()::>"
					+ weatherInfo.getForecast1ConditionIconURL()
					+ "\nweatherInfo.getForecast1Date()::>"
					+ weatherInfo.getForecast1Date()
					+ "\nweatherInfo.getForecast1Day()::>"
					+ weatherInfo.getForecast1Day()
					+ "\nweatherInfo.getForecast1TempHighC()::>"
					+ weatherInfo.getForecast1TempHighC()
					+ "\nweatherInfo.getForecast1TempHighF()::>"
					+ weatherInfo.getForecast1TempHighF()
					+ "\nweatherInfo.getForecast1TempLowC()::>"
					+ weatherInfo.getForecast1TempLowC()
					+ "\nweatherInfo.getForecast2TempLowF()::>"
					+ weatherInfo.getForecast2TempLowF()
					+ "\nweatherInfo.getForecast1Text()::>"
					+ weatherInfo.getForecast1Text()
					+ "\nweatherInfo.getForecast2Code()::>"
					+ weatherInfo.getForecast2Code()
					+ "\nweatherInfo.getForecast2ConditionIconURL()::>"
					+ weatherInfo.getForecast2ConditionIconURL()
					+ "\nweatherInfo.getForecast2Date()::>"
					+ weatherInfo.getForecast2Date()
					+ "\nweatherInfo.getForecast2Day()::>"
					+ weatherInfo.getForecast2Day()
					+ "\nweatherInfo.getForecast2TempHighC()::>"
					+ weatherInfo.getForecast2TempHighC()
					+ "\nweatherInfo.getForecast2TempHighF()::>"
					+ weatherInfo.getForecast2TempHighF()
					+ "\nweatherInfo.getForecast2TempLowC()::>"
					+ weatherInfo.getForecast2TempLowC()
					+ "\nweatherInfo.getForecast2TempLowF()::>"
					+ weatherInfo.getForecast2TempLowF()
					+ "\nweatherInfo.getForecast2Text()::>"
					+ weatherInfo.getForecast2Text()
					+ "\n+weatherInfo.getLanguage()::>"
					+ weatherInfo.getLanguage()
					+ "\nweatherInfo.getLastBuildDate()::>"
					+ weatherInfo.getLastBuildDate()
					+ "weatherInfo.getTitle()::>" + weatherInfo.getTitle());

			
			// Two independent downloads: the current-condition icon goes to imgWeatherStatus and
			// the first forecast icon to imgCurrentWeatherStatus. Each download gets its own task
			// instance, since an AsyncTask runs only once.
			ImageView weatherStatusImage = (ImageView) mWeatherView
					.findViewById(R.id.imgWeatherStatus);
			new DownloadImageTask(weatherStatusImage)
					.execute(weatherInfo.getCurrentConditionIconURL());

			ImageView currentWeatherStatusImage = (ImageView) mWeatherView
					.findViewById(R.id.imgCurrentWeatherStatus);
			new DownloadImageTask(currentWeatherStatusImage)
					.execute(weatherInfo.getForecast1ConditionIconURL());
		}
	}

	/**
	 * Only urls[0] is fetched. If anything throws, such as a bad URL or a network failure, the
	 * error is logged and the task returns null.
	 */
	private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
		ImageView bmImage;

		public DownloadImageTask(ImageView bmImage) {
			this.bmImage = bmImage;
		}

		@Override
		protected Bitmap doInBackground(String... urls) {
			String urldisplay = urls[0];
			Bitmap icon = null;
			try {
				InputStream in = new URL(urldisplay).openStream();
				icon = BitmapFactory.decodeStream(in);
				in.close();
			} catch (Exception e) {
				Log.e("Error", e.getMessage());
				e.printStackTrace();
			}
			return icon;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			// Runs on the UI thread. A null result from a failed download is passed to
			// setImageBitmap unchanged.
			bmImage.setImageBitmap(result);
		}
	}

	/**
	 * A null argument leaves the field untouched. Otherwise the cursor moves to the end of the
	 * text, so "Pune" puts it at position 4.
	 */
	public void setEditText(String string) {

		if (string != null) {
			mEdtWeatherSearch.setText(string);

			mEdtWeatherSearch.setSelection(string.length());
		}

	}

	/**
	 * Builds two tabs that are styled the same way and differ only in flip direction. Their order
	 * in buttonGroup fixes their indexes, so setCurrentTab(0) selects the now tab at start.
	 */
	private void setUpButtonTab() {

		ButtonEntity nowTab = new ButtonEntity(mBtnWeatherNow) {
			@Override
			public void onClick() {
				AnimationFactory.flipTransition(mViewAnimator,
						AnimationFactory.FlipDirection.LEFT_RIGHT);
			}

		};
		nowTab.setDefaultImage(getResources().getDrawable(
				R.drawable.buttontab_left));
		nowTab.setHighlightImage(getResources().getDrawable(
				R.drawable.buttontab_right));
		nowTab.setTextColorDefault(Color.WHITE);
		// Both tabs get the same padding, passed as four numbers to ButtonEntity.setPadding.
		nowTab.setPadding(5, 10, 5, 10);
		nowTab.setTextColorHighlight(Color.WHITE);
		nowTab.setTextFocusedColor(Color.WHITE);

		ButtonEntity detailsTab = new ButtonEntity(mBtnWeatherDetails) {
			@Override
			public void onClick() {
				AnimationFactory.flipTransition(mViewAnimator,
						AnimationFactory.FlipDirection.RIGHT_LEFT);
			}

		};
		detailsTab.setDefaultImage(getResources().getDrawable(
				R.drawable.buttontab_left));
		detailsTab.setHighlightImage(getResources().getDrawable(
				R.drawable.buttontab_right));
		detailsTab.setTextColorDefault(Color.WHITE);
		detailsTab.setPadding(5, 10, 5, 10);
		detailsTab.setTextColorHighlight(Color.WHITE);
		detailsTab.setTextFocusedColor(Color.WHITE);

		// Index 0 is nowTab and index 1 is detailsTab. Reordering this array changes which tab
		// setCurrentTab(0) selects.
		ButtonEntity buttonGroup[] = { nowTab, detailsTab };
		mButtonTab = new ButtonTab(buttonGroup);
		mButtonTab.setCurrentTab(0);

	}

}
