/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.model.job.analysis;

public interface WindowsPatchAnalysisOptions {
    boolean getAnalyzeSecurityPatches();

    void setAnalyzeSecurityPatches(boolean value);

    boolean getAnalyzeNonSecurityPatches();

    void setAnalyzeNonSecurityPatches(boolean value);

    boolean getAnalyzeSecurityTools();

    void setAnalyzeSecurityTools(boolean value);

    boolean getFilterServicePacksFromResult();

    void setFilterServicePacksFromResult(boolean value);
}
