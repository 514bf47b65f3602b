/*
 * Shows a list of ComitetMember objects in a RecyclerView, one item_comitet row per member.
 * onCreateViewHolder inflates a row and wraps it in a ComitetViewHolder that looks up its four
 * TextViews once. onBindViewHolder then copies the member at the given position into those views.
 */
package com.welreto.conferenceapp.view.comitet.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welreto.conferenceapp.R;
import com.welreto.conferenceapp.view.comitet.model.ComitetMember;

import java.util.List;

public class ComitetAdapter extends RecyclerView.Adapter<ComitetAdapter.ComitetViewHolder> {

    /**
     * The list is stored as the reference passed in, so binding and getItemCount read its current
     * contents; a null list makes getItemCount throw.
     */
    private List<ComitetMember> comitetMembers;

    public ComitetAdapter(List<ComitetMember> comitetMembers) {
        this.comitetMembers = comitetMembers;
    }


    @Override
    public ComitetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comitet, parent, false);
        return new ComitetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ComitetViewHolder holder, int position) {
        ComitetMember member = comitetMembers.get(position);

        holder.title.setText(member.getTitle());
        holder.firstName.setText(member.getFirstName());
        holder.lastName.setText(member.getLastName());
        holder.description.setText(member.getDescription());
    }

    @Override
    public int getItemCount() {
        return comitetMembers.size();
    }

    class ComitetViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView firstName;
        TextView lastName;
        TextView description;

        /**
         * The four lookups run once per holder, so rebinding a recycled row reuses them instead of
         * searching the view tree again.
         */
        ComitetViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.comitet_title);
            firstName = view.findViewById(R.id.comitet_firstname);
            lastName = view.findViewById(R.id.comitet_lastname);
            description = view.findViewById(R.id.comitet_description);
        }
    }
}
