/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.executiontask;

import java.io.Serializable;

/** An execution task's value for a parameter of its NSH script job's script. */
public class ExecutionTaskNshParamOverride implements Serializable {
    private final int nshParameterId;
    private final boolean skipFlag;
    private final boolean skipValue;
    private String value;

    ExecutionTaskNshParamOverride(int nshParameterId, boolean skipFlag, boolean skipValue) {
        this.nshParameterId = nshParameterId;
        this.skipFlag = skipFlag;
        this.skipValue = skipValue;
    }

    public int getNshParameterId() { return nshParameterId; }

    public String getValue() { return value; }

    public void setValue(String value) { this.value = value; }

    public boolean isSkipValue() { return skipValue; }

    public boolean isSkipFlag() { return skipFlag; }
}
