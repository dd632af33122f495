/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.generic.rest;

/** Formats the host's REST notifications are sent in. */
public enum RESTResponseFormat {
    JSON("application/json"), XML("application/xml");

    private final String mediaType;

    RESTResponseFormat(String mediaType) { this.mediaType = mediaType; }

    public String getMediaType() { return mediaType; }
}
