/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.job.script;

import com.bladelogic.om.infra.model.base.keys.SDepotObjectKey;
import com.bladelogic.om.infra.model.job.JobImpl;

import java.util.ArrayList;
import java.util.List;

/** A job that runs an NSH script of the depot on its targets (type 111), with its parameter values and options. */
public class NSHScriptJob extends JobImpl {
    public static final int TYPE = 111;

    private SDepotObjectKey scriptKey;
    private boolean asynchronousExecuteOption;
    private boolean disableRootLogsOption;
    private final List<NSHScriptParamValue> paramValues = new ArrayList<>();
    private final List<NSHScriptJobParamRuntimeOptions> paramOptions = new ArrayList<>();

    public int getType() { return TYPE; }

    public SDepotObjectKey getScriptKey() { return scriptKey; }

    public void setScriptKey(SDepotObjectKey scriptKey) { this.scriptKey = scriptKey; }

    public int getScriptId() { return scriptKey.getDepotObjectId(); }

    public boolean getAsynchronousExecuteOption() { return asynchronousExecuteOption; }

    public void setAsynchronousExecuteOption(boolean asynchronousExecuteOption) { this.asynchronousExecuteOption = asynchronousExecuteOption; }

    public boolean getDisableRootLogsOption() { return disableRootLogsOption; }

    public void setDisableRootLogsOption(boolean disableRootLogsOption) { this.disableRootLogsOption = disableRootLogsOption; }

    public List<NSHScriptParamValue> getNSHScriptParamValues() { return paramValues; }

    public void addNSHScriptParamValue(NSHScriptParamValue value) { paramValues.add(value); }

    public List<NSHScriptJobParamRuntimeOptions> getNSHScriptJobParamOptions() { return paramOptions; }

    public void addNSHScriptJobParamOption(NSHScriptJobParamRuntimeOptions option) { paramOptions.add(option); }
}
