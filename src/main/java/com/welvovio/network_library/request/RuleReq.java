/*
 * Carries a single int type, set by the constructor. The class has no other members.
 */
package com.welvovio.network_library.request;

/**
 * type: 2 同城规则, 3 活动规则
 */
public class RuleReq extends BaseRequest {
    int type;

    public RuleReq(int type) {
        this.type = type;
    }
}
