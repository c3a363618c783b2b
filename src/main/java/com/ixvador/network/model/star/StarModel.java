/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.ixvador.network.model.star;

public class StarModel {
}
