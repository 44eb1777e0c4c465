/*
 * Splash screen that runs a timed sequence posted on one main-thread handler. At 100 ms it starts
 * the frame animation and a background thread that fills the grey wheel; at 1.6 s it shows and
 * recolours the second wheel and starts its fill thread; at 4.5 s it opens MainActivity and
 * finishes. Each fill runnable steps its wheel 360 times using only its own counter, sleeping
 * longer near both ends so the fill eases in and out. A banner ad and the title typeface are set
 * up alongside.
 */
package com.obtatia.volume.booster;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.obtatia.volume.booster.widgets.ProgressWheel;

public class Splash extends ActionBarActivity
{

    Context context;
    TextView app_title;
    ImageView plusImage,progressImage;
    Animation blinkAnim;
    private ProgressWheel GreyProgress;
    private ProgressWheel progressBar;

    Handler handler = new Handler();

    /**
     * Starts at 0 as a field default, and only greyRunnable changes it.
     */
    int greyWheelProgress;

    AnimationDrawable loadAnimation;

    int coloredWheelProgress = 0;

    private AdView adview;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        context = this;

        GreyProgress = (ProgressWheel)findViewById(R.id.greyProgressBar);
        progressBar = (ProgressWheel)findViewById(R.id.progressBar);

        blinkAnim = AnimationUtils.loadAnimation(this, R.anim.blink);

        plusImage = (ImageView)findViewById(R.id.plusImage);
        plusImage.startAnimation(blinkAnim);

        app_title = (TextView)findViewById(R.id.app_title);
        progressImage = (ImageView)findViewById(R.id.progressImage);
        // Assumes the image's background is an AnimationDrawable; it is started by the 100 ms
        // step, not here.
        loadAnimation = (AnimationDrawable) progressImage.getBackground();

        handler.postDelayed(new Runnable() {
            public void run() {
                loadAnimation.start();
                // The grey fill takes roughly 1.24 s (see greyRunnable), so it ends near 1.34 s,
                // before the coloured wheel appears at 1.6 s.
                new Thread(greyRunnable).start();
            }
        }, 100); // 100 ms delay before starting the progress animation.

        handler.postDelayed(new Runnable() {
            public void run() {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setRimColor(getResources().getColor(R.color.colorAccent));
                new Thread(coloredRunnable).start();
            }
        }, 1600); // 1.6 secs delay before showing the colored wheel.

        // Leaving the splash early with Back removes this runnable with the others (onBackPressed).
        handler.postDelayed(new Runnable() {
            public void run() {
                Intent main = new Intent(Splash.this,MainActivity.class);
                startActivity(main);
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                finish();
            }
        }, 4500); // 4.5 secs delay before opening the main screen.

        adview = (AdView) findViewById(R.id.bannerAd);
        // The banner is made visible only when an ad loads; otherwise the splash runs without it.
        adview.setAdListener(new AdListener()
                             {
                                 @Override
                                 public void onAdLoaded()
                                 {
                                     adview.setVisibility(View.VISIBLE);
                                     super.onAdLoaded();
                                 }
                             }
        );
        AdRequest request = new AdRequest.Builder().build();
        adview.loadAd(request);
        app_title.setTypeface(Application.RobotoRegular);


    }

    @Override
    public void onBackPressed() {
        // The pending steps go with the splash, so the main screen does not open afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onBackPressed();
    }



    final Runnable greyRunnable = new Runnable() {
        public void run() {
            // Ends by the break at 360, so the 361 bound never stops the loop. Sleeps follow each
            // increment: counts 1–49 wait 10 ms (490 ms), 50–310 wait 1 ms (261 ms), and 311–359
            // wait 10 ms (490 ms), about 1.24 s in all.
            while (greyWheelProgress < 361) {
                GreyProgress.incrementProgress();
                greyWheelProgress++;

                if(greyWheelProgress==360)
                {
                    break;
                }

                if(greyWheelProgress<50) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e)
                    {
                        // An interrupt only skips the rest of that sleep; the loop keeps filling.
                        e.printStackTrace();
                    }

                }

                else if(greyWheelProgress>310) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }

                }
                else {
                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }

                }
            }
        }
    };

    final Runnable coloredRunnable = new Runnable() {
        public void run() {
            // Counts 1–69 wait 20 ms (1380 ms), 70–290 wait 2 ms (442 ms), and 291–359 wait 15 ms
            // (1035 ms), about 2.86 s. Started at 1.6 s, the fill ends near 4.46 s, just before
            // the 4.5 s switch to the main screen.
            while (coloredWheelProgress < 361) {
                progressBar.incrementProgress();
                coloredWheelProgress++;

                // coloredWheelProgress starts at 0 and is only touched here, so this check stops
                // the loop at exactly 360 increments.
                if(coloredWheelProgress>=360)
                {
                    break;
                }

                if(coloredWheelProgress<70) {
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }

                else if(coloredWheelProgress>290) {
                    try {
                        Thread.sleep(15);
                    } catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
                else {
                    try {
                        Thread.sleep(2);
                    } catch (InterruptedException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

}
