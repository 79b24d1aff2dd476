package com.lanlevio.platfrom.core.plugin.pay;

// A purchase that the game fills (price in fen); the OpenSDK server's answer adds the order id.
public class YZXPayParams {

    private String serverId, serverName, roleName, roleId, vip, partyName, productName, goodsid, orderID;
    private int roleLevel, price;

    public String getServerId() { return serverId; }
    public void setServerId(String value) { serverId = value; }
    public String getServerName() { return serverName; }
    public void setServerName(String value) { serverName = value; }
    public String getRoleName() { return roleName; }
    public void setRoleName(String value) { roleName = value; }
    public String getRoleId() { return roleId; }
    public void setRoleId(String value) { roleId = value; }
    public int getRoleLevel() { return roleLevel; }
    public void setRoleLevel(int value) { roleLevel = value; }
    public String getVip() { return vip; }
    public void setVip(String value) { vip = value; }
    public String getPartyName() { return partyName; }
    public void setPartyName(String value) { partyName = value; }
    public String getProductName() { return productName; }
    public void setProductName(String value) { productName = value; }
    public int getPrice() { return price; }
    public void setPrice(int value) { price = value; }
    public String getGoodsid() { return goodsid; }
    public void setGoodsid(String value) { goodsid = value; }
    public String onPayOrderID() { return orderID; }
    public void setOrderID(String value) { orderID = value; }
}
