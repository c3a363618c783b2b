/*
 * Declares an empty class with no fields, methods or supertype beyond Object.
 */
package com.ixvador.network.model.history;

public class HistoryModel {
}
