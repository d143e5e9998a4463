/*
 * Pages a list of ImageModel items in a ViewPager, loading each image with Glide and opening a
 * market details page when an image is tapped. instantiateItem inflates each page and adds it to
 * the container itself, destroyItem removes that same view, and isViewFromObject matches the two
 * by identity.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo.Adapters;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import galrito.hdvideodownloader.allmediaplayerhd.R;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.ImageModel;

import java.util.ArrayList;

public class ImageAdapter extends PagerAdapter {

   LayoutInflater mLayoutInflater;


    Context context;


    ArrayList<ImageModel> imageModels;

    /**
     * The inflater is fetched once here and reused for every page; the list is kept by reference,
     * so getCount follows later changes to it.
     */
    public ImageAdapter(Context context, ArrayList<ImageModel> m) {
        this.context = context;

        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        imageModels = m;
    }

    @Override
    public int getCount() {
        return imageModels.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page view is its own key object, so an identity comparison is enough; the cast
        // requires layout_item's root to be a LinearLayout.
        return view == ((LinearLayout) o);
    }


    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        // attachToRoot is false because the view is added to the container explicitly a few lines
        // below.
        View itemView = mLayoutInflater.inflate(R.layout.layout_item, container, false);

        ImageView imageView = (ImageView) itemView
                .findViewById(R.id.imageView);
        container.addView(itemView);
        Glide.with(context).load(imageModels.get(position).getImage()).into(imageView);
        Log.e("de","Ddddd");
        Log.e("de",imageModels.get(position).getImage());


        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a market details Uri with the model's link as the id.
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not an Activity,
                // and if no app handles the Uri, the ActivityNotFoundException is caught and a
                // toast is shown instead.
                Intent intent=new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+imageModels.get(position).getLink()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try
                {
                    context.startActivity(intent);
                }
                catch (ActivityNotFoundException e)
                {
                    Toast.makeText(context, " unable to find market app" ,Toast.LENGTH_LONG).show();
                }
            }
        });
        return itemView;


    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout) object);
    }
}
