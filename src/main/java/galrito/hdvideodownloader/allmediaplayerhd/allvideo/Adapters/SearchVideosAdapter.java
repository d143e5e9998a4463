/*
 * Shows a searched list of local videos in a RecyclerView and opens the tapped one in
 * VideoViewActivity. Each row is filled in onBindViewHolder from one Model_Video: a Glide
 * thumbnail from the file path, the title, the folder name, and the duration and size turned into
 * text by getDuration and humanReadableByteCount. setFilter swaps in a new result list and redraws
 * every row. A row tap first stores a false shuffle flag in shared preferences, then starts the
 * player with the path, the whole current list and the index.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo.Adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import galrito.hdvideodownloader.allmediaplayerhd.R;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.Model_Video;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VideoSearchActivity;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VideoViewActivity;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.Locale;

public class SearchVideosAdapter extends RecyclerView.Adapter<SearchVideosAdapter.ViewHolder> {

    /**
     * Starts as the caller's own list; after setFilter it is a private copy, so later changes to
     * the caller's list no longer show here.
     */
    ArrayList<Model_Video> al_video;
    Context context;
    VideoSearchActivity activity;

    public SearchVideosAdapter(Context context, ArrayList<Model_Video> al_video, VideoSearchActivity activity) {
        this.al_video = al_video;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_all_videos, viewGroup, false));
    }

    /**
     * Copies the given list rather than keeping it, then redraws all rows; an empty list leaves
     * zero rows.
     */
    public void setFilter(ArrayList<Model_Video> arrayList) {
        al_video = new ArrayList<>();
        al_video.addAll(arrayList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int i) {


        Glide.with(context)
                .load(Uri.fromFile(new File(al_video.get(i).getStr_path())))
                .into(viewHolder.iv_image);
        viewHolder.video_fName.setText(al_video.get(i).getStr_title());
        // Duration and size are stored as strings, so text that is not a whole number makes
        // Long.parseLong throw NumberFormatException during binding.
        viewHolder.video_fDuration.setText(getDuration(Long.parseLong(al_video.get(i).getSet_duration())));
        viewHolder.video_fSize.setText(humanReadableByteCount(Long.parseLong(al_video.get(i).getStr_size())));
        viewHolder.foldername.setText(al_video.get(i).getSetStr_bucketname());


        viewHolder.select_layout.setVisibility(View.GONE);

        viewHolder.select_layout.setVisibility(View.GONE);

        viewHolder.rl_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // commit() writes synchronously, so the false value is already stored when the
                // player activity starts.
                setShuffleVideoPlay("shufflevideoplay",false);

                Intent intent = new Intent(context, VideoViewActivity.class);

                // The click reads the al_video field when the tap happens, so it uses whatever
                // list setFilter last installed.
                intent.putExtra("videoItem", al_video.get(i).getStr_path());
                // ArrayList is Serializable, so the whole list goes through putExtra as one
                // Serializable extra; "posss" carries the row index into it.
                intent.putExtra("videoList", al_video);
                intent.putExtra("posss", i);
                activity.startActivity(intent);
            }
        });

        viewHolder.mOtherMenu.setVisibility(View.GONE);

    }

    public void setShuffleVideoPlay(final String key, final boolean status) {
        SharedPreferences sharedPreferences =  context.getSharedPreferences("PROJECT_NAME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, status);
        editor.commit();
    }

    /**
     * Picks the largest unit whose value is strictly above 1 and prints it with one decimal in the
     * default locale. For example, 1536 bytes gives kilobytes 1.5 and returns "1.5 KB". Exactly
     * 1024 bytes gives kilobytes of 1.0, which is not above 1, so it returns "1024.0 B".
     */
    private String humanReadableByteCount(long bytes) {
        double size = bytes;
        double kilobytes = size / 1024.0d;
        double megabytes = kilobytes / 1024.0d;
        double gigabytes = megabytes / 1024.0d;
        double terabytes = gigabytes / 1024.0d;
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        if (terabytes > 1.0d) {
            StringBuilder sb = new StringBuilder();
            sb.append(decimalFormat.format(terabytes));
            sb.append(" TB");
            return sb.toString();
        } else if (gigabytes > 1.0d) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(decimalFormat.format(gigabytes));
            sb2.append(" GB");
            return sb2.toString();
        } else if (megabytes > 1.0d) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append(decimalFormat.format(megabytes));
            sb3.append(" MB");
            return sb3.toString();
        } else if (kilobytes > 1.0d) {
            StringBuilder sb4 = new StringBuilder();
            sb4.append(decimalFormat.format(kilobytes));
            sb4.append(" KB");
            return sb4.toString();
        } else {
            StringBuilder sb5 = new StringBuilder();
            sb5.append(decimalFormat.format(size));
            sb5.append(" B");
            return sb5.toString();
        }
    }

    /**
     * Splits milliseconds into hours, minutes and seconds. 3725000 ms gives 3725 s, which is 1 h 2
     * min 5 s and prints as "1:02:05". 125000 ms has no hours, so it prints as "02:05". Zero,
     * negative values, and anything of 24 hours or more all return "00:00".
     */
    private static String getDuration(long millis) {
        if (millis <= 0 || millis >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        long totalSeconds = millis / 1000;
        int seconds = (int) (totalSeconds % 60);
        int minutes = (int) ((totalSeconds / 60) % 60);
        int hours = (int) (totalSeconds / 3600);
        Formatter formatter = new Formatter(new StringBuilder(), Locale.getDefault());
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    @Override
    public int getItemCount() {
        return al_video.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_image;
        ImageView mOtherMenu;
        View mPopMenu;
        RelativeLayout rl_select;
        FrameLayout select_layout;
        TextView video_fDuration;
        TextView video_fName;
        TextView video_fSize;
        TextView foldername;

        /**
         * Finds each row view by id in adapter_all_videos; mPopMenu is looked up here, but
         * onBindViewHolder never touches it.
         */
        public ViewHolder(View view) {
            super(view);
            iv_image = view.findViewById(R.id.video_img_all_Videos);
            rl_select = view.findViewById(R.id.mainlayout_all_Videos);
            video_fName = view.findViewById(R.id.video_name_all_Videos);
            video_fDuration = view.findViewById(R.id.video_duration_all_Videos);
            video_fSize = view.findViewById(R.id.size_all_Videos);
            foldername = view.findViewById(R.id.foldername);
            mPopMenu = view.findViewById(R.id.view_all_Videos);
            mOtherMenu = view.findViewById(R.id.menu_more_Videos);
            select_layout = view.findViewById(R.id.selection_bg_all_video);
        }

    }
}
