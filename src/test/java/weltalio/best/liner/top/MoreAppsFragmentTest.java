/*
 * Runs the real download against local endpoints: the AdsServer from stubs for success, and a
 * just-closed port for failure. Traffic reaches them through the http.proxyHost and http.proxyPort
 * system properties, which HttpURLConnection honours for http requests. tearDown clears the host
 * so later tests connect directly.
 */
package weltalio.best.liner.top;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.time.Duration;

import stubs.AdsServer;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsFragmentTest {
    private HttpServer server;
    private RecyclerView list;
    private View message;

    @After
    public void tearDown() {
        System.clearProperty("http.proxyHost");
        if (server != null) {
            server.stop(0);
        }
    }

    /** Starts the app with its http traffic sent to port, opens More Apps and waits for the answer. */
    private void openMoreApps(int port) throws InterruptedException {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        list = activity.findViewById(R.id.more_apps_list);
        message = activity.findViewById(R.id.more_apps_message);
        // Polls up to 100 times, about five seconds plus request time, until rows appear or the
        // message shows. Each pass sleeps for the background thread, then advances the main looper
        // so the posted result runs.
        for (int i = 0; i < 100 && list.getChildCount() == 0 && message.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void listsTheServersAppsInTheDataFilesOrder() throws Exception {
        server = AdsServer.start(0);
        openMoreApps(server.getAddress().getPort());

        String[] names = {"Shayari Collection", "Good Morning Wishes", "Funny Jokes"};
        // Rows must keep the order of stubs/ads-server/apps.tsv, the order in which the server
        // writes them.
        assertEquals(names.length, list.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) list.getChildAt(i).findViewById(R.id.APP_NAME)).getText());
        }
        assertEquals(View.GONE, message.getVisibility());
    }

    @Test
    public void saysSoWhenNoServerAnswers() throws Exception {
        // Binding port 0 picks a free port, and closing it leaves a port where nothing listens, so
        // the connection is refused quickly.
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        openMoreApps(socket.getLocalPort());

        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals(0, list.getChildCount());
    }
}
