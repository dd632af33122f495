/*
 * Turns a zero-based page number and a page size into a half-open row range [firstIndex,
 * lastIndex), rejecting negative values with HTTP 400.
 */
package com.zaldetra.bladelogic.rest.configuration;

import org.springframework.http.HttpStatus;
import org.springframework.web.server.ResponseStatusException;

public class PagingParams 
{
	private Integer firstIndex = null;
	private Integer lastIndex = null;
	

	public PagingParams(Integer size, Integer page) 
	{
		if( (size != null && size < 0) ||
			(page != null && page < 0) 
		  )
		{
			throw new ResponseStatusException(HttpStatus.BAD_REQUEST, "Page number or Size should not be less than zero");
		}
		
		// Size 10 and page 2 give firstIndex 20 and lastIndex 30. A null argument or size 0 leaves
		// both null, so isEnabled returns false.
		if(page != null && size != null && size > 0  && page >= 0)
		{	
			firstIndex = size * page ;
			lastIndex = firstIndex + size ;
		}
	}
	
	public Integer getFirstIndex() 
	{	
		return firstIndex ;
	}
	
	
	public Integer getLastIndex() 
	{	
		return lastIndex ;
	}

	public Boolean isEnabled() 
	{
		return firstIndex != null && lastIndex != null ;
	}
}
