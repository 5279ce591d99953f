/*
 * Declares a two-way conversion: map turns From into To and revMap does the reverse.
 */
package com.dorrevex.tech.braintraining.wordsearch.commons;

/**
 * Converts one object into another and back.
 */
public abstract class Mapper<From, To> {

    public abstract To map(From obj);

    public abstract From revMap(To obj);
}
