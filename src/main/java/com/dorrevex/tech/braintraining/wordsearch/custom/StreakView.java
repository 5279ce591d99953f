/*
 * Keeps a list of lines, each with a start cell, an end cell and a colour, and repaints when a
 * line is added or removed or the grid size changes. Cell size is recomputed from the view size on
 * every draw.
 */
package com.dorrevex.tech.braintraining.wordsearch.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws streak lines, each a thick rounded stroke from the centre of one grid cell to another.
 */
public class StreakView extends View {

    private final List<StreakLine> mLines = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both counts start at 1, so drawing before setGridSize divides by one instead of zero.
     */
    private int mRowCount = 1;
    private int mColCount = 1;

    public StreakView(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setGridSize(int rowCount, int colCount) {
        mRowCount = rowCount;
        mColCount = colCount;
        invalidate();
    }

    public void addStreakLine(StreakLine line) {
        mLines.add(line);
        invalidate();
    }

    public void removeStreakLine(StreakLine line) {
        // Removes by identity, since StreakLine keeps Object's equals, so the caller must pass the
        // very object it added.
        mLines.remove(line);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = (float) getWidth() / mColCount;
        float cellHeight = (float) getHeight() / mRowCount;
        // The stroke is 80% of the smaller cell side, and round caps carry each end half that
        // width past the cell centre.
        mPaint.setStrokeWidth(Math.min(cellWidth, cellHeight) * 0.8f);
        // Lines are drawn in insertion order, so later lines cover earlier ones.
        for (StreakLine line : mLines) {
            mPaint.setColor(line.getColor());
            canvas.drawLine((line.mStart.col + 0.5f) * cellWidth, (line.mStart.row + 0.5f) * cellHeight,
                    (line.mEnd.col + 0.5f) * cellWidth, (line.mEnd.row + 0.5f) * cellHeight, mPaint);
        }
    }

    /**
     * A cell of the grid.
     */
    public static class GridIndex {
        public int row;
        public int col;

        public void set(int row, int col) {
            this.row = row;
            this.col = col;
        }
    }

    public static class StreakLine {
        private final GridIndex mStart = new GridIndex();
        private final GridIndex mEnd = new GridIndex();
        private int mColor;

        /**
         * Returns the line's own index, not a copy, so setting it moves the line; the view still
         * has to be invalidated to show the change.
         */
        public GridIndex getStartIndex() {
            return mStart;
        }

        public GridIndex getEndIndex() {
            return mEnd;
        }

        public int getColor() {
            return mColor;
        }

        public void setColor(int color) {
            mColor = color;
        }
    }
}
