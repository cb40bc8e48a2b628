package com.telridor.dortharf;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The game: a shuffled word as a row of tiles, and below them as many empty answer slots. A touch
 * on a tile moves its letter to the first empty slot, and a touch on a filled slot sends it back.
 * Full slots holding a word of the dictionary score the word's length and the next word comes; any
 * other answer goes back to the tiles. Every five right words make the words one letter longer, up
 * to six. The game ends when the 60-second countdown runs out.
 */
public class GameView extends View
{
    static final int GAME_SECONDS = 60;
    static final int WORDS_PER_LENGTH = 5;
    static final int MAX_WORD_LENGTH = 6;

    private MainActivity activity;
    private Paint textPaint;
    private Paint letterPaint;
    private Locale locale = new Locale("tr", "TR");

    int wordLength = 4;
    int rightWords = 0;
    int score = 0;
    int timeLeft = GAME_SECONDS;
    String word;
    // The letters on the tiles and in the answer slots; 0 marks an empty place.
    char[] tiles;
    char[] slots;
    // The tile that each slot's letter came from.
    private int[] slotSources;

    private boolean gameFinished = false;
    EndGameAnimation endGameAnimation;
    private Timer countdownTimer;
    private Timer animationTimer;

    public GameView(MainActivity activity)
    {
        super(activity);
        this.activity = activity;
        textPaint = new Paint(Paints.blackPaint);
        textPaint.setTypeface(GameColors.GetFont(activity));
        textPaint.setTextAlign(Paint.Align.CENTER);
        letterPaint = new Paint(textPaint);
        letterPaint.setColor(Color.WHITE);

        NextRound();

        // The timers only keep time; every change to the game runs on the UI thread.
        countdownTimer = new Timer();
        countdownTimer.scheduleAtFixedRate(new TimerTask()
        {
            @Override
            public void run()
            {
                activity.runOnUiThread(CountdownTick);
            }
        }, 1000, 1000);
        activity.keepScreenOn();
    }

    private void NextRound()
    {
        word = Dictionary.GetNextWord(wordLength);
        tiles = Dictionary.Shuffle(word).toCharArray();
        slots = new char[wordLength];
        slotSources = new int[wordLength];
        invalidate();
    }

    private Runnable CountdownTick = new Runnable()
    {
        @Override
        public void run()
        {
            // A tick queued before CancelTimers is dropped.
            if (countdownTimer == null)
            {
                return;
            }
            timeLeft--;
            if (timeLeft <= 0)
            {
                FinishGame();
            }
            invalidate();
        }
    };

    private void FinishGame()
    {
        countdownTimer.cancel();
        countdownTimer = null;
        gameFinished = true;
        endGameAnimation = new EndGameAnimation((float) Math.hypot(getWidth(), getHeight()) / 2, getWidth() / 2f, getHeight() / 2f,
                Paints.purplePaint);
        StartAnimation();

        activity.submitScore(score);
        activity.stopKeepingScreenOn();
        activity.displayInterstitial(0.3);
    }

    private void StartAnimation()
    {
        animationTimer = new Timer();
        animationTimer.scheduleAtFixedRate(new TimerTask()
        {
            @Override
            public void run()
            {
                activity.runOnUiThread(AnimationStep);
            }
        }, 0, 20);
    }

    private Runnable AnimationStep = new Runnable()
    {
        @Override
        public void run()
        {
            if (animationTimer == null)
            {
                return;
            }
            endGameAnimation.advance();
            if (endGameAnimation.done)
            {
                animationTimer.cancel();
                animationTimer = null;
            }
            invalidate();
        }
    };

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // A finished game brought back after CancelTimers plays the rest of its animation.
        if (gameFinished && !endGameAnimation.done && animationTimer == null)
        {
            StartAnimation();
        }
    }

    public boolean IsGameFinished()
    {
        return gameFinished;
    }

    public void CancelTimers()
    {
        if (countdownTimer != null)
        {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (animationTimer != null)
        {
            animationTimer.cancel();
            animationTimer = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (event.getAction() != MotionEvent.ACTION_DOWN || gameFinished)
        {
            return true;
        }
        for (int i = 0; i < wordLength; i++)
        {
            if (tiles[i] != 0 && GetPlaceRect(0, i).contains(event.getX(), event.getY()))
            {
                int slot = new String(slots).indexOf(0);
                slots[slot] = tiles[i];
                slotSources[slot] = i;
                tiles[i] = 0;
                if (new String(slots).indexOf(0) < 0)
                {
                    CheckAnswer();
                }
                break;
            }
            if (slots[i] != 0 && GetPlaceRect(1, i).contains(event.getX(), event.getY()))
            {
                tiles[slotSources[i]] = slots[i];
                slots[i] = 0;
                break;
            }
        }
        invalidate();
        return true;
    }

    private void CheckAnswer()
    {
        // Any word of the dictionary made of these letters counts, not only the one that was drawn.
        if (Dictionary.GetDictionary(wordLength).contains(new String(slots)))
        {
            score += wordLength;
            rightWords++;
            if (rightWords % WORDS_PER_LENGTH == 0 && wordLength < MAX_WORD_LENGTH)
            {
                wordLength++;
            }
            NextRound();
        }
        else
        {
            for (int i = 0; i < wordLength; i++)
            {
                tiles[slotSources[i]] = slots[i];
                slots[i] = 0;
            }
        }
    }

    /**
     * Row 0 holds the tiles and row 1 the answer slots, each centred across the view.
     */
    RectF GetPlaceRect(int row, int index)
    {
        float size = Math.min(getWidth() / (MAX_WORD_LENGTH + 1f), getHeight() / 6f);
        float gap = size / 6;
        float left = (getWidth() - wordLength * size - (wordLength - 1) * gap) / 2 + index * (size + gap);
        float top = getHeight() * (row == 0 ? 0.3f : 0.55f);
        return new RectF(left, top, left + size, top + size);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        float textSize = getWidth() / 12f;
        canvas.drawColor(Color.WHITE);
        textPaint.setTextSize(textSize);
        letterPaint.setTextSize(textSize);
        canvas.drawText(String.valueOf(timeLeft), getWidth() / 4f, textSize * 1.5f, textPaint);
        canvas.drawText(String.valueOf(score), getWidth() * 3 / 4f, textSize * 1.5f, textPaint);

        for (int i = 0; i < wordLength; i++)
        {
            RectF tile = GetPlaceRect(0, i);
            if (tiles[i] != 0)
            {
                canvas.drawRoundRect(tile, textSize / 3, textSize / 3, Paints.bluePaint);
                DrawLetter(canvas, tiles[i], tile, letterPaint);
            }
            RectF slot = GetPlaceRect(1, i);
            canvas.drawRoundRect(slot, textSize / 3, textSize / 3, Paints.blackPaintLine);
            if (slots[i] != 0)
            {
                DrawLetter(canvas, slots[i], slot, textPaint);
            }
        }

        if (endGameAnimation != null)
        {
            endGameAnimation.draw(canvas);
            // The final score shows once the circle covers the view, and stays.
            if (endGameAnimation.done)
            {
                canvas.drawText(getResources().getString(R.string.Congrats), getWidth() / 2f, getHeight() / 2f - textSize, letterPaint);
                letterPaint.setTextSize(textSize * 2);
                canvas.drawText(String.valueOf(score), getWidth() / 2f, getHeight() / 2f + textSize * 2, letterPaint);
            }
        }
    }

    private void DrawLetter(Canvas canvas, char letter, RectF place, Paint paint)
    {
        canvas.drawText(String.valueOf(letter).toUpperCase(locale), place.centerX(), place.centerY() + paint.getTextSize() / 3, paint);
    }
}
