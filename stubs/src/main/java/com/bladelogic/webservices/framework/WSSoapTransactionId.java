/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.webservices.framework;

public class WSSoapTransactionId {
    private String transactionId;

    public void setTransactionId(String transactionId) { this.transactionId = transactionId; }
}
