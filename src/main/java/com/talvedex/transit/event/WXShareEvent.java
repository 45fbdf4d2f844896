package com.talvedex.transit.event;

/**
 * 微信分享事件
 */

public class WXShareEvent {
}
