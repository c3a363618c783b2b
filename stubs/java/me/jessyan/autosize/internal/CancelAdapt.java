// Stand-in for AndroidAutoSize (me.jessyan:autosize): CancelAdapt, marks a page that keeps the system density.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
