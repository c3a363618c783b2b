/*
 * Serializable type with no fields or methods, so instances carry no data.
 */
package com.ixvador.network.bean;

import java.io.Serializable;

public class JXLikeBean implements Serializable {
}
