/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.patch.model.job.analysis;

public class WindowsPatchAnalysisOptions extends PatchAnalysisOptions {
    private boolean analyzeSecurityPatches = true;
    private boolean analyzeNonSecurityPatches;
    private boolean analyzeSecurityTools;
    private boolean filterServicePacksFromResult;

    public boolean getAnalyzeSecurityPatches() {
        return analyzeSecurityPatches;
    }

    public void setAnalyzeSecurityPatches(boolean value) {
        this.analyzeSecurityPatches = value;
    }

    public boolean getAnalyzeNonSecurityPatches() {
        return analyzeNonSecurityPatches;
    }

    public void setAnalyzeNonSecurityPatches(boolean value) {
        this.analyzeNonSecurityPatches = value;
    }

    public boolean getAnalyzeSecurityTools() {
        return analyzeSecurityTools;
    }

    public void setAnalyzeSecurityTools(boolean value) {
        this.analyzeSecurityTools = value;
    }

    public boolean getFilterServicePacksFromResult() {
        return filterServicePacksFromResult;
    }

    public void setFilterServicePacksFromResult(boolean value) {
        this.filterServicePacksFromResult = value;
    }
}
