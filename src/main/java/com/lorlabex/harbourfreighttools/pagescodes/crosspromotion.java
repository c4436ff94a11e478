package com.lorlabex.harbourfreighttools.pagescodes;

import com.squareup.picasso.Picasso;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.CrossPromoClickListener;

import com.lorlabex.harbourfreighttools.Data;
import com.lorlabex.harbourfreighttools.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lists five promoted apps. Each card takes its logo, title, category and rating from Data.
 */
public class crosspromotion extends AppCompatActivity {
    public RelativeLayout appPromoLayout1,appPromoLayout2,appPromoLayout3,appPromoLayout4,appPromoLayout5;
    public ImageView logoImage1,logoImage2,logoImage3,logoImage4,logoImage5;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crosspromotion);
        appPromoLayout1 = findViewById(R.id.apppromotion);
        logoImage1 = findViewById(R.id.logo);
        TextView trackingTitle1;
        TextView trackingCategory1;
        TextView trackingRating1;
        // The image is loaded asynchronously into the view. The text fields below are set straight
        // away from Data.
        Picasso.get().load(Data.promoLogo1).into(logoImage1);
        trackingTitle1=findViewById(R.id.title);
        trackingTitle1.setText(Data.promoTitle1);
        trackingCategory1=findViewById(R.id.category1);
        trackingCategory1.setText(Data.promoCategory1);
        trackingRating1=findViewById(R.id.rating1);
        trackingRating1.setText(Data.promoRating1);
        // The index passed to CrossPromoClickListener (0 to 4) picks which promoted app a tap
        // opens. It must match the card's position.
        appPromoLayout1.setOnClickListener(new CrossPromoClickListener(this,0));

        appPromoLayout2 = findViewById(R.id.apppromotion2);
        logoImage2 = findViewById(R.id.logo2);
        TextView trackingTitle2;
        TextView trackingCategory2;
        TextView trackingRating2;
        Picasso.get().load(Data.promoLogo2).into(logoImage2);
        trackingTitle2=findViewById(R.id.title2);
        trackingTitle2.setText(Data.promoTitle2);
        trackingCategory2=findViewById(R.id.category2);
        trackingCategory2.setText(Data.promoCategory2);
        trackingRating2=findViewById(R.id.rating2);
        trackingRating2.setText(Data.promoRating2);
        appPromoLayout2.setOnClickListener(new CrossPromoClickListener(this,1));

        appPromoLayout3 = findViewById(R.id.apppromotion3);
        logoImage3 = findViewById(R.id.logo3);
        TextView trackingTitle3;
        TextView trackingCategory3;
        TextView trackingRating3;
        // Logos for cards 3 to 5 come from promoLogo3, promoLogo4 and promoLogo5,
        // like cards 1 and 2.
        Picasso.get().load(Data.promoLogo3).into(logoImage3);
        trackingTitle3=findViewById(R.id.title3);
        trackingTitle3.setText(Data.promoTitle3);
        trackingCategory3=findViewById(R.id.category3);
        trackingCategory3.setText(Data.promoCategory3);
        trackingRating3=findViewById(R.id.rating3);
        trackingRating3.setText(Data.promoRating3);
        appPromoLayout3.setOnClickListener(new CrossPromoClickListener(this,2));

        appPromoLayout4 = findViewById(R.id.apppromotion4);
        logoImage4 = findViewById(R.id.logo4);
        TextView trackingTitle4;
        TextView trackingCategory4;
        TextView trackingRating4;
        Picasso.get().load(Data.promoLogo4).into(logoImage4);
        trackingTitle4=findViewById(R.id.title4);
        trackingTitle4.setText(Data.promoTitle4);
        trackingCategory4=findViewById(R.id.category4);
        trackingCategory4.setText(Data.promoCategory4);
        trackingRating4=findViewById(R.id.rating4);
        trackingRating4.setText(Data.promoRating4);
        appPromoLayout4.setOnClickListener(new CrossPromoClickListener(this,3));

        appPromoLayout5 = findViewById(R.id.apppromotion5);
        logoImage5 = findViewById(R.id.logo5);
        TextView trackingTitle5;
        TextView trackingCategory5;
        TextView trackingRating5;
        Picasso.get().load(Data.promoLogo5).into(logoImage5);
        trackingTitle5=findViewById(R.id.title5);
        trackingTitle5.setText(Data.promoTitle5);
        trackingCategory5=findViewById(R.id.category5);
        trackingCategory5.setText(Data.promoCategory5);
        trackingRating5=findViewById(R.id.rating5);
        trackingRating5.setText(Data.promoRating5);
        appPromoLayout5.setOnClickListener(new CrossPromoClickListener(this,4));
    }
}
