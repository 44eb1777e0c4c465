/*
 * Settings screen that sends every row tap to one click handler, keeps a checkbox in step with a
 * stored notification preference, and loads banner, native and interstitial ads. onCreate reads
 * the default shared preferences once and keeps one editor, which onClick reuses each time the
 * notification row is tapped, so the checkbox and the stored "notify" value change together. Other
 * rows open store pages, an email composer, or an about dialog built in dialog(). The back row and
 * the system Back key both go through back(), which starts MainActivity with a slide transition
 * and finishes this screen.
 */
package com.obtatia.volume.booster;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.NativeExpressAdView;

public class Setting extends ActionBarActivity implements View.OnClickListener{

    private RelativeLayout backLay;
    private RelativeLayout notificationLay;
    private RelativeLayout rateLay;
    private RelativeLayout aboutLay;
    Context context;
    private CheckBox notificationchk;
    /**
     * Set once in onCreate and shared with onClick; every write through the editor is committed
     * synchronously with commit().
     */
    SharedPreferences pref;
    SharedPreferences.Editor editor;
    private NativeExpressAdView adViewNative;
    private AdView adview;
    private InterstitialAd interstitialAd;
    private RelativeLayout morelay;
    private RelativeLayout feedbacklay;
    private RelativeLayout okbtn;
    /**
     * Filled only when the feedback row is tapped, to build the email subject.
     */
    private String release;
    private String model;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        context = this;
        pref = PreferenceManager.getDefaultSharedPreferences(context);
        editor = pref.edit();

        backLay =  (RelativeLayout) findViewById(R.id.backlay);
        notificationLay =  (RelativeLayout) findViewById(R.id.notifilay);
        rateLay =  (RelativeLayout) findViewById(R.id.RateUslay);
        aboutLay =  (RelativeLayout) findViewById(R.id.aboutuslay);
        notificationchk = (CheckBox)findViewById(R.id.checkBox);
        morelay = (RelativeLayout) findViewById(R.id.moreappsLay);
        feedbacklay = (RelativeLayout) findViewById(R.id.feedbackLay);


        backLay.setOnClickListener(this);
        rateLay.setOnClickListener(this);
        aboutLay.setOnClickListener(this);
        morelay.setOnClickListener(this);
        feedbacklay.setOnClickListener(this);

        backLay.setOnClickListener(this);
        notificationLay.setOnClickListener(this);
        rateLay.setOnClickListener(this);
        aboutLay.setOnClickListener(this);


        // "notify" holds 1 for enabled and 2 for disabled, and reads as 0 when it has never been
        // written. Anything other than 2 shows the box checked, so a fresh install starts checked
        // even though nothing is stored yet.
        int chk = pref.getInt("notify", 0);

        if(chk == 1)//Enable
        {
            notificationchk.setChecked(true);
        }
        else if(chk == 2) //Disable
        {
            notificationchk.setChecked(false);
        }
        else
        {
            // Covers the unset value 0 and any value other than 1 or 2.
            notificationchk.setChecked(true);
        }

        //Banner Ad
        adview = (AdView) findViewById(R.id.banner_ad);
        // The listener reveals the banner only once an ad arrives; a failed load leaves the view
        // as the layout set it.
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


        //Native Ad
        adViewNative = (NativeExpressAdView)findViewById(R.id.NativeLarge);
        // Works the same way as the banner: the native view is made visible only after a
        // successful load.
        adViewNative.setAdListener(new AdListener()
                                   {
                                       @Override
                                       public void onAdLoaded()
                                       {
                                           super.onAdLoaded();
                                           adViewNative.setVisibility(View.VISIBLE);
                                       }
                                   }
        );
        AdRequest adRequestNative = new AdRequest.Builder().build();
        adViewNative.loadAd(adRequestNative);



        interstitialAd = new InterstitialAd(this);
        interstitialAd .setAdUnitId(getString(R.string.interserial_id));
        AdRequest adRequestpop = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequestpop);
        // As soon as the interstitial finishes loading it is shown over this screen, without
        // waiting for any user action.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (interstitialAd!=null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });



        // These labels use the shared Roboto typeface held on Application.
        TextView settingText = (TextView) findViewById(R.id.textView8);
        TextView aboutUsText = (TextView) findViewById(R.id.textView10);
        TextView rateUsText = (TextView) findViewById(R.id.textView11);
        TextView moreappTxt = (TextView) findViewById(R.id.moreappTxt);
        TextView feedbackTxt = (TextView) findViewById(R.id.feedbackTxt);


        settingText.setTypeface(Application.RobotoRegular);
        aboutUsText.setTypeface(Application.RobotoRegular);
        rateUsText.setTypeface(Application.RobotoRegular);
        moreappTxt.setTypeface(Application.RobotoRegular);
        feedbackTxt.setTypeface(Application.RobotoRegular);

    }

    @Override
    public void onClick(View v)
    {
        // Back, about and rate have their listener set twice in onCreate; the second call only
        // replaces the same listener.
        switch (v.getId()) {
            case R.id.backlay:
                back();
                break;

            case R.id.aboutuslay:
                dialog();
                break;

            case R.id.RateUslay: // Rateus
                // Both store rows pass a web link to whatever app handles ACTION_VIEW.
                Intent rateUs = new Intent(Intent.ACTION_VIEW, Uri
                        .parse("https://play.google.com/store/apps/details?id=com.lokmoklpd.volume.booster"));
                startActivity(rateUs);
                break;


            case R.id.moreappsLay: // Moreapps
                Intent moreApps = new Intent(Intent.ACTION_VIEW, Uri
                        .parse("https://play.google.com/store/apps/developer?id=sample-dev"));
                startActivity(moreApps);
                break;

            case R.id.feedbackLay:
                // startActivity throws ActivityNotFoundException when no app accepts ACTION_SEND
                // with the message/rfc822 type, and the catch turns that into a toast.
                try{
                    release = Build.VERSION.RELEASE;
                    model = Build.MODEL;

                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("message/rfc822");
                    i.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                    // The subject ends with the device model and Android release in brackets,
                    // joined by a hyphen; for example, model X on release 7.0 gives [X-7.0].
                    i.putExtra(Intent.EXTRA_SUBJECT, "Feedback - Volume Booster 1.0.2 ["+model+"-"+release+"]");
                    i.putExtra(Intent.EXTRA_TEXT, "");
                    startActivity(i);
                }
                catch(Exception e)
                {
                    Toast.makeText(context,"Please Install app for email",Toast.LENGTH_LONG).show();
                }
                break;



            case R.id.notifilay:

                // Reads the stored value, not the checkbox. Only 2 turns the notification on,
                // while 0 and 1 both switch it off. For example, the first tap after install reads
                // 0, cancels notification 3 and stores 2; the next tap reads 2, posts the
                // notification again and stores 1.
                int chk = pref.getInt("notify", 0);

                if(chk == 2)
                {
                    MainActivity.displayNotificationOne(context);
                    notificationchk.setChecked(true);
                    editor.putInt("notify", 1);
                    editor.commit();
                }
                else
                {
                    // Goes through MainActivity's static manager, so that field must already be
                    // set when this row is tapped.
                    MainActivity.myNotificationManager.cancel(3);
                    notificationchk.setChecked(false);
                    editor.putInt("notify", 2);
                    editor.commit();
                }


                break;


        }
    }

    /**
     * Starts a new MainActivity with the right-push transition and closes this screen; the back
     * row and onBackPressed share it.
     */
    public void back()
    {
        startActivity(new Intent(context,MainActivity.class));
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed already finishes this activity. back() then starts MainActivity with
        // the custom transition and calls finish again.
        super.onBackPressed();
        back();
    }

    /**
     * Builds a title-less dialog from alert_aboutus. The transparent window background lets the
     * layout's own shape show through, and the OK button only cancels the dialog.
     */
    public void dialog()
    {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        LayoutInflater li = LayoutInflater.from(context);
        // Inflated with no parent because the view goes to dialog.setContentView below.
        View promptsView = li.inflate(R.layout.alert_aboutus, null);

        TextView content = (TextView) promptsView.findViewById(R.id.textView2);
        TextView title = (TextView) promptsView.findViewById(R.id.textView4);

        content.setTypeface(Application.RobotoRegular);
        title.setTypeface(Application.RobotoRegular);

        RelativeLayout okbtn = (RelativeLayout) promptsView.findViewById(R.id.dialogButton);

        okbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                dialog.cancel();
            }
        });

        dialog.setContentView(promptsView);

        dialog.show();

    }


}
