package com.talvedex.transit.event;

/**
 * 用户信息界面 用户信息加载完毕
 */

public class UserInfoLoadSuccess {
}
