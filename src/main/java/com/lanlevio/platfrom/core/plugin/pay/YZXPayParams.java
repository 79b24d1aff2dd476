/*
 * Serves as both the order request and the server's reply. YZXSDK.onPayOrder sends it as JSON and
 * parses the reply back into it, with orderID filled in by the server. It has no setters, so Gson
 * builds it, and missing int fields stay 0.
 */
package com.lanlevio.platfrom.core.plugin.pay;

public class YZXPayParams {

    private String serverId, serverName, roleName, roleId, vip, partyName, productName, goodsid,
            orderID;
    private int roleLevel, price;

    public String getServerId() { return serverId; }
    public String getServerName() { return serverName; }
    public String getRoleName() { return roleName; }
    public String getRoleId() { return roleId; }
    public int getRoleLevel() { return roleLevel; }
    public String getVip() { return vip; }
    public String getPartyName() { return partyName; }
    public String getProductName() { return productName; }
    public int getPrice() { return price; }
    public String getGoodsid() { return goodsid; }
    public String getOrderID() { return orderID; }
}
