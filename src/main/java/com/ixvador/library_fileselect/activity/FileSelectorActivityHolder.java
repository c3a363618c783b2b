/*
 * Declares an empty final class with no fields or methods.
 */
package com.ixvador.library_fileselect.activity;

public final class FileSelectorActivityHolder {

}
