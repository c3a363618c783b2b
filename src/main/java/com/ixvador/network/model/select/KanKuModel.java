/*
 * Adds no members of its own, so it is only a named SelectModel subtype.
 */
package com.ixvador.network.model.select;

public class KanKuModel extends SelectModel {
}
