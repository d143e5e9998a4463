/*
 * Binds each FolderMedia to a row that shows its name, a pluralised video count and a selection
 * overlay. Selection is kept by adapter position in mSelectedItemsIds, and multi_select_flag is
 * derived from it. That flag decides whether a tap opens the folder or toggles it. Every change
 * rebinds all rows with notifyDataSetChanged and then calls the fragment's BottomMenuHandler.
 */
package galrito.hdvideodownloader.allmediaplayerhd.allvideo.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import galrito.hdvideodownloader.allmediaplayerhd.R;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.AllMediaCllass.FolderMedia;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.Fragment.Folders;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.Utils.Constant;
import galrito.hdvideodownloader.allmediaplayerhd.allvideo.VideoFolder;

import java.util.ArrayList;

/**
 * Lists the video folders as list rows or grid cells (Constant.getView). A tap opens VideoFolder
 * with the folder under "fInVideos"; a long press toggles the selection, and while anything is
 * selected a tap toggles too. Every selection change updates the Folders bottom bar.
 */
public class FoldersAdapter extends RecyclerView.Adapter<FoldersAdapter.ViewHolder> {
    Activity context;
    Folders fragment;
    ArrayList<FolderMedia> folderList;
    /**
     * True exactly while at least one folder is selected; selectView recomputes it and
     * removeSelection clears it.
     */
    boolean multi_select_flag = false;
    /**
     * Keys are adapter positions, so a selection follows list order, not a folder object.
     */
    SparseBooleanArray mSelectedItemsIds;

    public FoldersAdapter(Activity context, Folders fragment, ArrayList<FolderMedia> folderList) {
        this.context = context;
        this.fragment = fragment;
        this.folderList = folderList;
        mSelectedItemsIds = new SparseBooleanArray();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any value other than "List", in any letter case, picks the grid layout; the choice is
        // made for each holder created.
        int layout = Constant.getView(context).equalsIgnoreCase("List") ? R.layout.adapter_folders : R.layout.adapter_folders_grid;
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        FolderMedia folder = folderList.get(position);
        holder.folder_name.setText(folder.getVideoFolderName());
        // The count both picks the plural form and fills its placeholder: 1 gives the singular
        // string, and 5 gives the plural string with 5.
        holder.folder_count.setText(context.getResources().getQuantityString(R.plurals.lib_video_count, folder.getNoOfVideos(), folder.getNoOfVideos()));
        // Missing keys read as false, so a recycled holder hides the overlay unless its position
        // is selected.
        holder.folder_selection.setVisibility(mSelectedItemsIds.get(position) ? View.VISIBLE : View.GONE);
        // The listener captures the position at bind time; the full rebind after each selection
        // change keeps it current.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (multi_select_flag) {
                    toggleSelection(position);
                } else {
                    Intent intent = new Intent(context, VideoFolder.class);
                    intent.putExtra("fInVideos", folderList.get(position));
                    context.startActivity(intent);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                toggleSelection(position);
                // Returning true consumes the long press, so the tap listener does not also fire.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return folderList.size();
    }

    public SparseBooleanArray getSelectedIds() {
        return mSelectedItemsIds;
    }

    public int getSelectedCount() {
        return mSelectedItemsIds.size();
    }

    /**
     * Starts a fresh empty array and leaves multi-select, so the next tap opens a folder.
     */
    public void removeSelection() {
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
        multi_select_flag = false;
        fragment.BottomMenuHandler();
    }

    public void toggleSelection(int position) {
        // Position 3 when absent reads false and becomes selected; when toggled again it reads
        // true and is removed.
        selectView(position, !mSelectedItemsIds.get(position));
    }

    /**
     * Deselected positions are deleted, so getSelectedCount is the number of selected folders.
     */
    public void selectView(int position, boolean value) {
        if (value) {
            mSelectedItemsIds.put(position, true);
        } else {
            mSelectedItemsIds.delete(position);
        }
        notifyDataSetChanged();
        // Removing the last selection drops the count to 0, which returns taps to opening folders.
        multi_select_flag = getSelectedCount() > 0;
        fragment.BottomMenuHandler();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView folder_name, folder_count;
        FrameLayout folder_selection;

        public ViewHolder(View itemView) {
            super(itemView);
            folder_name = itemView.findViewById(R.id.folder_name);
            folder_count = itemView.findViewById(R.id.folder_count);
            folder_selection = itemView.findViewById(R.id.folder_selection);
        }
    }
}
