/*
 * Abstract source of a grid's size and letters; subclasses must call setChanged before
 * notifyObservers, or Observable sends nothing.
 */
package com.dorrevex.tech.braintraining.wordsearch.custom;

import java.util.Observable;

/**
 * Supplies the letters that LetterBoard draws; observers are told when the grid changes.
 */
public abstract class LetterGridDataAdapter extends Observable {

    public abstract int getColCount();

    public abstract int getRowCount();

    public abstract char getLetter(int row, int col);
}
