/*
 * Declares an empty Serializable type with no fields or methods.
 */
package com.ixvador.network.model.cloud;

import java.io.Serializable;

public class CloudModel implements Serializable {
}
