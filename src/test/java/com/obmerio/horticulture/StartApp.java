/*
 * Developer launcher written as a Robolectric test. It starts the local weather service and
 * publishes its URL through the client's system property. It then launches the manifest's launcher
 * activity and runs the main looper, then draws the window into a PNG. NATIVE graphics mode is
 * what makes drawing produce real pixels, and the service is stopped only after the file is
 * written.
 */
package com.obmerio.horticulture;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.obmerio.horticulture.weather.apis.YahooWeatherUtils;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

import weatherservice.WeatherService;

/**
 * The README's start (not a test): starts the weather service's stand-in on 127.0.0.1, launches
 * the activity that the manifest names as the launcher entry under Robolectric, with the weather
 * client pointed at the stand-in, and saves what the app shows as target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpServer service = WeatherService.start();
        System.setProperty(YahooWeatherUtils.SERVICE_URL_PROPERTY,
                "http://127.0.0.1:" + service.getAddress().getPort() + WeatherService.QUERY_PATH);
        Context app = RuntimeEnvironment.getApplication();
        // The activity class is taken from the manifest's launcher entry, so this follows whatever
        // activity is declared there instead of naming one.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // Advancing the paused main looper by a simulated second runs delayed work posted during
        // setup before the window is drawn.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        View screen = activity.getWindow().getDecorView();
        // The size comes from the decor view as laid out by setup(); ARGB_8888 keeps full color
        // and alpha.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // The path is relative to the working directory, so the target folder must already exist
        // or FileOutputStream fails.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Launched " + launch.getComponent().getClassName() + "; saved target/screenshot.png");
        service.stop(0);
    }
}
