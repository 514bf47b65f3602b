/*
 * Binds a list of News to item_news rows and keeps at most one row's description visible. Each
 * holder is an anonymous subclass whose click handler passes its adapter position to
 * switchExpandedItem. That method records the new position and asks RecyclerView to rebind both
 * the previously and newly expanded rows. onBindViewHolder then shows or hides each description by
 * comparing the row's position with expandedPosition.
 */
package com.welreto.conferenceapp.view.news.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welreto.conferenceapp.R;
import com.welreto.conferenceapp.view.news.model.News;

import java.util.List;

/**
 * Adapter for {@code News}.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {

    private List<News> list;
    /**
     * Starts at 0, so the first item shows its description before any click; a negative value
     * matches no position, so no row is expanded.
     */
    private int expandedPosition = 0;

    public NewsAdapter(List<News> list) {
        this.list = list;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_news, viewGroup, false);
        return getCustomHolder(v);
    }

    private NewsAdapter.NewsViewHolder getCustomHolder(View v) {
        // The holder's own onClick is empty, so this override is what makes clicks work; the
        // wrapper listener set in the holder constructor is this anonymous instance.
        return new NewsViewHolder(v) {
            @Override
            public void onClick(View view) {
                NewsAdapter.this.onItemClick(this.getAdapterPosition());
            }
        };
    }

    private void onItemClick(int position) {
        switchExpandedItem(position);
    }

    private void switchExpandedItem(int expandedPosition) {
        // Both rows must be rebound, the old one to hide its description and the new one to show
        // it. Clicking the row that is already expanded (old = 2, new = 2) notifies it twice and
        // leaves it expanded.
        int old = this.expandedPosition;
        // If old != -1, i.e it is a valid position
        if(old >= 0) notifyItemChanged(old);
        this.expandedPosition = expandedPosition;
        notifyItemChanged(this.expandedPosition);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, int position) {
        News news = list.get(position);
        holder.title.setText(news.getTitle());
        holder.date.setText(news.getDate());
        holder.description.setText(news.getDescription());
        if(position == expandedPosition) holder.description.setVisibility(View.VISIBLE);
        else holder.description.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class NewsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView title, date, description;
        private LinearLayout wrapper;

        private NewsViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.news_title);
            date = itemView.findViewById(R.id.news_date);
            description = itemView.findViewById(R.id.news_description);
            wrapper = itemView.findViewById(R.id.news_item_wrapper);
            wrapper.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
        }
    }
}
