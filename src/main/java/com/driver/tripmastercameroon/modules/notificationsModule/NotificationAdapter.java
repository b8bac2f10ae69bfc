/*
 * Binds each `NotificationResponse` into a row showing its title, message and a creation time
 * formatted by `Utils`. A tap on a row whose url is non-empty opens `NotificationDetails`, passing
 * the whole object as a serializable extra. `NotificationActivity` swaps in new data through
 * `setNotificationResponse`, which rebinds every row.
 */
package com.driver.tripmastercameroon.modules.notificationsModule;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;

public class NotificationAdapter extends  RecyclerView.Adapter<NotificationAdapter.MyViewHolder> {

    /**
     * Held as given, with no copy. `getItemCount` reads its size, so it must never be null.
     */
    private ArrayList<NotificationResponse> notificationResponses;
    Context context;
    NotificationActivity notificationActivity;
    /**
     * Caches the three text views once per row view, so binding does not search the layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView heading, desc, createdTime;

        public MyViewHolder(View view) {

            super(view);
            heading = (TextView) view.findViewById(R.id.heading);
            desc = (TextView) view.findViewById(R.id.desc);
            createdTime = (TextView) view.findViewById(R.id.createdTime);

        }
    }

    /**
     * `NotificationActivity` passes the application context here. That context is the one used
     * later to start the details screen.
     */
    public NotificationAdapter(ArrayList<NotificationResponse> notificationResponses,Context context,NotificationActivity notificationActivity) {
        this.notificationResponses = notificationResponses ;
        this.context=context;
        this.notificationActivity=notificationActivity;

    }

    @Override
    public NotificationAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.notification, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NotificationAdapter.MyViewHolder holder, final int position) {
        String heading = notificationResponses.get(position).getTitle();
        holder.heading.setText(heading);
        String desc = notificationResponses.get(position).getMessage();
        holder.desc.setText(desc);
        // String concatenation turns whatever `getTimeForNotification` returns into the displayed
        // text.
        holder.createdTime.setText(""+ Utils.getTimeForNotification(notificationResponses.get(position).getCreated()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null or empty url makes the tap do nothing, so `NotificationDetails` is only
                // opened with a url to load.
                if(notificationResponses.get(position).getUrl()!=null && !notificationResponses.get(position).getUrl().equalsIgnoreCase("")) {
                    Intent intent = new Intent(context, NotificationDetails.class);
                    // The cast relies on `NotificationResponse` being `Serializable`.
                    // `NotificationDetails` reads the object back under the same
                    // "notificationResponse" key.
                    intent.putExtra("notificationResponse", (Serializable) notificationResponses.get(position));
                    // Needed because the context is the application context: starting an activity
                    // from a non-activity context requires a new-task flag.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return notificationResponses.size();
    }

    public void setNotificationResponse(ArrayList<NotificationResponse> notificationResponses) {
        // `notifyDataSetChanged` rebinds every visible row, since the whole list may differ.
        this.notificationResponses = notificationResponses;
        notifyDataSetChanged();
    }
}
