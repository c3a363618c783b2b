/*
 * Serializable type with no fields or methods; it carries no data of its own.
 */
package com.ixvador.module_message.bean;

import java.io.Serializable;

public class MessageTotalBean implements Serializable {
}
