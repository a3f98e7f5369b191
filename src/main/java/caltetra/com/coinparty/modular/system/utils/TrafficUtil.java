package caltetra.com.coinparty.modular.system.utils;

import android.net.TrafficStats;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import caltetra.com.coinparty.common.Api.HttpFactory;
import caltetra.com.coinparty.common.config.Constans;

/**
 * Network quality in the rooms: a ping of the game server and the download speed.
 */
public class TrafficUtil {

    private static final Pattern LOSS = Pattern.compile("([\\d.]+)% packet loss");
    private static final Pattern RTT = Pattern.compile("= [\\d.]+/([\\d.]+)/");

    public interface TrafficStatsListener {
        /**
         * @param kbPerSecond bytes received in the last second, in KB
         */
        void onNetSpeed(double kbPerSecond);
    }

    private static Timer sTimer;

    /**
     * The host that the app's requests go to: the coinparty.server setting when set, else the
     * code's server.
     */
    private static String getPingHost() {
        String server = HttpFactory.serverOverride();
        String url = server != null ? server : Constans.BASE_URL;
        String host = url == null ? null : Uri.parse(url).getHost();
        return host == null ? "" : host;
    }

    /**
     * Pings the game server three times (blocking, at most about 5 s). Returns {packet loss in
     * percent, "rtt/<average ms> ms"}, e.g. {"0", "rtt/12.5 ms"}; {"100", ""} when no answer or no
     * ping could run.
     */
    public static String[] startPing() {
        String[] result = new String[]{"100", ""};
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"ping", "-c", "3", "-w", "5", getPingHost()});
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                Matcher loss = LOSS.matcher(line);
                if (loss.find()) {
                    result[0] = loss.group(1);
                }
                Matcher rtt = RTT.matcher(line);
                if (rtt.find()) {
                    result[1] = "rtt/" + rtt.group(1) + " ms";
                }
            }
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return result;
    }

    /**
     * Average download speed in KB/s since totalRxBytes was read, over the given seconds.
     */
    public static double getOnNetSpeed(long totalRxBytes, int seconds) {
        long now = TrafficStats.getTotalRxBytes();
        if (seconds <= 0 || now < totalRxBytes) {
            return 0;
        }
        return (now - totalRxBytes) / 1024.0 / seconds;
    }

    /**
     * Reports the download speed to the listener every second; null stops the reports.
     */
    public static synchronized void setTrafficStatsListener(final TrafficStatsListener listener) {
        onStop();
        if (listener == null) {
            return;
        }
        sTimer = new Timer("traffic-stats", true);
        sTimer.schedule(new TimerTask() {
            private long mLastBytes = TrafficStats.getTotalRxBytes();

            @Override
            public void run() {
                listener.onNetSpeed(getOnNetSpeed(mLastBytes, 1));
                mLastBytes = TrafficStats.getTotalRxBytes();
            }
        }, 1000, 1000);
    }

    public static synchronized void onStop() {
        if (sTimer != null) {
            sTimer.cancel();
            sTimer = null;
        }
    }
}
