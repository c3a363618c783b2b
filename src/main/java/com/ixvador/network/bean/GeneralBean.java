/*
 * Empty Serializable class with no fields or methods of its own.
 */
package com.ixvador.network.bean;

import java.io.Serializable;

public class GeneralBean implements Serializable {
}
