/*
 * Pairs folderid and foldername in public fields that the constructor sets but other code can
 * reassign.
 */
package com.ixvador.network.bean;

public class MyFolderBean {

    public String folderid;
    public String foldername;

    public MyFolderBean(String folderid, String foldername) {
        this.folderid = folderid;
        this.foldername = foldername;
    }
}
