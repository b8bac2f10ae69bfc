/*
 * Binds a list of delivery trips to RecyclerView rows, one row per Trip. onBindViewHolder copies
 * payer, notes, amount, receiver and both addresses into the row, loads the trip's first image
 * through the shared Volley image loader, and derives a status text from the trip status and
 * payment status strings. Rows with an image keep its URL as view tags: the image view's tag
 * guards late image loads, and the 'view image' text's tag is what its click handler reads to open
 * ViewImageActivity. Label texts are refilled from the Localizer on every bind.
 */
package com.driver.tripmastercameroon.modules.deliveryModule.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.grepixutils.WebService;
import com.driver.tripmastercameroon.model.Trip;
import com.driver.tripmastercameroon.modules.deliveryModule.ViewImageActivity;
import com.driver.tripmastercameroon.utils.Localizer;
import com.driver.tripmastercameroon.utils.Utils;

import java.util.List;

public class DeliveryAdapter extends RecyclerView.Adapter<DeliveryAdapter.ViewHolder> {

    /**
     * Prefix joined with each image's stored path to form the full image URL.
     */
    private static final String SERVER_URL_ORIGINALS = "https://apps.rideservice.example/webservices/images/originals/";

    /**
     * Held by reference, not copied; the adapter reads it by position and size, so changes made by
     * the owner show only after the adapter is notified.
     */
    private final List<Trip> deliveries;
    /**
     * Used both for the image loader and to start ViewImageActivity.
     */
    Context context;


    public DeliveryAdapter(List<Trip> deliveryRequests, Context context) {
        deliveries = deliveryRequests;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so RecyclerView adds the row itself while the parent's
        // layout params still apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.delivery_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // A null entry leaves the row exactly as its previous binding left it, since every update
        // below sits inside the null check.
        Trip deliveryTrip = deliveries.get(position);

        if (deliveryTrip != null) {

            holder.paidBy.setText(deliveryTrip.getPaidBy());
            // Empty notes show as three dashes instead of a blank line.
            holder.description.setText(deliveryTrip.getDeliveryNotes().isEmpty() ? "---" : deliveryTrip.getDeliveryNotes());
            // The pay amount is kept as a string; a null or non-numeric value shows as 0.
            float tripAmount = (float) Utils.stringToDouble(deliveryTrip.getTrip_pay_amount());
            holder.amount.setText(Controller.getInstance().formatAmountWithCurrencyUnit(tripAmount));
            // With no receiver the name view is not touched.
            if (deliveryTrip.getReceiver() != null) {
                holder.receiverName.setText(deliveryTrip.getReceiver().getU_name(false));
            }

            holder.pickupLocation.setText(Utils.getFromLocationText(deliveryTrip));
            holder.dropLocation.setText(Utils.getToLocationText(deliveryTrip));

            // Only the first image of the list is shown and linked; a null or empty image list
            // hides the image block and its divider.
            if (deliveryTrip.getImage() != null  && deliveryTrip.getImage().size() > 0) {
                holder.lineDelivery.setVisibility(View.VISIBLE);
                holder.layoutDeliveryImage.setVisibility(View.VISIBLE);
                // The listener writes to the holder it was given only while the image view still
                // carries this load's URL, so a recycled row keeps its own image.
                final String imageUrl = SERVER_URL_ORIGINALS + deliveryTrip.getImage().get(0).getImgPath();
                holder.ivDeliveryImage.setTag(imageUrl);
                // The loader can answer more than once for one request, so the handler re-checks
                // the tag on each answer.
                WebService.getImageLoader(context).get(imageUrl, new ImageLoader.ImageListener() {
                    @Override
                    public void onResponse(ImageLoader.ImageContainer response, boolean isImmediate) {
                        if (!imageUrl.equals(holder.ivDeliveryImage.getTag())) {
                            return;
                        }
                        // A null bitmap, such as an immediate answer before the image has been
                        // fetched, shows the user drawable as a placeholder.
                        if (response.getBitmap() != null) {
                            holder.ivDeliveryImage.setImageBitmap(response.getBitmap());
                        } else {
                            holder.ivDeliveryImage.setImageResource(R.drawable.user);
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                });
                // The same URL is stored on the 'view image' text so its click handler can pass it
                // to ViewImageActivity.
                holder.tvViewImage.setTag(SERVER_URL_ORIGINALS + deliveryTrip.getImage().get(0).getImgPath());
            } else {
                holder.layoutDeliveryImage.setVisibility(View.GONE);
                holder.lineDelivery.setVisibility(View.GONE);
                // Clearing both tags makes any load still pending from this row's previous trip
                // fail the URL check, and makes a tap on the hidden text do nothing.
                holder.ivDeliveryImage.setTag(null);
                holder.tvViewImage.setTag(null);
            }

            // Set on every bind; the handler reads the tag at click time, so it opens the image of
            // whichever trip is bound to the row then.
            holder.tvViewImage.setOnClickListener(v -> {

                if (v.getTag() != null) {
                    Intent viewImageIntent = new Intent(context, ViewImageActivity.class);
                    viewImageIntent.putExtra("img_url", (String) v.getTag());
                    // The adapter's context need not be an Activity, and starting an activity from
                    // a non-Activity context requires the new-task flag.
                    viewImageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    this.context.startActivity(viewImageIntent);
                }
            });

// The first matching branch sets the status, and every comparison ignores case. Example: trip
// status 'completed' with pay status 'Initiated' stops here (payment awaited); 'completed' with
// 'Pending' passes the second branch and matches the third (also payment awaited); 'paid_cancel'
// matches the third branch whatever the pay status.
if (deliveryTrip.getTrip_pay_status() != null && deliveryTrip.getTrip_pay_status().equalsIgnoreCase("Initiated") && deliveryTrip.getTrip_status().equalsIgnoreCase("completed") ){
    holder.deliveryStatus.setText(Localizer.getLocalizerString("k_con_21_trip_payment_awaited"));

                    }
                    else if (deliveryTrip.getTrip_pay_status() != null && deliveryTrip.getTrip_pay_status().equalsIgnoreCase("Paid") && deliveryTrip.getTrip_status().equalsIgnoreCase("completed") ){
                        holder.deliveryStatus.setText(Localizer.getLocalizerString("k_com_18_completed"));

                    }
            else if (deliveryTrip.getTrip_status().equalsIgnoreCase("paid_cancel") || (deliveryTrip.getTrip_pay_status() != null && !deliveryTrip.getTrip_pay_status().equalsIgnoreCase("Paid") && deliveryTrip.getTrip_status().equalsIgnoreCase("completed")) ){
                holder.deliveryStatus.setText(Localizer.getLocalizerString("k_con_21_trip_payment_awaited"));

            }
            else if (deliveryTrip.getTrip_status().equalsIgnoreCase("cancel") ||deliveryTrip.getTrip_status().equalsIgnoreCase("p_cancel_pickup") ){
                // Both 'cancel' and 'p_cancel_pickup' show the cancelled text.
                holder.deliveryStatus.setText(Localizer.getLocalizerString("k_r8_s10_cancelled"));

            }

            else if (deliveryTrip.getTrip_status().equalsIgnoreCase("request") ){
                holder.deliveryStatus.setText(Localizer.getLocalizerString("k_con_21_request"));

            }
            else{
                // Any other trip status lands here; so does 'completed' with a null pay status,
                // because the first three branches each need a non-null pay status for that case.
                holder.deliveryStatus.setText(Localizer.getLocalizerString("k_com_18_in_prgrs"));

            }

            // Labels are refilled on each bind so a row shows the strings the Localizer returns at
            // that moment.
            setLocalized(holder);

        }

    }
/**
 * Fills only the fixed label views of a row, never trip data.
 */
private void setLocalized(ViewHolder holder){
    holder.tvStatusLabel.setText(Localizer.getLocalizerString("k_com_s_18_dlvry_status"));

    holder.tvPaidByLabel.setText(Localizer.getLocalizerString("k_14_s8_pyd_by"));
    holder.tvPriceLabel.setText(Localizer.getLocalizerString("k_3_s5_amount"));
    holder.tvDescriptionLabel.setText(Localizer.getLocalizerString("k_3_s5_desc"));
    holder.tvReceiverNameLabel.setText(Localizer.getLocalizerString("k_r12_s9_receiver_name"));
    holder.msa_tv_pickup.setText(Localizer.getLocalizerString("k_1_s11_pickup_n_loc"));
    holder.msa_tv_drop.setText(Localizer.getLocalizerString("k_11_s8_search_drop_location"));
    holder.tvViewImage.setText(Localizer.getLocalizerString("k_97_s4_view_img"));
}
    @Override
    public int getItemCount() {
        return deliveries.size();
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow list order rather than trip identity.
        return position;
    }

    /**
     * Looks up every child view once when a row is inflated, so each bind only sets values.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView paidBy;
        private final TextView receiverName;
        private final TextView amount;
        private final TextView dropLocation;
        private final TextView pickupLocation;
        private final TextView description;
        private final TextView deliveryStatus;

        private final TextView tvStatusLabel;
        private final TextView tvPaidByLabel;
        private final TextView tvPriceLabel;
        private final TextView tvDescriptionLabel;
        private final TextView tvReceiverNameLabel;
        private final TextView msa_tv_pickup;
        private final TextView msa_tv_drop;

        private final View lineDelivery;
        private final ImageView ivDeliveryImage;
        private final LinearLayout layoutDeliveryImage;
        private final TextView tvViewImage;

        public ViewHolder(View view) {
            super(view);
            tvStatusLabel = view.findViewById(R.id.tvStatusLabel);
            tvPaidByLabel = view.findViewById(R.id.tvPaidByLabel);
            tvPriceLabel = view.findViewById(R.id.tvPriceLabel);
            tvDescriptionLabel = view.findViewById(R.id.tvDescriptionLabel);
            tvReceiverNameLabel = view.findViewById(R.id.tvReceiverNameLabel);
            deliveryStatus = view.findViewById(R.id.deliveryStatus);
            lineDelivery = view.findViewById(R.id.lineDelivery);
            msa_tv_pickup = view.findViewById(R.id.msa_tv_pickup);
            msa_tv_drop = view.findViewById(R.id.msa_tv_drop);
            paidBy = view.findViewById(R.id.paid_by);
            receiverName = view.findViewById(R.id.receiver_name);
            amount = view.findViewById(R.id.price_Delivery);
            dropLocation = view.findViewById(R.id.drop_location);
            pickupLocation = view.findViewById(R.id.pickup_location);
            description = view.findViewById(R.id.description_Delicvcery);
            ivDeliveryImage = view.findViewById(R.id.ivDeliveryImage);
            layoutDeliveryImage = view.findViewById(R.id.layoutDeliveryImage);
            tvViewImage = view.findViewById(R.id.tvViewImage);
        }
    }
}
