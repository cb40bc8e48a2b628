/*
 * Keeps shared Paint objects in static fields that drawing code reads directly. initPaints builds
 * all of them once and then sets isInitialized, so later calls keep the same objects. The private
 * constructor only routes to initPaints.
 */
package com.telridor.dortharf;

import android.graphics.Color;
import android.graphics.Paint;

public class Paints
{
	
	 static Paint blackPaint;
	 static Paint blackPaintLine;

	 static Paint yellowPaint;
	 static Paint purplePaint;
	 static Paint redPaint;
	 static Paint bluePaint;
	 static Paint greenPaint;
	 
	 
	 
	 private Paints()
	{
		initPaints();
		
	}
	 
	 public static void initPaints()
	 {
		 if(isInitialized==false)
			{
			 
			 // Paint(0) starts with no flags, so anti-aliasing and dithering are turned on
			 // explicitly for each paint.
			 blackPaint = new Paint(0); 

			 blackPaint.setAntiAlias(true); 
			 blackPaint.setDither(true); 
			 // An alpha of 0xFF makes each color fully opaque.
			 blackPaint.setColor(Color.argb(0xFF, 0x3D, 0x4C, 0x53));
			
			 
			 
			  
			 // Same color as blackPaint, but it draws a 5-pixel outline instead of the default
			 // fill.
			 blackPaintLine = new Paint(0); 
			 blackPaintLine.setStyle(Paint.Style.STROKE);
			 blackPaintLine.setStrokeWidth(5.0f);
			 
			 blackPaintLine.setAntiAlias(true); 
			 blackPaintLine.setDither(true); 
			 blackPaintLine.setColor(Color.argb(0xFF, 0x3D, 0x4C, 0x53)); 

			 
			 
			 yellowPaint = new Paint(0); 
			 
			 yellowPaint.setAntiAlias(true); 
			 yellowPaint.setDither(true); 
			 yellowPaint.setColor(Color.argb(0xFF, 0xFD, 0xB6, 0x32)); 
			 
			 
			 purplePaint = new Paint(0); 
			 
			 purplePaint.setAntiAlias(true);
			 purplePaint.setDither(true); 
			 purplePaint.setColor(Color.argb(0xFF, 0xC5, 0x69, 0x9F)); 
			 

			 
			 redPaint = new Paint(0); 
			 
			 redPaint.setAntiAlias(true); 
			 redPaint.setDither(true); 
			 redPaint.setColor(Color.argb(0xFF, 0xE6, 0x4A, 0x45)); 
			 
			 
			 
			 bluePaint = new Paint(0); 
			 
			 bluePaint.setAntiAlias(true); 
			 bluePaint.setDither(true); 
			 bluePaint.setColor(Color.argb(0xFF, 0x4D, 0xB3, 0xB3)); 
			 
			 
			 
			 greenPaint = new Paint(0); 
			 
			 greenPaint.setAntiAlias(true); 
			 greenPaint.setDither(true); 
			 greenPaint.setColor(Color.argb(0xFF, 0x7B, 0xB3, 0x1A)); 
			 
			 // Set only after every paint exists, so later calls skip the whole block.
			 isInitialized = true;
		}
	}
	 
	 /**
	  * Nothing here resets the flag, so the paints are built once per class load.
	  */
	 static boolean isInitialized = false;
}
