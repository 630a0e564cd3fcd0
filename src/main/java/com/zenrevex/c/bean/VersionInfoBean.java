package com.zenrevex.c.bean;

/**
 * Latest app version and where to download it; version is empty when there is none.
 */
public class VersionInfoBean extends BaseBean {
    String version;
    String downloadUrl;

    public String getVersion() {
        return version;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
