/*
 * Wraps one delivery-destination row view and exposes its address, container, distance, image and
 * image-label children as fields for callers to fill. Either constructor sets the root and then
 * runs intView, so the fields are ready once construction ends.
 */
package com.driver.tripmastercameroon.modules.deliveryModule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.driver.tripmastercameroon.R;

public class DeliveryDestinationView {
	private final Context context;
	private final View view;
	public TextView delivery_address;
	public LinearLayout dest;
	public TextView distance;
	public ImageView deliveryImage;
	TextView viewImage;

	public DeliveryDestinationView(Context context, int bodyLayouId, View.OnClickListener clickListen) {
		this.context = context;

		LayoutInflater inflater = LayoutInflater.from(context);
		// With a null parent, the XML root's layout parameters are not applied until the view is
		// attached somewhere.
		view = inflater.inflate(bodyLayouId, null, false);

		intView(view);
		view.setOnClickListener(clickListen);

	}


	public DeliveryDestinationView (Context context, View viewOFBody) {
		this.context = context;
		this.view = viewOFBody;

		intView(viewOFBody);

	}

	/**
	 * A field stays null when the given layout lacks that id.
	 */
	private void intView(View view) {
		delivery_address = (TextView) view.findViewById(R.id.delivery_address);
		dest = (LinearLayout) view.findViewById(R.id.dest);
		distance = (TextView) view.findViewById(R.id.distance);
		deliveryImage = (ImageView) view.findViewById(R.id.deliveryImage);
		viewImage = (TextView) view.findViewById(R.id.viewImage);
	}


	public View getView() {
		return view;
	}
}
