/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job.script;

import com.bladelogic.om.infra.model.base.keys.SJobKey;

import java.io.Serializable;

/** The value an NSH script job gives one of its script's parameters. */
public class NSHScriptParamValue implements Serializable {
    private SJobKey jobKey;
    private int nshParameterId;
    private String value;

    public SJobKey getJobKey() { return jobKey; }

    public void setJobKey(SJobKey jobKey) { this.jobKey = jobKey; }

    public int getNshParameterId() { return nshParameterId; }

    public void setNshParameterId(int nshParameterId) { this.nshParameterId = nshParameterId; }

    public String getValue() { return value; }

    public void setValue(String value) { this.value = value; }
}
