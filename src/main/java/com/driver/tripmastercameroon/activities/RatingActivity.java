/*
 * Shows the logged-in driver's stored rating in a read-only star bar next to the number of
 * ratings, with a back button that closes the screen and a send button that toasts the bar's
 * current value. Everything is filled in once in onCreate from the driver held by Controller, and
 * no network call is made.
 */
package com.driver.tripmastercameroon.activities;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.driver.tripmastercameroon.R;
import com.driver.tripmastercameroon.app.Controller;
import com.driver.tripmastercameroon.model.Driver;
import com.driver.tripmastercameroon.utils.custom.CustomProgressDialog;

import java.util.Objects;

public class RatingActivity extends BaseCompatActivity {
    private RatingBar ratingbar1;
    private TextView ratingCount;
    private CustomProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.star_rating_layout);
        dialog = new CustomProgressDialog(this);
        Typeface guj = Typeface.createFromAsset(getAssets(), "Karla-Regular.ttf");

        ratingbar1 = (RatingBar) findViewById(R.id.ratingBar1);

        TextView tvHead = (TextView)findViewById(R.id.tv_rating);
        tvHead.setTypeface(guj);
        Button send_1 = (Button)findViewById(R.id.button1);
        ImageView backbutton = (ImageView) findViewById(R.id.back_btn);
        ratingCount=findViewById(R.id.rating_count);
        // The rating is display-only
        ratingbar1.setClickable(false);
        ratingbar1.setFocusable(false);
        // requireNonNull throws if no driver is logged in. An empty rating string leaves both the
        // bar and the count untouched; otherwise the count string must also parse as a number.
        Driver d=Controller.getInstance().getLoggedDriver();
        String rating=Objects.requireNonNull(d).getD_rating();
        if(rating.length()!=0) {
            float rating1 = Float.parseFloat(rating);
            ratingbar1.setRating(rating1);
            // The count is parsed as a float and then truncated, so "12.0" is shown as " 12", with
            // a leading space.
            int ratingCountNum=(int)Float.parseFloat(d.getD_rating_count());
            ratingCount.setText(" "+ratingCountNum);
        }
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        send_1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // getRating returns a float, so a bar at four and a half stars toasts "4.5".
                String rString= String.valueOf(ratingbar1.getRating());
                Toast.makeText(getApplicationContext(),rString, Toast.LENGTH_LONG).show();
            }
        });
    }
}
