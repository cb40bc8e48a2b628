/*
 * Grows a circle outward from a fixed centre over 100 equal steps, one step per advance call, and
 * sets done once the drawn radius reaches the full radius.
 */
package com.telridor.dortharf;

import android.graphics.Canvas;
import android.graphics.Paint;

public class EndGameAnimation
{
    int circleCount = 100;
    float step = 0;
    public boolean done = false;
    float radius, centerx, centery, current;
    Paint paint;

    public EndGameAnimation(float radius, float centerx, float centery, Paint paint)
    {
        this.radius = radius;
        this.centerx = centerx;
        this.centery = centery;
        // E.g. radius 200 gives step 2; drawing starts at 2, and done is set after about 99
        // advances.
        step = radius / circleCount;
        current = step;
        this.paint = paint;
    }

    public void advance()
    {
        current += step;
        if (current >= radius)
        {
            done = true;
        }
    }

    public void draw(Canvas canvas)
    {
        canvas.drawCircle(centerx, centery, current, paint);
    }
}
