/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.dorrevex.tech.braintraining.wordsearch.features.mainmenu;

public class HistoryItem {
}
