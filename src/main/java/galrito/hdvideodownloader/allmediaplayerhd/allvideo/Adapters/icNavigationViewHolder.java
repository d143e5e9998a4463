/*
 * Holds one row's views for lrAdapterForRecycler: an icon, a name, a card container and an inner
 * layout, all found once in the constructor.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo.Adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import galrito.hdvideodownloader.allmediaplayerhd.R;

public class icNavigationViewHolder extends RecyclerView.ViewHolder {

    public ImageView aicon;
    public TextView Txtname;
    public RelativeLayout RelList;
    public LinearLayout ll_adl;


    /**
     * The ids must exist in the inflated row layout; any that are missing leave that field null.
     */
    public icNavigationViewHolder(View itemView) {
        super(itemView);

        aicon = itemView.findViewById(R.id.appicon);
        Txtname = itemView.findViewById(R.id.appname);
        RelList = itemView.findViewById(R.id.rel_cardList);
        ll_adl = itemView.findViewById(R.id.ll_adl);
    }


}
