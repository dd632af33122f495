/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.webservices.rest;

public class RESTAuthenticationException extends Exception {
    public RESTAuthenticationException(String message) { super(message); }
}
