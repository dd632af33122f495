/*
 * Maps a FilterComparator to a new decorator that renders it as a query condition, through one
 * shared instance created at class load.
 */
package com.zaldetra.bladelogic.rest.configuration;

public class ComparatorFactory {
	private static ComparatorFactory m_instance = new ComparatorFactory();
	
	public static ComparatorFactory getInstance(){
		return m_instance;
	}
	
	public IComparatorDecorator createInstance(FilterComparator comparator){
		switch(comparator){
		case equals:
			return new EqualsDecorator();
		case greaterThan:
			return new GreaterThanDecorator();
		case lessThan:
			return new LessThanDecorator();
		case in:
			return new InDecorator();
		case contains:
			return new ContainsDecorator();
		case upper:
			return new UpperDecorator();
		case agentVersionComparator:
			return new AgentVersionComparatorDecorator();
		// greaterThanEqualTo, lessThanEqualTo and notEqualTo fall through to here, so callers get
		// null for them.
		default:
			return null;
		}
	}
}
