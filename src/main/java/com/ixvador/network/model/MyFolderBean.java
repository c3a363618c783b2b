/*
 * Pairs a folder id and name given to the constructor; both fields are public and mutable.
 */
package com.ixvador.network.model;

public class MyFolderBean {
    public String folderid;
    public String foldername;

    public MyFolderBean(String folderid,String foldername){
        this.folderid =folderid;
        this.foldername=foldername;

    }
}
