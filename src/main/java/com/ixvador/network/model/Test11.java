/*
 * Declares twelve private fields with no accessors and no explicit constructor, so code outside
 * the class has no ordinary way to set or read them.
 */
package com.ixvador.network.model;

import java.util.List;

public class Test11 {
    private String in_time;
    private String rname;
    private String touid;
    private String id;
    private String pid;
    private String isauther;
    private String uid;
    private String isself;
    private String logo;
    private String nickname;
    private String comment;
    private List<?> child;
}
