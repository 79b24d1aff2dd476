package com.lanlevio.platfrom.core.plugin.analytics;

// A role report that the game fills.
public class YZXAnalyticsParams {

    private String type, serverid, servername, rolename, roleid, moneyNum, vip, rolelevel, partyName;

    public String getType() { return type; }
    public void setType(String value) { type = value; }
    public String getServerid() { return serverid; }
    public void setServerid(String value) { serverid = value; }
    public String getServername() { return servername; }
    public void setServername(String value) { servername = value; }
    public String getRolename() { return rolename; }
    public void setRolename(String value) { rolename = value; }
    public String getRoleid() { return roleid; }
    public void setRoleid(String value) { roleid = value; }
    public String getMoneyNum() { return moneyNum; }
    public void setMoneyNum(String value) { moneyNum = value; }
    public String getVip() { return vip; }
    public void setVip(String value) { vip = value; }
    public String getRolelevel() { return rolelevel; }
    public void setRolelevel(String value) { rolelevel = value; }
    public String getPartyName() { return partyName; }
    public void setPartyName(String value) { partyName = value; }
}
