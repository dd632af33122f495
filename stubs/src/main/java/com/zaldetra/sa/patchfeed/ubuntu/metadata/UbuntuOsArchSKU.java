/* Stand-in for the host application server's API, written from this project's calls. */
package com.zaldetra.sa.patchfeed.ubuntu.metadata;

import com.zaldetra.sa.patchfeed.intf.ISKU;

import java.net.URL;

/** An Ubuntu feed selection: OS version and flavor, architecture and repository locations. */
public class UbuntuOsArchSKU implements ISKU {
    private final Os os = new Os();
    private String arch;
    private String baseUrl;
    private String distribution;
    private String component;
    private URL metaDataURL;
    private URL basePayloadURL;
    private URL cnfMetaDataURL;

    public static class Os implements java.io.Serializable {
        private String version;
        private String flavor;

        public void setVersion(String version) { this.version = version; }

        public void setFlavor(String flavor) { this.flavor = flavor; }
    }

    public Os getOs() { return os; }

    public void setArch(String arch) { this.arch = arch; }

    public void setBaseUrl(String baseUrl) { this.baseUrl = baseUrl; }

    public void setDistribution(String distribution) { this.distribution = distribution; }

    public void setComponent(String component) { this.component = component; }

    public void setMetaDataURL(URL metaDataURL) { this.metaDataURL = metaDataURL; }

    public void setBasePayloadURL(URL basePayloadURL) { this.basePayloadURL = basePayloadURL; }

    public void setCnfMetaDataURL(URL cnfMetaDataURL) { this.cnfMetaDataURL = cnfMetaDataURL; }
}
