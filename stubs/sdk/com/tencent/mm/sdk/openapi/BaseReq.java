// Stand-in for the WeChat SDK's request base class: only the members the app calls.
package com.tencent.mm.sdk.openapi;

public abstract class BaseReq {
    public String transaction;
}
