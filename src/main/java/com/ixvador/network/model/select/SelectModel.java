/*
 * Empty Serializable base type, so subclasses such as KanKuModel are Serializable.
 */
package com.ixvador.network.model.select;

import java.io.Serializable;

public class SelectModel implements Serializable {}
