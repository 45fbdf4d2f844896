/*
 * Carries one message count, set in the constructor and only read afterwards.
 */
package com.talvedex.transit.event;

/**
 * 新消息数量
 */
public class MessageNumberEvent {

    private int number;

    public MessageNumberEvent(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
