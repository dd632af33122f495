/*
 * Classifies numeric job type ids as patch analysis, patching or remediation jobs, translates
 * between catalog group types and patching job types, builds an Ubuntu SKU from catalog filter
 * options, and checks Debian include and exclude lists against the analysis mode. All state is the
 * static id lists and maps filled when the class loads; nothing in this class changes them later.
 * The two maps are exact inverses over the same five pairs, so adding a catalog group means
 * updating both and, for a new job type, supportedPatchingJobs too. For Debian checks, callers run
 * a list check with the mode first, then getMessage with that same mode for the error text.
 */
package com.zaldetra.bladelogic.rest.util;

import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.patch.app.psu.PatchFeedFactory;
import com.zaldetra.bladelogic.rest.beans.catalogs.CatalogFilterOption;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.IIncludeExcludeGroupList;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.IIncludeExcludeList;
import com.zaldetra.bladelogic.rest.beans.jobs.patching.IIncludeExcludePatchAndPatchGroupList;
import com.zaldetra.sa.patchfeed.ubuntu.metadata.UbuntuOsArchSKU;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

public class RestPatchingUtil
{
    /**
     * Ids accepted by isPatchAnalysisRun; a separate list, supportedPatchAnalysisJobRun, serves
     * isPatchAnalysisJobRun.
     */
    static List<Integer> supportedPatchAnalysisJobs = new ArrayList<Integer>(Arrays.asList(7001, 7003, 7016, 7000, 60104));

    /**
     * Holds exactly the values of catalogGroupToPatchingJobMap, so every job type that map yields
     * passes isPatchingJob.
     */
    static List<Integer> supportedPatchingJobs = new ArrayList<Integer>(Arrays.asList(7009, 7004, 7015, 7011, 60105));

    /**
     * Public and mutable; keys are catalog group types and values patching job types, for example
     * 5022 maps to 7009.
     */
    public static Map<Integer, Integer> catalogGroupToPatchingJobMap = new HashMap<Integer, Integer>();


    static {
        catalogGroupToPatchingJobMap.put(5022,7009);
        catalogGroupToPatchingJobMap.put(5020,7004);
        catalogGroupToPatchingJobMap.put(7045,7015);
        catalogGroupToPatchingJobMap.put(7042,60105);
        catalogGroupToPatchingJobMap.put(7035,7011);
    }

    static List<Integer> supportedPatchAnalysisJobRun = new ArrayList<Integer>(Arrays.asList(7021, 7023, 7024, 7026, 60107));

    /**
     * Inverse of catalogGroupToPatchingJobMap, so 7009 maps back to 5022 and likewise for all five
     * pairs; getCatalogTypeId reads it.
     */
    public static Map<Integer, Integer> PatchingJobTocatalogGroupMap = new HashMap<Integer, Integer>();

    static {
        PatchingJobTocatalogGroupMap.put(7009,5022);
        PatchingJobTocatalogGroupMap.put(7004,5020);
        PatchingJobTocatalogGroupMap.put(7015,7045);
        PatchingJobTocatalogGroupMap.put(60105,7042);
        PatchingJobTocatalogGroupMap.put(7011,7035);
    }

    public static boolean isPatchAnalysisRun(int jobType)
    {
        // contains boxes the int and compares by value, so 7016 gives true while 7021, which is
        // only in the job run list, gives false.
        return supportedPatchAnalysisJobs.contains(jobType)?true:false;
    }

    public static boolean isRemediationJobRun(int jobType)
    {
        // Only the single type 7032 counts as a remediation job run.
        return jobType==7032?true:false;
    }

    public static boolean isPatchingJob(int ObjectTypeId)
    {
        return supportedPatchingJobs.contains(ObjectTypeId)?true:false;
    }


    public static boolean isCatalogGroupIdExists(Integer catalogGroupType){
        return catalogGroupToPatchingJobMap.containsKey(catalogGroupType);
    }

    /**
     * Returns null for an unknown catalog group type; check with isCatalogGroupIdExists first
     * where null is not acceptable.
     */
    public static Integer getPatchingJobType(Integer catalogGroupType){
        return catalogGroupToPatchingJobMap.get(catalogGroupType);
    }

    public static boolean isPatchAnalysisJobRun(int jobType)
    {
        return supportedPatchAnalysisJobRun.contains(jobType)?true:false;
    }

    /**
     * Asks the patch feed factory for the SKU with the Ubuntu id and fills it in place; the
     * returned sku is the same object as usku, so the cast must succeed for any filling to happen.
     */
    public static com.zaldetra.sa.patchfeed.intf.ISKU getUbuntuSKU(List<CatalogFilterOption> filterOptions) throws BlException
    {
        com.zaldetra.sa.patchfeed.intf.ISKU sku = PatchFeedFactory.createSKU(ISKU.UBUNTU_OS_ARCH_SKU.getId());

        UbuntuOsArchSKU usku = (UbuntuOsArchSKU)sku;
        try
        {
            // option type ids as listed in CatalogFilterOptions
            for(CatalogFilterOption filterOpt : filterOptions){
                // Options are applied in list order; a type id not listed in the cases falls
                // through without effect, and a null list fails with NullPointerException at the
                // loop.
                switch(filterOpt.getOptionTypeId()){
                    case 33:
                        usku.getOs().setVersion(filterOpt.getOptionValue());
                        break;
                    case 32:
                        usku.getOs().setFlavor(filterOpt.getOptionValue());
                        break;
                    case 2:
                        usku.setArch(filterOpt.getOptionValue());
                        break;
                    case 34:
                        usku.setBaseUrl(filterOpt.getOptionValue());
                        break;
                    case 35:
                        usku.setDistribution(filterOpt.getOptionValue());
                        break;
                    case 36:
                        usku.setComponent(filterOpt.getOptionValue());
                        break;
                    case 37:
                        // Ids 37, 38 and 49 need a well-formed URL; a malformed value stops the
                        // loop and is rethrown as BlException with the MalformedURLException as
                        // cause, so no SKU is returned.
                        usku.setMetaDataURL(new URL(filterOpt.getOptionValue()));
                        break;
                    case 38:
                        usku.setBasePayloadURL(new URL(filterOpt.getOptionValue()));
                        break;
                    case 49:
                        usku.setCnfMetaDataURL(new URL(filterOpt.getOptionValue()));
                        break;
                }

            }
        } catch(MalformedURLException e){
            throw new BlException("Invalid url in filter", e);
        }

        return sku;
    }

    /**
     * Returns true when the patch list holds entries the mode forbids: a non-empty exclude list in
     * install mode, or a non-empty include list in update mode. A null container, null patch list,
     * null or empty sublist, or any other mode gives false, while a null mode throws
     * NullPointerException. Example: mode "update" with include list [101] gives true.
     */
    public static boolean isAllowedIncludeOrExcludeList(String mode, IIncludeExcludePatchAndPatchGroupList iIncludeExcludePatchAndPatchGroupList) {
        if(iIncludeExcludePatchAndPatchGroupList != null){
            IIncludeExcludeList list= iIncludeExcludePatchAndPatchGroupList.getPatchIncludeExcludeList();
            if(iIncludeExcludePatchAndPatchGroupList.getPatchIncludeExcludeList()!=null){
                if(mode.equals(DebianPatchAnalysisMode.install.getMode())) {
                    if (list.getExcludeList() != null && !list.getExcludeList().isEmpty())
                        return true;
                }else{
                    if(mode.equals(DebianPatchAnalysisMode.update.getMode())) {
                        if (list.getIncludeList() != null && !list.getIncludeList().isEmpty())
                            return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Maps the same mode strings to their error text: install gives the exclude-list message,
     * update the include-list message, anything else null; a null type makes the String switch
     * throw NullPointerException.
     */
    public static String getMessage(String type){
        String message=null;
        switch(type){
            case "install": message=MessageConstants.DEBIAN_INVALID_EXCLUDE_LIST_ERROR_MESSAGE;
                break;
            case "update": message=MessageConstants.DEBIAN_INVALID_INCLUDE_LIST_ERROR_MESSAGE;
                break;
        }
        return message;
    }
    
    /**
     * Reverse lookup, for example 7004 gives 5020; a type with no mapping, null included since the
     * map has no null key, becomes a 400 response instead of a null result.
     */
    public static Integer getCatalogTypeId(Integer patchingJobTypeId) {
    	Integer catalogGroupTypeId = PatchingJobTocatalogGroupMap.get(patchingJobTypeId);
    	if(catalogGroupTypeId != null)
    		return catalogGroupTypeId;
    	else throw new ResponseStatusException(HttpStatus.BAD_REQUEST,
                MessageConstants.UNSUPORTED_PATCHING_JOB_ERROR_MESSAGE);
    }


    /**
     * Same rules as isAllowedIncludeOrExcludeList, applied to the patch group list instead of the
     * patch list.
     */
    public static boolean isAllowedIncludeOrExcludeGroupList(String mode, IIncludeExcludePatchAndPatchGroupList iIncludeExcludePatchAndPatchGroupList) {
        if(iIncludeExcludePatchAndPatchGroupList != null){
            IIncludeExcludeGroupList list= iIncludeExcludePatchAndPatchGroupList.getPatchGroupIncludeExcludeList();
            if(iIncludeExcludePatchAndPatchGroupList.getPatchGroupIncludeExcludeList()!=null){
                if(mode.equals(DebianPatchAnalysisMode.install.getMode())) {
                    if (list.getExcludeList() != null && !list.getExcludeList().isEmpty())
                        return true;
                }else{
                    if(mode.equals(DebianPatchAnalysisMode.update.getMode())) {
                        if (list.getIncludeList() != null && !list.getIncludeList().isEmpty())
                            return true;
                    }
                }
            }
        }
        return false;
    }

}
