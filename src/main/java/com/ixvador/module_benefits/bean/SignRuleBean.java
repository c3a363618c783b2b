package com.ixvador.module_benefits.bean;

import java.io.Serializable;

public class SignRuleBean implements Serializable {
}
