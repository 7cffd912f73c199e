/*
 * Pages through the entries of MainActivity.title starting at the "currentPos" index, keeping the
 * header, the pos field and the share and copy actions in step with the visible page. Swipes and
 * the Previous/Next buttons both move the pager, and pos is the index every action handler reads.
 * Two counters pace interstitial ads: either one reaching 5 calls showInterstitialAds and resets
 * both. A banner ad loads on creation, and showInterstitialAds replaces the interstitial with a
 * fresh request each time it runs with ads enabled.
 */
package weltalio.best.liner.top;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class DetailActivity extends AppCompatActivity{
    ViewPager viewPager;
    Button btnPre,btnNext,btnShare,btnCopy;
    TextView headerTitle;
    String[] fileNames;
    /**
     * Index of the visible entry into both MainActivity.title and detail; written by
     * onPageSelected and the buttons, read by share, copy and the per-app icons.
     */
    int pos;
    DetailAdapter detailAdapter;
    ArrayList<String> detail;
    private InterstitialAd interstitial;
    /**
     * Counts Previous/Next taps since the last interstitial attempt, while pagercounter counts
     * page selections.
     */
    int adcounter;
    int pagercounter=0;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        // The banner loads without checking Constants.isActive_adMob, unlike the interstitial
        // below.
        AdView adView = findViewById(R.id.detail_adview);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        if(Constants.isActive_adMob)
        {
            AdRequest interstitialRequest = new AdRequest.Builder().build();

            interstitial = new InterstitialAd(this);
            interstitial.setAdUnitId(getString(R.string.ad_interstitial_id));
            interstitial.loadAd(interstitialRequest);

            // Closing this ad does nothing; a replacement is only requested by
            // showInterstitialAds.
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                }
            });
        }


        ImageView rate=findViewById(R.id.detail_img_rate);
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                Intent marketIntent = new Intent(Intent.ACTION_VIEW);
                marketIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                marketIntent.setData(marketUri);
                startActivity(marketIntent);
            }
        });

        // Falls back to the first entry when the extra is missing.
        pos = getIntent().getIntExtra("currentPos", 0);
        detail = new ArrayList<String>();

        try {
            fileNames=getApplicationContext().getAssets().list("detail");

        } catch (IOException e) {
            e.printStackTrace();
        }

        // detail holds every title, so page text and header come from the same strings; share and
        // copy read from detail.
        for(int i=0; i<MainActivity.title.length; i++)
        {
            detail.add(MainActivity.title[i]);
        }

        viewPager = findViewById(R.id.pager_view);
        headerTitle = findViewById(R.id.detail_header_title);
        btnPre = findViewById(R.id.btn_back);
        btnShare = findViewById(R.id.btn_share);
        btnCopy = findViewById(R.id.btn_copy);
        btnNext = findViewById(R.id.btn_next);

        detailAdapter = new DetailAdapter(getApplicationContext(),MainActivity.title,detail);
        setTitle(MainActivity.title[pos]);
        viewPager.setAdapter(detailAdapter);
        // The initial jump to pos happens before the listener is added, so it does not count
        // toward pagercounter.
        viewPager.setCurrentItem(pos);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                pos = position;
                setTitle(MainActivity.title[pos]);

                // Button moves also reach here through setCurrentItem, so one Next tap can advance
                // both counters. For example, four swipes followed by one Next tap bring
                // pagercounter to 5 and trigger an ad.
                pagercounter=pagercounter+1;
                if(pagercounter>=5)
                {
                    showInterstitialAds();
                    adcounter=0;
                    pagercounter=0;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        btnPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                adcounter=adcounter+1;
                if(adcounter>=5)
                {
                    showInterstitialAds();
                    adcounter=0;
                    pagercounter=0;
                }

                // At the first entry the tap still counts toward adcounter, but the page does not
                // move, so onPageSelected is not reached.
                if (0 == pos)
                {
                    Toast.makeText(DetailActivity.this, "You Reached Starting", Toast.LENGTH_SHORT).show();
                }
                else
                    {
                    pos = pos-1;
                    viewPager.setCurrentItem(pos);
                }
            }
        });

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                adcounter=adcounter+1;
                if(adcounter>=5)
                {
                    showInterstitialAds();
                    adcounter=0;
                    pagercounter=0;
                }

                // The last valid index is title.length - 1; with 20 titles, Next stops at pos 19.
                if ((MainActivity.title.length)-1 == pos)
                {
                    Toast.makeText(DetailActivity.this, "You Reached Ending", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    pos = pos+1;
                    viewPager.setCurrentItem(pos);
                }
            }
        });

        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = detail.get(pos);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share..."));
            }
        });

        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                clipboard.setText(detail.get(pos));

                Toast.makeText(getApplicationContext(), "Text Copied to Clipboard", Toast.LENGTH_SHORT).show();
            }
        });

        // Each per-app icon passes the visible text to ShareHelper.shareAction with one Constants
        // share code.
        findViewById(R.id.img_whatsapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareHelper.shareAction(DetailActivity.this, detail.get(pos), Constants.SHARE_WHATSAPP);
            }
        });

        findViewById(R.id.img_fb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareHelper.shareAction(DetailActivity.this,detail.get(pos), Constants.SHARE_FACEBOOK);
            }
        });

        findViewById(R.id.img_hike).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareHelper.shareAction(DetailActivity.this,detail.get(pos),Constants.SHARE_HIKE);
            }
        });

        findViewById(R.id.img_msger).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShareHelper.shareAction(DetailActivity.this,detail.get(pos),Constants.SHARE_MESSENGER);


            }
        });
    }

    /**
     * When called from the main thread, as in onCreate and onPageSelected, runOnUiThread runs the
     * Runnable immediately.
     */
    private void setTitle(final String title){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                headerTitle.setText(title);
            }
        });
    }

    /**
     * Copies an asset into memory one byte at a time and decodes it with the platform default
     * charset. A failure to open the asset propagates as an IOException, while a failure partway
     * through reading returns the bytes read so far.
     */
    private String readTxt(String filename) throws IOException {
        InputStream inputStream = getResources().getAssets().open(filename);
         System.out.println(inputStream);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        int i;
        try {
            i = inputStream.read();
            while (i != -1) {
                byteArrayOutputStream.write(i);
                i = inputStream.read();
            }
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return byteArrayOutputStream.toString();
    }

    /**
     * Shows the current ad only if it is loaded, then always swaps in a new one built on the
     * application context. A previous ad that has not finished loading is dropped and requested
     * again.
     */
    public void showInterstitialAds(){

        if(Constants.isActive_adMob) {

            if (interstitial.isLoaded()) {
                interstitial.show();
            }

            final AdRequest adRequest = new AdRequest.Builder().build();

            interstitial = new InterstitialAd(getApplicationContext());
            interstitial.setAdUnitId(getString(R.string.ad_interstitial_id));
            interstitial.loadAd(adRequest);
            interstitial.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // The ad is shown after back navigation has begun, and only if ads are on and one is
        // loaded.
        super.onBackPressed();
        if(Constants.isActive_adMob) {
            if (interstitial.isLoaded()) {
                interstitial.show();
            }
        }
    }
}
