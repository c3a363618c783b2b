/*
 * Declares an empty class with no fields or methods.
 */
package com.ixvador.utils.video;

public class ViewPagerPlayManager {

}
