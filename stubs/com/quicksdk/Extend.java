// Stand-in for QuickSDK's Extend.
package com.quicksdk;

public class Extend {

    public static Extend getInstance() { return new Extend(); }

    public String getChannelType() { return "1"; }
}
