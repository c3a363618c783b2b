/*
 * An empty utility class with no fields or methods.
 */
package com.ixvador.utils;

public class GDTUtils {
}
