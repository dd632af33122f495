/*
 * Operators a filter may use, each holding the token that toString returns.
 */
package com.zaldetra.bladelogic.rest.configuration;

public enum FilterComparator {
    equals("="),
    greaterThan(">"),
    lessThan("<"),
    greaterThanEqualTo(">="),
    lessThanEqualTo("<="),
    notEqualTo("!="),
    in("in"),
    contains("contains"),
    agentVersionComparator("agent_version_comparator"),
    upper("upper");
    
    private String comparator;
    
    private FilterComparator(String comparator) {
        this.comparator = comparator;
    }

    /**
     * Matches on that token rather than on the constant name, so get("=") gives equals,
     * get("equals") gives null, and a null argument also gives null.
     */
    static FilterComparator get(String comparator) {
        for(FilterComparator comp : values()) {
            if(comp.toString().equals(comparator)) {
                return comp;
            }
        }
        return null;
    }

    public String toString() {
        return this.comparator;
    }    
}
