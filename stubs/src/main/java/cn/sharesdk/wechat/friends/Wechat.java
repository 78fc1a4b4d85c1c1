// Stand-in for ShareSDK (cn.sharesdk, MobTech), which no registry here serves: a plain stand-in for a share and third-party sign-in SDK, only the members this app calls, written from its callers. No share or sign-in happens: each request reports an error to its PlatformActionListener.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
