package com.obtatia.volume.booster;

import android.graphics.Typeface;

public class Application extends android.app.Application
{

    // The app's font, set once here for every screen's texts.
    public static Typeface RobotoRegular;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs before any activity is created, so every screen finds the font set.
        RobotoRegular = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular.ttf");
    }
}
