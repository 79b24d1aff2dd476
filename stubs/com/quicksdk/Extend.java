// Stand-in for the QuickSDK channel SDK's Extend: the stand-in channel's type.
package com.quicksdk;

public class Extend {

    public static Extend getInstance() { return new Extend(); }

    public String getChannelType() { return "1"; }
}
