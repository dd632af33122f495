package com.zaldetra.bladelogic.rest.beans.patchfilters;

/**
 * A channel of the patch filters' answer.
 */
public class ChannelFilterBean {
}
