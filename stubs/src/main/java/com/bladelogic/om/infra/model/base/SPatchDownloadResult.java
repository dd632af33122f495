/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.base;

/** How many patches a download run left in a status (5 downloaded, 6 failed, 10 invalid URL). */
public class SPatchDownloadResult {
    private final int status;
    private final int totalCount;

    public SPatchDownloadResult(int status, int totalCount) {
        this.status = status;
        this.totalCount = totalCount;
    }

    public int getStatus() { return status; }

    public int getTotalCount() { return totalCount; }
}
