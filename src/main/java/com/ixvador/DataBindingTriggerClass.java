/*
 * Declares an empty public class with no fields, methods or behavior.
 */
package com.ixvador;

public class DataBindingTriggerClass {
}
