/*
 * Runs a single screen that shows and sets six audio stream volumes, and a timed "boost" sequence
 * that raises them all to their maximum. Each seekbar writes its stream through AudioManager and
 * briefly shows a header with that stream's icon and level; the activity's Handler schedules the
 * header hide and most delayed UI steps. Tapping the boost button chains animations: an arc flight
 * (mClicker), a circular reveal (appearBluePair), then appearBoostingLayout, which starts
 * boostingRunnable on a worker thread that steps through messages and finally saves the old
 * volumes and calls boostAllVolumes. done, from the Done button or Back while the panel is up,
 * interrupts that thread, clears pending Handler posts and plays the reverse path,
 * disappearBluePair then returnBlue; otherwise Back opens an exit dialog. Two banner ads and an
 * interstitial are loaded at start, and the interstitial is shown near the end of a boost.
 */
package com.obtatia.volume.booster;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nineoldandroids.animation.Animator;

import io.codetail.animation.SupportAnimator;
import io.codetail.animation.ViewAnimationUtils;
import io.codetail.animation.arcanimator.ArcAnimator;
import io.codetail.animation.arcanimator.Side;

/**
 * Views are changed only on the UI thread; the worker thread started for a boost reaches them
 * solely through runOnUiThread.
 */
public class MainActivity extends ActionBarActivity implements View.OnClickListener {
    SharedPreferences pref;
    /**
     * Created once in onCreate and shared by saveValuesSharedPref and the exit dialog; each use
     * ends with commit, which writes synchronously before returning.
     */
    SharedPreferences.Editor editor;
    private TextView controlText, killingMsg, title, bodytxt, moreapps, minimize, exit,
            instText, memoryCleanedMsg, app_title, dialogtxt;
    private Button doneButton, rateButton;
    /**
     * Last "progress/max" text written by any of the six seekbar listeners; all bars share it, so
     * at onStartTrackingTouch it still holds whichever bar last changed.
     */
    private String progressStatus;
    ImageButton mBlue;
    Context context;
    private ImageView rippleImg, ringerImage, boostingImage, ringBorder, fireWorkImage, fireWorkImage1, channelLogo;
    private TextView pleaseWaitText;
    private SeekBar notifSeekbar, musicSeekbar, alarmSeekbar, ringerSeekbar, systemSeekbar, voiceSeekbar;
    private LinearLayout BottomLay;
    private RelativeLayout notNowBtn, settLayout;
    private RelativeLayout freeAppbtn, animation_lay, boostingLay, ratebtn;
    private RelativeLayout miniBtn, exitbtn, moreAppbtn, channelLay;
    ViewGroup mParent;
    FrameLayout mBluePair;
    /**
     * Assigned in onCreate; every volume read and write in this class goes through it.
     */
    private AudioManager audioManager = null;
    private Animation growFromMiddleAnim, slideRightAnim, shrinkToMiddleAnim,
            fadeIn, fadeOut, slideLeftAnim, pulseAnim, rotation, heartbeatAnim;
    /**
     * Per-stream maximum volumes filled by setSeekbarValues; each is used as its seekbar's range,
     * in the "n/max" label and as the target level in boostAllVolumes.
     */
    private int maxnotfi, maxmusic, maxalrm, maxringer, maxsystem, maxvoice;
    private AdView adview, blueAds;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        context = this;
        // First child of the content frame, i.e. the root view inflated from activity_main; its
        // right and bottom edges give the arc end point used by mClicker and both circular
        // reveals.
        mParent = (ViewGroup) ((ViewGroup) this.findViewById(android.R.id.content)).getChildAt(0);

        pref = PreferenceManager.getDefaultSharedPreferences(this.context);
        editor = pref.edit();

        // Animation objects are loaded once and shared; the channel header and the fireworks
        // reload their own instance before each use so one run does not disturb another view
        // running the same object.
        growFromMiddleAnim = AnimationUtils.loadAnimation(this, R.anim.grow_from_middle);
        shrinkToMiddleAnim = AnimationUtils.loadAnimation(this, R.anim.shrink_to_middle);
        fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        slideLeftAnim = AnimationUtils.loadAnimation(this, R.anim.slide_left);
        slideRightAnim = AnimationUtils.loadAnimation(this, R.anim.slide_right);
        pulseAnim = AnimationUtils.loadAnimation(context, R.anim.pulse);
        rotation = AnimationUtils.loadAnimation(context, R.anim.rotate);
        heartbeatAnim = AnimationUtils.loadAnimation(this, R.anim.heartbeat);
        fadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Stored in the static field so displayNotificationOne, which also reassigns it, and this
        // instance share one reference.
        myNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        BottomLay = (LinearLayout) findViewById(R.id.BottomLay);
        boostingImage = (ImageView) findViewById(R.id.boostingImage);
        pleaseWaitText = (TextView) findViewById(R.id.pleaseWaitText);
        app_title = (TextView) findViewById(R.id.app_title);
        instText = (TextView) findViewById(R.id.instText);
        killingMsg = (TextView) findViewById(R.id.killingMsg);
        ringBorder = (ImageView) findViewById(R.id.ringBorder);
        rippleImg = (ImageView) findViewById(R.id.rippleImg);
        boostingLay = (RelativeLayout) findViewById(R.id.boostingLay);
        mBlue = (ImageButton) findViewById(R.id.boost);
        mBluePair = (FrameLayout) findViewById(R.id.transition_blue_pair);
        doneButton = (Button) findViewById(R.id.doneButton);
        rateButton = (Button) findViewById(R.id.rateButton);
        notifSeekbar = (SeekBar) findViewById(R.id.notificatseekBar);
        musicSeekbar = (SeekBar) findViewById(R.id.musicseekBar);
        alarmSeekbar = (SeekBar) findViewById(R.id.alarmseekBar);
        ringerSeekbar = (SeekBar) findViewById(R.id.ringerseekBar);
        systemSeekbar = (SeekBar) findViewById(R.id.systemseekBar);
        voiceSeekbar = (SeekBar) findViewById(R.id.voiceseekBar);
        ringerImage = (ImageView) findViewById(R.id.imageView5);
        settLayout = (RelativeLayout) findViewById(R.id.settingLay);
        channelLay = (RelativeLayout) findViewById(R.id.channelLay);
        animation_lay = (RelativeLayout) findViewById(R.id.animation_lay);
        controlText = (TextView) findViewById(R.id.controlText);
        channelLogo = (ImageView) findViewById(R.id.channelLogo);
        fireWorkImage = (ImageView) findViewById(R.id.fireWorkImage);
        fireWorkImage1 = (ImageView) findViewById(R.id.fireWorkImage1);

        app_title.setTypeface(Application.RobotoRegular);
        instText.setTypeface(Application.RobotoRegular);
        pleaseWaitText.setTypeface(Application.RobotoRegular);
        killingMsg.setTypeface(Application.RobotoRegular);
        doneButton.setTypeface(Application.RobotoRegular);
        rateButton.setTypeface(Application.RobotoRegular);

        // The boost button uses mClicker, not this activity's onClick, so it has no case in that
        // switch.
        mBlue.setOnClickListener(mClicker);
        settLayout.setOnClickListener(this);

        doneButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);

        //pulse effect calling
        handler.postDelayed(new Runnable() {
            public void run() {
                // Clearing first replaces any running animation instead of letting the heartbeat
                // start over another; the 1200 ms delay lets the screen settle after creation.
                mBlue.clearAnimation();
                mBlue.startAnimation(heartbeatAnim);
            }
        }, 1200);
        // Values must be set before the listeners are attached: with listeners in place, each
        // setProgress would call onProgressChanged, which writes the stream volume back and
        // rewrites controlText and progressStatus.
        setSeekbarValues();
        setSeekbarChangeListeners();

        adview = (AdView) findViewById(R.id.banner_ad);
        // Only a successful load makes this listener change the banner's visibility; on failure
        // the banner keeps the visibility it had.
        adview.setAdListener(new AdListener() {
            public void onAdLoaded() {
                adview.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });
        AdRequest request = new AdRequest.Builder().build();
        adview.loadAd(request);

        //Banner ad on the blue layout
        blueAds = (AdView) findViewById(R.id.blueAds);
        // Same load-then-show rule as the first banner, for the ad on the revealed blue panel.
        blueAds.setAdListener(new AdListener() {
            public void onAdLoaded() {
                super.onAdLoaded();
                blueAds.setVisibility(View.VISIBLE);
            }
        });
        AdRequest blueAdsRequest = new AdRequest.Builder().build();
        blueAds.loadAd(blueAdsRequest);

        // call for interseriel ads
        interstitialAd = new InterstitialAd(this);
        // Loaded once per activity; it is shown only if isLoaded() is already true when the boost
        // finale reaches its 5000 ms step, and it is not reloaded afterwards.
        interstitialAd.setAdUnitId(getString(R.string.interserial_id));
        AdRequest adserialRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adserialRequest);

        // check the value of ringer volume, while it is off, set vibration image
        int ringerVal = audioManager.getStreamVolume(AudioManager.STREAM_RING);
        // Mirrors the ringer listener's icon rule for the starting value, since that listener was
        // attached after the initial setProgress and never ran for it.
        if (ringerVal == 0) {
            ringerImage.setBackgroundResource(R.drawable.vibration);
        }

        //change thumb of seekbar on touch listener
        notifSeekbar.setOnTouchListener(new OnTouchListener() {
            // The thumb swaps to the larger drawable on finger down and back to the small one on
            // finger up; other actions leave it unchanged.
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        notifSeekbar.setThumb(getResources()
                                .getDrawable(R.drawable.seek_small_thumb));
                        break;
                    case MotionEvent.ACTION_DOWN:
                        notifSeekbar.setThumb(getResources()
                                .getDrawable(R.drawable.seek_thumb));
                }
                // Returning false leaves the event unconsumed, so the SeekBar still receives it
                // and drags normally; returning true would freeze the bar.
                return false;
            }
        });

        // Same thumb swap as the notification bar; each of the six listeners touches only its own
        // seekbar.
        musicSeekbar.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        musicSeekbar.setThumb(getResources()
                                .getDrawable(R.drawable.seek_small_thumb));
                        break;
                    case MotionEvent.ACTION_DOWN:
                        musicSeekbar.setThumb(getResources()
                                .getDrawable(R.drawable.seek_thumb));
                }
                return false;
            }
        });

        alarmSeekbar.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        alarmSeekbar.setThumb(getResources()
                                .getDrawable(R.drawable.seek_small_thumb));
                        break;
                    case MotionEvent.ACTION_DOWN:
                        alarmSeekbar.setThumb(getResources()
                                .getDrawable(R.drawable.seek_thumb));
                }
                return false;
            }
        });

        ringerSeekbar.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        ringerSeekbar.setThumb(getResources()
                                .getDrawable(R.drawable.seek_small_thumb));
                        break;
                    case MotionEvent.ACTION_DOWN:
                        ringerSeekbar.setThumb(getResources()
                                .getDrawable(R.drawable.seek_thumb));
                }
                return false;
            }
        });

        systemSeekbar.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        systemSeekbar.setThumb(getResources()
                                .getDrawable(R.drawable.seek_small_thumb));
                        break;
                    case MotionEvent.ACTION_DOWN:
                        systemSeekbar.setThumb(getResources()
                                .getDrawable(R.drawable.seek_thumb));
                }
                return false;
            }
        });

        voiceSeekbar.setOnTouchListener(new OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        voiceSeekbar.setThumb(getResources()
                                .getDrawable(R.drawable.seek_small_thumb));
                        break;
                    case MotionEvent.ACTION_DOWN:
                        voiceSeekbar.setThumb(getResources()
                                .getDrawable(R.drawable.seek_thumb));
                }
                return false;
            }
        });

    }

    /**
     * Created during field initialisation on the UI thread, so its posts run there; done removes
     * everything posted through this one instance.
     */
    private Handler handler = new Handler();
    /**
     * First step of the reveal chain: fly the button along an arc, then hide it and start
     * appearBluePair from the arc's end.
     */
    View.OnClickListener mClicker = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            try {
                // Stops the heartbeat so it does not scale the button while it moves.
                mBlue.clearAnimation();
                // The start point is captured on each tap so returnBlue can arc back to wherever
                // the button was before this flight.
                startBlueX = Utills.centerX(mBlue);
                startBlueY = Utills.centerY(mBlue);

                // End point is half the parent's right edge and 60% of its bottom; for a 1080 x
                // 1920 root at origin that is (540, 1152).
                endBlueX = mParent.getRight() / 2;
                endBlueY = (int) (mParent.getBottom() * 0.6f);


                // 500 ms flight; returnBlue's reverse flight uses the same duration with 90 and
                // Side.LEFT in place of 0 and Side.RIGHT.
                ArcAnimator arcAnimator = ArcAnimator.createArcAnimator(mBlue, endBlueX, endBlueY, 0, Side.RIGHT).setDuration(500);
                arcAnimator.addListener(new SimpleListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The button is hidden before the reveal so the growing circle takes its
                        // place at the same point.
                        mBlue.setVisibility(View.INVISIBLE);
                        appearBluePair();
                    }
                });
                arcAnimator.start();
            } catch (Exception e) {
                Log.e("MainActivity", "Exception: " + e.getMessage());
            }

        }

    };
    /**
     * Button position before its flight, written in mClicker and read by returnBlue.
     */
    float startBlueX;
    float startBlueY;
    float startRedX;
    float startRedY;
    int startBluePairBottom;
    /**
     * Arc end point and centre of both circular reveals, so the panel opens and closes around
     * where the button landed.
     */
    int endBlueX;
    int endBlueY;

    /**
     * Reverse of appearBluePair: shrink the blue panel into the button's landing point, then fly
     * the button home.
     */
    void disappearBluePair() {
        try {
            // Cleared before the animation so that Back pressed during the collapse opens the exit
            // dialog rather than calling done again.
            appearBlue = false;


            // The 1000 ms delay matches the reveal duration, so the bar colours change as the
            // panel finishes closing.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    changeStatusBar(getResources().getColor(R.color.colorPrimaryDark));
                }
            }, 1000);
            // 1.5 times the longer side reaches past every corner from an interior centre; for a
            // 1080 x 1920 panel it is 2880, while the farthest corner from (540, 1152) is about
            // 1272 away.
            float finalRadius = Math.max(mBluePair.getWidth(), mBluePair.getHeight()) * 1.5f;
            // Radii run from the full circle down to half the button width, the reverse of
            // appearBluePair, so the panel closes onto the button's size.
            SupportAnimator animator = ViewAnimationUtils.createCircularReveal(mBluePair, endBlueX, endBlueY, finalRadius, mBlue.getWidth() / 2f);
            animator.setDuration(1000);
            animator.addListener(new SimpleListener() {
                @Override
                public void onAnimationEnd() {
                    // The panel is hidden only at the end; without this it would reappear at full
                    // size once the reveal stops clipping it.
                    mBluePair.setVisibility(View.INVISIBLE);
                    returnBlue();
                }
            });
            animator.setInterpolator(DECELERATE);
            animator.start();
        } catch (Exception e) {
            Log.e("MainActivity", "Exception: " + e.getMessage());
        }
    }

    /**
     * Makes the button visible again and arcs it back to the start point recorded in mClicker.
     */
    void returnBlue() {

        try {
            mBlue.setVisibility(View.VISIBLE);
            ArcAnimator arcAnimator = ArcAnimator.createArcAnimator(mBlue, startBlueX, startBlueY, 90, Side.LEFT).setDuration(500);
            arcAnimator.start();

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Posted after 500 ms, the arc's duration, so the heartbeat restarts once the
                    // button has landed.
                    mBlue.startAnimation(heartbeatAnim);

                }
            }, 500);
        } catch (Exception e) {
            Log.e("MainActivity", "Exception: " + e.getMessage());
        }

    }

    //Reset the boosting screen and return to the boost button
    public void done() {
        // A boost still running stops here, with the steps that it has yet to show.
        if (boostingThread != null) {
            boostingThread.interrupt();
        }
        // Drops every pending post on the activity Handler (finale steps, header hide, status-bar
        // colour); it must run before disappearBluePair, which posts its own status-bar change
        // that would otherwise be removed too.
        handler.removeCallbacksAndMessages(null);
        // Resets what the boost sequence changed: icon, texts, bottom bar and the ring, which the
        // finale swapped to the tick image.
        boostingImage.setBackgroundResource(0);
        pleaseWaitText.setText(R.string.plz_wait);
        killingMsg.setText("");
        BottomLay.setVisibility(View.GONE);
        // Clearing the image first and then setting the ring drawable replaces whatever image the
        // finale left.
        ringBorder.setImageResource(0);
        ringBorder.setImageResource(R.drawable.ring);
        animation_lay.clearAnimation();
        animation_lay.setVisibility(View.GONE);
        fireWorkImage.setVisibility(View.INVISIBLE);
        fireWorkImage1.setVisibility(View.INVISIBLE);
        // Starts the collapse and the button's return; appearBlue becomes false there.
        disappearBluePair();

    }

    /**
     * Back never calls super, so the activity is never closed directly by Back: with the panel
     * shown it resets, otherwise the exit dialog decides.
     */
    public void onBackPressed() {

        // True from the start of appearBluePair until the start of disappearBluePair.
        if (appearBlue) {

            done();
        } else {

            exitDialog();
        }
    }

    // set maximum and current volume values on the seekbars
    public void setSeekbarValues() {
        // get new maximum values
        maxnotfi = audioManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION);
        // Maxima come from the device per stream and become both the seekbar ranges and the boost
        // targets.
        maxmusic = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        maxalrm = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
        maxringer = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
        maxsystem = audioManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
        maxvoice = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);

        //set max value on seekbar
        notifSeekbar.setMax(maxnotfi);
        musicSeekbar.setMax(maxmusic);
        alarmSeekbar.setMax(maxalrm);
        ringerSeekbar.setMax(maxringer);
        systemSeekbar.setMax(maxsystem);
        voiceSeekbar.setMax(maxvoice);

        // Current levels are read after the maxima so each setProgress falls inside the range just
        // set.
        int noVal = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
        notifSeekbar.setProgress(noVal);
        int musVal = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        musicSeekbar.setProgress(musVal);
        int alarmVal = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
        alarmSeekbar.setProgress(alarmVal);
        int ringerVal = audioManager.getStreamVolume(AudioManager.STREAM_RING);
        ringerSeekbar.setProgress(ringerVal);
        int systemVal = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
        systemSeekbar.setProgress(systemVal);
        int voiceVal = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        voiceSeekbar.setProgress(voiceVal);


    }

    //save old value in shared preference
    public void saveValuesSharedPref() {

        // Reads live levels; boostingRunnable calls this just before boostAllVolumes, so the
        // stored values are the ones from before the boost.
        int noVal = audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION);
        int musVal = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int alarmVal = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);
        int ringerVal = audioManager.getStreamVolume(AudioManager.STREAM_RING);
        int systemVal = audioManager.getStreamVolume(AudioManager.STREAM_SYSTEM);
        int voiceVal = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);

        //save previous volume value into preference
        editor.putInt("notification", noVal);
        // Each stream is stored under its own key ("notification", "music", "alarm", "ringer",
        // "system", "voice"); a later boost overwrites them.
        editor.putInt("music", musVal);
        editor.putInt("alarm", alarmVal);
        editor.putInt("ringer", ringerVal);
        editor.putInt("system", systemVal);
        editor.putInt("voice", voiceVal);
        // commit writes synchronously on the calling thread, here the UI thread.
        editor.commit();

    }

    /**
     * Hides the stream header; posted with a delay when a drag ends and removed by
     * setHeaderChannelLay when a new drag starts first.
     */
    public Runnable disappearChannelLay = new Runnable() {
        @Override
        public void run() {
            channelLay.clearAnimation();
            // A fresh Animation is loaded each time so a slide-in still attached to the header
            // does not share state with this slide-out.
            slideRightAnim = AnimationUtils.loadAnimation(MainActivity.this, R.anim.slide_right);
            channelLay.setAnimation(slideRightAnim);
            channelLay.setVisibility(View.GONE);
        }
    };

    /**
     * Shows the stream header with a slide-left animation; posted by setHeaderChannelLay so it
     * runs on the next Handler pass.
     */
    public Runnable appearChannelLay = new Runnable() {
        @Override
        public void run() {
            channelLay.clearAnimation();
            slideLeftAnim = AnimationUtils.loadAnimation(MainActivity.this, R.anim.slide_left);
            channelLay.setAnimation(slideLeftAnim);
            channelLay.setVisibility(View.VISIBLE);
        }
    };

    public void setHeaderChannelLay(int id, String progress) {
        // Cancels a hide still pending from the previous drag; without it, starting a new drag
        // within 1200 ms of releasing a bar would hide the header mid-drag.
        handler.removeCallbacks(disappearChannelLay);
        handler.post(appearChannelLay);

        // Cleared first so an id outside 1 to 6 leaves the logo blank rather than showing the
        // previous stream's icon.
        channelLogo.setBackgroundResource(0);
        // Ids 1 to 6 are notification, music, alarm, ringer, system and call, the same icons and
        // order that boostingRunnable steps through.
        switch (id) {
            case 1:
                channelLogo.setBackgroundResource(R.drawable.alm_white);
                break;
            case 2:
                channelLogo.setBackgroundResource(R.drawable.headphone_white);
                break;
            case 3:
                channelLogo.setBackgroundResource(R.drawable.clock_white);
                break;
            case 4:
                channelLogo.setBackgroundResource(R.drawable.sound_white);
                break;
            case 5:
                channelLogo.setBackgroundResource(R.drawable.setting_white);
                break;
            case 6:
                channelLogo.setBackgroundResource(R.drawable.call_white);
                break;
        }

    }


    /**
     * Attaches one listener per stream; each shows the header on touch, writes its stream on every
     * change, and schedules the header hide on release.
     */
    public void setSeekbarChangeListeners() {

//		for Notification
        notifSeekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekbar) {
                // The header hides 1200 ms after release unless another drag starts first; done's
                // removeCallbacksAndMessages also cancels it.
                handler.postDelayed(disappearChannelLay, 1200);
            }

            public void onStartTrackingTouch(SeekBar seekbar) {
                // progressStatus is passed as it stands, so it still holds the text of the bar
                // that last changed until this bar's first onProgressChanged.
                setHeaderChannelLay(1, progressStatus);
            }

            public void onProgressChanged(SeekBar notifSeekbar, int progress,
                                          boolean fromUser) {
                // fromUser is not checked, so this also runs for setProgress calls from
                // boostAllVolumes; for notification max 7 and progress 3 the label reads
                // "Notification: 3/7".
                progressStatus = progress + "/" + maxnotfi;
                controlText.setText("Notification: " + progressStatus);
                // Raising notification while the ringer is at 0 first lifts the ringer to 1;
                // setting ringerSeekbar to 1 fires the ringer listener, which swaps the icon from
                // vibration to sound and writes the ringer level again.
                if (progress > 0) {
                    int ringer = audioManager
                            .getStreamVolume(AudioManager.STREAM_RING);

                    if (ringer == 0) {
                        audioManager.setStreamVolume(AudioManager.STREAM_RING,
                                1, 0);
                        ringerSeekbar.setProgress(1);

                    }
                }

                // Flags 0 means no system volume panel and no sound are requested for the change.
                audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION,
                        progress, 0);
            }
        });


//		for Music
        musicSeekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekbar) {
                handler.postDelayed(disappearChannelLay, 1200);
            }

            public void onStartTrackingTouch(SeekBar seekbar) {
                setHeaderChannelLay(2, progressStatus);
            }

            // Music is the last stream boostAllVolumes sets, so after a boost controlText reads
            // "Music: max/max", e.g. "Music: 15/15" for a maximum of 15.
            public void onProgressChanged(SeekBar musicseekbar, int progress,
                                          boolean fromUser) {
                progressStatus = progress + "/" + maxmusic;
                controlText.setText("Music: " + progressStatus);
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                        progress, 0);
            }
        });

//		for Alarm
        alarmSeekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekbar) {
                handler.postDelayed(disappearChannelLay, 1200);
            }

            public void onStartTrackingTouch(SeekBar seekbar) {
                setHeaderChannelLay(3, progressStatus);
            }

            public void onProgressChanged(SeekBar alarmseekbar, int progress,
                                          boolean fromUser) {
                progressStatus = progress + "/" + maxalrm;
                controlText.setText("Alarm: " + progressStatus);
                audioManager.setStreamVolume(AudioManager.STREAM_ALARM,
                        progress, 0);
            }
        });

//		for Ringer
        ringerSeekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekbar) {
                handler.postDelayed(disappearChannelLay, 1200);
            }

            public void onStartTrackingTouch(SeekBar seekbar) {
                setHeaderChannelLay(4, progressStatus);
            }

            public void onProgressChanged(SeekBar ringerseekbar, int progress,
                                          boolean fromUser) {
                progressStatus = progress + "/" + maxringer;
                controlText.setText("Ringer: " + progressStatus);
                // Level 0 shows the vibration icon, any higher level the sound icon; onCreate
                // applies the same rule to the starting level.
                if (progress == 0) {
                    ringerImage.setBackgroundResource(R.drawable.vibration);
                } else {
                    ringerImage.setBackgroundResource(R.drawable.sound);
                }

                audioManager.setStreamVolume(AudioManager.STREAM_RING,
                        progress, 0);
            }
        });

//		for System
        systemSeekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekbar) {
                handler.postDelayed(disappearChannelLay, 1200);
            }

            public void onStartTrackingTouch(SeekBar seekbar) {
                setHeaderChannelLay(5, progressStatus);

            }

            public void onProgressChanged(SeekBar systemseekbar, int progress,
                                          boolean fromUser) {
                progressStatus = progress + "/" + maxsystem;
                controlText.setText("System: " + progressStatus);
                // Same rule as notification: a system level above 0 while the ringer is at 0 lifts
                // the ringer to 1 and updates its bar.
                if (progress > 0) {
                    int ringer = audioManager
                            .getStreamVolume(AudioManager.STREAM_RING);

                    if (ringer == 0) {
                        audioManager.setStreamVolume(AudioManager.STREAM_RING,
                                1, 0);
                        ringerSeekbar.setProgress(1);

                    }
                }
                audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM,
                        progress, 0);
            }
        });

//		for Voice Call
        voiceSeekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            public void onStopTrackingTouch(SeekBar seekbar) {

                // The call bar keeps its header 1500 ms after release, longer than the 1200 ms
                // used by the other five.
                handler.postDelayed(disappearChannelLay, 1500);
            }

            public void onStartTrackingTouch(SeekBar seekbar) {
                setHeaderChannelLay(6, progressStatus);

            }

            public void onProgressChanged(SeekBar voiceseekbar, int progress,
                                          boolean fromUser) {

                progressStatus = progress + "/" + maxvoice;
                controlText.setText("Call: " + progressStatus);
                audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                        progress, 0);

            }
        });

    }


    /**
     * Handles the settings layout and the two buttons of the finished-boost bar; the boost button
     * goes through mClicker instead.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.settingLay:
                // Opens the settings screen with a push-left transition and finishes this
                // activity, so returning creates it again through onCreate.
                startActivity(new Intent(context, Setting.class));
                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                finish();
                break;
            case R.id.doneButton:
                // The click already arrives on the UI thread, so runOnUiThread runs done
                // immediately.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        done();

                    }
                });
                break;
            case R.id.rateButton:

                // Opens the app's store listing through any handler for ACTION_VIEW on that URI.
                Intent rateUs = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.volume.booster"));
                startActivity(rateUs);
                break;
        }
    }

    /**
     * Colours both the status and navigation bars; on versions below Lollipop the call does
     * nothing.
     */
    public void changeStatusBar(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // This flag is needed for the window to draw the bar backgrounds itself, without which
            // setStatusBarColor has no visible effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
            window.setNavigationBarColor(color);
        }
    }

    /**
     * Shared interpolators: ACCELERATE drives the opening reveal, DECELERATE the closing one.
     */
    static final AccelerateInterpolator ACCELERATE = new AccelerateInterpolator();
    static final AccelerateDecelerateInterpolator ACCELERATE_DECELERATE = new AccelerateDecelerateInterpolator();
    static final DecelerateInterpolator DECELERATE = new DecelerateInterpolator();
    boolean wait;
    /**
     * Marks that the blue panel is shown or opening; onBackPressed branches on it.
     */
    private boolean appearBlue = false;

    /**
     * Second step of the boost chain, run when the arc flight ends: expand the blue panel from the
     * button's landing point, then show the boosting layout.
     */
    void appearBluePair() {

        appearBlue = true;
        // Changes the bar colours after 1000 ms, the reveal's duration; done later clears this
        // post if it is still pending.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                changeStatusBar(getResources().getColor(R.color.colorDarkAccent));
            }
        }, 1000);
        // The panel must be visible before the reveal starts, otherwise the expanding circle clips
        // a view that is not drawn.
        mBluePair.setVisibility(View.VISIBLE);
        float finalRadius = Math.max(mBluePair.getWidth(), mBluePair.getHeight()) * 1.5f;
        // Starts at half the button width so the circle begins the size of the button it replaces
        // and grows past every corner.
        SupportAnimator animator = ViewAnimationUtils.createCircularReveal(mBluePair, endBlueX, endBlueY, mBlue.getWidth() / 2f, finalRadius);
        animator.setDuration(1000);
        animator.setInterpolator(ACCELERATE);
        animator.addListener(new SimpleListener() {
            @Override
            public void onAnimationEnd() {

                // The boosting layout appears only after the reveal completes, so its fade plays
                // over a fully coloured panel.
                appearBoostingLayout();
            }
        });
        animator.start();


    }

    int noofBoost = 0;
    /**
     * Worker running boostingRunnable; a new one is created for each boost and kept here so done
     * can interrupt it.
     */
    Thread boostingThread;
    boolean isBackOfCardShowing = true;

    /**
     * Third step: after 100 ms fade in the boosting layout, start the worker that times the stream
     * steps, then after another 100 ms start the ripple, ring rotation and message.
     */
    public void appearBoostingLayout() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    animation_lay.setVisibility(View.VISIBLE);
                    AlphaAnimation alphaAnim = new AlphaAnimation(0.2f, 1.0f);
                    alphaAnim.setDuration(100);
                    // setFillAfter keeps the layout at full opacity after the 100 ms fade; without
                    // it the view would snap back to its pre-animation state.
                    alphaAnim.setFillAfter(true);
                    animation_lay.startAnimation(alphaAnim);
                    boostingImage.setAnimation(heartbeatAnim);
                    // Each call starts a fresh thread, and the field then refers only to the
                    // newest, which is the one done interrupts.
                    boostingThread = new Thread(boostingRunnable);
                    boostingThread.start();
                    // This local Handler shadows the field; it also posts to the UI thread because
                    // it is created there.
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The ripple pulses and the ring rotates until the finale clears them.
                            rippleImg.startAnimation(pulseAnim);
                            rippleImg.setVisibility(View.VISIBLE);
                            ringBorder.startAnimation(rotation);
                            killingMsg.setVisibility(View.VISIBLE);
                        }
                    }, 100);

                } catch (Exception e) {
                    Log.e("MainActivity", "Exception: " + e.getMessage());
                }


            }
        }, 100);

    }


    /**
     * This steps through the six stream icons and messages: 700 ms first, then 1200 ms per step.
     * The final stage starts about 700 + 6 x 1200 = 7900 ms after the thread starts. An interrupt
     * (done) ends the thread at its next pause.
     */
    Runnable boostingRunnable = new Runnable() {
        // Runs on the worker thread and only sleeps; every view change is sent to the UI thread
        // through runOnUiThread.
        public void run() {
            try {
                // An interrupt from done during any pause makes the thread return at once, so no
                // later step is posted.
                Thread.sleep(700);
            } catch (InterruptedException e) {
                return;
            }
            // The Thread object here is only used as a Runnable: runOnUiThread calls its run() on
            // the UI thread, and it is never started.
            runOnUiThread(new Thread() {
                public void run() {
                    // The background is cleared before the icon is set; the same pair of calls is
                    // repeated at each step.
                    boostingImage.setBackgroundResource(0);
                    boostingImage.setBackgroundResource(R.drawable.alm_white);
                    // The icon is made visible only at this first step; the finale sets it to
                    // GONE, and done does not make it visible again.
                    boostingImage.setVisibility(View.VISIBLE);
                    killingMsg.setText("Boosting Notification Volume ...");
                }
            });
            try {
                Thread.sleep(1200);
            } catch (InterruptedException e) {
                return;
            }
            runOnUiThread(new Thread() {
                public void run() {
                    boostingImage.setBackgroundResource(0);
                    boostingImage.setBackgroundResource(R.drawable.headphone_white);
                    killingMsg.setText("Boosting Music Volume ...");
                }
            });
            try {
                Thread.sleep(1200);
            } catch (InterruptedException e) {
                return;
            }
            runOnUiThread(new Thread() {
                public void run() {
                    boostingImage.setBackgroundResource(0);
                    boostingImage.setBackgroundResource(R.drawable.clock_white);
                    killingMsg.setText("Boosting Alarm Volume ...");
                }
            });
            try {
                Thread.sleep(1200);
            } catch (InterruptedException e) {
                return;
            }
            runOnUiThread(new Thread() {
                public void run() {
                    boostingImage.setBackgroundResource(0);
                    boostingImage.setBackgroundResource(R.drawable.sound_white);
                    killingMsg.setText("Boosting Ringer Volume ...");
                }
            });

            try {
                Thread.sleep(1200);
            } catch (InterruptedException e) {
                return;
            }
            runOnUiThread(new Thread() {
                public void run() {
                    boostingImage.setBackgroundResource(0);
                    boostingImage.setBackgroundResource(R.drawable.setting_white);
                    killingMsg.setText("Boosting System Volume ...");
                }
            });
            try {
                Thread.sleep(1200);
            } catch (InterruptedException e) {
                return;
            }
            runOnUiThread(new Thread() {
                public void run() {
                    boostingImage.setBackgroundResource(0);
                    boostingImage.setBackgroundResource(R.drawable.call_white);
                    killingMsg.setText("Boosting Call Voice Volume ...");
                }
            });

            try {
                Thread.sleep(1200);
            } catch (InterruptedException e) {
                return;
            }

            // Final stage, about 7900 ms after the thread starts; its delayed steps below are
            // timed from here on the activity Handler, so done can still cancel them.
            runOnUiThread(new Thread() {
                public void run() {
                    killingMsg.startAnimation(fadeOut);
                    killingMsg.setText("");
                    // Stops the ring rotation before the tick image replaces the ring.
                    rotation.cancel();
                    ringBorder.clearAnimation();
                    // Shrinks the whole boosting layout out; 1500 ms later it grows back with the
                    // tick image and without the icon and ripple.
                    boostingLay.setAnimation(shrinkToMiddleAnim);
                    boostingLay.startAnimation(shrinkToMiddleAnim);
                    boostingLay.setVisibility(View.INVISIBLE);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            boostingLay.clearAnimation();
                            boostingImage.clearAnimation();
                            boostingImage.setVisibility(View.GONE);
                            rippleImg.clearAnimation();
                            rippleImg.setVisibility(View.GONE);
                            ringBorder.setImageResource(R.drawable.tick);
                            boostingLay.setAnimation(growFromMiddleAnim);
                            boostingLay.startAnimation(growFromMiddleAnim);
                            boostingLay.setVisibility(View.VISIBLE);
                            pleaseWaitText.startAnimation(fadeOut);
                        }
                    }, 1500);

                    // At 2500 ms the waiting text is replaced by the finished message, fading in
                    // after the fade-out started at 1500 ms.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try {
                                pleaseWaitText.clearAnimation();
                                pleaseWaitText
                                        .setText(getString(R.string.boosting_msg));
                                pleaseWaitText.setAnimation(fadeIn);
                            } catch (Exception e) {
                                Log.e("MainActivity", "" + e.getMessage());
                            }
                        }
                    }, 2500);

                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try {

                                // Each firework loads its own grow animation so the two, started
                                // 250 ms apart at 2750 and 3000 ms, run independently.
                                growFromMiddleAnim = AnimationUtils.loadAnimation(MainActivity.this, R.anim.grow_from_middle);

                                fireWorkImage.startAnimation(growFromMiddleAnim);
                                fireWorkImage.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                Log.e("MainActivity", "" + e.getMessage());
                            }
                        }
                    }, 2750);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try {
                                growFromMiddleAnim = AnimationUtils.loadAnimation(MainActivity.this, R.anim.grow_from_middle);

                                fireWorkImage1.startAnimation(growFromMiddleAnim);
                                fireWorkImage1.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                Log.e("MainActivity", "" + e.getMessage());
                            }
                        }
                    }, 3000);

                    // At 4000 ms the empty message line shows the boost text.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try {
                                killingMsg.clearAnimation();
                                killingMsg.setText(getString(R.string.boosttext));
                                killingMsg.setAnimation(fadeIn);
                            } catch (Exception e) {
                                Log.e("MainActivity", "" + e.getMessage());
                            }
                        }
                    }, 4000);

                    // At 5000 ms, about 12900 ms after the thread started, the Done and Rate bar
                    // appears and the interstitial is shown if it has loaded; the saving of old
                    // volumes and the boost itself run at once when this stage starts, not after
                    // these delays.
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            try {
                                BottomLay.setVisibility(View.VISIBLE);
                                BottomLay.setAnimation(fadeIn);
                                if (interstitialAd != null
                                        && interstitialAd.isLoaded()) {
                                    interstitialAd.show();
                                }
                            } catch (Exception e) {
                                Log.e("MainActivity", "" + e.getMessage());
                            }
                        }
                    }, 5000);
                    // save previous value in shared preference
                    saveValuesSharedPref();

                    // boost all volumes to maximum
                    boostAllVolumes();
                }
            });
        }
    };

    /**
     * Sets each stream to its maximum and moves its bar to match; each setProgress fires the bar's
     * listener, which writes the same level again and rewrites controlText.
     */
    public void boostAllVolumes() {
        //boost all the volumes
        audioManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION,
                maxnotfi, 0);
        notifSeekbar.setProgress(maxnotfi);
        // The ringer is raised right after notification, so the notification listener's lift-to-1
        // rule is at once replaced by the full ringer level.
        audioManager.setStreamVolume(AudioManager.STREAM_RING, maxringer, 0);
        ringerSeekbar.setProgress(maxringer);
        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, maxalrm, 0);
        alarmSeekbar.setProgress(maxalrm);
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                maxvoice, 0);
        voiceSeekbar.setProgress(maxvoice);
        audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM,
                maxsystem, 0);
        systemSeekbar.setProgress(maxsystem);

        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxmusic,
                0);
        musicSeekbar.setProgress(maxmusic);


    }

    /**
     * Static, so the static displayNotificationOne can post without an activity instance; it holds
     * whichever manager was fetched last.
     */
    public static NotificationManager myNotificationManager;

    /**
     * Builds a new titleless dialog on each call, offering minimize, exit and more apps; each
     * button closes it or leaves it open as shown below.
     */
    public void exitDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // inflate view
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with a null root because the dialog supplies the parent when setContentView is
        // called.
        View promptsView = layoutInflater.inflate(R.layout.done_dialog, null);
        miniBtn = (RelativeLayout) promptsView.findViewById(R.id.notnowlay);
        exitbtn = (RelativeLayout) promptsView.findViewById(R.id.ratelay);
        moreAppbtn = (RelativeLayout) promptsView
                .findViewById(R.id.freeapplay);

        title = (TextView) promptsView.findViewById(R.id.textView3);
        bodytxt = (TextView) promptsView.findViewById(R.id.textView4);
        moreapps = (TextView) promptsView.findViewById(R.id.textView5);
        minimize = (TextView) promptsView.findViewById(R.id.textView7);
        exit = (TextView) promptsView.findViewById(R.id.textView6);

        // set typeface
        title.setTypeface(Application.RobotoRegular);
        bodytxt.setTypeface(Application.RobotoRegular);
        moreapps.setTypeface(Application.RobotoRegular);
        minimize.setTypeface(Application.RobotoRegular);
        exit.setTypeface(Application.RobotoRegular);

        // A stored "notify" value of 2 hides the minimize option; any other value, including the
        // default 0, shows it.
        if (pref.getInt("notify", 0) == 2) {
            miniBtn.setVisibility(View.INVISIBLE);
        } else {
            miniBtn.setVisibility(View.VISIBLE);
        }

        title.setText(getString(R.string.exit));
        exit.setText(getString(R.string.exit));
        bodytxt.setText(getString(R.string.exitbody));
        moreapps.setText(getString(R.string.moreapps));
        minimize.setText(getString(R.string.minimize));
        miniBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {
                // Minimize posts the ongoing notification, records "notify" as 1, then closes the
                // dialog and finishes the activity.
                displayNotificationOne(context);
                editor.putInt("notify", 1);
                editor.commit();
                dialog.cancel();
                MainActivity.this.finish();

            }
        });
        // Exit closes the dialog and finishes the activity without posting a notification or
        // changing preferences.
        exitbtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {

                dialog.cancel();
                MainActivity.this.finish();

            }
        });
        // More apps opens the developer's store page; the dialog stays open behind it.
        moreAppbtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View arg0) {

                Intent moreApps = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/developer?id=example-developer&hl=en_GB"));
                MainActivity.this.startActivity(moreApps);
            }
        });

        // set view
        dialog.setContentView(promptsView);

        dialog.show();

    }

    /**
     * Posts an ongoing notification whose tap reopens MainActivity; static so any Context can call
     * it.
     */
    public static void displayNotificationOne(Context context) {

        myNotificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification;
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
                context);
        // Ongoing means the user cannot swipe it away; it stays until cancelled through id 3.
        mBuilder.setOngoing(true);

        mBuilder.setContentTitle("Sounds volumes are boosted");
        mBuilder.setContentText("Tap to restore volumes");

        mBuilder.setTicker("Volume Boosting");

        // The second argument sets the small icon's drawable level to 5.
        mBuilder.setSmallIcon(R.drawable.appicon, 5).build();

        Intent i = new Intent(context, MainActivity.class);
        // Request code 0 and flags 0: repeated calls reuse a matching existing PendingIntent for
        // the same Intent.
        PendingIntent penInt = PendingIntent.getActivity(context, 0, i, 0);
        mBuilder.setContentIntent(penInt);
        notification = mBuilder.build();

        // Posting with the fixed id 3 replaces any earlier notification from this method instead
        // of adding another.
        myNotificationManager.notify(3, notification);

    }

    // no-op base listener for both animation libraries
    private static class SimpleListener implements Animator.AnimatorListener, SupportAnimator.AnimatorListener {
        /**
         * Subclasses override the overload their animator calls: arc animations deliver
         * onAnimationEnd(Animator), circular reveals call the no-argument onAnimationEnd.
         */
        @Override
        public void onAnimationStart() {}

        @Override
        public void onAnimationEnd() {}

        @Override
        public void onAnimationCancel() {}

        @Override
        public void onAnimationRepeat() {}

        @Override
        public void onAnimationStart(Animator animation) {}

        @Override
        public void onAnimationEnd(Animator animation) {}

        @Override
        public void onAnimationCancel(Animator animation) {}

        @Override
        public void onAnimationRepeat(Animator animation) {}
    }
}
