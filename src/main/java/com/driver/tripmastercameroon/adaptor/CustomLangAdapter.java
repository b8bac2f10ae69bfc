/*
 * RecyclerView adapter for a list of languages. Each row shows a name, a background and a radio
 * drawable at its end, chosen from the LangModel's active flag and checked state. The adapter only
 * reads isChecked, so whoever changes a selection must update the models and notify the adapter.
 */
package com.driver.tripmastercameroon.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.model.LangModel;

import java.util.List;

public class CustomLangAdapter extends RecyclerView.Adapter<CustomLangAdapter.ViewHolder> {
    public static int selectedItem = -100;
    private final List<LangModel> listData;
    private final Context context;

    public CustomLangAdapter(Context context, List<LangModel> listData) {
        this.listData = listData;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself. The parent
        // is still passed so the row's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.language_lists, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LangModel data = listData.get(position);

        holder.languagesTv.setText(data.getName());
        // An active value of "0", in any case, marks a disabled language and gives it the lighter
        // background. Every other value gets plain white.
        if (data.getActive().equalsIgnoreCase("0")) {
            holder.relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.white_light));
        } else {
            holder.relativeLayout.setBackgroundColor(context.getResources().getColor(R.color.white));

        }

        // checking active details
        if (data.getActive().equalsIgnoreCase("0")) {
            holder.languagesTv.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.bg_radio_inactive,
                    0
            );
        } else {
            if (data.getisChecked()) {
                holder.languagesTv.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.bg_radio_selected,
                        0
                );
            } else {
                holder.languagesTv.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.bg_radio_normal,
                        0
                );
            }
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View relativeLayout;
        public TextView languagesTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Both views are found once per holder, and RecyclerView reuses the holder for later
            // positions.
            relativeLayout = itemView.findViewById(R.id.relativeLayout);
            languagesTv = itemView.findViewById(R.id.languagesTv);

        }
    }

}
