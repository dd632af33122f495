/*
 * Represents a single NSH script parameter for every parameter view in this package, so all four
 * interfaces bind their JSON to this one class. Each of the three non-empty constructors copies
 * the id, name and description from the depot parameter, builds a dash-prefixed flag, and decodes
 * the parameter's flag bits. They differ only in where the value and the skip choices come from: a
 * caller-supplied value plus job runtime options, the script's own default, or an execution-task
 * override.
 */
package com.zaldetra.bladelogic.rest.beans.jobs.nshscript;

import com.bladelogic.om.infra.model.depot.script.NSHScriptParam;
import com.bladelogic.om.infra.model.executiontask.ExecutionTaskNshParamOverride;
import com.bladelogic.om.infra.model.job.script.NSHScriptJobParamRuntimeOptions;

public class NSHScriptParamValueBean implements INSHScriptJobParamValue, INSHScriptJobParamNameValue, INSHScriptParamNameValue, INSHScriptParamValue {

	private Integer id;
	private String name;
	private String value;
	private String flag;
	private Boolean flagRequired;
	private Boolean valueRequired;
	private Boolean editable;
	private String description;
	// bit flags: 1 = has value, 2 = value required, 4 = value editable, 8 = flag required
	private int iFlags;
	/**
	 * These stay null unless a constructor or a setter assigns them; the constructor that uses
	 * only the script default never sets them.
	 */
	private Boolean skipFlag;
	private Boolean skipValue;
	
	public NSHScriptParamValueBean() {
	
	}
	
	/**
	 * Example: flags 5 (1|4) give value=paramValue, valueRequired false, editable true, and both
	 * skips read from job. Flags 11 (1|2|8) give valueRequired and flagRequired true and leave
	 * both skips null.
	 */
	public NSHScriptParamValueBean(NSHScriptParam nshscriptParam, NSHScriptJobParamRuntimeOptions job, String paramValue) {
		this.iFlags = nshscriptParam.getParameterFlags();
		this.id = nshscriptParam.getNshParameterId();
		this.name = nshscriptParam.getName();
		// A command argument of test becomes the flag -test.
		this.flag = "-" + nshscriptParam.getCommandArgument();
		// Starting both at false means these getters return false rather than null, so the fields
		// are always present in output.
		this.flagRequired = false;
		this.valueRequired = false;
		
		if ((iFlags & 8) == 8) {
			this.flagRequired =  ((iFlags & 8) == 8);
		} 
		
		// With bit 1 clear, value, editable and skipValue remain null and are omitted from output.
		if ((iFlags & 1) == 1) {
			this.value = paramValue;
            this.valueRequired =  ((iFlags & 2) == 2);
	        
            this.editable =  ((iFlags & 4) == 4);

	        if (valueRequired == null || !valueRequired) {
	        	// A skip choice is taken only for an optional value, and a null job counts as no
	        	// skip.
	        	skipValue = (job == null)?false:job.isSkipValue();
	        }
		} 
		
		// if flag is optional then skip flag is allowed only
	    if (flagRequired == null || !flagRequired) {	
	    	this.skipFlag = (job == null)?false:job.isSkipFlag();
	    }
		
		this.description = nshscriptParam.getDescription();
	}
	
	/**
	 * Uses the script's default value and never sets skipFlag or skipValue.
	 */
	public NSHScriptParamValueBean(NSHScriptParam nshscriptParam) {
		this.iFlags = nshscriptParam.getParameterFlags();
		this.id = nshscriptParam.getNshParameterId();
		this.name = nshscriptParam.getName();
		this.flag = "-" + nshscriptParam.getCommandArgument();
		this.flagRequired = false;
		this.valueRequired = false;
		
		if ((iFlags & 8) == 8) {
			this.flagRequired =  ((iFlags & 8) == 8);
		} 
		
		if ((iFlags & 1) == 1) {
			
			this.value = nshscriptParam.getDefaultValue();
        	this.valueRequired =  ((iFlags & 2) == 2);
	        
        	this.editable =  ((iFlags & 4) == 4);
		}
		
		this.description = nshscriptParam.getDescription();
	}
	
	public NSHScriptParamValueBean(NSHScriptParam nshscriptParam, ExecutionTaskNshParamOverride exeutionNshParam) {
		this.iFlags = nshscriptParam.getParameterFlags();
		this.id = nshscriptParam.getNshParameterId();
		this.name = nshscriptParam.getName();
		this.flag = "-" + nshscriptParam.getCommandArgument();
		this.flagRequired = false;
		this.valueRequired = false;
		
		if ((iFlags & 8) == 8) {
			this.flagRequired =  ((iFlags & 8) == 8);
		} 
		
		if ((iFlags & 1) == 1) {
			// A missing override yields a null value, and false for both skip choices where they
			// apply.
			this.value = (exeutionNshParam == null) ? null : exeutionNshParam.getValue();
            this.valueRequired =  ((iFlags & 2) == 2);
	        
            this.editable =  ((iFlags & 4) == 4);

	        if (valueRequired == null || !valueRequired) {
	        	skipValue = (exeutionNshParam == null)?false:exeutionNshParam.isSkipValue();
	        }
	        
		}
		
		// if flag is optional then skip flag is allowed only
		if (flagRequired == null || !flagRequired) {	
			this.skipFlag = (exeutionNshParam== null)?false:exeutionNshParam.isSkipFlag();
		}		
		this.description = nshscriptParam.getDescription();
	}

	@Override
	public String getName() {
		return name;
	}
	
	@Override
	public String getValue() {
		return value;
	}
	
	@Override
	public void setName(String name) {
		this.name = name;
	}
	
	@Override
	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public Integer getId() {
		return id;
	}

	@Override
	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	public String getFlag() {
		return flag;
	}

	@Override
	public Boolean getFlagRuntimeUsage() {
		return this.flagRequired;
	}

	@Override
	public Boolean getValueRuntimeUsage() {
		return this.valueRequired;
	}

	@Override
	public Boolean getValueEditable() {
		return this.editable;
	}

	@Override
	public String getDescription() {
		return this.description;
	}

	@Override
	public void setFlag(String flag) {
		this.flag = flag;
	}
	
	@Override
	public void setFlagRuntimeUsage(Boolean flagUsage) {
		this.flagRequired = flagUsage;
	}

	@Override
	public void setValueRuntimeUsage(Boolean valueUsage) {
		this.valueRequired = valueUsage;
	}

	@Override
	public void setValueEditable(Boolean editable) {
		this.editable = editable;
	}

	@Override
	public void setDescription(String description) {
		this.description = description;
	}
	
	/**
	 * These setters are the only way to set the skip choices on a bean built by the no-argument
	 * constructor.
	 */
	@Override
	public void setIsSkipFlag(Boolean skipForFlag) {
		this.skipFlag = skipForFlag;
		
	}
	@Override
	public void setIsSkipValue(Boolean skipValue) {
		this.skipValue = skipValue;
		
	}

	@Override
	public Boolean getIsSkipFlag() {
		return this.skipFlag;
	}

	@Override
	public Boolean getIsSkipValue() {
		return this.skipValue;
	}
}
