/*
 * Binds a list of AboutOption rows into the legal_options_item layout, showing each title and
 * sending every row's tap to one listener supplied by the caller. The bound option is kept in the
 * row view's tag, so that shared listener can tell which row was tapped.
 */
package com.driver.tripmastercameroon.modules.aboutModule

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.driver.tripmastercameroon.R

import java.util.ArrayList

class AboutAdapter(private var aboutOptions: List<AboutOption>, var context: Context, private val itemClickListener: View.OnClickListener) : RecyclerView.Adapter<AboutAdapter.MyViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.legal_options_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = aboutOptions.get(position)
        holder.title.text = item.title
        // A recycled view gets its tag overwritten on rebind, so the tag always matches the row
        // currently shown.
        holder.itemView.tag = item
        holder.itemView.setOnClickListener(itemClickListener)
    }

    override fun getItemCount(): Int {
        return aboutOptions.size
    }

    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row is rebound with
     * no item-level diff.
     */
    fun setLegalOptions(aboutOptions: ArrayList<AboutOption>) {
        this.aboutOptions = aboutOptions
        notifyDataSetChanged()
    }

    class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title: TextView = itemView.findViewById(R.id.title)
        var icon: ImageView = itemView.findViewById(R.id.icon)
    }

}
