/*
 * Turns the chat messages held by ChatActivity into RecyclerView rows. Each entry's viewType
 * doubles as the RecyclerView view type: 0 inflates chat_item_right for the driver's own messages
 * and 1 inflates chat_item_left. Each row shows the time, the message and a sender line whose role
 * label depends on is_user.
 */
package com.driver.tripmastercameroon.modules.chatModule;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.utils.Localizer;

import java.util.ArrayList;

public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.ViewHolder> {

    private final Activity activity;
    /**
     * Held by reference, so entries added to ChatActivity's list count here too.
     */
    private final ArrayList<ChatModel> chatModels;

    public ChatListAdapter(Activity activity, ArrayList<ChatModel> chatModels) {
        this.activity = activity;
        this.chatModels = chatModels;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int resource;
        // ChatActivity only ever sets view types 0 and 1.
        switch (viewType) {
            case 0:
                resource = R.layout.chat_item_right;
                break;
            case 1:
                resource = R.layout.chat_item_left;
                break;
            default:
                resource = -1;
                break;
        }
        View row = LayoutInflater.from(parent.getContext()).inflate(resource, parent, false);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChatModel data = chatModels.get(position);

        holder.time.setText(data.getTime());
        holder.message.setText(data.getMessage());
        // The role label starts as driver and switches to rider when is_user is true. Own rows
        // show the k_s11_me string with the role in parentheses, while others show the sender's
        // user_name with it.
        String senderType = Localizer.getLocalizerString("k_r1_s8_driver");
        if (data.isIs_user()){
            senderType = Localizer.getLocalizerString("k_s5_rider");
        }
        if (data.getViewType() == 0) {
            holder.username.setText(Localizer.getLocalizerString("k_s11_me")+" (" + senderType + ")");
        } else {

            holder.username.setText(data.getUser_name() + " (" + senderType + ")");
        }
        
    }

    @Override
    public int getItemViewType(int position) {
        return chatModels.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return chatModels.size();
    }

    /**
     * The position serves as id; it only matters with stable ids, which this class does not turn
     * on.
     */
    @Override
    public long getItemId(int pos) {
        return pos;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView time, message, username;

        ViewHolder(View v) {
            super(v);
            time = v.findViewById(R.id.time);
            message = v.findViewById(R.id.message_body);
            username = v.findViewById(R.id.user_name);
        }
    }

}
