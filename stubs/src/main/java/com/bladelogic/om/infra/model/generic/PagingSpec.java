/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.generic;

/** A page of a list: up to maxResults items from firstResult (0-based). */
public class PagingSpec {
    private int firstResult;
    private int maxResults;

    public int getFirstResult() { return firstResult; }

    public void setFirstResult(int firstResult) { this.firstResult = firstResult; }

    public int getMaxResults() { return maxResults; }

    public void setMaxResults(int maxResults) { this.maxResults = maxResults; }
}
