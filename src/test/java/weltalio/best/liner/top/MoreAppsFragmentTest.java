package weltalio.best.liner.top;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

    @After
    public void tearDown() {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        if (server != null) {
            server.stop(0);
        }
    }

    /** Starts the app with its http traffic sent to port and waits until the More Apps tab has an answer. */
    private View openMoreApps(int port) throws InterruptedException {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(1).select();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.more_apps_list);
        View message = activity.findViewById(R.id.more_apps_message);
        for (int i = 0; i < 100 && list.getChildCount() == 0 && message.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return activity.findViewById(android.R.id.content);
    }

    @Test
    public void listsTheServersAppsInTheDataFilesOrder() throws Exception {
        server = AdsServer.start(0);
        View screen = openMoreApps(server.getAddress().getPort());

        RecyclerView list = (RecyclerView) screen.findViewById(R.id.more_apps_list);
        assertEquals(3, list.getAdapter().getItemCount());
        String[] names = {"Shayari Collection", "Good Morning Wishes", "Funny Jokes"};
        for (int i = 0; i < names.length; i++) {
            TextView name = (TextView) list.getChildAt(i).findViewById(R.id.APP_NAME);
            assertEquals(names[i], name.getText().toString());
        }
        assertEquals(View.GONE, screen.findViewById(R.id.more_apps_message).getVisibility());
    }

    @Test
    public void saysSoWhenNoServerAnswers() throws Exception {
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        View screen = openMoreApps(closedPort);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.more_apps_message).getVisibility());
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.more_apps_list)).getChildCount());
    }
}
