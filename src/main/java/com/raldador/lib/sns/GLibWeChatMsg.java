package com.raldador.lib.sns;

// 微信消息
public class GLibWeChatMsg extends GLibSnsMsg {
}
