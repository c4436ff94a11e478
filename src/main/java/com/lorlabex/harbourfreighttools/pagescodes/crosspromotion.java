/*
 * Fills five app promotion cards from static Data fields. For each card n it loads promoLogoN into
 * that card's logo with Picasso and sets the title, category and rating texts. It then gives the
 * card's layout a CrossPromoClickListener carrying the zero-based index n-1, which is the only
 * thing that tells the five click handlers apart. Only the layouts and logo images are kept as
 * fields, and the text views stay local to onCreate.
 */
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

public class crosspromotion extends AppCompatActivity {
    public RelativeLayout appPromoLayout1,appPromoLayout2,appPromoLayout3,appPromoLayout4,appPromoLayout5;
    public ImageView logoImage1,logoImage2,logoImage3,logoImage4,logoImage5;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crosspromotion);
        appPromoLayout1 = findViewById(R.id.apppromotion);
        logoImage1 = findViewById(R.id.logo);
        TextView titleText1;
        TextView categoryText1;
        TextView ratingText1;
        // Picasso fetches the image in the background and puts it into the view when it arrives,
        // so onCreate does not wait for it.
        Picasso.get().load(Data.promoLogo1).into(logoImage1);
        titleText1=findViewById(R.id.title);
        titleText1.setText(Data.promoTitle1);
        categoryText1=findViewById(R.id.category1);
        categoryText1.setText(Data.promoCategory1);
        ratingText1=findViewById(R.id.rating1);
        ratingText1.setText(Data.promoRating1);
        // Card indexes are zero-based, so the first card passes 0 and the fifth passes 4.
        appPromoLayout1.setOnClickListener(new CrossPromoClickListener(this,0));

        appPromoLayout2 = findViewById(R.id.apppromotion2);
        logoImage2 = findViewById(R.id.logo2);
        TextView titleText2;
        TextView categoryText2;
        TextView ratingText2;
        Picasso.get().load(Data.promoLogo2).into(logoImage2);
        titleText2=findViewById(R.id.title2);
        titleText2.setText(Data.promoTitle2);
        categoryText2=findViewById(R.id.category2);
        categoryText2.setText(Data.promoCategory2);
        ratingText2=findViewById(R.id.rating2);
        ratingText2.setText(Data.promoRating2);
        // The second card passes index 1.
        appPromoLayout2.setOnClickListener(new CrossPromoClickListener(this,1));

        appPromoLayout3 = findViewById(R.id.apppromotion3);
        logoImage3 = findViewById(R.id.logo3);
        TextView titleText3;
        TextView categoryText3;
        TextView ratingText3;
        // Logos for cards 3 to 5 come from promoLogo3, promoLogo4 and promoLogo5,
        // like cards 1 and 2.
        Picasso.get().load(Data.promoLogo3).into(logoImage3);
        titleText3=findViewById(R.id.title3);
        titleText3.setText(Data.promoTitle3);
        categoryText3=findViewById(R.id.category3);
        categoryText3.setText(Data.promoCategory3);
        ratingText3=findViewById(R.id.rating3);
        ratingText3.setText(Data.promoRating3);
        // The third card passes index 2.
        appPromoLayout3.setOnClickListener(new CrossPromoClickListener(this,2));

        appPromoLayout4 = findViewById(R.id.apppromotion4);
        logoImage4 = findViewById(R.id.logo4);
        TextView titleText4;
        TextView categoryText4;
        TextView ratingText4;
        Picasso.get().load(Data.promoLogo4).into(logoImage4);
        titleText4=findViewById(R.id.title4);
        titleText4.setText(Data.promoTitle4);
        categoryText4=findViewById(R.id.category4);
        categoryText4.setText(Data.promoCategory4);
        ratingText4=findViewById(R.id.rating4);
        ratingText4.setText(Data.promoRating4);
        // The fourth card passes index 3.
        appPromoLayout4.setOnClickListener(new CrossPromoClickListener(this,3));

        appPromoLayout5 = findViewById(R.id.apppromotion5);
        logoImage5 = findViewById(R.id.logo5);
        TextView titleText5;
        TextView categoryText5;
        TextView ratingText5;
        Picasso.get().load(Data.promoLogo5).into(logoImage5);
        titleText5=findViewById(R.id.title5);
        titleText5.setText(Data.promoTitle5);
        categoryText5=findViewById(R.id.category5);
        categoryText5.setText(Data.promoCategory5);
        ratingText5=findViewById(R.id.rating5);
        ratingText5.setText(Data.promoRating5);
        // The last card passes index 4.
        appPromoLayout5.setOnClickListener(new CrossPromoClickListener(this,4));
    }
}
