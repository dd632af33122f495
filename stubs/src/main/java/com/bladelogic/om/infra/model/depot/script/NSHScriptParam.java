/* Stand-in for the host application server's API, written from this project's calls. */
package com.bladelogic.om.infra.model.depot.script;

/**
 * A parameter of an NSH script: a row of nsh_script_param. Its flags: 1 it takes a value,
 * 2 the value is required, 4 the value is editable, 8 the flag is required.
 */
public class NSHScriptParam {
    private final int nshParameterId;
    private final String name;
    private final String description;
    private final String commandArgument;
    private final String defaultValue;
    private final int parameterFlags;

    NSHScriptParam(int nshParameterId, String name, String description, String commandArgument, String defaultValue, int parameterFlags) {
        this.nshParameterId = nshParameterId;
        this.name = name;
        this.description = description;
        this.commandArgument = commandArgument;
        this.defaultValue = defaultValue;
        this.parameterFlags = parameterFlags;
    }

    public int getNshParameterId() { return nshParameterId; }

    public String getName() { return name; }

    public String getDescription() { return description; }

    public String getCommandArgument() { return commandArgument; }

    public String getDefaultValue() { return defaultValue; }

    public int getParameterFlags() { return parameterFlags; }
}
