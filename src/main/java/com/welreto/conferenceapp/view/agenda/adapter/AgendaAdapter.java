/*
 * Feeds a fixed array of agenda items to a RecyclerView. Each holder inflates one item_agenda row
 * and looks up its views once. Each bind copies one item's title, description, start and end times
 * into those views and loads its image with Picasso. It shows the dash between the times only when
 * an end time exists. The array is set only in the constructor and is held by reference, so the
 * row count and row contents follow that array.
 */
package com.welreto.conferenceapp.view.agenda.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welreto.conferenceapp.R;
import com.welreto.conferenceapp.view.agenda.model.AgendaItem;
import com.google.common.base.Strings;
import com.squareup.picasso.Picasso;

public class AgendaAdapter extends RecyclerView.Adapter<AgendaAdapter.AgendaItemViewHolder> {

    /**
     * Backing data for every row. A null array would make getItemCount throw, so callers pass at
     * least an empty array.
     */
    private AgendaItem[] agendaItems;

    public AgendaAdapter(AgendaItem[] agendaItems) {
        this.agendaItems = agendaItems;
    }

    @Override
    public AgendaItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // lets the row's layout params resolve against it.
        View view = inflater.inflate(R.layout.item_agenda, parent, false);

        return new AgendaItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AgendaItemViewHolder viewHolder, int position) {
        // RecyclerView supplies positions below getItemCount, which is the array length, so this
        // index stays in range while the array is unchanged.
        AgendaItem item = agendaItems[position];

        viewHolder.title.setText(item.getTitle());
        viewHolder.description.setText(item.getDescription());
        viewHolder.timeStart.setText(item.getTimeStart());
        viewHolder.timeEnd.setText(item.getTimeEnd());
        // Picasso is only asked to load when the image path is non-null and non-empty. Otherwise a
        // recycled row's pending load and picture are cleared.
        if (item.getImage() != null && !item.getImage().isEmpty()) {
            Picasso.get().load(item.getImage()).into(viewHolder.image);
        } else {
            Picasso.get().cancelRequest(viewHolder.image);
            viewHolder.image.setImageDrawable(null);
        }
        // INVISIBLE rather than GONE keeps the dash's space in the layout, so rows with and
        // without an end time line up alike.
        if (Strings.isNullOrEmpty(item.getTimeEnd())) {
            viewHolder.dash.setVisibility(View.INVISIBLE);
        } else {
            // recycled holders may still have the dash hidden
            viewHolder.dash.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return agendaItems.length;
    }


    /**
     * The six views are found once when the holder is created, so each bind only sets values and
     * never searches the row again.
     */
    public class AgendaItemViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView description;
        TextView timeStart;
        TextView dash;
        TextView timeEnd;
        ImageView image;

        AgendaItemViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.agenda_title);
            description = itemView.findViewById(R.id.agenda_description);
            timeStart = itemView.findViewById(R.id.agenda_time_start);
            dash = itemView.findViewById(R.id.dash);
            timeEnd = itemView.findViewById(R.id.agenda_time_end);
            image = itemView.findViewById(R.id.agenda_image);
        }
    }
}
