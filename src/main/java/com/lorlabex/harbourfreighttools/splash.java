/*
 * Shows the launcher icon and Data.welcomeText and plays one animation on both views. It then
 * builds an intent for firstopen and passes it, with a new Handler, to SplashLauncher, whose start
 * call begins the move to the next screen.
 */
package com.lorlabex.harbourfreighttools;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import home.listeners.SplashLauncher;

public class splash extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);



        ImageView logoView = findViewById(R.id.image);
        logoView.setImageResource(R.drawable.ic_launcher);

        TextView welcomeTextView = findViewById(R.id.welcomeText);
        // The text is whatever Data.welcomeText holds at this moment, and it is null if nothing
        // has assigned it yet.
        welcomeTextView.setText(Data.welcomeText);

        Animation animation= AnimationUtils.loadAnimation(this,R.anim.splashtransaction);

        // The same Animation object is started on both views, so they animate together.
        logoView.startAnimation(animation);
        welcomeTextView.startAnimation(animation);

        Intent i = new Intent(this,firstopen.class);
        // SplashLauncher gets the handler and the intent for firstopen, and it is started only after
        // the animation has begun.
        SplashLauncher activityLauncher = new SplashLauncher(this,new Handler(),i);
        activityLauncher.start();
    }
}
