/*
 * Stand-in for the retired public weather web service (YQL weather.forecast), so that the app's
 * weather client can be run and tested on this machine: an HTTP server on 127.0.0.1 that answers
 * the client's query for the places in places.txt, in the asked units, and serves their condition
 * icons (icons/<code>.gif, plain placeholders).
 */
package weatherservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class WeatherService {

    /** Where the client sends its query. */
    public static final String QUERY_PATH = "/v1/public/yql";
    private static final String ICON_PATH = "/a/i/us/we/52/";
    private static final Pattern PLACE = Pattern.compile("text=\"([^\"]*)\"");
    private static final Pattern UNITS = Pattern.compile("u=\"([cf])\"");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("h:mm a z", Locale.US);
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("EEE", Locale.US);
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.US);

    private WeatherService() {
    }

    /** Starts the service on 127.0.0.1 at a free port; the server's address tells which. */
    public static HttpServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext(QUERY_PATH, WeatherService::answer);
        server.createContext(ICON_PATH, WeatherService::icon);
        server.start();
        return server;
    }

    private static void answer(HttpExchange exchange) throws IOException {
        String query = "";
        String raw = exchange.getRequestURI().getRawQuery();
        // Only the q parameter is read, and within it only the text="..." place and the u="c" or
        // u="f" units. The public YQL service evaluated the whole select statement.
        for (String param : raw == null ? new String[0] : raw.split("&")) {
            if (param.startsWith("q=")) {
                query = URLDecoder.decode(param.substring(2), "UTF-8");
            }
        }
        Matcher place = PLACE.matcher(query);
        Matcher units = UNITS.matcher(query);
        // As the service did, Fahrenheit and imperial units unless u="c" asks for metric ones.
        boolean metric = units.find() && units.group(1).equals("c");
        // Answers only for places listed in places.txt, where the public service covered places
        // worldwide; any other place gives a zero-count, empty result.
        String[] row = place.find() ? find(place.group(1)) : null;
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<query xmlns:yahoo=\"http://www.yahooapis.com/v1/base.rng\""
                + " xmlns:yweather=\"http://xml.weather.yahoo.com/ns/rss/1.0\""
                + " xmlns:geo=\"http://www.w3.org/2003/01/geo/wgs84_pos#\" yahoo:count=\""
                + (row == null ? "0\" yahoo:lang=\"en-US\"><results/>"
                        : "1\" yahoo:lang=\"en-US\"><results>"
                                + channel(row, metric, "http://" + exchange.getRequestHeaders().getFirst("Host"))
                                + "</results>")
                + "</query>";
        send(exchange, 200, "text/xml; charset=UTF-8", xml.getBytes(StandardCharsets.UTF_8));
    }

    /** The place's row of places.txt, by city name in any case; null for a place it does not know. */
    private static String[] find(String place) throws IOException {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                WeatherService.class.getResourceAsStream("places.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null;) {
                String[] row = line.split(";");
                if (!line.startsWith("#") && row[0].equalsIgnoreCase(place.trim())) {
                    return row;
                }
            }
        }
        return null;
    }

    /**
     * Only two forecast days are built here, today and tomorrow, where the public service returned
     * several. Icon URLs point at the requesting host, whereas the public service pointed them at
     * its own image host.
     */
    private static String channel(String[] r, boolean metric, String host) {
        ZonedDateTime now = ZonedDateTime.now(ZoneId.of(r[5]));
        String time = TIME.format(now).replace("AM", "am").replace("PM", "pm");
        String date = DAY.format(now) + ", " + DATE.format(now) + " " + time;
        String name = r[0] + ", " + r[1];
        return "<channel><title>Yahoo! Weather - " + name + "</title>"
                + "<description>Yahoo! Weather for " + name + "</description>"
                + "<language>en-us</language><lastBuildDate>" + date + "</lastBuildDate>"
                + "<yweather:location city=\"" + r[0]
                + "\" region=\"" + r[1] + "\" country=\"" + r[2] + "\"/>"
                + "<yweather:units "
                + (metric ? "temperature=\"C\" distance=\"km\" pressure=\"mb\" speed=\"km/h\"/>"
                        : "temperature=\"F\" distance=\"mi\" pressure=\"in\" speed=\"mph\"/>")
                + "<yweather:wind chill=\""
                + temperature(r[6], metric) + "\" direction=\"" + r[7] + "\" speed=\"" + scaled(r[8], metric, 0.621371) + "\"/>"
                + "<yweather:atmosphere humidity=\"" + r[9]
                + "\" visibility=\"" + scaled(r[10], metric, 0.621371) + "\" pressure=\"" + scaled(r[11], metric, 0.02953)
                + "\" rising=\"" + r[12] + "\"/>"
                + "<yweather:astronomy sunrise=\"" + r[13]
                + "\" sunset=\"" + r[14] + "\"/>"
                + "<item><title>Conditions for " + name + " at " + time + "</title>"
                + "<geo:lat>" + r[3] + "</geo:lat>"
                + "<geo:long>" + r[4] + "</geo:long>"
                + "<pubDate>" + date + "</pubDate>"
                + "<yweather:condition text=\"" + r[15]
                + "\" code=\"" + r[16] + "\" temp=\"" + temperature(r[17], metric) + "\" date=\"" + date + "\"/>"
                + "<description><![CDATA[<img src=\"" + host + ICON_PATH + r[16] + ".gif\"/><br/><b>Current Conditions:</b><br/>"
                + r[15] + ", " + temperature(r[17], metric) + (metric ? " C" : " F") + "]]></description>"
                + forecast(now, r, 18, metric) + forecast(now.plusDays(1), r, 22, metric)
                + "</item></channel>";
    }

    /** One day's forecast from the row's four columns at column: low, high, text, code. */
    private static String forecast(ZonedDateTime day, String[] r, int column, boolean metric) {
        return "<yweather:forecast day=\"" + DAY.format(day)
                + "\" date=\"" + DATE.format(day) + "\" low=\"" + temperature(r[column], metric)
                + "\" high=\"" + temperature(r[column + 1], metric) + "\" text=\"" + r[column + 2]
                + "\" code=\"" + r[column + 3] + "\"/>";
    }

    /** places.txt holds Celsius. */
    private static String temperature(String celsius, boolean metric) {
        return metric ? celsius : String.valueOf(Math.round(Integer.parseInt(celsius) * 9 / 5.0 + 32));
    }

    /** places.txt holds metric values; factor turns one into its imperial unit. */
    private static String scaled(String value, boolean metric, double factor) {
        return metric ? value : String.format(Locale.US, "%.2f", Double.parseDouble(value) * factor);
    }

    private static void icon(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try (InputStream in = WeatherService.class.getResourceAsStream("icons/" + path.substring(ICON_PATH.length()))) {
            if (in == null) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                send(exchange, 200, "image/gif", in.readAllBytes());
            }
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
