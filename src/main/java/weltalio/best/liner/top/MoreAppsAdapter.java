/*
 * Binds a list of AppAds to RecyclerView rows, each showing an icon and a name. Each bind reads
 * the item at the row's position, sets its name, and has Glide load its icon from
 * Constants.BASE_URL with the item's icon path appended. A thumbnail at 0.2 of full size is shown
 * while the full image loads.
 */
package weltalio.best.liner.top;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import org.json.JSONArray;

public class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.ViewHolder> {

    private Context context;
    private JSONArray json;
    private int width;
    private List<AppAds> appList;

    public MoreAppsAdapter(Context context, List<AppAds> list, int width) {
        this.context = context;
        this.width = width;
        this.appList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_app, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AppAds data = appList.get(position);
        holder.appName.setText(data.getAppName());
        // For example, an icon path "icons/a.png" loads BASE_URL followed by "icons/a.png".
        Glide.with(context)
                .load( Constants.BASE_URL.concat(data.getAppIcon()))
                .thumbnail(0.2f)
                .into(holder.appIcon);

    }

    @Override
    public int getItemCount() {
        return appList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView appIcon;
        private TextView appName;

        public ViewHolder(View itemView) {
            super(itemView);

            // The views are looked up once per holder, so recycled rows reuse them at bind time.
            appIcon = itemView.findViewById(R.id.IMAGE);
            appName = itemView.findViewById(R.id.APP_NAME);
        }
    }
}
