/*
 * Holds one page of template references with their total match count. It inherits link storage
 * from RepresentationModel, which supplies getLinks for ITemplateList.
 */
package com.zaldetra.bladelogic.rest.beans.templates;

import java.util.List;

import org.springframework.hateoas.RepresentationModel;

public class TemplateListBean extends RepresentationModel implements ITemplateList {
	List<ITemplateReference> templates;
	Integer total;
	
	/**
	 * Keeps the given list reference as is, without copying it.
	 */
	public TemplateListBean(List<ITemplateReference> list, Integer total) { 
		this.templates = list;
		this.total = total;

	}

	@Override
	public List<ITemplateReference> getTemplates() {
		return templates;
	}
	@Override
	public Integer getTotalRecords() {
		return total;
	}
	
	@Override
	public void setTemplates(List<ITemplateReference> templates) {
		this.templates= templates;
		
	}
	
	@Override
	public void setTotal(Integer total) {
		this.total= total;
		
	}
}
