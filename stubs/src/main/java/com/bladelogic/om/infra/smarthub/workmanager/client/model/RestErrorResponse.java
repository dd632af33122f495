/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.smarthub.workmanager.client.model;

/** An error as a callback receives it: its HTTP status code and message. */
public class RestErrorResponse {
    private Integer code;
    private String message;

    public Integer getCode() { return code; }

    public void setCode(Integer code) { this.code = code; }

    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }
}
