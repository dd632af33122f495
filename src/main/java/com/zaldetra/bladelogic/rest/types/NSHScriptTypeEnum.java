/*
 * Lists the ways an NSH script can run. Each way has an integer code from 1 to 5 and a
 * description. For FLAG_NO_HOSTS_EXECUTE_CENTRALLY the description is just its own name. fromValue
 * turns a code back into a constant.
 */
package com.zaldetra.bladelogic.rest.types;

public enum NSHScriptTypeEnum {
	FLAG_ALLHOST(1, "Execute the script once, passing the host list as a parameter to the script"),
	FLAG_EACHHOST(2, "Execute the script separately against each host (using \"runscript\")"),
	FLAG_PERL(3, "Execute the script using the PERL interpreter, passing the host list as a parameter to the script"),
	FLAG_COPYNEXEC(4, "Copy and execute the script against each host separately (for non-NSH scripts)"),
	FLAG_NO_HOSTS_EXECUTE_CENTRALLY(5, "FLAG_NO_HOSTS_EXECUTE_CENTRALLY");
	
	private int intValue;
    private String scriptType;
    
    NSHScriptTypeEnum(int val, String type) 
    {
        this.intValue = val;
        this.scriptType = type;
    }
    
    public int getIntegerValue(){
    	return intValue;
    }
    
    public String getScriptType(){
    	return scriptType;
    }
    
    /**
     * Scans in declaration order for a matching code; a value outside 1 to 5, such as 0 or 6,
     * returns null.
     */
    public static NSHScriptTypeEnum fromValue(final int value) {
        for(final NSHScriptTypeEnum type : values()) {
            if(type.intValue == value) {
                return type;
            }
        }
        return null;
    }
}
