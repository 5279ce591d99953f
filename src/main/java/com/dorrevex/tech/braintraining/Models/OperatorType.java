/*
 * Lists the four arithmetic operations a caller can choose between.
 */
package com.dorrevex.tech.braintraining.Models;

public enum OperatorType {

    Add,
    Subrtract,
    Multiply,
    Divide
}
