/*
 * Builds each pager page on demand as a centred 24sp TextView and adds it to the container.
 * destroyItem removes the page again when the pager drops it. The returned view is itself the page
 * key, so isViewFromObject compares by identity.
 */
package weltalio.best.liner.top;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * One page per entry of detail, each showing its text.
 */
public class DetailAdapter extends PagerAdapter {
    private Context context;
    private List<String> detail;

    public DetailAdapter(Context context, String[] title, List<String> detail) {
        this.context = context;
        this.detail = detail;
    }

    @Override
    public int getCount() {
        // The page count follows the size of detail, so an empty list gives no pages.
        return detail.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = new TextView(context);
        page.setText(detail.get(position));
        page.setTextSize(24);
        page.setGravity(Gravity.CENTER);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
