/*
 * Shows the title list in a ListView and opens DetailActivity at the tapped index, passed as the
 * "currentPos" extra. When ads are on, an interstitial is preloaded each time the view is created.
 * A tap shows it if it is loaded, and navigation then happens in its close callback; otherwise
 * navigation is immediate. clickedPosition is the state shared between the click handler and that
 * deferred callback.
 */
package weltalio.best.liner.top;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ContentListFragment extends Fragment {
    ListView listView;
    int clickedPosition;
    private AdRequest adRequest;
    private InterstitialAd interstitial;
    ContentListAdapter listAdapter;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_content_list,container,false);

        if(Constants.isActive_adMob)
        {
            // Only one ad is requested per view creation and nothing here requests another, so
            // once it has been shown, later taps take the not-loaded branch and navigate directly.
            adRequest = new AdRequest.Builder().build();
            interstitial = new InterstitialAd(getActivity());
            interstitial.setAdUnitId(getString(R.string.ad_interstitial_id));
            interstitial.loadAd(adRequest);
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    Intent intent = new Intent(getContext(),DetailActivity.class);

                    intent.putExtra("currentPos",clickedPosition);
                    startActivity(intent);
                }
            });

        }

        listView=view.findViewById(R.id.List_main);
        // The adapter reads the static MainActivity.title array, so the clicked position is an
        // index into the same array that DetailActivity pages through.
        listAdapter=new ContentListAdapter(getContext(),MainActivity.title);
        listView.setAdapter(listAdapter);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored in a field because onAdClosed runs later and reads clickedPosition, not
                // this call's position.
                clickedPosition=position;
                // All three branches build the same Intent; with ads off the interstitial is never
                // created, so the flag must be checked before it is touched.
                if(Constants.isActive_adMob) {
                    if (interstitial.isLoaded()) {
                        interstitial.show();
                    } else {
                        Intent intent = new Intent(getContext(),DetailActivity.class);

                        intent.putExtra("currentPos",clickedPosition);
                        startActivity(intent);
                    }
                }else {

                    Intent intent = new Intent(getContext(),DetailActivity.class);

                    intent.putExtra("currentPos",clickedPosition);
                    startActivity(intent);

                }
            }
        });
        return view;
    }

}
