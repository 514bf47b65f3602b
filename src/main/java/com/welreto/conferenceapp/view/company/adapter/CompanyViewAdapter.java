/*
 * Fills a RecyclerView with company cells from the list given at construction. Each cell is
 * inflated from item_company and gets the company name and a logo loaded by Picasso. A tap on a
 * cell is passed, with its CompanyDetail, to the listener if one is set; the listener can be set
 * or replaced at any time, since each click reads the field when it happens.
 */
package com.welreto.conferenceapp.view.company.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.welreto.conferenceapp.R;
import com.welreto.conferenceapp.view.company.model.CompanyDetail;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Shows each company of the grid with its logo and name. A tap is handed to the listener.
 */
public class CompanyViewAdapter extends RecyclerView.Adapter<CompanyViewAdapter.CompanyViewHolder> {

    private final List<CompanyDetail> companies;

    private OnItemClickListener onItemClickListener;

    /**
     * The caller's list is stored as is, so its changes show after a notify.
     */
    public CompanyViewAdapter(List<CompanyDetail> companies) {
        this.companies = companies;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public CompanyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_company, parent, false);
        return new CompanyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CompanyViewHolder holder, int position) {
        CompanyDetail company = companies.get(position);
        holder.title.setText(company.getName());
        // Picasso shows the placeholder until the logo loads; on a recycled holder, into() on the
        // same ImageView replaces the earlier request for it.
        Picasso.get().load(company.getLogo()).placeholder(R.drawable.placeholder).into(holder.image);
        // The click listener is set anew on every bind, so a recycled row reports the company now
        // at its position.
        holder.itemView.setOnClickListener(view -> {
            // Taps that come before setOnItemClickListener is called do nothing.
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, company);
            }
        });
    }

    @Override
    public int getItemCount() {
        return companies.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, CompanyDetail companyDetail);
    }

    class CompanyViewHolder extends RecyclerView.ViewHolder {

        ImageView image;
        TextView title;

        CompanyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.image);
            title = view.findViewById(R.id.title);
        }
    }
}
