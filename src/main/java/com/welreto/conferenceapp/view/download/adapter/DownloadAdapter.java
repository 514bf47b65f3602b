/*
 * Binds a list of Download records to RecyclerView rows that show a title, a description and an
 * icon chosen from the file extension, and turns a row tap into a download. Each holder is built
 * as an anonymous subclass whose onClick override passes the tapped position to downloadFromLink.
 * That method checks the download permission through PermissionHandler and either requests it or
 * starts a Downloader with the item's link. The activity and the list are held by reference, and
 * positions index straight into that list.
 */
package com.welreto.conferenceapp.view.download.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welreto.conferenceapp.R;
import com.welreto.conferenceapp.downloader.Downloader;
import com.welreto.conferenceapp.permission.PermissionHandler;
import com.welreto.conferenceapp.view.download.model.Download;
import com.welreto.conferenceapp.view.download.model.DownloadType;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter<DownloadAdapter.DownloadViewHolder>{

    private Activity activity;
    private List<Download> downloads;

    public DownloadAdapter(Activity activity, List<Download> downloads) {
        this.activity = activity;
        this.downloads = downloads;
    }

    @Override
    public DownloadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_download, parent, false);
        return getCustomHolder(view);
    }

    /**
     * The anonymous subclass replaces the holder's empty onClick. Because the holder registers
     * itself as the wrapper's click listener, taps on the wrapper arrive here with the holder's
     * current adapter position.
     */
    private DownloadViewHolder getCustomHolder(View view) {
        return new DownloadViewHolder(view) {
            @Override
            public void onClick(View view) {
                onItemClick(getAdapterPosition());
            }
        };
    }

    private void onItemClick(int position) {
        downloadFromLink(position);
    }

    /**
     * When the permission is missing, only the request is made and nothing is downloaded, so the
     * user has to tap again after granting it. A new Downloader and PermissionHandler are built on
     * every tap, even when the Downloader goes unused.
     */
    private void downloadFromLink(int position) {
        Download download = downloads.get(position);
        Downloader downloader = new Downloader(activity, download);
        PermissionHandler permissionHandler = new PermissionHandler(activity);
        if (!permissionHandler.hasDownloadGranted()) {
            permissionHandler.requestRequiredDownloadPermissions();
        } else {
            downloader.execute(download.getLink());
        }
    }

    @Override
    public void onBindViewHolder(DownloadViewHolder holder, int position) {
        // The position comes from RecyclerView, so the list must not change without the adapter
        // being notified, or this lookup can point at the wrong item or run past the end.
        Download download = downloads.get(position);
        holder.title.setText(download.getTitle());
        holder.description.setText(download.getDescription());
        Picasso.get().load(DownloadType.Companion.iconFromExtension(download.getExtension())).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return downloads.size();
    }

    class DownloadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView title;
        ImageView image;
        TextView description;
        LinearLayout wrapper;

        DownloadViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.download_title);
            image = itemView.findViewById(R.id.download_image);
            description = itemView.findViewById(R.id.download_description);
            wrapper = itemView.findViewById(R.id.download_item_wrapper);
            wrapper.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }

}
