/*
 * Shows each LegalOption's title in a row and routes taps to a click listener supplied by the
 * caller. Each bound row carries its LegalOption as the view tag, which is how the one shared
 * listener learns which option was tapped.
 */
package com.driver.tripmastercameroon.modules.legalModule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.driver.tripmastercameroon.R;

import java.util.ArrayList;

public class LegalAdapter extends RecyclerView.Adapter<LegalAdapter.MyViewHolder> {

    private final View.OnClickListener legalClickListener;
    private ArrayList<LegalOption> legalOptions;
    Context context;

    public LegalAdapter(ArrayList<LegalOption> options, Context applicationContext, View.OnClickListener legalClickListener) {
        this.legalOptions = options;
        this.context = applicationContext;
        this.legalClickListener = legalClickListener;
    }

    @Override
    public LegalAdapter.MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new LegalAdapter.MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.legal_options_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(LegalAdapter.MyViewHolder holder, int i) {
        LegalOption legalOption = legalOptions.get(i);
        holder.title.setText(legalOption.getTitle());
        // Set again on every bind, so a recycled row's tag always points to the option now at its
        // position.
        holder.itemView.setTag(legalOption);
        holder.itemView.setOnClickListener(legalClickListener);
    }

    @Override
    public int getItemCount() {
        return legalOptions.size();
    }

    /**
     * Swaps in a new list by reference and redraws every row, since any part of the list may have
     * changed.
     */
    public void setLegalOptions(ArrayList<LegalOption> options) {
        this.legalOptions = options;
        this.notifyDataSetChanged();
    }

    /**
     * Holds the row views, found once when the row is inflated.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView icon;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            icon = itemView.findViewById(R.id.icon);
        }
    }


}
