/*
 * Runs a timer on the main thread that reposts itself. On each tick it asks the listener for item
 * views and adds each one at a free grid cell with a pop-in scale. Every added view gets two
 * delayed tasks: one starts its fade-out, the next removes it and frees its cell. Grid size, batch
 * size, tick period and stay time come from the setters and should be set before start. The
 * listener must be set too, since showItem calls it without a check. Detaching from the window
 * drops every pending tick, fade and removal at once.
 */
package com.dorrevex.tech.braintraining.random_layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Shows the listener's item views at random free cells of a grid laid over this layout. Every
 * looper duration (in seconds) a new batch appears; each view pops in, stays for the default
 * duration (in ms), fading out over its last half second, and is then removed. The animations only
 * scale and fade a view in place, so a tap lands on the view where it is seen. They are kept short
 * rather than spanning the whole stay, so that no animation runs without end.
 */
public class AnimatedRandomLayout extends FrameLayout {

    private static final int FADE = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    /**
     * Positions still to show in this round. Each round shuffles all positions, so every item
     * comes up once before any repeats.
     */
    private final List<Integer> positions = new ArrayList<>();
    /**
     * Cells that currently hold a view; a cell is added when its view appears and freed when that
     * view is removed, so no two live views share a cell.
     */
    private final Set<Integer> usedCells = new HashSet<>();
    private int columns = 1, rows = 1;
    private int itemShowCount = 1;
    private int looperDuration = 1;
    private int defaultDuration = 1000;
    private OnCreateItemViewListener onCreateItemViewListener;

    /**
     * Adds one batch, then schedules itself again; with a looper duration of 2 the batches come
     * 2000 ms apart, whether or not the earlier views are gone.
     */
    private final Runnable looper = new Runnable() {
        @Override
        public void run() {
            for (int i = 0; i < itemShowCount; i++) {
                showItem();
            }
            handler.postDelayed(this, looperDuration * 1000L);
        }
    };

    public AnimatedRandomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRegularity(int columns, int rows) {
        this.columns = columns;
        this.rows = rows;
    }

    public void setItemShowCount(int itemShowCount) {
        this.itemShowCount = itemShowCount;
    }

    public void setLooperDuration(int looperDuration) {
        this.looperDuration = looperDuration;
    }

    public void setDefaultDruation(int defaultDuration) {
        this.defaultDuration = defaultDuration;
    }

    public void setOnCreateItemViewListener(OnCreateItemViewListener onCreateItemViewListener) {
        this.onCreateItemViewListener = onCreateItemViewListener;
    }

    /**
     * Posted through the view rather than the handler: before the view is attached, the view
     * holds the first batch until its first layout pass, so the cells have a size.
     */
    public void start() {
        post(looper);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Passing null clears the timer and every pending fade and removal, since all of them go
        // through this handler.
        handler.removeCallbacksAndMessages(null);
    }

    private void showItem() {
        int count = onCreateItemViewListener.getCount();
        // Nothing is added when the listener has no items or every cell is taken; the second check
        // also keeps the free-cell search below from looping forever.
        if (count == 0 || usedCells.size() >= columns * rows) {
            return;
        }
        if (positions.isEmpty()) {
            for (int i = 0; i < count; i++) {
                positions.add(i);
            }
            Collections.shuffle(positions, random);
        }
        final View view = onCreateItemViewListener.createItemView(positions.remove(0), null);

        // Draws cells at random until a free one comes up; the check above ensures there is one.
        int cell = random.nextInt(columns * rows);
        while (usedCells.contains(cell)) {
            cell = random.nextInt(columns * rows);
        }
        final Integer usedCell = cell;
        usedCells.add(usedCell);

        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A view placed in one of the last cells is moved back so that it fits whole.
        view.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
        // Integer maths, left to right: with 4 columns, 3 rows, a 400 by 300 layout and cell 7,
        // the left margin is 3*400/4 = 300 and the top margin 1*300/3 = 100; a view 120 wide is
        // moved back to 280.
        params.leftMargin = Math.min(cell % columns * getWidth() / columns, getWidth() - view.getMeasuredWidth());
        params.topMargin = Math.min(cell / columns * getHeight() / rows, getHeight() - view.getMeasuredHeight());
        addView(view, params);

        Animation popIn = new ScaleAnimation(0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        popIn.setDuration(FADE);
        view.startAnimation(popIn);

        // With the default 1000 ms stay, the fade starts at 500 ms and the removal comes at 1000
        // ms; fill-after keeps the view transparent until it is removed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Animation fadeOut = new AlphaAnimation(1f, 0f);
                fadeOut.setDuration(FADE);
                fadeOut.setFillAfter(true);
                view.startAnimation(fadeOut);
            }
        }, defaultDuration - FADE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clearing the animation first keeps the parent from holding the view as a
                // disappearing child; the cell is freed only now, so no new view lands on it while
                // this one is still shown.
                view.clearAnimation();
                removeView(view);
                usedCells.remove(usedCell);
            }
        }, defaultDuration);
    }

    public interface OnCreateItemViewListener {
        int getCount();

        View createItemView(int position, View convertView);
    }
}
