/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job.script;

import com.bladelogic.om.infra.model.base.keys.SJobKey;

import java.io.Serializable;

/** Whether an NSH script job leaves out a parameter's flag or value when it runs the script. */
public class NSHScriptJobParamRuntimeOptions implements Serializable {
    private SJobKey jobKey;
    private int nshParameterId;
    private boolean skipFlag;
    private boolean skipValue;

    public SJobKey getJobKey() { return jobKey; }

    public void setJobKey(SJobKey jobKey) { this.jobKey = jobKey; }

    public int getNshParameterId() { return nshParameterId; }

    public void setNshParameterId(int nshParameterId) { this.nshParameterId = nshParameterId; }

    public boolean isSkipFlag() { return skipFlag; }

    public void setSkipFlag(boolean skipFlag) { this.skipFlag = skipFlag; }

    public boolean isSkipValue() { return skipValue; }

    public void setSkipValue(boolean skipValue) { this.skipValue = skipValue; }
}
