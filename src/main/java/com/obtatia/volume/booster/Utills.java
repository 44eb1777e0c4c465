package com.obtatia.volume.booster;

import android.view.View;

public class Utills
{

    /**
     * The centre of the view in its parent's coordinates, the point that ArcAnimator moves.
     */
    public static float centerX(View view) {
        // With x 100 and width 51 this gives 125.5; the 2f keeps the half pixel.
        return view.getX() + view.getWidth() / 2f;
    }

    public static float centerY(View view) {
        return view.getY() + view.getHeight() / 2f;
    }
}
