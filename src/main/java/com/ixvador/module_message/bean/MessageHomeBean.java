package com.ixvador.module_message.bean;

import java.io.Serializable;

public class MessageHomeBean implements Serializable {

    public static class SubBean implements Serializable {
    }
}
