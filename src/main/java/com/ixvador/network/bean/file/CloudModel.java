/*
 * Declares an empty Serializable type with no fields and no behaviour.
 */
package com.ixvador.network.bean.file;

import java.io.Serializable;

public class CloudModel implements Serializable {
}
