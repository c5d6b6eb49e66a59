/*
 * Holds the answer of a meter check as Gson fills it: the status, the customer name for the meter
 * and the backend's message.
 */
package com.evronix.ceven;

/**
 * The backend's answer to request=meter.
 */
public class PrepaidModel {

    private String status;

    private String customerName;

    private String msg;

    public String getstatus() {
        return status;
    }

    public String getcustomerName() {
        return customerName;
    }

    public String getmsg() {
        return msg;
    }
}
