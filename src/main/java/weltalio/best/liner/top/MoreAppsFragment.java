/*
 * Inflates the list and a message view, then downloads the apps JSON on a new thread and parses it
 * there. The outcome is posted to the main looper, which either fills appList and refreshes the
 * adapter or, on any failure, shows the message. appList is the list handed to MoreAppsAdapter; it
 * changes only on the main thread, and each change is followed by notifyDataSetChanged.
 */
package weltalio.best.liner.top;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the maker's other apps, read from Constants.ADS_URL off the main thread.
 */
public class MoreAppsFragment extends Fragment {
    RecyclerView recyclerView;
    View message;
    List<AppAds> appList = new ArrayList<AppAds>();
    MoreAppsAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_apps, container, false);
        message = view.findViewById(R.id.more_apps_message);
        recyclerView = view.findViewById(R.id.more_apps_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MoreAppsAdapter(getContext(), appList, getResources().getDisplayMetrics().widthPixels);
        recyclerView.setAdapter(adapter);

        // Bound explicitly to the main looper, so posted results run on the thread where views may
        // be touched.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stays null if the download or the parsing throws, and null is the failure signal
                // below. A body of [] instead gives an empty list, adds no rows and shows no
                // message.
                List<AppAds> apps = null;
                try {
                    apps = parseApps(download(Constants.ADS_URL));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Copied to a final local so the anonymous Runnable can capture it.
                final List<AppAds> result = apps;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            message.setVisibility(View.VISIBLE);
                        } else {
                            appList.addAll(result);
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        }).start();
        return view;
    }

    /**
     * Reads the whole body into memory in 4 KB chunks and decodes it as UTF-8. getInputStream
     * throws on a failed connection and on error statuses such as 404, which the caller treats as
     * failure.
     */
    private static String download(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Ten seconds for connecting and ten for each single read, so a silent server fails in
        // bounded time instead of holding the thread.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            byte[] buffer = new byte[4096];
            // read returns -1 at the end of the stream, and only the n bytes it filled are
            // written.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return out.toString("UTF-8");
    }

    /** The answer is a JSON array of {"app_name", "app_icon"} objects. */
    private static List<AppAds> parseApps(String body) throws Exception {
        // Throws JSONException when the body isn't an array or an entry lacks either key. One bad
        // entry therefore fails the whole list rather than being skipped.
        JSONArray array = new JSONArray(body);
        List<AppAds> apps = new ArrayList<AppAds>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject app = array.getJSONObject(i);
            apps.add(new AppAds(app.getString("app_name"), app.getString("app_icon")));
        }
        return apps;
    }
}
