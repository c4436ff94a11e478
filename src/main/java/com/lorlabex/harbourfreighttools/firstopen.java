/*
 * Chooses where a user goes after the splash screen. If cross-promotion is enabled, it starts the
 * crosspromotion activity and does nothing else. Otherwise it needs an active Wi-Fi or mobile
 * connection. On the first run it records a SharedPreferences flag and stays on this screen, and
 * on later runs it starts Home. In both of those cases the opencoupon view gets a
 * FirstOpenClickListener. With no such connection, only a toast is shown.
 */
package com.lorlabex.harbourfreighttools;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.lorlabex.harbourfreighttools.pagescodes.crosspromotion;

import home.listeners.FirstOpenClickListener;
import androidx.appcompat.app.AppCompatActivity;

public class firstopen extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.firstopen);


        if (Data.crossPromotionEnabled) {
            Intent intent = new Intent(this, crosspromotion.class);
            startActivity(intent);
        } else {


            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo=null;
            // getSystemService can return null, and in that case networkInfo stays null and the
            // code takes the offline branch.
            if(connectivityManager!=null){
                networkInfo=connectivityManager.getActiveNetworkInfo();
            }
            // Only Wi-Fi and mobile count as connected. Any other active network type gets the
            // toast.
            if(networkInfo!=null && (networkInfo.getType()==ConnectivityManager.TYPE_WIFI || networkInfo.getType()==ConnectivityManager.TYPE_MOBILE)) {


                SharedPreferences preferences = this.getSharedPreferences("PREFERENCE", MODE_PRIVATE);
                // A missing key gives "", so any value other than "Yes" is treated as the first
                // run.
                String firstTimeInstall = preferences.getString("FirstTimeInstall", "");
                if (firstTimeInstall.equals("Yes")) {
                    Intent intent = new Intent(this, Home.class);
                    startActivity(intent);
                } else {
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("FirstTimeInstall", "Yes");
                    // apply saves the flag in the background, so the next launch goes straight to
                    // Home.
                    editor.apply();
                }

                // This runs on both the first run and later runs, but not offline or in the
                // cross-promotion case.
                RelativeLayout coupons = findViewById(R.id.opencoupon);
                coupons.setOnClickListener(new FirstOpenClickListener(this,3));
            }
            else {
                Toast.makeText(this, "Please Connect & Try Again!", Toast.LENGTH_SHORT).show();
            }

        }
    }

}
