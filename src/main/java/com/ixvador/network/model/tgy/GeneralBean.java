/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.ixvador.network.model.tgy;

public class GeneralBean {
}
