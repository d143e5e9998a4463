/*
 * Lists subtitle files by name in a view that takes an ArrayAdapter, for VideoViewActivity.
 * ArrayAdapter holds the list and the item count, and getView reads the names from the files
 * field.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo.Adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import galrito.hdvideodownloader.allmediaplayerhd.R;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VideoViewActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows subtitle file names for VideoViewActivity. files is the same list object handed to
 * ArrayAdapter.
 */
public class ShowSrtFileAdapter extends ArrayAdapter<File> {
    public VideoViewActivity videoViewActivity;
    private LayoutInflater inflater;

    public ArrayList<File> files;


    public ShowSrtFileAdapter(VideoViewActivity videoViewActivity, ArrayList<File> srtFiles) {
        super(videoViewActivity, 0,srtFiles);
        // Takes the inflater from the activity's window, while getView inflates through
        // LayoutInflater.from instead.
        this.inflater = videoViewActivity.getWindow().getLayoutInflater();
        this.videoViewActivity = videoViewActivity;
        files=srtFiles;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled row gets this position's name too.
        View rootView = view != null ? view : LayoutInflater.from(videoViewActivity).inflate(R.layout.adapter_show_all_srt_file, parent, false);
        // Logs each file name as its row is drawn.
        Log.d("vvvkkk--->","---111---"+files.get(position).getName());
        TextView tvName = rootView.findViewById(R.id.gName);
        // Shows only the file name, not the full path, so two files with the same name in
        // different folders look alike.
        tvName.setText(files.get(position).getName());
        return rootView;
    }
}
