/*
 * Loads the font file fonts/raleway.ttf from the app assets, building a new Typeface on each call.
 */
package com.telridor.dortharf;

import android.content.Context;
import android.graphics.Typeface;

public class GameColors
{

    public static Typeface GetFont(Context context)
    {
        return Typeface.createFromAsset(context.getAssets(), "fonts/raleway.ttf");
    }
}
