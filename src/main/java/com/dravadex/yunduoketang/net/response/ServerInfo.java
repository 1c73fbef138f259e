/*
 * Holds the server addresses and two integer flags returned by an API. The fields are
 * package-private with no setters, so code outside the package can only read them.
 */
package com.dravadex.yunduoketang.net.response;

public class ServerInfo {
    String sdkUrl;
    String imageUrl;
    String nodeUrl;
    int serviceFlag;
    int companyId;


    public String getSdkUrl() {
        return sdkUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNodeUrl() {
        return nodeUrl;
    }

    public int getServiceFlag() {
        return serviceFlag;
    }

    public int getCompanyId() {
        return companyId;
    }
}
