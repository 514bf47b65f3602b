package com.welreto.conferenceapp.view.info.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.welreto.conferenceapp.R
import com.welreto.conferenceapp.view.info.model.Info

/**
 * Custom adapter which provides view holders for the [Info] model.
 */
class InfoAdapter(private val list: List<Info>) :
    RecyclerView.Adapter<InfoAdapter.InfoViewHolder>() {

    /**
     * Shows the amount of items the list contains.
     */
    override fun getItemCount() = list.size

    /**
     * Inflates a new view holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoViewHolder {
        return InfoViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_info, parent, false)
        )
    }

    /**
     * Binds each information.
     */
    override fun onBindViewHolder(holder: InfoViewHolder, position: Int) {
        // The list is held by reference, so changes made by the owner only show after
        // notifyDataSetChanged.
        val info = list[position]
        // Destructuring follows Info's constructor order: the first two components are taken as
        // title and description.
        val (title, description) = info
        holder.title.text = title
        holder.description.text = description
    }

    /**
     * Inner class to provide information view holders.
     */
    open inner class InfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.info_title)
        val description: TextView = itemView.findViewById(R.id.info_description)
    }
}
