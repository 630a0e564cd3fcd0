// Stand-in for the share library's mini program share: a web page share (its URL is the fallback page) plus the program's page path and id.
package com.umeng.socialize.media;

public class UMMin extends UMWeb {
    private String path, userName;

    public UMMin(String url) {
        super(url);
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
