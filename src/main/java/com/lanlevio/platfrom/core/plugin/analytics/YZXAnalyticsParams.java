/*
 * A role report with no setters or constructor arguments, so it is filled by reflection, as the
 * tests do with Gson; fields missing from the JSON stay null. YZXSDK.submitInfo sends it as JSON.
 */
package com.lanlevio.platfrom.core.plugin.analytics;

public class YZXAnalyticsParams {

    private String type, serverid, servername, rolename, roleid, moneyNum, vip, rolelevel,
            partyName;

    public String getType() { return type; }
    public String getServerid() { return serverid; }
    public String getServername() { return servername; }
    public String getRolename() { return rolename; }
    public String getRoleid() { return roleid; }
    public String getMoneyNum() { return moneyNum; }
    public String getVip() { return vip; }
    public String getRolelevel() { return rolelevel; }
    public String getPartyName() { return partyName; }
}
