/*
 * Exposes a char array of rows as grid data and notifies observers when setGrid swaps in a new
 * array.
 */
package com.dorrevex.tech.braintraining.wordsearch.features.gameplay;

import com.dorrevex.tech.braintraining.wordsearch.custom.LetterGridDataAdapter;

public class ArrayLetterGridDataAdapter extends LetterGridDataAdapter {

    private char[][] mGrid;



    ArrayLetterGridDataAdapter(char[][] grid) {
        mGrid = grid;
    }

    public char[][] getGrid() {
        return mGrid;
    }

    public void setGrid(char[][] grid) {
        // A null or identical array is ignored, so no change is signalled.
        if(grid == null || grid == mGrid) return;
        mGrid = grid;
        setChanged();
        notifyObservers();
    }

    @Override
    public int getColCount() {
        // Reads row 0, so an empty grid throws.
        return mGrid[0].length;
    }

    @Override
    public int getRowCount() {
        return mGrid.length;
    }

    @Override
    public char getLetter(int row, int col) {
        return mGrid[row][col];
    }


}
