/*
 * Carries one number string as an event payload; it is set in the constructor and can be replaced
 * through the setter.
 */
package com.talvedex.transit.event;

public class PayEvent {

    String doerNumber;

    public PayEvent(String number) {
        doerNumber = number;
    }

    public String getDoerNumber() {
        return doerNumber;
    }

    public void setDoerNumber(String doerNumber) {
        this.doerNumber = doerNumber;
    }
}
