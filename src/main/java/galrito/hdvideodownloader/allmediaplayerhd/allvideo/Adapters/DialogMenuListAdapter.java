/*
 * Lists videos in a dialog, each row showing the title and a Glide-loaded image of the file at the
 * video's path. Tapping a row finishes the activity held in JzvdStd.playActivity, dismisses
 * JzvdStd.listDialog, clears the "shufflevideoplay" preference and starts VideoViewActivity with
 * the tapped path, the whole list and the tapped index, so the new player opens on the same list.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo.Adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import galrito.hdvideodownloader.allmediaplayerhd.R;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.Model_Video;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VPlayView.JzvdStd;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VideoViewActivity;

import java.io.File;
import java.util.ArrayList;

public class DialogMenuListAdapter extends BaseAdapter {

    Context context;
    /**
     * Backing data for all three BaseAdapter lookups; ListView positions index straight into it,
     * so its size must not change without the adapter being notified.
     */
    ArrayList<Model_Video> list;
    Model_Video video;
    private AlertDialog aDialog = null;
    ViewHolder holder = null;


    public DialogMenuListAdapter(Context cx, ArrayList<Model_Video> videos, AlertDialog dialog) {
        context = cx;
        list = videos;
        aDialog = dialog;

    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // indexOf returns the first equal element, so for distinct entries the id equals the
        // position, while duplicates share the id of their first occurrence.
        return list.indexOf(getItem(position));
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Child views are found only when a fresh row is inflated; a recycled row reuses the
        // holder stored in its tag, so findViewById runs once per row view.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.dialog_video_list_item, null);
            holder = new ViewHolder();
            holder.frameLayout = convertView.findViewById(R.id.menu_rootview);
            holder.txtTitle = convertView.findViewById(R.id.menu_name);
            holder.imageView = convertView.findViewById(R.id.menu_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // video is shared and overwritten on every getView. The click handler therefore
        // re-reads list.get(position) instead of using it.
        video = list.get(position);
        holder.txtTitle.setText(video.getStr_title());

        Log.d("SSS---","Size-000-"+list.size());



        Glide.with(context).load(Uri.fromFile(new File(video.getStr_path()))).into(holder.imageView);


        // A new listener is set on every bind and replaces the one from the row's previous
        // position; it captures the final position parameter rather than the shared video field.
        holder.frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both are static fields, so they must be set when a row is tapped or these calls
                // throw; they run before the replacement activity is started.
                JzvdStd.playActivity.finish();
                JzvdStd.listDialog.dismiss();

                video = list.get(position);

                Log.d("dddddkkk>>>====>", "---Path---" + video.getStr_path());
                Log.d("dddddkkk>>>====>", "---List Size---"+list.size());
                Log.d("dddddkkk>>>====>", "---Position---"+position);

                // Clears "shufflevideoplay" before the new player is launched, through the
                // synchronous commit in setShuffleVideoPlay.
                setShuffleVideoPlay("shufflevideoplay", false);


                Intent intent = new Intent(context, VideoViewActivity.class);
                // VideoViewActivity reads "videoItem" and "posss". In that branch its list comes
                // from the "videoList" extra put here.
                intent.putExtra("videoItem", video.getStr_path());
                intent.putExtra("videoList", list);
                intent.putExtra("posss", position);
                context.startActivity(intent);



            }
        });


        return convertView;
    }


    /**
     * Writes one boolean to the private "PROJECT_NAME" preferences; commit blocks until the value
     * is stored, so it is saved before startActivity runs.
     */
    public void setShuffleVideoPlay(String key, boolean value) {
        SharedPreferences.Editor sp = context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE).edit();
        sp.putBoolean(key, value);
        sp.commit();
    }




    /**
     * Holds one row's views so getView skips repeated lookups on recycled rows.
     */
    private class ViewHolder {
        FrameLayout frameLayout;
        TextView txtTitle;
        ImageView imageView;
    }


}
