package com.raldador.lib.sns;

// 微博消息
public class GLibWeiboMsg extends GLibSnsMsg {
}
