/* Stand-in for the host application server's API, written from this project's calls. */
package com.zaldetra.sa.patchfeed.intf;

/** A patch feed's selection (SKU) of the patches a catalog takes. */
public interface ISKU extends java.io.Serializable {
}
