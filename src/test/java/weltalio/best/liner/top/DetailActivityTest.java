package weltalio.best.liner.top;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    private DetailActivity open(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)
                .putExtra("currentPos", position);
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    private String header(DetailActivity activity) {
        return ((TextView) activity.findViewById(R.id.detail_header_title)).getText().toString();
    }

    @Test
    public void arrowsMoveThePageAndTheHeaderAndToastAtTheEnds() {
        DetailActivity activity = open(18);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager_view);
        assertEquals(MainActivity.title[18], header(activity));

        activity.findViewById(R.id.btn_next).performClick();
        assertEquals(19, pager.getCurrentItem());
        assertEquals(MainActivity.title[19], header(activity));
        activity.findViewById(R.id.btn_next).performClick();
        assertEquals("You Reached Ending", ShadowToast.getTextOfLatestToast());
        assertEquals(19, pager.getCurrentItem());

        pager.setCurrentItem(0);
        assertEquals(MainActivity.title[0], header(activity));
        activity.findViewById(R.id.btn_back).performClick();
        assertEquals("You Reached Starting", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void shareAndCopyCarryTheVisibleStatus() {
        DetailActivity activity = open(4);
        activity.findViewById(R.id.btn_next).performClick();

        activity.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(MainActivity.title[5], shared.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(MainActivity.title[5], clipboard.getText().toString());
        assertEquals("Text Copied to Clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateOpensTheStorePageOfTheAppsOwnPackage() {
        DetailActivity activity = open(0);
        activity.findViewById(R.id.detail_img_rate).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=weltalio.best.liner.top",
                intent.getDataString());
    }

    @Test
    public void shareImagesSendTheStatusToTheirAppOrToastWhenItIsMissing() {
        DetailActivity activity = open(2);
        activity.findViewById(R.id.img_whatsapp).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("com.whatsapp", intent.getPackage());
        assertEquals(MainActivity.title[2], intent.getStringExtra(Intent.EXTRA_TEXT));

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.img_msger).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Messenger is not installed", ShadowToast.getTextOfLatestToast());
    }
}
