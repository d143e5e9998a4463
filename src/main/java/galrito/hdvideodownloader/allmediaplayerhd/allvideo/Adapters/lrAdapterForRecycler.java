/*
 * Shows a list of apps, each with an icon and a name, and sends an icon tap to the device's app
 * market page for that package. Each icDatas entry supplies the icon that Glide loads, the display
 * name and the package name. When no app handles the market link, a toast appears instead of a
 * crash.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo.Adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import galrito.hdvideodownloader.allmediaplayerhd.R;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.Utils.icDatas;

import java.util.ArrayList;

public class lrAdapterForRecycler extends RecyclerView.Adapter<icNavigationViewHolder> {
    /**
     * The empty list set here is replaced by the constructor argument, so the adapter shows the
     * caller's list directly.
     */
    ArrayList<icDatas> data = new ArrayList<>();
    Context context;

    public lrAdapterForRecycler(Context c, ArrayList<icDatas> data1) {
        this.data = data1;
        this.context = c;
    }


    @Override
    public icNavigationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.lr_listitemback, parent, false);
        icNavigationViewHolder holder = new icNavigationViewHolder(v);

        return holder;
    }


    @Override
    public void onBindViewHolder(icNavigationViewHolder holder, final int position) {
        final icDatas c = data.get(position);
        Glide.with(context).load(c.getApp_icon()).into(holder.aicon);
        holder.Txtname.setText(c.getApp_name());


        // The size is in scale-independent pixels, and it overrides whatever size the row layout
        // sets.
        holder.Txtname.setTextSize(12);
        // Setting the selected state lets a marquee-ellipsized TextView scroll long names,
        // provided the layout enables marquee.
        holder.Txtname.setSelected(true);


        holder.aicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View nview) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                // Reads the package name again at tap time from the captured position, through the
                // market: scheme.
                i.setData(Uri.parse("market://details?id=" + data.get(position).getPackage_name()));
                // The context may not be an Activity, and starting an activity from a non-Activity
                // context needs FLAG_ACTIVITY_NEW_TASK.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(i);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, " unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return data.size();
    }

}
