/*
 * Letters come from an adapter that this board observes. A change resizes the streak grid and
 * triggers a new measure. A finger down starts one drag line at a cell, each move snaps its end to
 * one of eight directions, and release or cancel ends it. At each step the listener is handed the
 * line and the letters under it.
 */
package com.dorrevex.tech.braintraining.wordsearch.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.Observable;
import java.util.Observer;
import java.util.Random;

/**
 * Draws the letter grid over its streaks and lets the player drag a straight line across it,
 * horizontally, vertically or diagonally. The dragged line shows while the finger is down and is
 * removed on release; found lines are kept with addStreakLine.
 */
public class LetterBoard extends FrameLayout implements Observer {

    public interface OnLetterSelectionListener {
        /**
         * Begin fires on finger down with a one-cell line, drag on every move, and end on release
         * or cancel, after the line has left the view.
         */
        void onSelectionBegin(StreakView.StreakLine line, String selection);

        void onSelectionDrag(StreakView.StreakLine line, String selection);

        void onSelectionEnd(StreakView.StreakLine line, String selection);
    }

    private final StreakView mStreakView;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random mRandom = new Random();
    private LetterGridDataAdapter mAdapter;
    private OnLetterSelectionListener mListener;
    /**
     * The line being dragged; it is non-null only between a finger down and its release or cancel.
     */
    private StreakView.StreakLine mDragLine;

    public LetterBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStreakView = new StreakView(context);
        // As a child, the streak view is drawn by super.dispatchDraw before the letters, so the
        // streaks sit beneath them.
        addView(mStreakView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.BLACK);
    }

    public void setDataAdapter(LetterGridDataAdapter adapter) {
        // Unregisters from the old adapter so its changes stop redrawing this board, then applies
        // the new grid size at once.
        if (mAdapter != null) mAdapter.deleteObserver(this);
        mAdapter = adapter;
        mAdapter.addObserver(this);
        update(adapter, null);
    }

    public void setOnLetterSelectionListener(OnLetterSelectionListener listener) {
        mListener = listener;
    }

    public void addStreakLine(StreakView.StreakLine line) {
        mStreakView.addStreakLine(line);
    }

    @Override
    public void update(Observable observable, Object arg) {
        mStreakView.setGridSize(mAdapter.getRowCount(), mAdapter.getColCount());
        // A new row or column count changes the measured height, so a layout pass is needed and
        // not only a redraw.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square cells: the height follows the width.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With a width of 900, 9 columns and 10 rows, the wanted height is 900*10/9 = 1000;
        // resolveSize may cut it to the parent's limit, and without an adapter the height is 0.
        int height = mAdapter == null ? 0 : width * mAdapter.getRowCount() / mAdapter.getColCount();
        height = resolveSize(height, heightMeasureSpec);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mAdapter == null) return;
        float cellWidth = (float) getWidth() / mAdapter.getColCount();
        float cellHeight = (float) getHeight() / mAdapter.getRowCount();
        mTextPaint.setTextSize(Math.min(cellWidth, cellHeight) * 0.6f);
        // drawText puts the baseline at y, and ascent is negative, so this offset lowers the
        // baseline by half the glyph span and centres each letter in its cell.
        float baseline = -(mTextPaint.ascent() + mTextPaint.descent()) / 2;
        for (int row = 0; row < mAdapter.getRowCount(); row++) {
            for (int col = 0; col < mAdapter.getColCount(); col++) {
                canvas.drawText(String.valueOf(mAdapter.getLetter(row, col)),
                        (col + 0.5f) * cellWidth, (row + 0.5f) * cellHeight + baseline, mTextPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mAdapter == null) return false;
        // Clamping keeps drags past the edge on the edge cell: on a board 1000 high with 10 rows,
        // y = 1030 gives row 10, which is held at 9.
        int row = clamp((int) (event.getY() * mAdapter.getRowCount() / getHeight()), mAdapter.getRowCount());
        int col = clamp((int) (event.getX() * mAdapter.getColCount() / getWidth()), mAdapter.getColCount());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops a scrolling parent from taking over the gesture once the drag has begun.
                getParent().requestDisallowInterceptTouchEvent(true);
                mDragLine = new StreakView.StreakLine();
                mDragLine.getStartIndex().set(row, col);
                mDragLine.getEndIndex().set(row, col);
                mDragLine.setColor(Color.HSVToColor(0x99, new float[]{mRandom.nextInt(360), 0.6f, 1f}));
                mStreakView.addStreakLine(mDragLine);
                if (mListener != null) mListener.onSelectionBegin(mDragLine, getSelection(mDragLine));
                // Returning true on down is what routes the later move and up events to this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragLine == null) return false;
                setEnd(row, col);
                mStreakView.invalidate();
                if (mListener != null) mListener.onSelectionDrag(mDragLine, getSelection(mDragLine));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragLine == null) return false;
                StreakView.StreakLine line = mDragLine;
                mDragLine = null;
                mStreakView.removeStreakLine(line);
                if (mListener != null) mListener.onSelectionEnd(line, getSelection(line));
                return true;
            default:
                return false;
        }
    }

    private static int clamp(int value, int count) {
        return Math.max(0, Math.min(count - 1, value));
    }

    /**
     * Moves the drag line's end to the cell of the eight directions nearest the finger.
     */
    private void setEnd(int row, int col) {
        StreakView.GridIndex start = mDragLine.getStartIndex();
        int dRow = row - start.row;
        int dCol = col - start.col;
        // From start (2,2), a finger at (5,3) has dRow 3, more than twice dCol 1, so the end snaps
        // to (5,2). At (5,4) neither side dominates, so the diagonal takes the shorter length and
        // ends at (4,4).
        if (Math.abs(dRow) > 2 * Math.abs(dCol)) {
            dCol = 0;
        } else if (Math.abs(dCol) > 2 * Math.abs(dRow)) {
            dRow = 0;
        } else {
            int length = Math.min(Math.abs(dRow), Math.abs(dCol));
            dRow = Integer.signum(dRow) * length;
            dCol = Integer.signum(dCol) * length;
        }
        // Each offset keeps its sign and never grows, so the end lies between the start and the
        // clamped cell and stays inside the grid.
        mDragLine.getEndIndex().set(start.row + dRow, start.col + dCol);
    }

    private String getSelection(StreakView.StreakLine line) {
        StreakView.GridIndex start = line.getStartIndex();
        StreakView.GridIndex end = line.getEndIndex();
        int dRow = Integer.signum(end.row - start.row);
        int dCol = Integer.signum(end.col - start.col);
        // Diagonals from setEnd have equal steps, so moving one row and column at a time hits each
        // cell; (4,4) to (2,2) reads (4,4), (3,3), (2,2), and a single cell gives one letter.
        int length = Math.max(Math.abs(end.row - start.row), Math.abs(end.col - start.col));
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i <= length; i++) {
            builder.append(mAdapter.getLetter(start.row + i * dRow, start.col + i * dCol));
        }
        return builder.toString();
    }
}
