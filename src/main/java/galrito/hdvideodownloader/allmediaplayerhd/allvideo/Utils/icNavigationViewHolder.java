/*
 * Holds the views of one navigation list row: icon, name, card container and an extra linear
 * layout. It looks them up once by id so binding code can reuse them without repeated lookups.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo.Utils;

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
     * If an id is missing from the inflated layout, findViewById leaves that field null.
     */
    public icNavigationViewHolder(View view) {
        super(view);
        this.aicon = view.findViewById(R.id.appicon);
        this.Txtname = view.findViewById(R.id.appname);
        this.RelList = view.findViewById(R.id.rel_cardList);
        this.ll_adl = view.findViewById(R.id.ll_adl);
    }
}
