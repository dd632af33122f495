/*
 * Carries an NSH script job over REST and serves as both the request and the response shape. The
 * no-argument constructor leaves every field null for JSON binding. The job constructor fills the
 * shared job fields through JobsBean, copies two job options, and turns the job's script reference
 * into an id-and-path header by loading the script and its depot group name. The two parameter
 * lists are filled only through their setters, never by the constructor.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.nshscript;

import com.bladelogic.om.infra.app.api.NSHScriptService;
import com.bladelogic.om.infra.mfw.util.BlException;
import com.bladelogic.om.infra.model.ServiceService;
import com.bladelogic.om.infra.model.depot.script.NSHScript;
import com.bladelogic.om.infra.model.group.GroupFactory;
import com.bladelogic.om.infra.model.job.script.NSHScriptJob;
import com.zaldetra.bladelogic.rest.beans.depotobject.blpackage.DepotObjectHeaderBean;
import com.zaldetra.bladelogic.rest.beans.jobs.JobsBean;

import java.sql.SQLException;
import java.util.List;

public class NSHScriptJobBean extends JobsBean implements INSHScriptJobRequest, INSHScriptJobResponse {
	
    private INSHScriptObjectHeader nshScript;

    /**
     * Holds the job's asynchronous-execute option, exposed through getExecuteOptions and
     * setExecuteOptions.
     */
    private Boolean executOptions;
    
    /**
     * Holds the job's disable-root-logs option.
     */
    private Boolean logOptions;
    
    private List<INSHScriptJobParamValue> nshScriptParameterValues;
    
    private List<INSHScriptJobParamNameValue> nshScriptParameterNameValues;
    
    public NSHScriptJobBean() {

    }

    public NSHScriptJobBean(NSHScriptJob nscScriptJob) throws BlException, SQLException {
        super(nscScriptJob);
        
        this.executOptions = nscScriptJob.getAsynchronousExecuteOption();
        this.logOptions = nscScriptJob.getDisableRootLogsOption();
        
		NSHScriptService scriptService = ServiceService.getInstance().getNSHScriptService();
		// The script is looked up by the job's stored script key, and its group id and name then
		// build the path.
		NSHScript scriptObj = scriptService.findByDBKey(nscScriptJob.getScriptKey());
		
		// 5001 is the NSH script group type
		String nshScriptQualifiedName = GroupFactory.getInstance().getQualifiedGroupName(5001, scriptObj.getGroupId());
		// For example, a group resolving to /NSHScript and a script named TestNSHScript give
		// /NSHScript/TestNSHScript.
		nshScriptQualifiedName = nshScriptQualifiedName + "/" + scriptObj.getName() ;
		// The header id comes from the job's script id, not from the loaded script object.
		nshScript = new DepotObjectHeaderBean(nscScriptJob.getScriptId(), nshScriptQualifiedName);
		
    }
    

	@Override
	public INSHScriptObjectHeader getNSHScript() {
		return this.nshScript;
	}

	@Override
	public Boolean getExecuteOptions() {
		return this.executOptions;
	}

	@Override
	public Boolean getLogOptions() {
		return this.logOptions;
	}

	@Override
	public List<INSHScriptJobParamValue> getNSHScriptParameters() {
		return this.nshScriptParameterValues;
	}

	@Override
	public List<INSHScriptJobParamNameValue> getNSHScriptParameterNameValues() {
		return this.nshScriptParameterNameValues;
	}
	
	@Override
	public void setNSHScript(INSHScriptObjectHeader nshScript) {
		this.nshScript = nshScript;
		
	}
	
	@Override
	public void setExecuteOptions(Boolean execOptions) {
		this.executOptions = execOptions;
		
	}

	@Override
	public void setLogOptions(Boolean logOptions) {
		this.logOptions = logOptions;
		
	}

	@Override
	public void setNSHScriptParameters(List<INSHScriptJobParamValue> nshScriptParameterValues) {
		this.nshScriptParameterValues = nshScriptParameterValues;
		
	}
	
	@Override
	public void setNSHScriptParameterNameValues(List<INSHScriptJobParamNameValue> nshScriptParameterNameValues) {
		this.nshScriptParameterNameValues = nshScriptParameterNameValues;
	}
}
