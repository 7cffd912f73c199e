/*
 * Binds each array string to a row of the platform's simple_list_item_1 layout, whose single
 * TextView shows it.
 */
package weltalio.best.liner.top;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * One row per status, showing its text.
 */
public class ContentListAdapter extends ArrayAdapter<String> {
    public ContentListAdapter(Context context, String[] titles) {
        super(context, android.R.layout.simple_list_item_1, titles);
    }
}
